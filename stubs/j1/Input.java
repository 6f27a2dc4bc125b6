// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package j1;

/** Where touches go: the input processor that the game set. */
public class Input {
    public InputProcessor processor;

    public void d(InputProcessor processor) {
        this.processor = processor;
    }
}
