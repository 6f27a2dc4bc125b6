/*
 * Starts AndroidLauncher through Robolectric's full activity lifecycle, and moves time on in whole
 * frames on the main looper. It gathers the actors on the stage that serves as input processor, so
 * tests can read their texts and tap them through the game view. The constructor runs 20 frames so
 * the first screen is on the stage before a test looks.
 */
package marble.race.country.wars.multiply.or.release;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import l2.Actor;
import l2.Stage;

import org.robolectric.Robolectric;

/** Starts the game as Android does, runs its frames and touches its view where an actor shows. */
public class GameDriver {
    public final AndroidLauncher launcher;

    public GameDriver() {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        frames(20);
    }

    public app.game.GameScreen game() {
        return launcher.gameScreen;
    }

    public static void frames(int count) {
        // Moves the main looper's clock on by count frames of o1.a_2.FRAME_MILLIS each, running
        // every task that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(o1.a_2.FRAME_MILLIS * count));
    }

    public static Stage stage() {
        // Assumes the input processor is a Stage; any other processor makes this cast fail.
        return (Stage) Gdx.input.getInputProcessor();
    }

    /**
     * Walks the stage breadth first, each parent before its children. find therefore returns the
     * shallowest matching actor, and the earliest among actors at the same depth.
     */
    public static List<Actor> actors() {
        List<Actor> all = new ArrayList<>();
        List<Actor> todo = new ArrayList<>(stage().getActors());
        while (!todo.isEmpty()) {
            Actor actor = todo.remove(0);
            all.add(actor);
            todo.addAll(actor.getChildren());
        }
        return all;
    }

    /** The texts of the labels and buttons on the stage. */
    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Actor actor : actors()) if (actor.getText() != null) texts.add(actor.getText());
        return texts;
    }

    public static Actor find(String text) {
        // Fails with every visible text listed, so a touch that misses shows what the stage held.
        for (Actor actor : actors()) if (text.equals(actor.getText())) return actor;
        throw new AssertionError("no " + text + " in " + texts());
    }

    public void touch(Actor actor) {
        // project() gives y up from the bottom; the view's touches count y down from the top.
        Vector2 point = stage().getViewport().project(new Vector2(actor.I() + actor.H() / 2, actor.J() + actor.x() / 2));
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and then an up at the same point and time make a tap. The y value is flipped
            // against the screen height, and each event is recycled once dispatched.
            MotionEvent event = MotionEvent.obtain(now, now, action, point.x, Gdx.graphics.getHeight() - point.y, 0);
            launcher.getGameView().dispatchTouchEvent(event);
            event.recycle();
        }
        // Two frames let the tap take effect before the test reads the stage.
        frames(2);
    }

    public void touch(String text) {
        touch(find(text));
    }
}
