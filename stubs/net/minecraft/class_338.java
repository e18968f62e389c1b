// Stand-in for the game's chat HUD, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    private final List<String> sentMessages = new ArrayList<>();

    /** The messages the player has sent. */
    public List<String> method_1809() {
        return sentMessages;
    }

    /** Host: the player sends a chat line. */
    public void send(String message) {
        sentMessages.add(message);
    }
}
