// Stand-in for the game's login handler, built when a world or server is joined; written from the
// mod's calls. The player enters the world, then the constructor reaches its TAIL.
package net.minecraft;

import java.time.Duration;
import java.util.function.Consumer;

import net.fabricmc.loader.ModLoader;

public class class_635 {
    public class_635(class_2535 connection, class_310 client, class_642 serverInfo, class_437 parentScreen, boolean newWorld,
                     Duration worldLoadTime, Consumer<class_2561> statusConsumer, class_9112 cookieStorage) {
        client.field_1724 = new class_746();
        ModLoader.inject(this, class_635.class, "<init>", "TAIL",
                new Object[] {connection, client, serverInfo, parentScreen, newWorld, worldLoadTime, statusConsumer, cookieStorage});
    }
}
