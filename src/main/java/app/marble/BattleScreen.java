package app.marble;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.World;

import app.cannon.Cannon;
import app.cannon.Country;
import app.cannon.PhysicsActor;
import app.cannon.ProgressTracker;
import app.cannon.ResolutionConfig;
import app.cannon.SpriteTexture;
import app.game.GameScreenApi;

import f2.p_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import l2.h_2;

import m2.g_2;

import n2.c_2;

import s1.l_2;

/**
 * The playground: a 32x32 board of tiles split among the four countries, a cannon in each corner
 * that sweeps its barrel and fires the shots the sieve gave it, one marble every second frame. The
 * board's edges are walls that marbles bounce off; a marble that reaches another colour's tile
 * takes it and disappears; a cannon whose tile is taken is out. The race is decided when the
 * favourite is out or is the last left (with no favourite: when one is left); touching the result
 * then ends the round.
 */
public class BattleScreen {
	static final int TILES = 32;
	static final int TILE = 1056 / TILES;
	static final String[] COLOURS = {"red", "green", "blue", "yellow"};
	/** The corner tile of each colour's cannon, and the angle its barrel sweeps from. */
	static final int[][] CORNERS = {{0, 0, 0}, {TILES - 1, 0, 90}, {0, TILES - 1, 270}, {TILES - 1, TILES - 1, 180}};
	private final float scale = 8.0f;
	private final float speed = 20.0f;

	private final GameScreenApi game;
	private final l_2 batch;
	private final h_2 stage;
	private final int offsetX;
	private final int offsetY;
	final String[][] board = new String[TILES][TILES];
	final Map<String, Cannon> cannons = new LinkedHashMap<>();
	private final Map<String, SpriteTexture> marbles = new LinkedHashMap<>();
	private final Map<String, ProgressTracker> territory = new LinkedHashMap<>();
	final List<PhysicsActor> shots = new ArrayList<>();
	private World world;
	private g_2 result;
	private String winner = "";

	public BattleScreen(GameScreenApi game, l_2 batch, p_2 audio, h_2 stage, int offsetX, int offsetY, List<Country> countries) {
		this.game = game;
		this.batch = batch;
		this.stage = stage;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		String path = new ResolutionConfig(game).getString("texturepath");
		for (int i = 0; i < COLOURS.length; i++) {
			String colour = COLOURS[i];
			int[] corner = CORNERS[i];
			for (int col = 0; col < TILES; col++)
				for (int row = 0; row < TILES; row++)
					if ((col < TILES / 2) == (corner[0] == 0) && (row < TILES / 2) == (corner[1] == 0))
						board[col][row] = colour;
			// The barrel turns about (10, 10) of the 35x20 cannon image; its muzzle is at (35, 10).
			cannons.put(colour, new Cannon(colour, batch, path, corner[2], offsetX + corner[0] * TILE, offsetY + corner[1] * TILE,
					TILE / 2 - 10, TILE / 2 - 10, 35, 10, 10, 10, TILE, TILE, TILE, 1024));
			marbles.put(colour, new SpriteTexture(path + "marble_" + colour + ".png"));
			territory.put(colour, new ProgressTracker());
		}
		// The race starts: the sieve drops marbles from now on.
		game.deactivateSieve();
	}

	/** Runs after the blocks are made: the favourite's gets its tick. */
	public void setWorld(World world) {
		this.world = world;
		ChainShape edges = new ChainShape();
		float left = offsetX / scale, bottom = offsetY / scale, size = TILES * TILE / scale;
		edges.createLoop(new float[] {left, bottom, left + size, bottom, left + size, bottom + size, left, bottom + size});
		world.createBody(new BodyDef()).createFixture(edges, 0.0f).setRestitution(1.0f);
		edges.dispose();
		if (!game.getFavouriteColour().equals(""))
			game.activateBlock(game.getFavouriteColour());
		for (Cannon cannon : cannons.values()) {
			cannon.updateAngle();
			cannon.getBody().setWorld(world);
		}
	}

	/** A marble of this colour fell into x2. */
	public void select(String colour) {
		Cannon cannon = cannons.get(colour);
		if (cannon != null && cannon.isEnabled()) cannon.raiseMultiplier();
	}

	/** A marble of this colour fell into R. */
	public void deselect(String colour) {
		Cannon cannon = cannons.get(colour);
		if (cannon != null && cannon.isEnabled()) cannon.reload();
	}

	public void update() {
		for (Cannon cannon : cannons.values()) {
			if (!cannon.isEnabled()) continue;
			cannon.updateAngle();
			if (cannon.toggleState() && cannon.isLoaded() && cannon.consumeAmmo()) fire(cannon);
		}
		capture();
		for (Cannon cannon : cannons.values()) {
			game.setBlockValue(cannon.getName(), cannon.getAvailableShots());
			game.setBlockFlag(cannon.getName(), getPercent(cannon.getName()) + "%");
		}
	}

	/** One marble leaves the muzzle along the barrel. */
	private void fire(Cannon cannon) {
		Vector2 muzzle = cannon.getBody().getRenderPosition();
		Vector2 direction = cannon.getBody().getCenter().nor();
		PhysicsActor marble = new PhysicsActor(batch, marbles.get(cannon.getName()).getTexture(), muzzle.x, muzzle.y,
				BodyType.DynamicBody, true, true, 0.4f, 0.0f, 0.0f, scale);
		marble.setVelocity(new Vector2(direction.x * speed, direction.y * speed));
		marble.setName(cannon.getName());
		marble.setWorld(world);
		shots.add(marble);
	}

	/** Marbles on another colour's tile take it and disappear. */
	private void capture() {
		for (int i = shots.size() - 1; i >= 0; i--) {
			PhysicsActor marble = shots.get(i);
			Vector2 position = marble.getBodyPosition();
			int col = (int) Math.floor((position.x * scale - offsetX) / TILE);
			int row = (int) Math.floor((position.y * scale - offsetY) / TILE);
			boolean onBoard = col >= 0 && col < TILES && row >= 0 && row < TILES;
			if (!onBoard || board[col][row].equals(marble.getName())) continue;
			board[col][row] = marble.getName();
			world.destroyBody(marble.getBody());
			shots.remove(i);
		}
		for (int i = 0; i < COLOURS.length; i++) {
			Cannon cannon = cannons.get(COLOURS[i]);
			if (cannon.isEnabled() && !board[CORNERS[i][0]][CORNERS[i][1]].equals(COLOURS[i])) out(cannon);
		}
	}

	private void out(Cannon cannon) {
		cannon.setEnabled(false);
		boolean favourite = game.checkRound(cannon.getName());
		if (result != null) return;
		List<String> left = new ArrayList<>();
		for (Cannon c : cannons.values()) if (c.isEnabled()) left.add(c.getName());
		if (favourite) decide("", "LOST");
		else if (left.size() == 1 && (game.getFavouriteColour().equals("") || left.get(0).equals(game.getFavouriteColour())))
			decide(left.get(0), game.getFavouriteColour().equals("") ? left.get(0).toUpperCase() + " WINS" : "WON");
	}

	/** The race is decided: the sieve stops and the result shows until it is touched. */
	private void decide(String winnerColour, String text) {
		winner = winnerColour;
		game.finishRound(true);
		result = new g_2(text, new g_2.a_2(game.getFont("48pgm"), Color.WHITE));
		result.W(offsetX + (TILES * TILE - result.H()) / 2, offsetY + (TILES * TILE - result.x()) / 2);
		result.l(new c_2() {
			@Override
			public void b(a_2 event, l2.b_2 target) {
				close();
			}
		});
		stage.R(result);
		if (game.getPlatform().isCheckDue()) game.getPlatform().requestInterstitial();
	}

	private void close() {
		game.endRound();
		game.rebuildStage();
		if (game.getFavouriteColour().equals("")) {
			game.setCurrentEntry(winner);
			game.saveUserCountries();
			game.showChampionship();
		} else {
			game.showSingleRace(false);
		}
	}

	/** The share of the board each colour holds. */
	public int getPercent(String colour) {
		ProgressTracker tracker = territory.get(colour);
		tracker.reset();
		for (String[] column : board) for (String tile : column) if (tile.equals(colour)) tracker.increment();
		tracker.updatePercent(TILES * TILES);
		return tracker.getPercent();
	}

	public void draw() {
		for (int col = 0; col < TILES; col++)
			for (int row = 0; row < TILES; row++)
				cannons.get(board[col][row]).getTileSprite().draw(batch, offsetX + col * TILE, offsetY + row * TILE);
		for (Cannon cannon : cannons.values()) cannon.getBody().syncSpriteToBody();
		for (PhysicsActor marble : shots) marble.syncSpriteToBody();
	}

	public void reset() {
		for (PhysicsActor marble : shots) world.destroyBody(marble.getBody());
		shots.clear();
		for (Cannon cannon : cannons.values()) world.destroyBody(cannon.getBody().getBody());
		if (result != null) result.S();
	}

	public void dispose() {
		for (Cannon cannon : cannons.values()) cannon.dispose();
		for (SpriteTexture marble : marbles.values()) marble.getTexture().d();
	}
}
