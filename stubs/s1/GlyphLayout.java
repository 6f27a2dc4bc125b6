// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package s1;

/** The glyph layout under its long name. */
public class GlyphLayout extends d_2 {
    public GlyphLayout(b_2 font, CharSequence text) {
        super(font, text);
    }
}
