/*
 * Builds a sieve level on a Box2D world and runs it each frame. buildLayout places five columns of
 * six static pegs, four fixed limiters, a pool limiter, two button regions keyed multiply and
 * release, and two labels, and it fills a colour queue with red, green, yellow and blue. Each
 * update call may spawn a dynamic ball whose flag sprite comes from the spawnDefs entry that
 * matches the current queue colour. It then syncs every sprite to its body, shifts the peg columns
 * when the game's sievemoving flag is on, and applies a pending finished flag. updateSlide moves
 * slidePos and releaseX, which sum to 480 after every pulse, and updatePositions resizes the two
 * buttons to those values. removeFinishedBalls destroys balls that land on a button and reports
 * their colour to the game, and setWorld supplies the world that all of this uses.
 */
package app.marble;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.World;

import app.cannon.BooleanHolder;
import app.cannon.Country;
import app.cannon.PhysicsActor;
import app.cannon.ResolutionConfig;
import app.cannon.SpriteTexture;

import app.game.GameScreenApi;

import f2.p_2;

import l2.h_2;

import m2.g_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import scenes.Scene;

/**
 * Classe que implementa uma peneira móvel
 *
 */
public class SieveLevel
{
    /**
     * Supplies round state, the flags read with getBoolean, fonts and atlases. It also receives
     * selectColour and deselectColour calls from removeFinishedBalls.
     */
    GameScreenApi game;
    /**
     * Built from game in the constructor. buildLayout reads the five row offsets sieve_1_off to
     * sieve_5_off from it with getInt, and these set the y of each peg column.
     */
    ResolutionConfig sieveHelper;
    /**
     * Passed to every PhysicsActor this class constructs.
     */
    Scene scene;
    /**
     * buildLayout passes both labels to this object's R method.
     */
    h_2 stage;
    p_2 audio;
    /**
     * Used only for the horizontal jitter of each spawned ball in update.
     */
    Random random;
    /**
     * Searched in list order by update. The first entry whose getColour equals the queued colour
     * supplies the flag code for the ball's sprite.
     */
    private List<Country> spawnDefs;
    // Colunas de pinos da peneira
    private final ArrayList<ArrayList< PhysicsActor >> ballColumns = new ArrayList<ArrayList<PhysicsActor >>();
    /**
     * Holds the keys sprite_limiter_down, sprite_limiter_up, sprite_limiter_left,
     * sprite_limiter_right and sprite_poollimiter. Only the pool limiter is moved after
     * construction, by updatePositions.
     */
    private final Map<String,PhysicsActor> fixedSprites = new HashMap<String, PhysicsActor>();
    // Botoes para condicionar os eventos do jogo
    private final Map<String,PhysicsActor> buttons = new HashMap<String, PhysicsActor>();
    // Bolas que estão em movimento na peneira
    private final ArrayList<PhysicsActor> fallingBalls = new ArrayList<PhysicsActor>();
    // Sequencia ordenada de cores que serão instanciadas
    private final ArrayList<String> colorQueue = new ArrayList<String>();
    /**
     * Holds one BooleanHolder for each column whose first peg sits exactly on leftBound or
     * rightBound, added in column order. A value of true makes that column call moveRight on the
     * next updateGates step, and false makes it call moveLeft.
     */
    private final ArrayList<BooleanHolder> gates = new ArrayList<BooleanHolder>();
    /**
     * Pixel origin added to every x coordinate of the layout. Positions passed to setPosition are
     * divided by scale only after this offset is added.
     */
    private int offsetX = 0;
    /**
     * Pixel origin added to every y coordinate, including the row offsets read from sieveHelper.
     */
    private int offsetY = 0;
    // Contadores
    private int increment = 0;
    /**
     * Number of extra eligible spawnReady calls to wait. A spawn happens on every (threshold +
     * 2)th eligible call, so 0 gives every 2nd call and 10 gives every 12th.
     */
    private int threshold = 0;
    /**
     * Counts eligible spawnReady calls since the last spawn and is reset to 0 on each true result.
     */
    private int spawnCounter = 0;
    /**
     * With the value 2, tickPulse returns true once every four calls.
     */
    private final int stepCount = 2;
    /**
     * Runs from 0 to 3 and is reset by the call that returns true.
     */
    private int pulseCounter = 0;
    // Armazenam posições
    public int direction = 1;
    /**
     * Set only by initGates and 0 before that. A column whose first peg is at or left of this
     * value gets a true gate.
     */
    private int leftBound;
    /**
     * Set only by initGates and 0 before that. A column whose first peg is at or right of this
     * value gets a false gate.
     */
    private int rightBound;
    /**
     * Runs from 0 to 5 and is reset by the tickRelease call that returns true.
     */
    private int releaseCounter = 0;
    /**
     * slidePos and releaseX share this length. After each pulse releaseX equals width minus
     * slidePos, so moving slidePos from 236 to 237 gives releaseX 243.
     */
    private final int width = 480;
    /**
     * Upper bound for slidePos.
     */
    private final int maxSlidePos = 390;

    // Escala entre pixels e unidades do mundo físico
    private final float scale = 8.0f;
    /**
     * Holds the two g_2 objects built in buildLayout under the keys multiply and release.
     * destroyBodies calls S() on each of them.
     */
    private Map<String,g_2> labels = new HashMap<String,g_2>();
    /**
     * Null until setWorld runs. updatePositions checks it before moving the pool limiter, while
     * the other methods that use it do not check.
     */
    World world;
    /**
     * This is the same map object the caller passed to the constructor. Every lookup uses a fixed
     * key, so a key that is missing makes get return null, and the chained getTexture call then
     * throws.
     */
    private Map<String,SpriteTexture> resources = new HashMap<String,SpriteTexture>();
    /**
     * Kept between minSlidePos and maxSlidePos by updateSlide. It sets the texture size of the
     * multiply button and the starting x of the pool limiter in buildLayout.
     */
    private int slidePos = 236;
    /**
     * Holds 236 until the first updateSlide pulse, and width minus slidePos from then on. It sets
     * the release button's size and x, and the pool limiter's x.
     */
    private int releaseX = 236;
    /**
     * Index into colorQueue of the next colour to spawn. It wraps to 0 after the last entry and is
     * reset when the queue shrinks below it.
     */
    private int colorIndex = 0;

    /**
     * Lower bound for slidePos. When slidePos reaches it, direction switches to +1.
     */
    private final int minSlidePos = 90;
    /**
     * Serves two purposes: it is the limit for tickRelease, giving a gate move every sixth call,
     * and the y offset of both labels above offsetY.
     */
    private final int gap = 4;

    /**
     * While active the sieve holds its marbles: spawnReady lets a spawn through only while this
     * is false.
     */
    private Boolean active = true;
    /**
     * Set from outside when the round finishes, and handled, then cleared, on the next update call.
     */
    private Boolean finished = false;

    /**
     * Assigns game, sieveHelper, stage, resources and both offsets before buildLayout runs,
     * because buildLayout reads all of them. world is still null at this point, so updatePositions
     * skips the pool limiter here. The caller must then call setWorld to put the pegs and limiters
     * into a world.
     */
    public SieveLevel(GameScreenApi newGame, Scene newScene, h_2 newStage, p_2 newAudio, Map<String,SpriteTexture> newResources, int newOffsetX, int newOffsetY, List<Country> newSpawnDefs)
    {
        game = newGame;
        // ResolutionConfig is built from game, so game must be assigned first.
        sieveHelper = new ResolutionConfig(game);
        scene = newScene;
        stage = newStage;
        offsetX = newOffsetX;
        offsetY = newOffsetY;
        audio = newAudio;
        resources = newResources;
        random = new Random(); // Aleatorio
        spawnDefs = newSpawnDefs;
        // Monta o layout da peneira
    	buildLayout();

    }
    /**
     * Funcao que condiciona o lançamento de um pulso
     */
    public Boolean spawnReady()
    {
    	// Counting happens only while the round is running and active is false, so the countdown
    	// does not advance in other states. With threshold 1, a counter of 0 returns false and
    	// becomes 1, 1 returns false and becomes 2, and 2 is greater than 1, so it returns true
    	// and resets. That is one spawn every third eligible call.
    	if(game.isRoundFinished().equals(false) && active.equals(false))
    	{
             if (spawnCounter > threshold) // se o contador for maior que o contador de pulso então executa
             {
            	 spawnCounter = 0; // reset do contador de pulso
                 return true; // retorta uma flag para sinalizar que um pulso deve ou ja foi aplicado
             }       
             // Reached only for eligible calls that did not fire. The counter therefore keeps its
             // value across ineligible frames rather than resetting.
             spawnCounter++;
    	}
        return false;
    }

    /**
     * Counts calls and returns true on every fourth. The three false calls raise pulseCounter from
     * 0 to 3, and the call that finds 3 resets it to 0. Only updateSlide calls it, so the slide
     * moves one unit per four updateSlide calls.
     */
    public Boolean tickPulse()
    {
        if (pulseCounter > stepCount) // se o contador for maior que o contador de pulso então executa
        {
            pulseCounter = 0; // reset do contador de pulso
            return true; // retorta uma flag para sinalizar que um pulso deve ou ja foi aplicado
        }
        else
            pulseCounter++;
        return false;
    }

    /**
     * Follows the same pattern as tickPulse, with gap (4) as the limit. Five false calls raise
     * releaseCounter to 5, and the sixth returns true and resets it. updateGates therefore moves
     * the pegs on one call in six.
     */
    public Boolean tickRelease()
    {

        if (releaseCounter > gap) // se o contador for maior que o contador de pulso então executa
        {
            releaseCounter = 0; // reset do contador de pulso
            return true; // retorta uma flag para sinalizar que um pulso deve ou ja foi aplicado
        }
        else
            releaseCounter++;
        return false;
    }

    /**
     * Walks fallingBalls from the end so that remove(i) does not shift any index still to be
     * visited. A ball whose body position the multiply button contains is reported through
     * selectColour. Otherwise, a ball inside the release button is reported through
     * deselectColour. The multiply check comes first, so a point inside both counts only once, as
     * multiply. This needs world set, and it needs both buttons built.
     */
    public void removeFinishedBalls()
    {

    	for(int i = fallingBalls.size()-1; i >= 0; i--)
    	{
              if(buttons.get("sprite_multiply").containsPoint(fallingBalls.get(i).getBodyPosition()))
              {
               	// The body is destroyed before the actor leaves the list and before game sees
               	// its name.
               	world.destroyBody(fallingBalls.get(i).getBody());
            	game.selectColour(fallingBalls.get(i).getName());
            	fallingBalls.remove(i);
              }
              else if(buttons.get("sprite_release").containsPoint(fallingBalls.get(i).getBodyPosition()))
              {
                 	// Follows the same order as the multiply branch: the body is destroyed, the
                 	// colour is reported, and the list entry is removed last.
                 	world.destroyBody(fallingBalls.get(i).getBody());
            	    game.deselectColour(fallingBalls.get(i).getName());
            	    fallingBalls.remove(i);
              }


    	}
    	
    }

    
    /**
     * Calls d() on the texture of every value in resources, which is the map shared with the
     * caller. Labels and physics bodies are not touched here.
     */
    public void disposeTextures()
    {
    	// Dispose all resource textures
    	for(SpriteTexture value : resources.values())
    		value.getTexture().d();
    	
    }

    /**
     * Funcao de atualizacao continua
     */
    public void update()
    {
    	
        // loop insertion of balls into the field
      
        if(colorIndex <= colorQueue.size()-1) // se o indice não estiver além do tamanho da queueu
        {
        	// Reached only while colorIndex points inside a non-empty queue. With an empty queue,
        	// spawnReady is not called, so its counter does not advance.
        	if(spawnReady().equals(true))
    		{
    			
                // search for the iteration
                for (int i = 0; i < spawnDefs.size(); i++)
                {
                	// Create a ball from the definition that matches the color
                	if (spawnDefs.get(i).getColour().equals(colorQueue.get(colorIndex)))
                    {
                    	// The spawn x is offsetX plus the left/right limiter texture's Y() plus
                    	// 80..399, since nextInt(320) yields 0..319. The y is 8 below that
                    	// texture's V(), measured from offsetY. The first definition whose
                    	// colour equals the current color wins, because of the break.
                    	this.fallingBalls.add(new PhysicsActor(scene, game.getAtlas("countries16").createSprite(spawnDefs.get(i).getFlagCode()),
        				offsetX + resources.get("texture_limiter_left_right_544").getTexture().Y() + random.nextInt(320) + 80,
        				offsetY + (resources.get("texture_limiter_left_right_544").getTexture().V()-8),
                    	BodyType.DynamicBody, true, true, 0.4f, 0.0f, 0.0f, scale));
                    	break;
                    }
                }

                // The new ball is the last element of the list. It is therefore joined to world
                // and named here, before any later spawn can add another ball behind it.
                fallingBalls.get(fallingBalls.size()-1).setWorld(world);

                // flag the actor with its label for better recognition
                fallingBalls.get(fallingBalls.size()-1).setName(colorQueue.get(colorIndex));

                // Advances round-robin. With four colours the index goes 0, 1, 2, 3, and the check
                // below wraps it to 0.
                colorIndex++;
                // the next color starts
                if (colorIndex >= colorQueue.size())
                    colorIndex = 0;
    		}

        }
        else
        {
            // Reached when the queue is empty, because size minus 1 is then -1, or when
            // removeColor has shrunk the queue below colorIndex. For example, index 3 with three
            // colours left resets to 0, and spawning resumes on the next update.
            colorIndex = 0;
        }

        // Sync runs on every update whether or not a ball spawned. The order is buttons, then
        // pegs, then fixed sprites, then balls.
        for(PhysicsActor sprite : buttons.values())
        {
    		sprite.syncSpriteToBody();
        }

        for(int i = 0; i < ballColumns.size(); i++)
        for(int j = 0; j < ballColumns.get(i).size(); j++)
        {
        	// Pegs are resynced every frame because updateGates may have moved their bodies since
        	// the last update.
        	ballColumns.get(i).get(j).syncSpriteToBody();
        }
        for(PhysicsActor sprite : fixedSprites.values())
        {
    		sprite.syncSpriteToBody();
        }
        for(PhysicsActor ball : fallingBalls)
        {
    		ball.syncSpriteToBody();
        }
        	
	
        // Gate movement stops once the round is finished, even if sievemoving stays on. If
        // initGates never ran, gates is empty and no column moves.
        if(game.getBoolean("sievemoving").equals(true) && !game.isRoundFinished())
	        updateGates();

	    // The flag is cleared before acting, so each setFinished(true) triggers exactly one
	    // activate or deactivate pass on the next update.
	    if(finished.equals(true))
	    {
	    	finished = false;
	    	// A finished round stops the falling balls from taking part in the simulation. Any
	    	// other state lets them take part again.
	    	if(game.isRoundFinished().equals(true)) deactivateBalls();
	    	else activateBalls();
	    }   
        
    	
    }

    /**
     * Function to create a levels Layout
     */
    public void buildLayout()
    {
    	// Only the list is cleared here. destroyBodies is the method that removes peg bodies from
    	// world.
    	ballColumns.clear();
    	
		// Gerando a fileira de pinos a partir de uma referência
    	if(game.getBoolean("bounceonsievethread").equals(true))
    	{
            // When the game's bounceonsievethread flag is on, each column alternates
            // texture_circle21 and texture_circle21_bounce. Columns 1, 3 and 5 start with the
            // plain texture, and columns 2 and 4 start with bounce. Bounce pegs pass 50.0f instead
            // of 0.4f as the first float argument.
            ballColumns.add(new ArrayList<PhysicsActor>());
    		// Left-aligned column: peg k, for k from 0 to 5, sits at offsetX plus
    		// texture_limiter_left_right_544's Y() plus k steps. A step is one sixth of
    		// limiter_up_down_288's Y(), minus twice texture_limiter_left_right_544's Y(), plus
    		// the peg texture's own Y(). All six pegs share the y from sieve_5_off.
    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y() + 0),
                    offsetY + sieveHelper.getInt("sieve_5_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		// The step expression is divided by 6 first and then multiplied by the peg index, here
    		// 1, giving the second peg of the column.
    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21_bounce").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21_bounce").getTexture().Y())/6),
                    offsetY + sieveHelper.getInt("sieve_5_off"), BodyType.StaticBody,true,true, 50.0f,
                    0.0f, 0.0f, scale));


    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*2),
                    offsetY + sieveHelper.getInt("sieve_5_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21_bounce").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21_bounce").getTexture().Y())/6*3),
                    offsetY + sieveHelper.getInt("sieve_5_off"), BodyType.StaticBody,true,true, 50.0f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*4),
                    offsetY + sieveHelper.getInt("sieve_5_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21_bounce").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21_bounce").getTexture().Y())/6*5),
                    offsetY + sieveHelper.getInt("sieve_5_off"), BodyType.StaticBody,true,true, 50.0f,
                    0.0f, 0.0f, scale));

            ballColumns.add(new ArrayList<PhysicsActor>());
    		// Right-aligned column: its positions mirror the left ones. Each peg sits at offsetX
    		// plus limiter_up_down_288's Y() minus texture_limiter_left_right_544's Y(), minus k
    		// steps, with k running from 5 down to 0. The first peg is therefore the leftmost, and
    		// the last peg sits on that right edge value. The row uses sieve_4_off.
    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21_bounce").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21_bounce").getTexture().Y())/6*5,
                    offsetY + sieveHelper.getInt("sieve_4_off"), BodyType.StaticBody,true,true, 50.0f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*4,
                    offsetY + sieveHelper.getInt("sieve_4_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21_bounce").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21_bounce").getTexture().Y())/6*3,
                    offsetY + sieveHelper.getInt("sieve_4_off"), BodyType.StaticBody,true,true, 50.0f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*2,
                    offsetY + sieveHelper.getInt("sieve_4_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21_bounce").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21_bounce").getTexture().Y())/6,
                    offsetY + sieveHelper.getInt("sieve_4_off"), BodyType.StaticBody,true,true, 50.0f,
                    0.0f, 0.0f, scale));

    		// k is 0 here, so this peg sits exactly at the right edge value, with no step
    		// subtracted.
    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-0,
                    offsetY + sieveHelper.getInt("sieve_4_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

            // Third column: left-aligned like the first, on the row given by sieve_3_off.
            ballColumns.add(new ArrayList<PhysicsActor>());
    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y() + 0),
                    offsetY + sieveHelper.getInt("sieve_3_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21_bounce").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21_bounce").getTexture().Y())/6),
                    offsetY + sieveHelper.getInt("sieve_3_off"), BodyType.StaticBody,true,true, 50.0f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*2),
                    offsetY + sieveHelper.getInt("sieve_3_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21_bounce").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21_bounce").getTexture().Y())/6*3),
                    offsetY + sieveHelper.getInt("sieve_3_off"), BodyType.StaticBody,true,true, 50.0f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*4),
                    offsetY + sieveHelper.getInt("sieve_3_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21_bounce").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21_bounce").getTexture().Y())/6*5),
                    offsetY + sieveHelper.getInt("sieve_3_off"), BodyType.StaticBody,true,true, 50.0f,
                    0.0f, 0.0f, scale));

            // Fourth column: right-aligned like the second, on the row given by sieve_2_off.
            ballColumns.add(new ArrayList<PhysicsActor>());
    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21_bounce").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21_bounce").getTexture().Y())/6*5,
                    offsetY + sieveHelper.getInt("sieve_2_off"), BodyType.StaticBody,true,true, 50.0f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
    				offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*4,
                    offsetY + sieveHelper.getInt("sieve_2_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21_bounce").getTexture(),
    				offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21_bounce").getTexture().Y())/6*3,
                    offsetY + sieveHelper.getInt("sieve_2_off"), BodyType.StaticBody,true,true, 50.0f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
    				offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*2,
                    offsetY + sieveHelper.getInt("sieve_2_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21_bounce").getTexture(),
    				offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21_bounce").getTexture().Y())/6,
                    offsetY + sieveHelper.getInt("sieve_2_off"), BodyType.StaticBody,true,true, 50.0f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
    				offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-0,
                    offsetY + sieveHelper.getInt("sieve_2_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

            // Fifth column: left-aligned, on the row given by sieve_1_off. The rows therefore go
            // from sieve_5_off in the first column to sieve_1_off in the last.
            ballColumns.add(new ArrayList<PhysicsActor>());
    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y() + 0),
                    offsetY + sieveHelper.getInt("sieve_1_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21_bounce").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21_bounce").getTexture().Y())/6),
                    offsetY + sieveHelper.getInt("sieve_1_off"), BodyType.StaticBody,true,true, 50.0f,
                    0.0f, 0.0f, scale));


    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*2),
                    offsetY + sieveHelper.getInt("sieve_1_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21_bounce").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21_bounce").getTexture().Y())/6*3),
                    offsetY + sieveHelper.getInt("sieve_1_off"), BodyType.StaticBody,true,true, 50.0f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*4),
                    offsetY + sieveHelper.getInt("sieve_1_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21_bounce").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21_bounce").getTexture().Y())/6*5),
                    offsetY + sieveHelper.getInt("sieve_1_off"), BodyType.StaticBody,true,true, 50.0f,
                    0.0f, 0.0f, scale));


    	}
    	else
    	{
    		// Column #1
    		ballColumns.add(new ArrayList<PhysicsActor>());
    		// Same five columns, same positions and same row offsets as the other branch, except
    		// that every peg uses texture_circle21 and 0.4f.
    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                                offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y() + 0),
    				offsetY + sieveHelper.getInt("sieve_5_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));


    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6),
                    offsetY + sieveHelper.getInt("sieve_5_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*2),
                    offsetY + sieveHelper.getInt("sieve_5_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*3),
                    offsetY + sieveHelper.getInt("sieve_5_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*4),
                    offsetY + sieveHelper.getInt("sieve_5_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*5),
                    offsetY + sieveHelper.getInt("sieve_5_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		// Column #2
            ballColumns.add(new ArrayList<PhysicsActor>());
    		// This first peg is at the exact expression initGates computes for rightBound, so
    		// columns 2 and 4 start with a false gate when sievemoving is on.
    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*5,
                    offsetY + sieveHelper.getInt("sieve_4_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*4,
                    offsetY + sieveHelper.getInt("sieve_4_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*3,
                    offsetY + sieveHelper.getInt("sieve_4_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*2,
                    offsetY + sieveHelper.getInt("sieve_4_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6,
                    offsetY + sieveHelper.getInt("sieve_4_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-0,
                    offsetY + sieveHelper.getInt("sieve_4_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		// Column #3
            ballColumns.add(new ArrayList<PhysicsActor>());
    		// This first peg is at offsetX plus texture_limiter_left_right_544's Y(), which equals
    		// leftBound, so columns 1, 3 and 5 start with a true gate.
    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y() + 0),
    				offsetY + sieveHelper.getInt("sieve_3_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6),
                    offsetY + sieveHelper.getInt("sieve_3_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*2),
                    offsetY + sieveHelper.getInt("sieve_3_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*3),
                    offsetY + sieveHelper.getInt("sieve_3_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*4),
                    offsetY + sieveHelper.getInt("sieve_3_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*5),
                    offsetY + sieveHelper.getInt("sieve_3_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		// Column #4
            ballColumns.add(new ArrayList<PhysicsActor>());
    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*5,
                    offsetY + sieveHelper.getInt("sieve_2_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*4,
                    offsetY + sieveHelper.getInt("sieve_2_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*3,
                    offsetY + sieveHelper.getInt("sieve_2_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*2,
                    offsetY + sieveHelper.getInt("sieve_2_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6,
                    offsetY + sieveHelper.getInt("sieve_2_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y())-0,
                    offsetY + sieveHelper.getInt("sieve_2_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		// Column #5
            ballColumns.add(new ArrayList<PhysicsActor>());
    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y() + 0),
    				offsetY + sieveHelper.getInt("sieve_1_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6),
                    offsetY + sieveHelper.getInt("sieve_1_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*2),
                    offsetY + sieveHelper.getInt("sieve_1_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*3),
                    offsetY + sieveHelper.getInt("sieve_1_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*4),
                    offsetY + sieveHelper.getInt("sieve_1_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    		ballColumns.get(ballColumns.size()-1).add(new PhysicsActor(scene, resources.get("texture_circle21").getTexture(),
                    offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y()+(resources.get("limiter_up_down_288").getTexture().Y()-resources.get("texture_limiter_left_right_544").getTexture().Y()*2+resources.get("texture_circle21").getTexture().Y())/6*5),
                    offsetY + sieveHelper.getInt("sieve_1_off"), BodyType.StaticBody,true,true, 0.4f,
                    0.0f, 0.0f, scale));

    	}
    	
    	    	
	    // Colocando os limitadores nas respectivas posições da peneira
    	fixedSprites.clear();
	    // The bottom limiter sits at the raw offset origin, with no texture term added.
	    fixedSprites.put("sprite_limiter_down", new PhysicsActor(scene, resources.get("limiter_up_down_288").getTexture(),
                offsetX,
                offsetY,
                BodyType.StaticBody,false,true, 0.4f,
                0.0f, 0.0f, scale));
	    
	    // Its x starts after texture_limiter_left_right_544's Y(). Its y adds the V() of
	    // limiter_up_down_288 and of texture_limiter_left_right_544 to offsetY, then subtracts the
	    // V() of limiter_up_pool_480.
	    fixedSprites.put("sprite_limiter_up", new PhysicsActor(scene, resources.get("limiter_up_pool_480").getTexture(),
	            offsetX + resources.get("texture_limiter_left_right_544").getTexture().Y(),
	            (offsetY + resources.get("limiter_up_down_288").getTexture().V() + resources.get("texture_limiter_left_right_544").getTexture().V())-(resources.get("limiter_up_pool_480").getTexture().V()),
	            BodyType.StaticBody,false,true, 0.4f,
                0.0f, 0.0f, scale));
	    
        // The left limiter's y is a fixed 48 above offsetY, not derived from any texture value.
        fixedSprites.put("sprite_limiter_left", new PhysicsActor(scene, resources.get("texture_limiter_left_right_544").getTexture(),
	            offsetX,
	            offsetY + 48,
	            BodyType.StaticBody,false,true, 0.4f,
                0.0f, 0.0f, scale));
        
        // 60 times 8 is 480, the same number as width, so the right limiter sits width past the
        // left limiter's Y().
        fixedSprites.put("sprite_limiter_right", new PhysicsActor(scene, resources.get("texture_limiter_left_right_544").getTexture(),
	            offsetX + 60*8 + resources.get("texture_limiter_left_right_544").getTexture().Y(),
	            offsetY + resources.get("limiter_up_down_288").getTexture().V(),
	            BodyType.StaticBody,false,true, 0.4f,
                0.0f, 0.0f, scale));
        
        // Posiciona o limitador móvel no começo do deslocamento
	    fixedSprites.put("sprite_poollimiter", new PhysicsActor(scene, resources.get("texture_poollimiter").getTexture(),
                offsetX + resources.get("texture_limiter_left_right_544").getTexture().Y() + slidePos,
                offsetY + resources.get("limiter_up_down_288").getTexture().V(),
                BodyType.StaticBody,false,true, 0.4f,
                0.0f, 0.0f, scale));

	    // The shape comes from the vertices stored with the texture_poollimiter resource and is
	    // set right after construction. updatePositions later moves this sprite by releaseX rather
	    // than slidePos.
	    fixedSprites.get("sprite_poollimiter").setVertices(resources.get("texture_poollimiter").getVertices());
	    fixedSprites.get("sprite_poollimiter").updateVertices(0,false,false);
	     
	    // Posiciona as duas alças que poderão habilitar ou desabilitar ações no jogo
        buttons.clear();
	    // Both buttons are built at (0, 0). They get their real size and place only from
	    // updatePositions below, so they must be in the map before that call.
	    buttons.put("sprite_multiply", new PhysicsActor(scene, resources.get("texture_multiply").getTexture(),
	            0,
	            0,
	            BodyType.StaticBody,false, false, 1.0f,
                0.0f, 0.0f, scale));
	    
	    buttons.put("sprite_release", new PhysicsActor(scene, resources.get("texture_release").getTexture()  ,
	            0,
	            0,
	            	BodyType.StaticBody,false, false, 1.0f,
                    0.0f, 0.0f, scale));

	    // Limpa a lista de bolas existentes e posiciona o limitador móvel e os botões
	    fallingBalls.clear();
	    // Runs after the buttons and the pool limiter exist, because it looks them up by key.
	    // Since world is still null when called from the constructor, only the buttons are resized
	    // and placed at that point.
	    updatePositions();
    	
	    // Inicializando a fila de cores com uma sequencia padrao
    	colorQueue.clear();
        // Default colour order, spawned round-robin by update. removeColor deletes entries and
        // raises the spawn threshold with each removal.
        colorQueue.add("red");
        colorQueue.add("green");
        colorQueue.add("yellow");
        colorQueue.add("blue");

	    
        // Both labels use the poolfont font in white. The multiply label is placed at
        // texture_limiter_left_right_544's Y() and at offsetY plus gap.
        labels.put("multiply", new g_2("x2", new g_2.a_2( game.getFont("poolfont"), Color.WHITE ) ));
        labels.get("multiply").W(offsetX + resources.get("texture_limiter_left_right_544").getTexture().Y(), offsetY + gap);

        labels.get("multiply").o0(false);
        stage.R(labels.get("multiply"));
        
        labels.put("release", new g_2("R", new g_2.a_2( game.getFont("poolfont"), Color.WHITE ) ));
        // e0() is called before H() is read for the x coordinate below, so that x uses the value
        // H() returns after this call.
        labels.get("release").e0();
        labels.get("release").W(
                offsetX + (resources.get("limiter_up_down_288").getTexture().Y() - (resources.get("texture_limiter_left_right_544").getTexture().Y() + labels.get("release").H())),
                offsetY + gap);

        labels.get("release").o0(false);
        stage.R(labels.get("release"));
        
        // Gates are built only if sievemoving was on when the layout was built. update checks the
        // same flag again on every frame before moving them.
        if(game.getBoolean("sievemoving").equals(true))
	        initGates();
        

    }
    
    /**
     * Must run after ballColumns is filled, because it reads the first peg of each column. It
     * recomputes leftBound and rightBound from the same resources expressions the layout uses.
     * leftBound matches the first peg of columns 1, 3 and 5, and rightBound matches the
     * texture_circle21 form of the first peg of columns 2 and 4.
     */
    public void initGates()
    {
        gates.clear();
        this.leftBound = offsetX + (resources.get("texture_limiter_left_right_544").getTexture().Y() + 0);
        this.rightBound = (
        offsetX + (resources.get("limiter_up_down_288").getTexture().Y()
        	-resources.get("texture_limiter_left_right_544").getTexture().Y()
        	-(resources.get("limiter_up_down_288").getTexture().Y()
        	-resources.get("texture_limiter_left_right_544").getTexture().Y()*2
        	+resources.get("texture_circle21").getTexture().Y())/6*5));
    	
  		for( int i = 0; i < ballColumns.size(); i++ )
  		{
  			// getX() is compared for exact int equality. A column whose first peg equals
  			// leftBound starts with true (moves right), and one equal to rightBound starts with
  			// false (moves left). Any other column gets no gate, so the bound formulas must match
  			// the buildLayout formulas exactly.
  			if(ballColumns.get(i).get(0).getX() == leftBound)
  			{
  	    		gates.add(new BooleanHolder(true));
  			}
  			else if(ballColumns.get(i).get(0).getX() == rightBound)
  			{
  				gates.add(new BooleanHolder(false));
  			}
  		}
    }
    
    public void updateGates()
    {
	    // The move runs only on every sixth call. Between those calls nothing moves, so how fast
	    // the pegs travel depends on how often update runs.
	    if(tickRelease().equals(true))
   	    {

  			for( int i = 0; i < gates.size(); i++ )
  			{
	    			 // Each column bounces. Its gate turns true at or left of leftBound and false
	    			 // at or right of rightBound, and between the bounds it keeps its last
	    			 // direction. Only the first peg's getX() decides this, and the whole
	    			 // column moves together. gates.get(i) is read as belonging to
	    			 // ballColumns.get(i).
	    			 if(ballColumns.get(i).get(0).getX() <= leftBound)
	    			 {
							gates.get(i).setValue(true);
						}
	    			 else if(ballColumns.get(i).get(0).getX() >= rightBound)
	    			 {
							gates.get(i).setValue(false);
						} 
	    			for( int j = 0; j < ballColumns.get(i).size(); j++ )
	    			{
                  	   // For every peg, the move happens between the call to world.destroyBody and the call
                  	   // to setWorld.
                  	   world.destroyBody(ballColumns.get(i).get(j).getBody());

	    				 // The gate is read after the bound check above. A column that has just
	    				 // reached a bound therefore already moves back on this same step.
	    				 if(gates.get(i).getValue().equals(true))
	    					 ballColumns.get(i).get(j).moveRight();
	    				 else
	    					 ballColumns.get(i).get(j).moveLeft();
	    					 
	   	                 // Re-adding the peg puts it back into world at the position moveRight or
	   	                 // moveLeft left it in.
	   	                 ballColumns.get(i).get(j).setWorld(world); // World

	    			}
   	    			
  			}
	    }
    }

    /**
     * Desloca o limitador móvel um passo a cada pulso
     */
    public void updateSlide()
    {
	    // One unit per pulse and one pulse per four calls, so travelling from 90 to 390 takes 300
	    // pulses, or 1200 calls. Starting at 389 with direction 1, the next pulse reaches 390. The
	    // pulse after that flips direction and lands on 389.
	    if(tickPulse().equals(true))
   	    {
	    	// slidePos bounces between minSlidePos (90) and maxSlidePos (390), moving one unit per pulse. The
	    	// direction flips and the step is taken in the same call, so 390 is followed by 389.
	    	if(slidePos >= (maxSlidePos)) // Se a posição deslizante atingir o limite máximo inverte a direção
	            direction = -1; // direção do deslocamento muda
	        else if(slidePos <= (minSlidePos)) // Se a posição deslizante atingir o limite mínimo
	            direction = 1; // direção do deslocamento muda

	    	slidePos = (slidePos + direction);
            // releaseX mirrors slidePos within width: slidePos 90 gives releaseX 390, and slidePos
            // 390 gives 90.
            releaseX = width - slidePos; // Ajustando a barra secundaria
	    	
	    	// Moves the pool limiter, if a world is set, and resizes and repositions both buttons
	    	// to match the new values.
	    	updatePositions();
	    }
    }
    
    /**
     * Function to remove a color from the queue and raise the spawn threshold
     */
    public void removeColor(String newColor)
    {
        // search for the iteration
        for (int i = 0; i < colorQueue.size(); i++)
        {
        	// Only the first matching entry is removed, so a colour queued twice needs two calls.
        	// A colour that is not in the queue leaves both the queue and threshold unchanged.
        	if (colorQueue.get(i).equals(newColor))
            {
        		
        		colorQueue.remove(i);
        		// Each removal adds the value last given to setThreshold again. setThreshold(10)
        		// followed by two removals gives 30, so spawns then come every 32nd eligible call.
        		threshold += increment;
                break;
            }
        }
    }
    
    
    /**
     * Function that removes the labels and destroys the existing bodies
     */

    public void destroyBodies()
    {
    	// Calls S() on the labels and destroys the bodies of falling balls, pegs and fixed sprites in
    	// world. Buttons are not included, and all lists keep their actors. This needs world to
    	// be set.
    	for(g_2 label : labels.values())
    		label.S();
    	
    	for(PhysicsActor ball : fallingBalls)
    		world.destroyBody(ball.getBody());
    	
        for(int i = 0; i < ballColumns.size(); i++)
        for(int j = 0; j < ballColumns.get(i).size(); j++)
        	world.destroyBody(ballColumns.get(i).get(j).getBody());
        
    	for(PhysicsActor sprite : fixedSprites.values())
    		world.destroyBody(sprite.getBody());
    }
    
    /**
     * Sets both the current threshold and the step removeColor adds. Calling it again therefore
     * also drops any increase from earlier removals.
     */
    public void setThreshold( int newContent )
    {
    	threshold = newContent;
    	increment = newContent;
    }
    
         /**
      * Functions that update the slide and the position of the sprite
      */
     public void updatePositions()
     {
     	// Ajustando posicao dos slides do Limitador
     	if(world != null)
     	{
     		// The x is texture_limiter_left_right_544's Y(), plus texture_release's Y(), minus
     		// releaseX, minus half of texture_poollimiter's Y(), all in pixels and then divided by
     		// scale (8) to get world units. A 16-pixel change in releaseX moves the limiter by 2
     		// units.
     		fixedSprites.get("sprite_poollimiter").setPosition(
     				new Vector2(
     						(
     						offsetX + resources.get("texture_limiter_left_right_544").getTexture().Y() + 
     						resources.get("texture_release").getTexture().Y() - releaseX -
     						resources.get("texture_poollimiter").getTexture().Y()/2
     						)/scale,
     						(offsetY + resources.get("limiter_up_down_288").getTexture().V())/scale));
     		// setAngle(0) follows every move of the pool limiter.
     		fixedSprites.get("sprite_poollimiter").setAngle(0);
     	}
     	// Unlike the pool limiter, the buttons are resized and placed even before setWorld runs.
     	// Their texture sizes are slidePos and releaseX, which sum to 480 after each pulse, so one
     	// grows by exactly what the other loses.
     	buttons.get("sprite_multiply").setTextureSize(slidePos);
     	buttons.get("sprite_release").setTextureSize(releaseX);
     	// The multiply button is anchored at texture_limiter_left_right_544's Y(), so its x never
     	// changes. The release button's x falls by one pixel for each pixel releaseX grows.
     	buttons.get("sprite_multiply").setPosition(new Vector2(
     			(offsetX + resources.get("texture_limiter_left_right_544").getTexture().Y())/scale,
     			(offsetY + resources.get("limiter_up_down_288").getTexture().V())/scale));

     	buttons.get("sprite_release").setPosition(new Vector2(
     			(offsetX + 
     			resources.get("texture_limiter_left_right_544").getTexture().Y() + 
     			resources.get("texture_release").getTexture().Y() - releaseX)/scale,
     			(offsetY + resources.get("limiter_up_down_288").getTexture().V())/scale));

     }
     
     /**
      * Only pegs and fixed sprites get the world here. Falling balls get it when spawned, and
      * buttons never get it. The pool limiter keeps the place it was built at until updatePositions
      * runs again, for example on the next updateSlide pulse.
      */
     public void setWorld( World newWorld )
     {
    	 // The field is stored before the loops, so spawning, updateGates and removeFinishedBalls
    	 // use the same world the pegs and fixed sprites are given here.
    	 world = newWorld;
    	 // Ball Setup
         for( int i = 0; i < ballColumns.size(); i++ )
         for( int j = 0; j < ballColumns.get(i).size(); j++ )
         {
        	 ballColumns.get(i).get(j).setWorld(newWorld); // World
         }

         for( PhysicsActor sprite : fixedSprites.values() ) // Fixed Sprites Setup
     	 {
        	 sprite.setWorld(newWorld);
     	 }

     }

     /**
      * update calls this when a finished flag arrives while the round is not finished.
      */
     public void activateBalls()
     {
         for( PhysicsActor ball : fallingBalls ) // Falling balls setup
      	 {
        	 // Passes true to setActive on each falling ball's body. deactivateBalls passes false.
        	 // Neither touches pegs or fixed sprites.
        	 ball.getBody().setActive(true);
      	 }
     }

     /**
      * update calls this when a finished flag arrives while the round is finished. Each falling
      * ball's body then stops taking part in the simulation until activateBalls runs.
      */
     public void deactivateBalls()
     {
         for( PhysicsActor ball : fallingBalls ) // Falling balls setup
      	 {
        	 ball.getBody().setActive(false);
      	 }
     }

     /**
      * Takes effect on the next update rather than immediately. Passing false before that update
      * cancels a pending request.
      */
     public void setFinished( Boolean newFlag )
     {
    	 finished = newFlag;
     }

     /**
      * Controls only spawning, through spawnReady. Balls already in play are not affected.
      */
     public void setActive( Boolean newFlag )
     {
    	 active = newFlag;
     }

    
}
