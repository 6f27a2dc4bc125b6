// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package s1;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;

import java.util.HashMap;
import java.util.Map;

import graphics.TextureImage;

/** A texture atlas read from its .atlas file by gdx's own parser; pages know their size. */
public class m_2 {
    /** A named region of a page. */
    public static class a_2 {
        public final String name;
        public final TextureImage page;
        public final int x, y, width, height;

        a_2(String name, TextureImage page, int x, int y, int width, int height) {
            this.name = name;
            this.page = page;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    private final Map<String, a_2> regions = new HashMap<>();
    private final Map<TextureAtlasData.Page, TextureImage> pages = new HashMap<>();

    public m_2(FileHandle packFile) {
        TextureAtlasData data = new TextureAtlasData(packFile, packFile.parent(), false);
        for (TextureAtlasData.Page page : data.getPages()) pages.put(page, new TextureImage(page.textureFile));
        for (TextureAtlasData.Region region : data.getRegions()) {
            regions.put(region.name, new a_2(region.name, pages.get(region.page), region.left, region.top, region.width, region.height));
        }
    }

    /** findRegion: null when there is none of that name. */
    public a_2 m(String name) {
        return regions.get(name);
    }

    /** createSprite: null when there is no region of that name. */
    public k_2 k(String name) {
        a_2 region = regions.get(name);
        return region == null ? null : new k_2(region);
    }

    /** dispose. */
    public void d() {
        for (TextureImage page : pages.values()) page.d();
    }
}
