// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package m2;

/** A label: a text in a font, sized to the text. */
public class g_2 extends l2.b_2 {
    /** The label's style: font and colour. */
    public static class a_2 {
        public final s1.b_2 font;
        public final com.badlogic.gdx.graphics.Color color;

        public a_2(s1.b_2 font, com.badlogic.gdx.graphics.Color color) {
            this.font = font;
            this.color = color;
        }
    }

    private String text;
    private final a_2 style;

    public g_2(CharSequence text, a_2 style) {
        this.text = text.toString();
        this.style = style;
        e0();
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text.toString();
        e0();
    }

    /** pack: the size of the text. */
    public void e0() {
        s1.d_2 layout = new s1.d_2(style.font, text);
        setSize(layout.d, layout.e);
    }

    /** setWrap. */
    public void o0(boolean wrap) {
    }

    /** setAlignment of the label and of its lines. */
    public void k0(int labelAlign, int lineAlign) {
    }

    /** setAlignment. */
    public void j0(int align) {
    }
}
