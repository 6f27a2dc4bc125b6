// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package j1;

import android.content.res.AssetManager;

/** The internal files: the app's assets. */
public class Files {
    private final AssetManager assets;

    public Files(AssetManager assets) {
        this.assets = assets;
    }

    /** The internal file at path. */
    public AssetFile b(String path) {
        return new AssetFile(assets, path);
    }
}
