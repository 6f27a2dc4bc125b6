package app.style;

import com.badlogic.gdx.Gdx;

import app.cannon.ResolutionConfig;
import graphics.TextureImage;
import m2.CheckBox;

/**
 * The look of a check box: a font beside the ticked box ui/NAME.png and the empty one, named the
 * same without its ending "Tick".
 */
public class CheckBoxSpec {
    private final TextureImage off;
    private final TextureImage on;
    private final CheckBox.Style style;

    public CheckBoxSpec(s1.b_2 font, String name) {
        String path = new ResolutionConfig(null).getString("texturepath") + "ui/";
        off = new TextureImage(Gdx.files.internal(path + name.replaceFirst("Tick$", "") + ".png"));
        on = new TextureImage(Gdx.files.internal(path + name + ".png"));
        style = new CheckBox.Style(font, off, on);
    }

    public CheckBox.Style getStyle() {
        return style;
    }

    public void dispose() {
        off.d();
        on.d();
    }
}
