// Stand-in for the game's integrated server of a local world, written from the mod's calls.
package net.minecraft;

import java.nio.file.Path;

public class class_1132 {
    private final String worldFolder;

    public class_1132(String worldFolder) {
        this.worldFolder = worldFolder;
    }

    /** A path inside the world's save folder, saves/<world folder>/. */
    public Path method_27050(class_5218 savePath) {
        return Path.of("saves", worldFolder).resolve(savePath.path());
    }
}
