package app.cannon;

import com.badlogic.gdx.Gdx;

import s1.m_2;

public class LevelWorld {
    private m_2 atlas;

    /**
     * Pair with dispose(), which calls d() on the loaded atlas.
     */
    public LevelWorld(String path) {
        this.atlas = new m_2(Gdx.files.internal(path));
    }

    public void dispose() {
        this.atlas.d();
    }

    public m_2.a_2 findRegion(String name) {
        return this.atlas.m(name);
    }

    public s1.k_2 createSprite(String name) {
        return this.atlas.k(name);
    }

}
