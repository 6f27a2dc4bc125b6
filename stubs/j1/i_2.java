// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package j1;

/** The engine's statics, set by the Android backend (o1.a_2): graphics, input, files and GL. */
public final class i_2 {
    public static Graphics b;
    public static Input d;
    public static Files e;
    public static Gl g;

    private i_2() {
    }
}
