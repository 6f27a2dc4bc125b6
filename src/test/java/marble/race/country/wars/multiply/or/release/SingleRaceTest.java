/*
 * Tests of the single race setup screen, driven through GameDriver by touching on-stage texts and
 * actors. race() reads the race as the countries with slot 0, keyed by colour. flagOf finds the
 * e_2 flag actor whose position lies over a colour's button. The tests check four things: the race
 * has four countries, one per colour; reopening the screen picks again; the picker replaces only
 * the touched colour's country; and Back changes nothing.
 */
package marble.race.country.wars.multiply.or.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.cannon.Country;
import l2.Actor;
import m2.ScrollPane;
import m2.e_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleRaceTest {
    static final String[] COLOURS = {"red", "blue", "green", "yellow"};
    GameDriver game;

    @Before
    public void start() {
        // This runs before each new GameDriver, so every test starts from a freshly built game.
        MainMenuTest.decide();
        game = new GameDriver();
    }

    /** The countries in the race, by colour. */
    Map<String, Country> race() {
        // A TreeMap keeps the colours in sorted order (blue, green, red, yellow). The flag-code
        // lists built from values() are therefore compared colour by colour.
        Map<String, Country> race = new TreeMap<>();
        for (Country country : game.launcher.gameScreen.getCountries())
            if (country.getSlot() == 0) race.put(country.getColour(), country);
        return race;
    }

    /**
     * Every e_2 on the stage counts as a flag: four on the race screen, and one per selectable
     * country while the picker is open.
     */
    static List<e_2> flags() {
        List<e_2> flags = new ArrayList<>();
        for (Actor actor : GameDriver.actors()) if (actor instanceof e_2) flags.add((e_2) actor);
        return flags;
    }

    /** The flag shown in the colour's column: above the colour's button. */
    static e_2 flagOf(String colour) {
        Actor button = GameDriver.find(colour.toUpperCase());
        for (e_2 flag : flags())
            if (flag.I() >= button.I() - 40 && flag.I() + flag.H() <= button.I() + button.H() + 40 && flag.J() > button.J()) return flag;
        throw new AssertionError("no flag above " + colour);
    }

    @Test
    public void singleRaceShowsFourCountriesOneAColourAndPicksAnewEachTime() {
        game.touch("SINGLE RACE");
        Map<String, Country> first = race();
        assertEquals(4, first.size());
        assertEquals(4, flags().size());
        for (String colour : COLOURS) {
            // The country's code and the colour name both appear on stage in upper case.
            assertTrue(GameDriver.texts().contains(first.get(colour).getCode().toUpperCase()));
            assertTrue(GameDriver.texts().contains(colour.toUpperCase()));
            // A flag shows its country by its image region's name, which must equal the country's
            // flag code.
            assertEquals(first.get(colour).getFlagCode(), flagOf(colour).image.region.name);
        }
        assertTrue(GameDriver.texts().contains("Main"));
        List<String> codes = new ArrayList<>();
        for (Country c : first.values()) codes.add(c.getFlagCode());

        game.touch("Main");
        MainMenuTest.assertMenu();
        game.touch("SINGLE RACE");
        List<String> again = new ArrayList<>();
        for (Country c : race().values()) again.add(c.getFlagCode());
        assertEquals(4, flags().size());
        // The lists follow colour order. This passes if any colour now holds a different country
        // than before.
        assertNotEquals(codes, again);
    }

    @Test
    public void thePickerPutsTheChosenCountryInTheTouchedColoursPlace() {
        game.touch("SINGLE RACE");
        Map<String, Country> before = race();
        game.touch(flagOf("blue"));
        assertTrue(GameDriver.texts().contains("Choose country"));
        List<e_2> choices = flags();
        // The picker offers every country not already in the race, so it shows four fewer flags
        // than there are countries.
        assertEquals(game.launcher.gameScreen.getCountries().size() - 4, choices.size());
        e_2 choice = choices.get(choices.size() - 1);
        String chosen = choice.image.region.name;
        game.touch(choice);

        Map<String, Country> after = race();
        assertEquals(chosen, after.get("blue").getFlagCode());
        for (String colour : new String[] {"red", "green", "yellow"}) assertEquals(before.get(colour), after.get(colour));
        Country replaced = before.get("blue");
        // The country that was replaced leaves the race: its slot becomes -1 and its colour
        // becomes empty.
        assertEquals(-1, (int) replaced.getSlot());
        assertEquals("", replaced.getColour());
        assertEquals(chosen, flagOf("blue").image.region.name);
        assertTrue(GameDriver.texts().contains(after.get("blue").getCode().toUpperCase()));
        // Choosing a country closes the picker.
        assertFalse(GameDriver.texts().contains("Choose country"));
    }

    @Test
    public void backFromThePickerChangesNothing() {
        game.touch("SINGLE RACE");
        Map<String, Country> before = race();
        game.touch(flagOf("yellow"));
        game.touch("Back");
        assertEquals(before, race());
        assertEquals(4, flags().size());
        assertTrue(GameDriver.texts().contains("YELLOW"));
        game.touch(flagOf("yellow"));
        assertEquals(game.launcher.gameScreen.getCountries().size() - 4, flags().size());
        // After Back and a reopen there is exactly one ScrollPane, so closing the picker removed
        // its pane instead of leaving a second one behind.
        assertEquals(1, GameDriver.actors().stream().filter(actor -> actor instanceof ScrollPane).count());
    }

    @Test
    public void aColoursPlaceIsHeldByOneCountryAtMost() {
        game.touch("SINGLE RACE");
        // Each round opens red's picker and takes a different index (0, 1, 2). After each pick,
        // exactly one country must carry red and the race must still hold four.
        for (int round = 0; round < 3; round++) {
            game.touch(flagOf("red"));
            List<e_2> choices = flags();
            game.touch(choices.get(round));
            long reds = game.launcher.gameScreen.getCountries().stream().filter(c -> c.getColour().equals("red")).count();
            assertEquals(1, reds);
            assertEquals(4, race().size());
        }
    }
}
