// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package s1;

/** A glyph layout: the width (d) and height (e) of a text in a font. */
public class d_2 {
    public float d;
    public float e;

    public d_2(b_2 font, CharSequence text) {
        String[] lines = text.toString().split("\n", -1);
        for (String line : lines) d = Math.max(d, font.width(line));
        e = lines.length * font.lineHeight();
    }
}
