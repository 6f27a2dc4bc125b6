package app.style;

import com.badlogic.gdx.Gdx;

import app.cannon.ResolutionConfig;
import graphics.TextureImage;
import m2.Button;

/** The look of a text button: a font over the image ui/NAME.png of the resolution's textures. */
public class ButtonSpec {
    private final TextureImage image;
    private final Button.Style style;

    public ButtonSpec(s1.b_2 font, String name) {
        image = new TextureImage(Gdx.files.internal(new ResolutionConfig(null).getString("texturepath") + "ui/" + name + ".png"));
        style = new Button.Style(font, image);
    }

    public Button.Style getStyle() {
        return style;
    }

    public void dispose() {
        image.d();
    }
}
