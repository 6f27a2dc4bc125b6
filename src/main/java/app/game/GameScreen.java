/*
 * Runs the game's lifecycle on top of the libGDX application callbacks: create() sets up the
 * renderer, audio and font specs, render() drives loading and then draws each frame, and dispose()
 * releases what exists. Once loaded, screen changes go through the show methods, and each one
 * first runs disposeViews. A round runs from startRound (a new stage at world size, textures,
 * level, colour blocks and two Box2D worlds), through stepAndDraw on every frame, until endRound
 * tears it down. The countries list is shared state. assignColours and restoreUserCountries set
 * its colour and slot fields, getCountriesAtSlot and findByColour read them, and saveUserCountries
 * stores the tournament's copy through the platform.
 */
package app.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import app.screen.BracketScreen;
import app.screen.CountryPickerScreen;
import app.screen.CountrySelectScreen;
import app.screen.CreditsScreen;
import app.screen.InstructionsScreen;
import app.screen.MainMenuScreen;
import app.screen.OptionsScreen;
import app.screen.RateScreen;
import app.marble.BattleScreen;
import app.marble.ColorBlock;
import app.marble.SieveLevel;
import app.cannon.Country;
import app.cannon.LevelWorld;
import app.cannon.ResolutionConfig;
import app.cannon.SpriteTexture;
import app.cannon.Tournament;

import app.font.FontSpec;

import f2.p_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import k1.e_2;

import l2.h_2;

import org.json.JSONArray;

import s1.l_2;

/**
 * Owns every view, the country list and the state of one round. render() advances loading one stage per
 * frame (fonts, then countries and views) before it renders anything.
 */
public class GameScreen extends ApplicationAdapter implements GameScreenApi {

	/**
	 * The views are built in initViews and stay null until then, which is why dispose() checks
	 * each one.
	 */
	private MainMenuScreen mainMenuView;
	private CreditsScreen creditsView;
	private InstructionsScreen instructionsView;
	private RateScreen rateView;
	private BracketScreen championshipView;
	private CountryPickerScreen countryPickerView;
	private CountrySelectScreen singleRaceView;
	private OptionsScreen optionsView;
	/**
	 * Holds the result of the last findByColour call, and is null before the first call.
	 */
	private List<Country> countryList;

	/**
	 * Created in initViews, so getTournament returns null before that runs.
	 */
	private Tournament roundStore;
	l_2 renderer;
	p_2 gameAudio;
	OrthographicCamera cameraController;
	ExtendViewport viewport;
	h_2 stage;
	Box2DDebugRenderer debugRenderer;
	World physicsWorld;
	World backgroundWorld;
	SieveLevel sieveLevel;
	BattleScreen battleScreen;
	/**
	 * Read by createWorlds and stepAndDraw. The debug renderer only exists if this was true when
	 * createWorlds ran.
	 */
	Boolean debugEnabled=false;
	e_2 fontLoader = new e_2();
	/**
	 * loadTextures refills this map and atlasSpecs, after it has disposed of the old entries.
	 */
	Map<String, SpriteTexture> textures = new HashMap<String, SpriteTexture>();
	Map<String, LevelWorld> atlasSpecs = new HashMap<>();
	/**
	 * Keyed by the colour names red, green, blue and yellow. createLevel puts new entries each
	 * round, and endRound disposes them but leaves them in the map.
	 */
	Map<String, ColorBlock> blocks = new HashMap<>();
	private Map<String, FontSpec> fontSpecs= new HashMap<>();
	/**
	 * Master country list, filled once by loadCountries. Each entry's colour, slot and winner
	 * fields carry the round state, and slot -1 means unassigned.
	 */
	private ArrayList<Country> countries = new ArrayList<>();
    /**
     * Scratch list that pickEmptyCell rebuilds on every call.
     */
    private ArrayList<Integer> emptySlots = new ArrayList<>();
	private Boolean initialized=true;
	private Boolean isRunning=false;
	private Boolean nextRound=false;
	private Boolean isFirstSetup=false;

	/**
	 * Size of the menu stage, which initViews and rebuildStage pass to createStage.
	 */
	public int screenWidth=1280;
	public int screenHeight=720;
	/**
	 * createStage sets these to the size it was last given, and computeLetterbox divides by them.
	 */
	public int mapWidth=0;
	public int mapHeight=0;
	/**
	 * Letterbox offsets from computeLetterbox. Views and level objects receive them by value when
	 * they are built.
	 */
	public int offsetX=0;
	public int offsetY=0;

	private Boolean isMusicEnabled=false;
	private Boolean ratingEnabled=true;
	/**
	 * Set by startRound and compared against by checkRound.
	 */
	private String favouriteColour="";
	/**
	 * Set by finishRound, cleared by startRound and read through isRoundFinished.
	 */
	private Boolean finishedRun=false;

	private final int roundCount=3;
	/**
	 * Number of launches needed before shouldShowRater can return true.
	 */
	private final int rateLaunchCount=5;
	private Boolean firstLaunch=false;
	private Boolean effectsEnabled=true;

	/**
	 * Each show method sets this, but render() only acts on the value championship.
	 */
	private String currentScreen = "";
	/**
	 * An empty string means no round, and saving or restoring countries then does nothing.
	 */
	private String currentRound="";

	/**
	 * Gates for render(): fonts first, then countries and views together.
	 */
	private Boolean fontsLoaded=false;
	private Boolean countriesLoaded=false;
	private Boolean viewsCreated=false;

	Random random = new Random();

	Platform platform;
	ResolutionConfig resolution;
	
	public GameScreen(Platform pl) {
		platform = pl;
		resolution = new ResolutionConfig(this);
	}

  @Override
  public void showInstructions(){
	  disposeViews();
	  currentScreen = "instructions";
	  instructionsView.show();
  }

  @Override
  public void restoreUserCountries() {
	  // With no round chosen there is nothing to restore.
	  if(currentRound.equals("")) return;
	  
	  // Every slot goes back to -1 first. Countries missing from the saved records stay
	  // unassigned, while their colour and winner fields keep their current values.
	  resetSlots();
	  ArrayList<Country> userCountries = platform.getCountries();

	  //put every user colour back in its respective country object
	  for(int i=0; i<userCountries.size(); i++) {
		  // A saved code that is not in countries gives -1 here, and get(-1) then throws
		  // IndexOutOfBoundsException.
		  int ind = indexOfCountry(userCountries.get(i).getCode());
		  countries.get(ind).setWinner(userCountries.get(i).isWinner());
		  countries.get(ind).setColour(userCountries.get(i).getColour());
		  countries.get(ind).setSlot(userCountries.get(i).getSlot());
	  }
  	}

  @Override
  public void create() {
	  renderer = new l_2();
	  gameAudio = new p_2();
	  // Decided once here; initViews consumes the flag to show the rate view instead of
	  // the main menu.
	  if(shouldShowRater())
		  firstLaunch = true;
	  // The specs only start loading here; render() polls them every frame until all report loaded.
	  initFontSpecs();
  }

  @Override
  public void rebuildStage() {
	  // Resets the map size to the menu size, so the offsets and the input processor follow the
	  // new stage. Each of the eight views is then pointed at that stage in turn.
	  createStage(screenWidth, screenHeight);
	  mainMenuView.setStage(stage);
	  creditsView.setStage(stage);
	  instructionsView.setStage(stage);
	  rateView.setStage(stage);
	  championshipView.setStage(stage);
	  countryPickerView.setStage(stage);
	  singleRaceView.setStage(stage);
	  optionsView.setStage(stage);
  }

  @Override
  public void assignColours(int slot) {
	  // Each pick sets the country's slot, which takes it out of the pool for the next pick. If
	  // slot is not -1, the four colours go to four different countries: for example, five free
	  // countries and slot 0 leave one country at -1. With fewer than four free countries, a later
	  // pick throws.
	  int emptySlot = pickEmptyCell();
	  countries.get(emptySlot).setColour("red");
	  countries.get(emptySlot).setSlot(slot);
	  emptySlot = pickEmptyCell();
	  countries.get(emptySlot).setColour("green");
	  countries.get(emptySlot).setSlot(slot);
	  emptySlot = pickEmptyCell();
	  countries.get(emptySlot).setColour("blue");
	  countries.get(emptySlot).setSlot(slot);
	  emptySlot = pickEmptyCell();
	  countries.get(emptySlot).setColour("yellow");
	  countries.get(emptySlot).setSlot(slot);
  }

  @Override
  public void deactivateSieve() {
	  // The level stays null until the first startRound.
	  if(sieveLevel != null)
		  sieveLevel.setActive(false);
  }

  @Override
  public void showCredits(){
	  disposeViews();
	  currentScreen = "credits";
	  creditsView.show();
  }

  @Override
  public void setCurrentRound(String roundId) {
	  currentRound=roundId;
	  // The round is also saved as the roundnow preference.
	  platform.savePreference("roundnow", roundId);
  }

  @Override
  public void startRound(String favouriteColour, List<Country> list) {
	  // Stored first, because checkRound compares every later colour against it.
	  this.favouriteColour=favouriteColour;

	  // The round stage uses the world size from the resolution config. This also recomputes
	  // offsetX and offsetY, which createLevel then uses.
	  createStage(resolution.getInt("world_width"), resolution.getInt("world_height"));
	  // Must run before setupRound, because createLevel reads the countries48 atlas and hands the
	  // texture map to the level.
	  loadTextures();
	  setupRound(list);
	  // render() only calls updateRound once this is true.
	  isRunning=true;
	  finishedRun=false;
  }

  @Override
  public void saveUserCountries() {
	  if(currentRound.equals("")) return;
	  
	   // Records are cleared first. Then one record is saved for each country in the tournament's
	   // copy of the current round: flag code, code, slot, colour and winner flag.
	   platform.deleteRecords();
	    ArrayList<Country> cl = roundStore.copyCountries(currentRound);
	    for(int i=0; i<cl.size(); i++)
	    	platform.saveCountry(cl.get(i).getFlagCode(), cl.get(i).getCode(), cl.get(i).getSlot(), cl.get(i).getColour(), cl.get(i).isWinner());
 }

  @Override
  public void resetSlots() {
	  // Slot -1 marks a country as free for pickEmptyCell.
	  for(int i=0; i<countries.size(); i++) {
		  countries.get(i).setSlot(-1);
	  }
  }

  @Override
  public void finishRound(Boolean finished) {
	  finishedRun=finished;
	  // Needs the level from startRound, because sieveLevel is null before it.
	  sieveLevel.setFinished(true);
  }

  @Override
  public void endRound() {
	  // Cleared first so render() stops calling updateRound on a level that is being torn down
	  // below.
	  isRunning=false;
	  // Bodies are destroyed and every object is reset before any texture is disposed.
	  sieveLevel.destroyBodies();
	  battleScreen.reset();
	  Set<String> keys = blocks.keySet();
	  for(String k : keys) {
		  blocks.get(k).reset();
	  }
	  sieveLevel.disposeTextures();
	  battleScreen.dispose();
	  // The disposed blocks stay in the map until the next createLevel puts new ones under the
	  // same keys.
	  keys = blocks.keySet();
	  for(String k : keys) {
		  blocks.get(k).dispose();
	  }
  }

  @Override
  public Boolean checkRound(String colour) {
	  // The sieve level receives the colour even when it does not match.
	  sieveLevel.removeColor(colour);
	  // The comparison is String.equals, so it is case-sensitive: Blue does not match blue.
	  if(colour.equals(favouriteColour))
		  return true;
	  return false;
  }

    @Override
    public void render() {
		// Called on every frame, before any loading stage.
		fontLoader.e0();
		if(fontsLoaded.equals(false)){
			checkFontsLoaded();
		} else if(countriesLoaded.equals(false)){
			countriesLoaded=true;
			loadCountries();
			initViews();
		} else if(!viewsCreated.equals(false)){
			// Nothing is drawn while the platform reports an ad showing or its ads not yet
			// initialized.
			if(!platform.isShowingAd()) {
				if(platform.isAdsInitialized()) {
					renderer.M(viewport.getCamera().combined);
					Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
					// GL_COLOR_BUFFER_BIT
					Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

					// A running round takes precedence, so the championship bracket is only drawn
					// when no round is running.
					if(isRunning) {
						updateRound();
					} else if (currentScreen.equals("championship")) {
						drawChampionship();
					}

					viewport.setScreenPosition(0, 0);
					// Updated every frame to the platform's current screen size, with the camera
					// re-centred because the third argument is true.
					viewport.update(platform.getScreenWidth(), platform.getScreenHeight(), true);
					stage.O();
					stage.Z();
				}
			}
		}
    }

  public void disposeTextures() {
	  // Disposes every texture and atlas but leaves the map entries in place. loadTextures clears
	  // the maps right after calling this.
	  Set<String> keys = textures.keySet();
	  for(String k : keys) {
		  textures.get(k).getTexture().d();
	  }
	  Set<String> after = atlasSpecs.keySet();
	  for(String k : after) {
		  atlasSpecs.get(k).dispose();
	  }
  }

  // Returns the first country that has the given colour.
  public Country findByColour(List<Country> list, final String whichColour) {

    try {
      countryList.clear();
    } catch (NullPointerException e) {
      // no previous result yet
    }

    // Builds a new list of every country whose colour equals whichColour.
    countryList = list
              .stream()
              .filter(x -> hasColour(whichColour, x))
              .collect(Collectors.toList());

      // If no country has that colour, the list is empty and get(0) throws
      // IndexOutOfBoundsException.
      return countryList.get(0);
  }

	/**
	 * Centres the map by the smaller scale. Example: map 1280x720, world 1600x720 gives scaleX
	 * 1.25, scaleY 1.0, so offsetX = (1600 - 1280) / 2 = 160 and offsetY = 0.
	 */
	public void computeLetterbox() {
		float scaleX = viewport.getWorldWidth() / mapWidth;
		float scaleY = viewport.getWorldHeight() / mapHeight;
		
		if (scaleX > scaleY) {
			//wider than the map: bars left and right
			offsetX = (int)(viewport.getWorldWidth() - mapWidth*scaleY)/2;
			offsetY = 0;
		}
		else {
			//taller than the map: bars top and bottom
			offsetX = 0;
			offsetY = (int)(viewport.getWorldHeight() - mapHeight*scaleX)/2;
		}
	}

  @Override
  public void dispose() {
	  // The renderer and audio exist from create(), so they are released without a null check.
	  renderer.d();
	  gameAudio.d();
	  // Everything below may still be null if loading never reached initViews or no round was
	  // started.
	  if(sieveLevel != null)
	  	sieveLevel.disposeTextures();

	  if(battleScreen != null)
		  battleScreen.dispose();

	  if(mainMenuView != null)
	  	mainMenuView.dispose();

	  if(creditsView != null)
	  	creditsView.dispose();

	  if(instructionsView != null)
	  	instructionsView.dispose();

	  if(rateView != null)
		  rateView.dispose();

	  if(championshipView != null)
	  	championshipView.dispose();

	  if(countryPickerView != null)
		  countryPickerView.dispose();

	  if(singleRaceView != null)
	  	singleRaceView.releaseImages();

	  if(optionsView != null)
	  	optionsView.dispose();

	  // Runs loadFontFile on the file name of each of the eight font specs set up in
	  // initFontSpecs.
	  loadFontFile("tahomablockfont.ttf");
	  loadFontFile("tahomablockfontbig.ttf");
	  loadFontFile("tahoma24.ttf");
	  loadFontFile("tahoma32.ttf");
	  loadFontFile("tahoma48.ttf");
	  loadFontFile("tahomapoolfont.ttf");
	  loadFontFile("tahoma48pgm.ttf");
	  loadFontFile("tahoma24chk.ttf");

  }

    /**
     * Calls reset, hide or hideWidgets on each of the eight views rather than disposing them.
     * Every show method runs this before showing its view.
     */
    public void disposeViews() {
		mainMenuView.reset();
		creditsView.hide();
		instructionsView.reset();
		rateView.reset();
		championshipView.hide();
		countryPickerView.hide();
		singleRaceView.hideWidgets();
		optionsView.reset();
	}

  /**
   * Expects a JSON array of objects with code2, code3 and name, and lower-cases both codes.
   * Entries are appended without clearing the list, and render() only reaches this once.
   */
  public void loadCountries(){
	  try {
		  	String json = platform.readFile("countries.json");
	        JSONArray data = new JSONArray(json);
	        for(int i = 0; i < data.length(); i++) {
	        	countries.add(new Country(data.getJSONObject(i).getString("code2").toLowerCase(),
	                    data.getJSONObject(i).getString("code3").toLowerCase(),
	                    data.getJSONObject(i).getString("name")));
	        }
	  } catch (Throwable e){
	      // Any failure, such as malformed JSON or a missing key, is rethrown as is rather than
	      // wrapped.
	      throw sneakyThrow(e);
	  }
  }

	public void initFontSpecs() {
	    // Clearing first means a repeated call replaces the specs rather than adding to them. The
	    // actual loading progresses later through checkFontsLoaded.
	    fontSpecs.clear();

	    // The keys are the names getFont accepts. The last argument is the file name that dispose()
	    // processes on shutdown.
	    fontSpecs.put("blockfont", new FontSpec("fonts/tahoma.ttf", resolution.getInt("blockfont"), new Color (resolution.getInt("font_color_1")), new Color (resolution.getInt("font_color_2")), fontLoader, "tahomablockfont.ttf"));
	    fontSpecs.put("blockfontbig", new FontSpec("fonts/tahoma.ttf", resolution.getInt("blockfontbig"), new Color (resolution.getInt("font_color_1")), new Color (resolution.getInt("font_color_2")), fontLoader, "tahomablockfontbig.ttf"));
	    // These three use fixed sizes, while blockfont, blockfontbig and poolfont take their sizes
	    // and colours from the resolution config.
	    fontSpecs.put("24", new FontSpec("fonts/tahoma.ttf", 24, new Color (0xFFFFFFFF), new Color (0x000000FF), fontLoader, "tahoma24.ttf"));
	    fontSpecs.put("32", new FontSpec("fonts/tahoma.ttf", 32, new Color (0xFFFFFFFF), new Color (0x000000FF), fontLoader, "tahoma32.ttf"));
	    fontSpecs.put("48", new FontSpec("fonts/tahoma.ttf", 48, new Color (0xFFFFFFFF), new Color (0x000000FF), fontLoader, "tahoma48.ttf"));
	    fontSpecs.put("poolfont", new FontSpec("fonts/tahoma.ttf", resolution.getInt("poolfont"), new Color (resolution.getInt("font_color_1")), new Color (resolution.getInt("font_color_2")), fontLoader, "tahomapoolfont.ttf"));
	    fontSpecs.put("48pgm", new FontSpec("fonts/tahoma.ttf", 48, new Color (0xf0f0a0ff), new Color (0x000000ff), fontLoader, "tahoma48pgm.ttf"));
	    fontSpecs.put("24chk", new FontSpec("fonts/tahoma.ttf", 24, new Color (0xcbcbcfff), new Color (0), fontLoader, "tahoma24chk.ttf"));
	}

    public void loadTextures() {
		// Old textures are disposed before the maps are cleared, because clearing first would drop
		// the only references to them.
		disposeTextures();

		textures.clear();
		// Every path is prefixed with the texturepath value from the resolution config.
		textures.put("limiter_up_down_288", new SpriteTexture(resolution.getString("texturepath")+"limiter_up_down_288.png"));
		textures.put("limiter_up_pool_480", new SpriteTexture(resolution.getString("texturepath")+"limiter_up_pool_480.png"));
		textures.put("texture_limiter_left_right_544", new SpriteTexture(resolution.getString("texturepath")+"limiter_left_right_544.png"));
		textures.put("texture_marble_red", new SpriteTexture(resolution.getString("texturepath")+"marble_red.png"));
		textures.put("texture_marble_green", new SpriteTexture(resolution.getString("texturepath")+"marble_green.png"));
		textures.put("texture_marble_yellow", new SpriteTexture(resolution.getString("texturepath")+"marble_yellow.png"));
		textures.put("texture_marble_blue", new SpriteTexture(resolution.getString("texturepath")+"marble_blue.png"));
	    textures.put("texture_circle21", new SpriteTexture(resolution.getString("texturepath")+"circle21.png"));
	    textures.put("texture_circle21_bounce", new SpriteTexture(resolution.getString("texturepath")+"circle21_bounce.png"));
	    // The only texture that is also given a float array of vertices, read from the config.
	    textures.put("texture_poollimiter", new SpriteTexture(resolution.getString("texturepath")+"poollimiter.png", resolution.getFloatArray("verticesofpoollimiter")));
	    textures.put("texture_multiply", new SpriteTexture(resolution.getString("texturepath")+"multiply.png"));
	    textures.put("texture_release", new SpriteTexture(resolution.getString("texturepath")+"release.png"));
		atlasSpecs.clear();
		// countries48 supplies the flag regions for the colour blocks in createLevel.
		atlasSpecs.put("countries48", new LevelWorld(resolution.getString("texturepath")+"countries48.atlas"));
		atlasSpecs.put("countries16", new LevelWorld(resolution.getString("texturepath")+"countries16.atlas"));
    }

  @Override
  public void showCountryPicker(String colour){
	  disposeViews();
	  currentScreen = "choosecountry";
	  countryPickerView.build(colour);
	  countryPickerView.show(colour);
  }

    public void initViews() {
        roundStore = new Tournament(this);

        loadTextures();

        // Built at the menu size, so the stage and offsets computed here are the ones every view
        // receives below.
        createStage(screenWidth, screenHeight);

		mainMenuView=new MainMenuScreen(this, stage, screenWidth, screenHeight, offsetX, offsetY);
		creditsView=new CreditsScreen(this, stage, screenWidth, screenHeight, offsetX, offsetY);
		instructionsView=new InstructionsScreen(this, stage, screenWidth, screenHeight, offsetX, offsetY);
		rateView=new RateScreen(this, stage, screenWidth, screenHeight, offsetX, offsetY);
		championshipView=new BracketScreen(this, stage, renderer, screenWidth, screenHeight, offsetX, offsetY);
		singleRaceView=new CountrySelectScreen(this, stage, screenWidth, screenHeight, offsetX, offsetY);
		countryPickerView=new CountryPickerScreen(this, stage, screenWidth, screenHeight, offsetX, offsetY);
		optionsView=new OptionsScreen(this, stage, screenWidth, screenHeight, offsetX, offsetY);

		// countryPickerView is prepared in showCountryPicker with the colour instead;
		// championshipView is not prepared here.
		prepareViews();

		// firstLaunch is consumed here, so the rate view is shown at most once per start.
		if(firstLaunch) {
			rateView.show();
			firstLaunch=false;
		} else {
			mainMenuView.show();
		}

		// Set last, so render() never draws before every view exists.
		viewsCreated=true;
    }

    public void prepareViews() {
		mainMenuView.buildLayout();
		creditsView.build();
		instructionsView.buildLayout();
		rateView.buildLayout();
		singleRaceView.buildScreen();
		optionsView.buildLayout();
    }

  public void setupRound(List<Country> countryList) {
	  // The level must exist before createWorlds, which hands each world to it.
	  createLevel(countryList);
	  createWorlds();
  }

	public void createStage(int pWidth, int pHeight) {
		mapWidth = pWidth;
		mapHeight = pHeight;

		// Every call builds a fresh camera, viewport and stage, and disposes the old stage.
		// Holders of the old stage keep it until given the new one.
		cameraController = new OrthographicCamera();
	    viewport = new ExtendViewport(mapWidth, mapHeight, cameraController);
	    viewport.apply();
	    if (stage != null) stage.d();
	    stage=new h_2(
	      viewport
	    );
	    // Input events now go to the new stage instead of the old one.
	    Gdx.input.setInputProcessor(stage);
		
		// The offsets are recomputed for the new size on every call.
		computeLetterbox();
	}

	public void checkFontsLoaded() {
	    // Every spec is updated on every call, with no early exit, so all of them keep
	    // progressing. With no specs at all, the result is true.
	    Boolean loaded = true;
	    for (FontSpec spec : fontSpecs.values()) {
			spec.update(fontLoader);
			if (!spec.loaded)
				loaded = false;
		}
		fontsLoaded=loaded;
	}

  public void drawChampionship() {
	  renderer.D();
	  championshipView.render();
	  renderer.h();
  }

  public void updateRound() {
	  // The battle screen updates before stepAndDraw steps the worlds and draws.
	  battleScreen.update();
	  stepAndDraw();
  }

  @Override
  public int indexOfCountry(String code) {
      // Linear search that returns the first match, or -1 if there is none.
      for(int i=0; i<countries.size(); i++) {
          if(countries.get(i).getCode().equals(code))
              return i;
      }
      return -1;
  }

	public void stepAndDraw() {
		// Fixed step of about 1/30 s per call, whatever the real frame time, with 6 velocity and 2
		// position iterations. Both worlds advance by the same amount.
		physicsWorld.step(0.033333335f, 6, 2);
		backgroundWorld.step(0.033333335f, 6, 2);

		renderer.D();
		drawSieve();
		battleScreen.draw();
		renderer.h();

		// debugRenderer is only created in createWorlds, and only when this flag was already true.
		if(debugEnabled) {
			debugRenderer.render(physicsWorld, viewport.getCamera().combined);
			debugRenderer.render(backgroundWorld, viewport.getCamera().combined);
		}
	}

    public int pickEmptyCell() {
	    // Candidates are the countries with slot -1. For example, slots -1, 2, -1 give candidates
	    // 0 and 2, and one of them is returned at random. With no free country, nextInt(0) throws
	    // IllegalArgumentException.
	    emptySlots.clear();
      for(int i=0; i< countries.size(); i++){
          if(countries.get(i).getSlot() == -1)
              emptySlots.add(i);
      }
      return emptySlots.get(random.nextInt(emptySlots.size()));
    }

	public Boolean shouldShowRater(){
			// Either of the two don't-show-again preferences suppresses the prompt outright.
			if(platform.getBooleanPreference("rater_dontshowagaingoogleplay"))
				return false;
			else if(platform.getBooleanPreference("rater_dontshowagain"))
				return false;
			else{
				long nowLaunchCount = platform.getLongPreference("rater_launch_count");
				long firstLaunchDate = platform.getLongPreference("rater_date_firstlaunch");

				// Example: 5 launches, and now at least 259,200,000 ms after the stored first
				// launch, gives true; 4 launches gives false whatever the time. The int product
				// fits without overflow before it is added to the long date.
				if (nowLaunchCount >= rateLaunchCount) {
					// three days after the first launch
					if (System.currentTimeMillis() >= firstLaunchDate +
							(3 * 24 * 60 * 60 * 1000))
						return true;
				}
			}
			return false;
	}

  @Override
  public void showChampionship(){
	  disposeViews();
	  currentScreen = "championship";
	  // The single-race page reassigns the same countries; the stored round gives them back.
	  restoreUserCountries();
	  championshipView.show();
  }

  public void createLevel(List<Country> list) {
	  		// Both level objects take offsetX and offsetY from the stage built in startRound. The
	  		// battle screen is also shifted on x by playground_x_off.
	  		sieveLevel =  new SieveLevel(this, renderer, stage, gameAudio, textures, offsetX, offsetY, list);
	  		battleScreen = new BattleScreen(this, renderer, gameAudio, stage, offsetX+resolution.getInt("playground_x_off"), offsetY, list);
 	        sieveLevel.setThreshold(5);
  			// Each block shows the countries48 flag region and the upper-cased code of the first
  			// list country with its colour. The list must therefore hold a country of each of the
  			// four colours, or findByColour throws.
  			blocks.put("red", new ColorBlock(this, renderer, stage, gameAudio, offsetX+resolution.getInt("block_red_x"), offsetY+resolution.getInt("block_red_y"), 
  	  				"red",
  	  				atlasSpecs.get("countries48").findRegion(findByColour(list, "red").getFlagCode()),
  	  				findByColour(list, "red").getCode().toUpperCase()));
  			blocks.put("green", new ColorBlock(this, renderer, stage, gameAudio, offsetX+resolution.getInt("block_green_x"), offsetY+resolution.getInt("block_green_y"), 
  	  				"green",
  	  				atlasSpecs.get("countries48").findRegion(findByColour(list, "green").getFlagCode()),
  	  				findByColour(list, "green").getCode().toUpperCase()));
  			blocks.put("blue", new ColorBlock(this, renderer, stage, gameAudio, offsetX+resolution.getInt("block_blue_x"), offsetY+resolution.getInt("block_blue_y"), 
  	  				"blue",
  	  				atlasSpecs.get("countries48").findRegion(findByColour(list, "blue").getFlagCode()),
  	  				findByColour(list, "blue").getCode().toUpperCase()));
  			blocks.put("yellow", new ColorBlock(this, renderer, stage, gameAudio, offsetX+resolution.getInt("block_yellow_x"), offsetY+resolution.getInt("block_yellow_y"), 
  	  				"yellow",
  	  				atlasSpecs.get("countries48").findRegion(findByColour(list, "yellow").getFlagCode()),
  	  				findByColour(list, "yellow").getCode().toUpperCase()));
 	  }

  @Override
  public void showMainMenu(){
	  disposeViews();
	  currentScreen = "main";
	  mainMenuView.show();
  }

  public void createWorlds() {
	  	// The sieve world pulls down along y at 9.81 and the background world has no gravity. Both
	  	// let bodies sleep, because the second argument is true.
	  	physicsWorld = new World(new Vector2(0, -9.81f), true);
	    backgroundWorld = new World(new Vector2(0, 0f), true);

		if(debugEnabled)
			debugRenderer = new Box2DDebugRenderer(true, true, true, true, true, true);
		// Each level object gets its own world.
		sieveLevel.setWorld(physicsWorld);
		battleScreen.setWorld(backgroundWorld);
  }

  @Override
  public void showOptions(){
	  disposeViews();
	  currentScreen = "options";
	  optionsView.show();
  }

  public void drawSieve() {
	  // Order each frame: the sieve updates, finished balls are removed, the slide effect runs if
	  // effects are enabled, and then every colour block draws.
	  sieveLevel.update();
	  sieveLevel.removeFinishedBalls();
	  	if(effectsEnabled)
	  		sieveLevel.updateSlide();
	  Set<String> keys = blocks.keySet();
	  for(String k : keys)
		  blocks.get(k).draw();
  }

  public void loadFontFile(String name) {
	  try {
		  // A GdxRuntimeException from either call is swallowed, so shutdown continues with the
		  // remaining files.
		  if(fontLoader.W(name))
			  fontLoader.d0(name);
	  }catch(GdxRuntimeException e) {
		  // the font is left as it is
	  }
  }

  @Override
  public void showSingleRace(Boolean clear){
	  disposeViews();
	  currentScreen = "single";
	  singleRaceView.init(clear);
  }

  private static boolean isAtSlot(int slot, Country ci) {
	  	// getSlot's value is compared with equals against the boxed slot.
	  	return ci.getSlot().equals(slot);
	  }

  private static boolean hasColour(String whichColour, Country ci) {
  	return ci.getColour().equals(whichColour);
  }

  @Override
  public void selectColour(String userColor) {
	  battleScreen.select(userColor);
  }

  @Override
  public Boolean isRatingEnabled() { return ratingEnabled; }

  @Override
  public List<Country> getCountriesAtSlot(final int slot){
      // Returns a new list, but the Country objects in it are the same ones held in countries.
      return countries
              .stream()
              .filter(x -> isAtSlot(slot, x))
              .collect(Collectors.toList());
  }

  @Override
  public void activateBlock(String colour) {
	  // Throws NullPointerException for a colour that is not one of the four keys, and before the
	  // first createLevel. setBlockValue and setBlockFlag behave the same way.
	  blocks.get(colour).setActive(true);
  }

  @Override
  public String getCurrentRound() { return currentRound; }

  @Override
  public LevelWorld getAtlas(String name){
  	return atlasSpecs.get(name);
  }

  @Override
  public void setCurrentEntry(String countryCode) {
	  // Finds the index of the open group in the current round's groups and calls selectWinner on
	  // that group with countryCode.
	  getTournament().getRoundGroups(getCurrentRound()).get(getTournament().findOpenGroup(getCurrentRound())).selectWinner(countryCode);
  }

  @Override
  public void deselectColour(String userColor) {
	  battleScreen.deselect(userColor);
  }

  @Override
  public Platform getPlatform() {return platform;}

  @Override
  public String getDeviceInfo() { return platform.getDeviceInfo(); }

  @Override
  public void clearUserCountries() { platform.deleteRecords(); }

	@Override
	public void setBlockValue(String colour, int flag) {
		// The number is stored as its decimal string.
		blocks.get(colour).setValue(String.valueOf(flag));	  
	}

  @Override
  public void openStore() {
	  platform.openStore();
  }

  @Override
  public void putBoolean(String key, boolean val) {platform.saveBooleanPreference(key, val);}

	@Override
	public void setBlockFlag(String colour, String flagName) {
		blocks.get(colour).setFlag(flagName);
	}

  @Override
  public Boolean isRoundFinished() { return finishedRun; }

  @Override
  public Boolean isOnline() { return platform.isOnline(); }

  @Override
  public Boolean getBoolean(String key) { return platform.getBooleanPreference(key); }
  
  @Override
  public Boolean hasKey(String key) { return platform.hasKey(key);}

  @Override
  public String getAppInfo() { return platform.getAppInfo(); }

  @Override
  public String getFavouriteColour() { return favouriteColour; }

  @Override
  public s1.b_2 getFont(String fontName) {
	  // An unknown font name gives null from the map, so this line throws NullPointerException.
	  return fontSpecs.get(fontName).getFont();
  }

  @Override
  public List<Country> getSelectedCountries(){ return singleRaceView.getCountries(); }

  /**
   * Returns the live list, so any change a caller makes alters the game's state directly.
   */
  @Override
  public ArrayList<Country> getCountries(){ return countries; }

  @Override
  public Tournament getTournament(){ return roundStore; }

	// rethrows any exception without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so checked exceptions pass out
		// without a throws clause. The method always throws, and its return type only lets callers
		// write throw.
		throw (T) thrown;
	}
}
