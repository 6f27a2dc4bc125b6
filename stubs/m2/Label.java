// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package m2;

/** The label under its long name. */
public class Label extends g_2 {
    public static class LabelStyle extends g_2.a_2 {
        public LabelStyle(s1.b_2 font, com.badlogic.gdx.graphics.Color color) {
            super(font, color);
        }
    }

    public Label(CharSequence text, g_2.a_2 style) {
        super(text, style);
    }
}
