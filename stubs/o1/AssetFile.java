// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package o1;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** An internal file read from the Android assets, so that gdx's own readers can use it. */
public class AssetFile extends FileHandle {
    private final AssetManager assets;

    public AssetFile(AssetManager assets, String path) {
        super(new File(path), FileType.Internal);
        this.assets = assets;
    }

    @Override
    public InputStream read() {
        try {
            return assets.open(path());
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path(), e);
        }
    }

    @Override
    public FileHandle child(String name) {
        return new AssetFile(assets, path().isEmpty() ? name : path() + "/" + name);
    }

    @Override
    public FileHandle parent() {
        File parent = file().getParentFile();
        return new AssetFile(assets, parent == null ? "" : parent.getPath());
    }
}
