// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package m2;

/** An image button: the size of its image. */
public class e_2 extends l2.b_2 {
    public final n2.l_2 image;

    public e_2(n2.l_2 image) {
        this.image = image;
        setSize(image.region.width, image.region.height);
    }
}
