// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package k1;

import java.awt.Font;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.Gdx;

/** The asset manager: fonts queued by name are made from their .ttf, one per update. */
public class e_2 {
    private static final class Request {
        final String name, ttf;
        final int size;
        final com.badlogic.gdx.graphics.Color color;

        Request(String name, String ttf, int size, com.badlogic.gdx.graphics.Color color) {
            this.name = name;
            this.ttf = ttf;
            this.size = size;
            this.color = color;
        }
    }

    private final Deque<Request> queue = new ArrayDeque<>();
    private final Map<String, s1.b_2> fonts = new HashMap<>();

    /** Queues a font of the .ttf at path, at a size in pixels, under a name. */
    public void load(String name, String ttf, int size, com.badlogic.gdx.graphics.Color color) {
        queue.add(new Request(name, ttf, size, color));
    }

    /** update: makes the next queued font; true when none is left. */
    public boolean e0() {
        Request request = queue.poll();
        if (request != null) {
            try (InputStream in = Gdx.files.internal(request.ttf).read()) {
                Font font = Font.createFont(Font.TRUETYPE_FONT, in).deriveFont((float) request.size);
                fonts.put(request.name, new s1.b_2(font, request.color));
            } catch (Exception e) {
                throw new com.badlogic.gdx.utils.GdxRuntimeException("Couldn't load font: " + request.ttf, e);
            }
        }
        return queue.isEmpty();
    }

    /** isLoaded. */
    public boolean W(String name) {
        return fonts.containsKey(name);
    }

    public s1.b_2 get(String name) {
        s1.b_2 font = fonts.get(name);
        if (font == null) throw new com.badlogic.gdx.utils.GdxRuntimeException("Asset not loaded: " + name);
        return font;
    }

    /** unload. */
    public void d0(String name) {
        s1.b_2 font = fonts.remove(name);
        if (font == null) throw new com.badlogic.gdx.utils.GdxRuntimeException("Asset not loaded: " + name);
        font.d();
    }
}
