// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package m2;

import graphics.TextureImage;

/** A check box: its box image and its text beside it; a touch toggles it. */
public class CheckBox extends l2.b_2 {
    /** The look of a check box: font and the box unchecked and checked. */
    public static class Style {
        public final s1.b_2 font;
        public final TextureImage off;
        public final TextureImage on;

        public Style(s1.b_2 font, TextureImage off, TextureImage on) {
            this.font = font;
            this.off = off;
            this.on = on;
        }
    }

    private final String text;
    private boolean checked;

    public CheckBox(String text, Style style) {
        this.text = text;
        s1.d_2 layout = new s1.d_2(style.font, text);
        setSize(style.off.getWidth() + 8 + layout.d, Math.max(style.off.getHeight(), layout.e));
    }

    @Override
    public String getText() {
        return text;
    }

    /** setChecked. */
    public void a1(boolean checked) {
        this.checked = checked;
    }

    /** isChecked. */
    public boolean W0() {
        return checked;
    }

    @Override
    public void clicked() {
        checked = !checked;
        super.clicked();
    }
}
