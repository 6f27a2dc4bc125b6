/*
 * Loads an internal asset into a TextureImage with linear filtering, optionally carrying a vertex
 * array for callers to fetch.
 */
package app.cannon;

import com.badlogic.gdx.Gdx;

import graphics.TextureImage;
import render.DrawBatch;

public class SpriteTexture {
    private final TextureImage texture;
    private float[] vertices;

    public SpriteTexture(String name){
        texture = new TextureImage(Gdx.files.internal(name));
        texture.setFilter(TextureImage.Filter.Linear, TextureImage.Filter.Linear);

    }

    /**
     * The array is stored by reference, so later changes by the caller show through getVertices.
     */
    public SpriteTexture(String name, float[] vertices){
        texture = new TextureImage(Gdx.files.internal(name));
        texture.setFilter(TextureImage.Filter.Linear, TextureImage.Filter.Linear);
        this.vertices = vertices;
    }

    public void draw(DrawBatch batch, int px, int py){
        batch.draw(texture, px,py,0,0, texture.getWidth(), texture.getHeight());
    }

    public TextureImage getTexture(){
        return texture;
    }

    /**
     * Null when the one-argument constructor was used.
     */
    public float[] getVertices(){
        return vertices;
    }
}
