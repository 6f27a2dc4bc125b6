// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package j1;

/** The application listener: D() once at start, X() every frame, d() at the end. */
public abstract class d_2 {
    public abstract void D();

    public abstract void X();

    public void d() {
    }
}
