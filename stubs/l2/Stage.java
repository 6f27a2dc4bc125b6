// Stand-in for the game engine under its shrunk names (a plain stand-in, no GL).
package l2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.List;

/** Holds the actors, finds the one under a touch through its viewport and fires its listeners. */
public class Stage extends InputAdapter {
    private final Viewport viewport;
    private final List<Actor> actors = new ArrayList<>();
    private Actor pressed;

    public Stage(Viewport viewport) {
        this.viewport = viewport;
        viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
    }

    public Viewport getViewport() {
        return viewport;
    }

    /** addActor: on top of the others. */
    public void R(Actor actor) {
        actor.S();
        actors.add(actor);
        actor.setStage(this);
    }

    boolean removeActor(Actor actor) {
        actor.setStage(null);
        return actors.remove(actor);
    }

    public List<Actor> getActors() {
        return new ArrayList<>(actors);
    }

    /** act. */
    public void O() {
    }

    /** draw: nothing is drawn. */
    public void Z() {
    }

    /** dispose: the actors leave the stage; there is no batch to free. */
    public void d() {
        for (Actor actor : getActors()) removeActor(actor);
    }

    public Actor hit(float x, float y) {
        for (int i = actors.size() - 1; i >= 0; i--) {
            Actor hit = actors.get(i).hit(x, y);
            if (hit != null) return hit;
        }
        return null;
    }

    private Actor hitScreen(int screenX, int screenY) {
        Vector2 point = viewport.unproject(new Vector2(screenX, screenY));
        return hit(point.x, point.y);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        pressed = hitScreen(screenX, screenY);
        return pressed != null;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        Actor released = hitScreen(screenX, screenY);
        Actor down = pressed;
        pressed = null;
        if (released == null || released != down) return false;
        released.clicked();
        return true;
    }
}
