// Stand-in for the game's draw context, written from the mod's calls. It keeps what it drew, each
// position taken through its matrix, for a test or the example to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    public record Text(String text, float x, float y, int colour) {
    }

    public record Fill(float x1, float y1, float x2, float y2, int colour) {
    }

    public final List<Text> texts = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    /** Fills a rectangle. */
    public void method_25294(int x1, int y1, int x2, int y2, int colour) {
        Vector2f from = matrices.transformPosition(new Vector2f(x1, y1));
        Vector2f to = matrices.transformPosition(new Vector2f(x2, y2));
        fills.add(new Fill(from.x, from.y, to.x, to.y, colour));
    }

    /** Draws text. */
    public void method_51433(class_327 renderer, String text, int x, int y, int colour, boolean shadow) {
        Vector2f at = matrices.transformPosition(new Vector2f(x, y));
        texts.add(new Text(text, at.x, at.y, colour));
    }
}
