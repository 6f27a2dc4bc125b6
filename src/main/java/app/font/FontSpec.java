package app.font;

import com.badlogic.gdx.graphics.Color;

import k1.e_2;

/**
 * A font of a .ttf at a size, loaded through the asset manager under its file name; loaded turns
 * true on the update that finds it ready.
 */
public class FontSpec {
    public Boolean loaded = false;
    private final String fileName;
    private s1.b_2 font;

    public FontSpec(String path, int size, Color color, Color borderColor, e_2 assets, String fileName) {
        this.fileName = fileName;
        assets.load(fileName, path, size, color);
    }

    public void update(e_2 assets) {
        if (!loaded && assets.W(fileName)) {
            font = assets.get(fileName);
            loaded = true;
        }
    }

    public s1.b_2 getFont() {
        return font;
    }
}
