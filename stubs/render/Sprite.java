// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package render;

import graphics.TextureImage;

/** A sprite: a part of a texture with a position, origin and rotation. */
public class Sprite {
    private float x, y, width, height, originX, originY, rotation;

    public Sprite(TextureImage texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public Sprite(TextureImage texture, int srcX, int srcY, int width, int height) {
        this.width = width;
        this.height = height;
        this.originX = width / 2f;
        this.originY = height / 2f;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void draw(DrawBatch batch) {
    }
}
