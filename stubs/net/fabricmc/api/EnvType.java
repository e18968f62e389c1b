// Stand-in for Fabric Loader's side marker, written from the mod's calls.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
