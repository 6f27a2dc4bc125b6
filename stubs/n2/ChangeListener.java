// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package n2;

import l2.Actor;

/** The change listener under its long name. */
public abstract class ChangeListener extends c_2 {
    public static class ChangeEvent extends c_2.a_2 {
    }

    public abstract void changed(ChangeEvent event, Actor actor);

    @Override
    public void b(c_2.a_2 event, l2.b_2 target) {
        changed((ChangeEvent) event, target);
    }
}
