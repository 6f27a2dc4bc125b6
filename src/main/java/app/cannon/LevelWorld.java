package app.cannon;

import s1.m_2;

public class LevelWorld {
    private m_2 world;

    /**
     * Pair with dispose(), which calls d() on the loaded world.
     */
    public LevelWorld(String path) {
        this.world = new m_2(j1.i_2.e.b(path));
    }

    public void dispose() {
        this.world.d();
    }

    public m_2.a_2 getFixture(String name) {
        return this.world.m(name);
    }

    public s1.k_2 getJoint(String name) {
        return this.world.k(name);
    }

}
