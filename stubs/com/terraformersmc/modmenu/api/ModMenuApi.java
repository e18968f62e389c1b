// Stand-in for Mod Menu's entrypoint type, written from the mod's calls.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
