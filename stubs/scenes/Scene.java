// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package scenes;

/** The sprite batch under this name. */
public class Scene extends render.DrawBatch {
}
