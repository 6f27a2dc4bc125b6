// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package n2;

/** A listener that hears of changes on an actor (a click on a button, a toggle of a box). */
public abstract class c_2 {
    /** The change event. */
    public static class a_2 {
    }

    public abstract void b(a_2 event, l2.b_2 target);
}
