// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.DataInputStream;
import java.io.IOException;

/** A texture: knows its size from the PNG file's header; nothing is uploaded. */
public class TextureImage {
    public enum Filter { Nearest, Linear }

    private final int width;
    private final int height;

    public TextureImage(FileHandle file) {
        try (DataInputStream in = new DataInputStream(file.read())) {
            byte[] header = new byte[16];
            in.readFully(header);
            width = in.readInt();
            height = in.readInt();
        } catch (IOException e) {
            throw new GdxRuntimeException("Couldn't load file: " + file, e);
        }
    }

    public void setFilter(Filter minFilter, Filter magFilter) {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** getWidth. */
    public int Y() {
        return width;
    }

    /** getHeight. */
    public int V() {
        return height;
    }

    /** dispose. */
    public void d() {
    }
}
