// Stand-in for the game's server address, written from the mod's calls.
package net.minecraft;

public record class_639(String host, int port) {
    public String method_2952() {
        return host;
    }
}
