/*
 * Drives whole single races through the real game under Robolectric, then checks the sieve physics
 * world, the background world's kinematic bodies, the battle board and how a round ends. Each test
 * first calls race. It records consent, starts the game, saves the two sieve options, opens SINGLE
 * RACE, keeps the selected countries' codes and touches the favourite colour. The static helpers
 * read private fields by reflection and pick Box2D bodies by type, so the assertions can reach
 * state the game keeps private. Tests move the game on with GameDriver.frames between editing the
 * board and checking the result.
 */
package app.marble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.cannon.Cannon;
import app.cannon.Country;
import app.cannon.PhysicsActor;
import app.game.GameScreen;
import marble.race.country.wars.multiply.or.release.GameDriver;
import marble.race.country.wars.multiply.or.release.IntermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import privacy.ConsentManager;

@RunWith(RobolectricTestRunner.class)
public class RaceTest {
    GameDriver driver;
    GameScreen game;
    BattleScreen battle;
    /**
     * Upper-cased codes of the countries selected for the race, which tests look for among the
     * stage's texts. race only adds to this list, so each test instance runs one race.
     */
    List<String> codes = new ArrayList<>();

    /** The single-race page, then a touch on the favourite colour's button. */
    void race(String favourite, boolean moving, boolean bouncing) {
        // Consent is recorded before the driver starts, so the launcher goes straight to the menu
        // instead of stopping at the privacy page.
        new ConsentManager().accept(RuntimeEnvironment.getApplication());
        driver = new GameDriver();
        game = driver.game();
        // Both options are saved before SINGLE RACE is touched. theOptionsMoveAndBounceThePegs
        // depends on this order to find moving, bouncing pegs.
        driver.launcher.saveBooleanPreference("sievemoving", moving);
        driver.launcher.saveBooleanPreference("bounceonsievethread", bouncing);
        driver.touch("SINGLE RACE");
        for (Country country : game.getSelectedCountries()) codes.add(country.getCode().toUpperCase());
        driver.touch(favourite.toUpperCase());
        battle = get(game, "battleScreen");
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the world's bodies of one type, in the order World.getBodies lists them.
     */
    static List<Body> bodies(World world, BodyType type) {
        Array<Body> all = new Array<>();
        world.getBodies(all);
        List<Body> bodies = new ArrayList<>();
        for (Body body : all) if (body.getType() == type) bodies.add(body);
        return bodies;
    }

    /**
     * True if any fixture on a static body has a density of exactly 50. The tests expect none when
     * bouncing is off and at least one when it is on.
     */
    static boolean bouncing(World world) {
        for (Body body : bodies(world, BodyType.StaticBody))
            for (Fixture fixture : body.getFixtureList()) if (fixture.getDensity() == 50f) return true;
        return false;
    }

    /**
     * Returns the x positions of static bodies whose first fixture is a circle. They are sorted,
     * so two snapshots are equal unless a peg has moved, whatever order the bodies come in. Every
     * static body must have at least one fixture for get(0) to succeed.
     */
    static List<Float> pegs(World world) {
        List<Float> xs = new ArrayList<>();
        for (Body body : bodies(world, BodyType.StaticBody))
            if (body.getFixtureList().get(0).getShape().getType() == com.badlogic.gdx.physics.box2d.Shape.Type.Circle) xs.add(body.getPosition().x);
        xs.sort(null);
        return xs;
    }

    @Test
    public void theLevelBuildsAndMarblesDropAndFall() {
        race("red", false, false);
        World sieve = get(game, "physicsWorld");
        World playground = get(game, "backgroundWorld");
        assertTrue(GameDriver.texts().containsAll(List.of("x2", "R")));
        assertTrue(GameDriver.texts().containsAll(codes));
        Map<String, ColorBlock> blocks = get(game, "blocks");
        for (Country country : game.getSelectedCountries())
            assertEquals(country.getFlagCode(), blocks.get(country.getColour()).flag.name);
        // Only the favourite, red, starts active.
        assertTrue(blocks.get("red").isActive());
        assertFalse(blocks.get("green").isActive());
        // With both options off, the sieve has 30 circle pegs and no fixture of density 50.
        assertEquals(30, pegs(sieve).size());
        assertFalse(bouncing(sieve));
        assertEquals(4, bodies(playground, BodyType.KinematicBody).size());
        // The four colours start in the board's four corners, at indices 0 and 31, each holding a
        // 25 percent share.
        String[] corners = {battle.board[0][0], battle.board[31][0], battle.board[0][31], battle.board[31][31]};
        assertEquals(List.of("red", "green", "blue", "yellow"), List.of(corners));
        for (String colour : BattleScreen.COLOURS) assertEquals(25, battle.getPercent(colour));
        PhysicsActor pool = RaceTest.<Map<String, PhysicsActor>>get(get(game, "sieveLevel"), "fixedSprites").get("sprite_poollimiter");
        assertEquals(pool.getX(), pool.getBody().getPosition().x * 8, 0.01f);

        // After 40 frames at least four marbles are in the sieve. Ten more frames must lower the
        // first one, and with moving off the pegs stay where they were.
        List<Float> pegs = pegs(sieve);
        GameDriver.frames(40);
        List<Body> marbles = bodies(sieve, BodyType.DynamicBody);
        assertTrue(marbles.size() >= 4);
        float y = marbles.get(0).getPosition().y;
        GameDriver.frames(10);
        assertTrue(marbles.get(0).getPosition().y < y);
        assertEquals(pegs, pegs(sieve));
    }

    @Test
    public void aRaceOfFramesAloneIsDecidedAndItsResultLeadsBack() {
        race("red", false, false);
        // Runs 100 frames at a time, up to 60000, until the round ends without any touch. The
        // bound stops a race that never ends from looping forever.
        for (int frames = 0; frames < 60000 && !game.isRoundFinished(); frames += 100) GameDriver.frames(100);
        assertTrue(game.isRoundFinished());
        // Whichever result button appears leads to a page that lists the countries' codes again.
        driver.touch(GameDriver.texts().contains("WON") ? "WON" : "LOST");
        assertTrue(GameDriver.texts().containsAll(codes));
    }

    @Test
    public void x2DoublesUpTo1024AndRFiresOneMarbleEverySecondFrame() {
        race("red", false, false);
        Cannon green = battle.cannons.get("green");
        // Three selections take green to 8 shots, so the count starts at 1 and doubles on each
        // selection, and the label shows 8.
        for (int i = 0; i < 3; i++) game.selectColour("green");
        GameDriver.frames(1);
        assertEquals(8, green.getAvailableShots());
        assertTrue(GameDriver.texts().contains("8"));
        // Ten more doublings would give 8 × 2^10 = 8192, but the count stops at 1024.
        for (int i = 0; i < 10; i++) game.selectColour("green");
        assertEquals(1024, green.getAvailableShots());
        // Deselecting and selecting again keeps the count at 1024; it neither doubles nor resets.
        game.deselectColour("green");
        game.selectColour("green");
        assertEquals(1024, green.getAvailableShots());
        List<Integer> left = new ArrayList<>();
        for (int frame = 0; frame < 8; frame++) {
            GameDriver.frames(1);
            left.add(green.getAvailableShots());
        }
        // Each count is exactly one below the count two frames before it. So one marble leaves
        // every second frame, whichever frame the firing started on.
        for (int i = 2; i < left.size(); i++) assertEquals(1, left.get(i - 2) - left.get(i));
        GameDriver.frames(100);
        // After 100 frames green has gained tiles and yellow has lost some, and green's new
        // percentage is shown as a label.
        assertTrue(battle.getPercent("green") > 25);
        assertTrue(battle.getPercent("yellow") < 25);
        assertTrue(GameDriver.texts().contains(battle.getPercent("green") + "%"));
    }

    @Test
    public void aMarbleTakesOnlyAnotherColoursTile() {
        race("red", false, false);
        // Fills the whole board green, then puts back only red's, blue's and yellow's corner
        // tiles, plus one stray yellow tile at [31][6].
        for (String[] column : battle.board) java.util.Arrays.fill(column, "green");
        battle.board[0][0] = "red";
        battle.board[0][31] = "blue";
        battle.board[31][31] = "yellow";
        battle.board[31][6] = "yellow";
        game.deselectColour("green");
        // After green is deselected and 60 frames pass, the stray tile must be green and no shot
        // may still be in flight. Exactly three tiles, the three corners, may hold another colour.
        GameDriver.frames(60);
        assertEquals("green", battle.board[31][6]);
        assertTrue(battle.shots.isEmpty());
        int others = 0;
        for (String[] column : battle.board) for (String tile : column) if (!tile.equals("green")) others++;
        assertEquals(3, others);
    }

    @Test
    public void aCountryWhoseCannonTileIsTakenIsOutAndTheLastLeftWins() {
        race("red", false, false);
        // Giving green's corner to red puts green out. Its cannon is disabled and its colour
        // leaves the sieve's queue, but with three countries left the round goes on.
        battle.board[31][0] = "red";
        GameDriver.frames(1);
        assertFalse(battle.cannons.get("green").isEnabled());
        ArrayList<String> queue = get(get(game, "sieveLevel"), "colorQueue");
        assertFalse(queue.contains("green"));
        assertFalse(game.isRoundFinished());
        assertFalse(GameDriver.texts().contains("WON"));
        // When red takes the last two corners it is alone, so the round ends and the intermission
        // activity is started for a result.
        battle.board[0][31] = "red";
        battle.board[31][31] = "red";
        GameDriver.frames(1);
        assertTrue(game.isRoundFinished());
        assertEquals(IntermissionActivity.class.getName(),
                shadowOf(driver.launcher).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // WON leads to a page with the four colour names, Main, and the countries' codes.
        driver.touch("WON");
        assertTrue(GameDriver.texts().containsAll(List.of("RED", "BLUE", "GREEN", "YELLOW", "Main")));
        assertTrue(GameDriver.texts().containsAll(codes));
    }

    @Test
    public void theFavouriteOutLoses() {
        race("blue", false, false);
        // Blue is the favourite here, and losing its corner ends the round at once; LOST is the
        // button offered.
        battle.board[0][31] = "yellow";
        GameDriver.frames(1);
        assertTrue(game.isRoundFinished());
        driver.touch("LOST");
        assertTrue(GameDriver.texts().containsAll(codes));
    }

    @Test
    public void theOptionsMoveAndBounceThePegs() {
        race("red", true, true);
        World sieve = get(game, "physicsWorld");
        assertTrue(bouncing(sieve));
        List<Float> pegs = pegs(sieve);
        GameDriver.frames(30);
        assertNotEquals(pegs, pegs(sieve));
        // A layout built again before the level has a world moves its pegs as one built once.
        SieveLevel level = new SieveLevel(game, get(game, "renderer"), get(game, "stage"), get(game, "gameAudio"), get(game, "textures"), game.offsetX, game.offsetY, game.getSelectedCountries());
        level.buildLayout();
        // A separate world, with gravity of 9.81 downward, keeps this level's bodies apart from
        // the game's sieve, so pegs sees only the new layout.
        World world = new World(new Vector2(0, -9.81f), true);
        level.setWorld(world);
        pegs = pegs(world);
        for (int i = 0; i < 12; i++) level.updateGates();
        assertNotEquals(pegs, pegs(world));
    }
}
