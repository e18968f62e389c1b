package com.dalleno.lhb_stats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1041;
import net.minecraft.class_1132;
import net.minecraft.class_2535;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_635;
import net.minecraft.class_642;
import net.minecraft.class_757;
import net.minecraft.class_9112;

/** Plays the host's part for the tests: one game with the mod loaded through the stand-in loader, per test JVM. */
final class Host {
    static final Path CSV = Path.of("mods/stats/time-data.csv");
    static class_310 client;
    static class_757 renderer;

    /** Clears what an earlier test class left in the scratch folder, then starts the game and the mod. */
    static void start() throws Exception {
        for (String folder : List.of("mods", "config", "logs")) {
            if (Files.exists(Path.of(folder))) {
                try (Stream<Path> paths = Files.walk(Path.of(folder))) {
                    paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
                }
            }
        }
        client = new class_310(new class_1041(427, 240));
        ModLoader.launch();
        renderer = new class_757(client);
    }

    static void joinLocal(String worldFolder) {
        client.integratedServer = new class_1132(worldFolder);
        join(new class_2535(null, true));
    }

    static void joinServer(String host, int port) throws IOException {
        InetAddress address = InetAddress.getByAddress(host, new byte[] {127, 0, 0, 1});
        join(new class_2535(new InetSocketAddress(address, port), false));
    }

    private static void join(class_2535 connection) {
        new class_635(connection, client, new class_642(), null, false, Duration.ZERO, status -> { }, new class_9112());
    }

    static class_332 frame() {
        renderer.render(1.0F, System.nanoTime(), true);
        return renderer.lastFrame;
    }

    static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            client.tick();
        }
    }

    /** Moves every timer of the session back, as if that many seconds were played, then renders a frame. */
    static void play(long seconds) {
        SessionTimeData timers = StatsManager.getSessionTimeData();
        timers.sessionTimer -= seconds;
        timers.dayTimer -= seconds;
        timers.weekTimer -= seconds;
        timers.monthTimer -= seconds;
        timers.yearTimer -= seconds;
        timers.totalTimer -= seconds;
        frame();
    }

    /** The saved row whose first column is id, split at its commas, or null. */
    static String[] row(String id) throws IOException {
        return Files.readAllLines(CSV).stream().filter(line -> line.startsWith(id + ",")).findFirst()
                .map(line -> line.split(",")).orElse(null);
    }

    static void saveRow(String line) throws IOException {
        Files.writeString(CSV, line + "\n", StandardOpenOption.APPEND);
    }

    static void press(String buttonText) {
        for (class_339 widget : client.field_1755.children()) {
            if (widget instanceof class_4185 button && button.message().getString().equals(buttonText)) {
                button.press();
                return;
            }
        }
        throw new AssertionError("No button " + buttonText + " on " + client.field_1755.title().getString());
    }
}
