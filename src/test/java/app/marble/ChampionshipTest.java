/*
 * Drives the championship pages through touches and frames and reads the tournament back from the
 * game screen. play races the first open group and makes the given colour win by writing board
 * tiles directly. The tests chain it through both rounds and the final, a restart, a redraw and a
 * detour to the single race page.
 */
package app.marble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.cannon.Country;
import app.cannon.CountryGroup;
import app.cannon.Tournament;
import app.game.GameScreen;
import marble.race.country.wars.multiply.or.release.GameDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import privacy.ConsentManager;

@RunWith(RobolectricTestRunner.class)
public class ChampionshipTest {
    /**
     * Splitting on the empty string yields the sixteen letters A to P, the group labels of round
     * 1.
     */
    static final String[] GROUPS = "ABCDEFGHIJKLMNOP".split("");
    GameDriver driver;

    @Before
    public void start() {
        // The decision is stored before the driver starts, so the game comes up with one already
        // recorded.
        new ConsentManager().accept(RuntimeEnvironment.getApplication());
        driver = new GameDriver();
    }

    GameScreen game() {
        return driver.game();
    }

    List<CountryGroup> groups() {
        return game().getTournament().getRoundGroups(game().getCurrentRound());
    }

    static List<String> names(List<Country> countries) {
        List<String> names = new ArrayList<>();
        for (Country country : countries) names.add(country.getFlagCode());
        return names;
    }

    /**
     * A draw is the flag codes of each group of the current round, in group order, so two draws
     * compare with equals.
     */
    List<List<String>> draw() {
        List<List<String>> draw = new ArrayList<>();
        for (CountryGroup group : groups()) draw.add(names(group.getCountries()));
        return draw;
    }

    /** PLAY, then the winner's cannon takes the other three corners; touching the result returns. */
    String play(String winner) {
        driver.touch("PLAY");
        BattleScreen battle = RaceTest.get(game(), "battleScreen");
        // These are the corner tiles of red, green, blue and yellow; the winner's own corner keeps
        // its colour while the other three are taken.
        int[][] corners = {{0, 0}, {31, 0}, {0, 31}, {31, 31}};
        for (int[] corner : corners) battle.board[corner[0]][corner[1]] = winner;
        // On the next update the three rivals go out, and with no favourite the last one left
        // wins. Green's result therefore reads GREEN WINS, and touching it closes the race.
        GameDriver.frames(1);
        driver.touch(winner.toUpperCase() + " WINS");
        return winner;
    }

    @Test
    public void theFirstRoundDraws64CountriesIn16GroupsOfFour() {
        driver.touch("CHAMPIONSHIP");
        assertEquals("round1", game().getCurrentRound());
        assertTrue(GameDriver.texts().containsAll(List.of(GROUPS)));
        assertTrue(GameDriver.texts().containsAll(List.of("CHAMPIONSHIP", "PLAY", "New", "Main")));
        HashSet<String> drawn = new HashSet<>();
        for (CountryGroup group : groups()) {
            assertEquals(4, group.getCountries().size());
            drawn.addAll(names(group.getCountries()));
            // The first and fourth flags share an x, so each group's flags stand in one column.
            assertEquals(group.getFlag(0).getX(), group.getFlag(3).getX(), 0f);
        }
        assertEquals(64, drawn.size());
        driver.touch("Main");
        assertTrue(GameDriver.texts().contains("SINGLE RACE"));
    }

    @Test
    public void playRacesTheFirstOpenGroupAndMarksItsLosers() {
        driver.touch("CHAMPIONSHIP");
        CountryGroup group = groups().get(0);
        driver.touch("PLAY");
        for (Country country : group.getCountries()) assertTrue(GameDriver.texts().contains(country.getCode().toUpperCase()));
        java.util.Map<String, ColorBlock> blocks = RaceTest.get(game(), "blocks");
        // Championship races have no favourite, so no block gets its tick.
        for (ColorBlock block : blocks.values()) assertFalse(block.isActive());
        BattleScreen battle = RaceTest.get(game(), "battleScreen");
        battle.board[0][0] = "yellow";
        // Red's and green's corners are taken, leaving blue and yellow in, so the race is still
        // open.
        battle.board[31][0] = "yellow";
        GameDriver.frames(1);
        assertFalse(game().isRoundFinished());
        battle.board[0][31] = "yellow";
        GameDriver.frames(1);
        driver.touch("YELLOW WINS");
        assertTrue(GameDriver.texts().contains("PLAY"));
        assertEquals("yellow", group.getWinnerColour());
        // Only the winner is marked; the other three countries of the group are not.
        assertEquals(3, group.getCountries().stream().filter(c -> !c.isWinner()).count());
        assertEquals(1, game().getTournament().findOpenGroup("round1"));
    }

    @Test
    public void theRoundsFollowFromTheWinnersTheFinalShowsNamesAndPlayAfterItDrawsAfresh() {
        driver.touch("CHAMPIONSHIP");
        List<String> winners = new ArrayList<>();
        String[] colours = {"red", "green", "blue", "yellow"};
        for (int group = 0; group < 16; group++) {
            assertEquals("round1", game().getCurrentRound());
            CountryGroup playing = groups().get(group);
            // Group n is won by colours[n % 4], cycling red, green, blue, yellow.
            String colour = play(colours[group % 4]);
            if (group < 15) {
                assertEquals(colour, playing.getWinnerColour());
                assertEquals(1, playing.getCountries().stream().filter(Country::isWinner).count());
            }
            // Winners collects round 1's winners by flag code, in group order.
            for (Country country : playing.getCountries()) if (country.getColour().equals(colour)) winners.add(country.getFlagCode());
        }
        assertEquals("round2", game().getCurrentRound());
        assertTrue(GameDriver.texts().containsAll(List.of("A/B/C/D", "E/F/G/H", "I/J/K/L", "M/N/O/P")));
        for (int group = 0; group < 4; group++) {
            // Round 2 group g holds the winners of round 1 groups 4g to 4g+3, each keeping its
            // winning colour. For example, group 5's winner, found at index 5, must be green in
            // round 2 group 1.
            assertEquals(new HashSet<>(winners.subList(4 * group, 4 * group + 4)), new HashSet<>(draw().get(group)));
            for (Country country : groups().get(group).getCountries())
                assertEquals(colours[winners.indexOf(country.getFlagCode()) % 4], country.getColour());
        }

        // Each round 2 group has one country of each colour, so blue can win all four.
        for (int group = 0; group < 4; group++) play("blue");
        assertEquals("roundfinal", game().getCurrentRound());
        assertEquals(1, groups().size());
        assertTrue(GameDriver.texts().contains("FINAL ROUND"));
        for (Country country : groups().get(0).getCountries())
            assertTrue(GameDriver.texts().contains(country.getDisplayName().toUpperCase()));

        // With the final decided no group is open: PLAY draws a fresh round 1 and races nobody.
        play("green");
        driver.touch("PLAY");
        assertEquals("round1", game().getCurrentRound());
        assertEquals(16, groups().size());
        for (CountryGroup group : groups()) assertEquals("", group.getWinnerColour());
        assertTrue(GameDriver.texts().containsAll(List.of(GROUPS)));
        assertFalse(GameDriver.texts().contains("x2"));
    }

    @Test
    public void theStateSurvivesARestartAndNewDrawsAfresh() {
        driver.touch("CHAMPIONSHIP");
        play("green");
        List<List<String>> before = draw();
        String winner = groups().get(0).getWinnerCode();

        // A fresh driver stands for a restart: the draw and group 0's winner come back as they
        // were.
        driver = new GameDriver();
        driver.touch("CHAMPIONSHIP");
        assertEquals("round1", game().getCurrentRound());
        assertEquals(before, draw());
        assertEquals(winner, groups().get(0).getWinnerCode());
        assertEquals("", groups().get(1).getWinnerCode());

        driver.touch("New");
        // New draws again and clears every winner, while the launcher still stores 64 countries.
        assertNotEquals(before, draw());
        for (CountryGroup group : groups()) assertEquals("", group.getWinnerColour());
        assertEquals(64, driver.launcher.getCountries().size());
    }

    @Test
    public void aVisitToTheSingleRacePageKeepsTheChampionship() {
        driver.touch("CHAMPIONSHIP");
        play("green");
        String winner = groups().get(0).getWinnerCode();
        driver.touch("Main");
        driver.touch("SINGLE RACE");
        driver.touch("Main");
        driver.touch("CHAMPIONSHIP");
        // PLAY after the detour races group 1, the next open one, and group 0 keeps its winner and
        // colour.
        driver.touch("PLAY");
        for (Country country : groups().get(1).getCountries())
            assertTrue(GameDriver.texts().contains(country.getCode().toUpperCase()));
        assertEquals(winner, groups().get(0).getWinnerCode());
        assertEquals("green", groups().get(0).getWinnerColour());
    }

    @Test
    public void tournamentRules() {
        driver.touch("CHAMPIONSHIP");
        Tournament tournament = game().getTournament();
        assertEquals(0, tournament.findOpenGroup("round1"));
        assertFalse(tournament.isRoundComplete("round1"));
        groups().get(0).selectWinner("red");
        // With winners selected for group 0, even twice, the open group moves to group 1.
        groups().get(0).selectWinner("blue");
        assertEquals(1, tournament.findOpenGroup("round1"));
        for (int i = 1; i < 16; i++) groups().get(i).selectWinner("yellow");
        assertTrue(tournament.isRoundComplete("round1"));
        // Once all sixteen groups have winners the round is complete and findOpenGroup returns -1.
        assertEquals(-1, tournament.findOpenGroup("round1"));
    }
}
