// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package s1;

import java.awt.Font;
import java.awt.font.FontRenderContext;

/** A font made from a .ttf at a size; it measures text, it draws nothing. */
public class b_2 {
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);
    private final Font font;
    public final com.badlogic.gdx.graphics.Color color;

    public b_2(Font font, com.badlogic.gdx.graphics.Color color) {
        this.font = font;
        this.color = color;
    }

    public float lineHeight() {
        return font.getLineMetrics("Mg", CONTEXT).getHeight();
    }

    public float width(String line) {
        return (float) font.getStringBounds(line, CONTEXT).getWidth();
    }

    public void d() {
    }
}
