// Stand-in for the game's network connection, written from the mod's calls.
package net.minecraft;

import java.net.SocketAddress;

public class class_2535 {
    private final SocketAddress address;
    private final boolean local;

    /** A local world's connection, with no address, or one to the address of a server. */
    public class_2535(SocketAddress address, boolean local) {
        this.address = address;
        this.local = local;
    }

    public boolean method_10756() {
        return local;
    }

    public SocketAddress method_10755() {
        return address;
    }
}
