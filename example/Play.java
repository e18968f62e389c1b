// The start: plays the host's part on the stand-ins in stubs/. It loads the mod through the
// stand-in loader, joins a local world, a server or a realm, plays for some seconds at 20 ticks and
// frames a second, holds ` for a frame and prints the HUD lines, presses = and prints the screen
// that opens, clicks Color... then Done and prints the screen it returns to, leaves (from a realm to
// the realms menu), closes the game and prints mods/stats/time-data.csv.
//   Play local "My World" 12 | Play server play.example.net:25565 12 | Play realms eu.example.net 12

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import net.fabricmc.loader.ModLoader;
import net.minecraft.class_1041;
import net.minecraft.class_1132;
import net.minecraft.class_2535;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3248;
import net.minecraft.class_433;
import net.minecraft.class_4185;
import net.minecraft.class_4877;
import net.minecraft.class_4902;
import net.minecraft.class_4905;
import net.minecraft.class_500;
import net.minecraft.class_635;
import net.minecraft.class_639;
import net.minecraft.class_642;
import net.minecraft.class_757;
import net.minecraft.class_9112;

import org.lwjgl.glfw.GLFW;

public class Play {
    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.out.println("usage: local <world folder> | server <host:port> | realms <host>, then the seconds to play");
            return;
        }
        class_310 client = new class_310(new class_1041(427, 240));
        ModLoader.launch();
        class_757 renderer = new class_757(client);

        switch (args[0]) {
            case "local" -> {
                client.integratedServer = new class_1132(args[1]);
                join(client, new class_2535(null, true));
            }
            case "server" -> {
                String[] hostPort = args[1].split(":");
                // The address resolves to this machine without a look-up.
                InetAddress address = InetAddress.getByAddress(hostPort[0], new byte[] {127, 0, 0, 1});
                join(client, new class_2535(new InetSocketAddress(address, Integer.parseInt(hostPort[1])), false));
            }
            case "realms" -> new class_4902().connect(new class_4877(), new class_639(args[1], 25565));
            default -> throw new IllegalArgumentException("local, server or realms, not " + args[0]);
        }

        long ticks = Long.parseLong(args[2]) * 20;
        for (long tick = 0; tick < ticks; tick++) {
            client.tick();
            renderer.render(1.0F, System.nanoTime(), true);
            Thread.sleep(50);
        }

        client.setKeyDown(GLFW.GLFW_KEY_GRAVE_ACCENT, true);
        client.tick();
        renderer.render(1.0F, System.nanoTime(), true);
        client.setKeyDown(GLFW.GLFW_KEY_GRAVE_ACCENT, false);
        System.out.println("HUD:");
        for (class_332.Text text : renderer.lastFrame.texts) {
            System.out.println("  " + text.text());
        }

        client.setKeyDown(GLFW.GLFW_KEY_EQUAL, true);
        client.setKeyDown(GLFW.GLFW_KEY_EQUAL, false);
        client.tick();
        printScreen(client);
        press(client, "Color...");
        press(client, "Done");
        printScreen(client);
        client.method_1507(null);

        switch (args[0]) {
            case "local" -> client.method_73360();
            case "server" -> {
                new class_3248().onDisconnected();
                new class_500(null);
            }
            default -> {
                class_433.disconnect();
                new class_4905(null);
            }
        }
        client.close();

        System.out.println("mods/stats/time-data.csv:");
        Files.readAllLines(Path.of("mods/stats/time-data.csv")).forEach(line -> System.out.println("  " + line));
    }

    private static void printScreen(class_310 client) {
        System.out.println("Screen: " + client.field_1755.title().getString());
        for (class_339 widget : client.field_1755.children()) {
            if (widget instanceof class_4185) {
                System.out.println("  [" + widget.message().getString() + "]");
            }
        }
    }

    /** The player clicks the button with this text on the open screen. */
    private static void press(class_310 client, String text) {
        client.field_1755.children().stream().filter(widget -> widget instanceof class_4185 && widget.message().getString().equals(text))
                .map(class_4185.class::cast).findFirst().orElseThrow().press();
    }

    /** Joining builds the login handler, as the game does for a world or a server. */
    private static void join(class_310 client, class_2535 connection) {
        new class_635(connection, client, new class_642(), null, false, Duration.ZERO, status -> { }, new class_9112());
    }
}
