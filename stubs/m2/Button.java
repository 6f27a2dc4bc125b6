// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package m2;

import graphics.TextureImage;

/** A button with a text over its image: the size of the image, or of the text where larger. */
public class Button extends l2.b_2 {
    /** The look of a button: font and image. */
    public static class Style {
        public final s1.b_2 font;
        public final TextureImage up;

        public Style(s1.b_2 font, TextureImage up) {
            this.font = font;
            this.up = up;
        }
    }

    private final String text;

    public Button(String text, Style style) {
        this.text = text;
        s1.d_2 layout = new s1.d_2(style.font, text);
        setSize(Math.max(style.up.getWidth(), layout.d), Math.max(style.up.getHeight(), layout.e));
    }

    @Override
    public String getText() {
        return text;
    }
}
