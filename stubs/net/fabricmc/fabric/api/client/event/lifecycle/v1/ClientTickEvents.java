// Stand-in for Fabric API's client tick events, written from the mod's calls.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

public final class ClientTickEvents {
    /** The client runs every callback registered here at the end of each tick. */
    public static final Event END_CLIENT_TICK = new Event();

    private ClientTickEvents() {
    }

    public interface EndTick {
        void onEndTick(class_310 client);
    }

    public static final class Event {
        private final List<EndTick> callbacks = new ArrayList<>();

        public void register(EndTick callback) {
            callbacks.add(callback);
        }

        /** Host: called by the client at the end of a tick. */
        public void invoke(class_310 client) {
            for (EndTick callback : List.copyOf(callbacks)) {
                callback.onEndTick(client);
            }
        }
    }
}
