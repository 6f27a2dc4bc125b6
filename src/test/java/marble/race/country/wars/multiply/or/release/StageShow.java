package marble.race.country.wars.multiply.or.release;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: starts the game as Android does, runs -Dframes frames and prints what the stage
 * shows. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class StageShow {
    @Test
    public void show() {
        new GameDriver();
        GameDriver.frames(Integer.getInteger("frames", 100));
        for (String text : GameDriver.texts()) System.out.println("STAGE: " + text.replace("\n", " / "));
    }
}
