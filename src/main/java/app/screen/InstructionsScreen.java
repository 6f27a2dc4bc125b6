/*
 * Builds and shows the instructions page. buildLayout creates a title, a back button and a long
 * help text that sits inside a scroll pane, which in turn sits inside scrollContainer. show
 * attaches these to the stage, and reset detaches them. buildLayout must run before reset, show,
 * dispose or the button part of setStage, because those methods use fields that only buildLayout
 * assigns. Each position comes from the originX, originY and width given to the constructor.
 */
package app.screen;

import com.badlogic.gdx.graphics.Color;

import app.game.GameScreenApi;
import app.style.ButtonSpec;
import app.widget.TextButton;
import l2.h_2;
import m2.g_2;
import m2.j_2;
import m2.o_2;
import n2.c_2;
import s1.d_2;

/*
* Class Name: InstructionsScreen.java
* description: This class creates the instructions page of the game
*/
public class InstructionsScreen {
	/**
	 * Supplies the fonts, the platform query and the showMainMenu call, and is still used by the
	 * back button listener after buildLayout returns.
	 */
	private GameScreenApi game;
	private h_2 stage;
	private ButtonSpec backImage;
	private g_2.a_2 titleStyle;
	private g_2.a_2 bodyStyle;
	private g_2 titleLabel;
	private TextButton backButton;
	j_2 scrollPane;
	o_2 scrollContainer;
	d_2 text;
	g_2 helpText;
	private int width;
	private int height;
	private int originX;
	private int originY;
	//paramaterized constructor
	public InstructionsScreen(GameScreenApi game, h_2 stage, int width,
			int height, int originX, int originY) {
		this.game = game;
		this.stage = stage;
		this.width = width;
		this.height = height;
		this.originX = originX;
		this.originY = originY;
	}
	//reset the layout
	public void reset() {
		// These fields are null until buildLayout runs, so calling reset first, or calling show,
		// which runs reset, throws NullPointerException.
		backButton.remove();
		titleLabel.S();
		scrollContainer.S();
	}
	//build the instructions page layouot
	public void buildLayout() {
		backImage = new ButtonSpec(game.getFont("24"),
				"grey_button03");
		//Style objects
		titleStyle = new g_2.a_2(game.getFont("48"), Color.WHITE);
		bodyStyle = new g_2.a_2(game.getFont("24"), Color.WHITE);
		//text bounds objects
		text = new d_2(game.getFont("48"), "Instructions");
		titleLabel = new g_2("Instructions", titleStyle);
		// The x offset splits the space left after text.d evenly. With width 1280 and text.d 400
		// the label starts at originX + 440, and it sits 660 above originY.
		titleLabel.W(originX + (width - text.d) / 2.0F, originY + 660);
		backButton = new TextButton(stage, "Back",
				backImage.getStyle());
		// Uses the same split with the button's H() in place of text.d, and places the button 8
		// above originY.
		backButton.getButton().W(
				originX + (width - backButton.getButton().H()) / 2.0F,
				originY + 8);
		//back button actio evvent listener
		backButton.getButton().l(new c_2() {
			@Override
			public void b(a_2 event, l2.b_2 target) {
				// Unlike the main menu's mode buttons, this listener does not call reset before
				// game.showMainMenu.
				game.showMainMenu();
			}
		});
		//text helping the user play the game
		String action = game.getPlatform().hasHpeFeature()
				.equals(Boolean.TRUE) ? "clicking" : "touching";
		// action is "clicking" only when hasHpeFeature() returns Boolean.TRUE, and "touching" when
		// it returns FALSE. A null return would throw at equals. The word is spliced into the
		// Single Race paragraph, so the text is fixed when buildLayout runs.
		helpText = new g_2("The goal of the \"Marble Race and Country Wars\" is to destroy all the opponent's\n"
				+ "cannons and capture the territory. The simulation takes place on a 32x32 board and\n"
				+ "can be played by 4 computer players at the same time. The game will then start and\n"
				+ "run automatically.\n"
				+ "\n"
				+ "You can choose from two options on the main page:\n"
				+ "\n"
				+ "In \"Single Race\" mode, you can set the competing countries as you like. By default,\n"
				+ "the computer randomly recommends 4 countries, but you can change any of them by clicking\n"
				+ "on the flag representing the country. You can start the simulation by "
				+ action
				+ " the\n"
				+ "button under the flag of your favorite country. The fight ends when your favorite\n"
				+ "country loses or defeats all opponents.\n"
				+ "\n"
				+ "In \"Championship\" mode, the computer randomly selects 64 countries. It organizes them\n"
				+ "into 16 groups. You can start the group matches with the \"Play\" button. At the\n"
				+ "end of the matches, the game returns to the \"championship\" page, where you can find\n"
				+ "the losing countries marked. And here you can start the next match. When all 16 matches\n"
				+ "are over, the quarterfinals will follow. Here, the winning teams are organized into 4\n"
				+ "groups. If these matches also go down, the final will come.\n"
				+ "\n"
				+ "After launching the game, you will see the following:\n"
				+ "\n"
				+ "The 4 blocks in the upper left corner show the state of the game broken down by country.\n"
				+ "Next to the flag representing the country and the 3-letter name, you will find how much\n"
				+ "territory it has occupied and how many marbles it has collected that it will be able to\n"
				+ "roll on the playground in the direction of the opponents. In \"Single Race\" mode, the\n"
				+ "favorite country is marked with a tick.\n"
				+ "\n"
				+ "On the left side, the racing board is located under the blocks. The marbles representing\n"
				+ "the countries are constantly falling from above. The falling marbles can bounce on the\n"
				+ "gray balls fixed in the middle of the board. This changes the trajectory of the fall.\n"
				+ "There are 2 pools below. The inscriptions below them indicate what happens when the marble\n"
				+ "falls into them.\n"
				+ "\n"
				+ "x2 (yellow bar) - Performs a mathematical operation. Multiplies the number of bullets\n"
				+ "collected by two, but only if the cannon is not firing. A cannon can collect a maximum\n"
				+ "of 1024 bullets at a time.\n"
				+ "R (red bar)- means \"Release\". If the marble lands in this pool, the corresponding cannon\n"
				+ "starts shooting marbles.\n"
				+ "\n"
				+ "Pools are constantly changing in size.\n"
				+ "\n"
				+ "The playground is on the right. The cannons belonging to the countries are located in the\n"
				+ "corners and rotate automatically. Each country has a color, which is represented by colored\n"
				+ "tiles. The released marbles roll along these tiles. When a marble hits a tile of a different\n"
				+ "color, it disappears and the color of the tile changes to the color of the country.\n"
				+ "In fact, it indicates that you have occupied the territory.\n"
				+ "\n"
				+ "You can control the properties of the racing board in the \"Options\" menu. This way you\n"
				+ "can see even more exciting races.\n" + "\n" + "Have fun!\n"
				+ "\n\n\n\n\n\n", bodyStyle);
		// k0 and o0 are applied to helpText before it is wrapped. Only the outer scrollContainer
		// is then added in show and removed in reset.
		helpText.k0(1, 8);
		helpText.o0(false);
		scrollPane = new j_2(helpText);
		scrollPane.W0(true);
		scrollContainer = new o_2();
		scrollContainer.y0(true);
		scrollContainer.z0(scrollPane);
		// The container's x is 0, not originX, and its y is 64 above originY.
		scrollContainer.W(0, originY + 64);
		// The argument grows with originY: it is 132 when originY is 0 and 212 when originY is 40.
		scrollContainer.R0(originY * 2 + 132);
	}
	//set the stage
	public void setStage(h_2 stage) {
		// The stage field is replaced even before buildLayout has run. In that case backButton is
		// null, and the resulting NullPointerException is caught, so the call returns normally.
		this.stage = stage;
		try {
			backButton.setStage(stage);
		} catch (NullPointerException e) {
		}
	}
	//show the screen
	public void show() {
		// reset runs first, so on every call of show each widget's remove comes before its
		// addToStage.
		reset();
		backButton.addToStage();
		// scrollContainer is passed to stage.R before titleLabel.
		stage.R(scrollContainer);
		stage.R(titleLabel);
	}
	//discards the assets and resources
	public void dispose() {
		// Needs buildLayout to have run, because backImage is null until then.
		backImage.dispose();
	}
}
