/*
 * Builds and shows the start page, made of a title, a subtitle, a mode prompt, two mode buttons
 * side by side and three smaller buttons in a row along the bottom. Each button is wired to a
 * navigation call on game. show attaches the widgets to the stage after reset detaches them. The
 * two mode buttons call reset before navigating, while Credits, Instructions and Options navigate
 * directly. buildLayout must run before reset, show, dispose or the button part of setStage.
 */
package app.screen;

import com.badlogic.gdx.graphics.Color;

import app.cannon.PhysicsActor;
import app.game.GameScreenApi;
import app.style.ButtonSpec;
import app.style.CheckBoxSpec;
import app.widget.TextButton;
import l2.h_2;
import m2.g_2;
import n2.c_2;
import s1.d_2;

import java.util.HashMap;
import java.util.Map;

/*
* Class Name: MainMenuScreen.java
* description: This class creates the main menu of the game
*/
public class MainMenuScreen {
	private GameScreenApi game;
	private h_2 stage;
	private ButtonSpec blueButtonImage;
	private ButtonSpec redButtonImage;
	private ButtonSpec greyButtonImage;
	private CheckBoxSpec tickImage;
	private g_2.a_2 titleStyle;
	private g_2.a_2 subtitleStyle;
	private g_2 titleLabel;
	private g_2 subtitleLabel;
	private g_2 modeLabel;
	/**
	 * A scratch value that buildLayout reassigns for each label just before that label's position
	 * reads text.d. This keeps each label's x tied to its own string and font, so the order of
	 * these steps matters.
	 */
	d_2 text;
	private TextButton singleRaceButton;
	private TextButton championshipButton;
	private TextButton instructionsButton;
	private TextButton creditsButton;
	private TextButton optionsButton;
    private Map<String, PhysicsActor> images = new HashMap<String, PhysicsActor>();

	private int width;
	private int height;
	private int originX;
	private int originY;
	//paramaterized constructor
	public MainMenuScreen(GameScreenApi game, h_2 stage, int width,
			int height, int originX, int originY) {
		this.game = game;
		this.stage = stage;
		this.width = width;
		this.height = height;
		this.originX = originX;
		this.originY = originY;
	}
	//release the assets and resources
	public void dispose() {
		// All four fields are set in buildLayout, so calling dispose before it throws
		// NullPointerException.
		tickImage.dispose();
		blueButtonImage.dispose();
		redButtonImage.dispose();
		greyButtonImage.dispose();
	}
    //reset the layout
	public void reset() {
		singleRaceButton.remove();
		championshipButton.remove();
		instructionsButton.remove();
		optionsButton.remove();
		creditsButton.remove();
		titleLabel.S();
		subtitleLabel.S();
		modeLabel.S();
	}

	//build the menu page layout
	public void buildLayout() {

		// buttons
		blueButtonImage = new ButtonSpec(game.getFont("24"), "blue_button03_250");
		redButtonImage = new ButtonSpec(game.getFont("24"), "red_button03_250");
		greyButtonImage = new ButtonSpec(game.getFont("24"), "grey_button03");
		tickImage = new CheckBoxSpec(game.getFont("32"), "blue_boxTick");
		//title, main menu and game mode labels configurations
		titleStyle = new g_2.a_2(game.getFont("48"), Color.WHITE);
		subtitleStyle = new g_2.a_2(game.getFont("32"), Color.WHITE);
		text = new d_2(game.getFont("48"), "Marble Race and Country Wars");
		titleLabel = new g_2("Marble Race and Country Wars", titleStyle);
		// x = originX + (width - text.d) / 2. With width 1280 and text.d 600 the title starts 340
		// past originX. The three labels sit at 660, 620 and 370 above originY.
		titleLabel.W(originX + (width - text.d) / 2.0F, originY + 660);
		text = new d_2(game.getFont("32"), "simulation based on multiply or release");
		subtitleLabel = new g_2("simulation based on multiply or release", subtitleStyle);
		subtitleLabel.W(originX + (width - text.d) / 2.0F, originY + 620);
		text = new d_2(game.getFont("32"), "choose simulation mode");
		modeLabel = new g_2("choose simulation mode", subtitleStyle);
		modeLabel.W(originX + (width - text.d) / 2.0F, originY + 370);

		singleRaceButton = new TextButton(stage, "SINGLE RACE",
				blueButtonImage.getStyle());
		// Places the button in the left half. width / 2 is integer division, so with width 1280
		// and H() 250 the x is originX + (640 - 250) / 2 = originX + 195.
		singleRaceButton.getButton().W(
				originX + (width / 2 - singleRaceButton.getButton().H()) / 2.0F,
				originY + 250);
		singleRaceButton.getButton().l(new c_2() {
			@Override
			public void b(a_2 event, l2.b_2 target) {
				// reset runs before showSingleRace(true), so the menu widgets are removed first.
				reset();
				game.showSingleRace(true);
			}
		});

		championshipButton = new TextButton(stage, "CHAMPIONSHIP",
				redButtonImage.getStyle());
		// Places the button in the right half, using the same offset plus width / 2. With the
		// numbers above this gives originX + 835.
		championshipButton.getButton().W(
				originX + width / 2
						+ (width / 2 - championshipButton.getButton().H()) / 2.0F,
				originY + 250);
		//launches the championship mode
		championshipButton.getButton().l(new c_2() {
			@Override
			public void b(a_2 event, l2.b_2 target) {
				reset();
				game.showChampionship();
			}
		});

		//configuration of the button redirecting the user to the credit page
		creditsButton = new TextButton(stage, "Credits",
				greyButtonImage.getStyle());
		// The bottom row is split into thirds. width / 3 truncates, so width 1280 gives 426 per
		// column, and Credits sits at originX + (426 - H()) / 2.
		creditsButton.getButton().W(
				originX + (width / 3 - creditsButton.getButton().H()) / 2.0F,
				originY + 8);
		//listens for a press on the credits button
		creditsButton.getButton().l(new c_2() {
			@Override
			public void b(a_2 event, l2.b_2 target) {
				game.showCredits();
			}
		});


		//configuration of the button redirecting the user to the instructions page
		instructionsButton = new TextButton(stage, "Instructions",
				greyButtonImage.getStyle());
		instructionsButton.getButton().W(
				originX + width / 3
						+ (width / 3 - instructionsButton.getButton().H()) / 2.0F,
				originY + 8);
		//listens for a press on the instructions button
		instructionsButton.getButton().l(new c_2() {
			@Override
			public void b(a_2 event, l2.b_2 target) {
				game.showInstructions();
			}
		});

		//configuration of the button redirecting the user to the options page
		optionsButton = new TextButton(stage, "Options",
				greyButtonImage.getStyle());
		// width / 3 * 2 is evaluated left to right as (width / 3) * 2, so width 1280 gives 852,
		// not 853, as the start of the third column.
		optionsButton.getButton().W(
				originX + width / 3
						* 2
						+ (width / 3 - optionsButton.getButton().H()) / 2.0F,
				originY + 8);
		//listens for a press on the options button
		optionsButton.getButton().l(new c_2() {
			@Override
			public void b(a_2 event, l2.b_2 target) {
				game.showOptions();
			}
		});
	}

	//setting the scene
	public void setStage(h_2 stage) {
		// Before buildLayout the first button is null. The NullPointerException is caught, so the
		// stage field is still replaced and no button is changed.
		this.stage = stage;
		try {
			singleRaceButton.setStage(stage);
			championshipButton.setStage(stage);
			instructionsButton.setStage(stage);
			optionsButton.setStage(stage);
			creditsButton.setStage(stage);
		} catch (NullPointerException e) {
		}
	}
	//show the screen
	public void show() {
		// Removes the widgets first, then adds the five buttons before the three labels.
		reset();
		singleRaceButton.addToStage();
		championshipButton.addToStage();
		instructionsButton.addToStage();
		optionsButton.addToStage();
		creditsButton.addToStage();
		stage.R(titleLabel);
		stage.R(subtitleLabel);
		stage.R(modeLabel);
	}
}
