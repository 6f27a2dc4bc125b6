/*
 * Builds and shows a settings page with two check boxes, a title and a back button to the main
 * menu. Each check box is tied to a boolean preference stored through game. In buildLayout each
 * box is given the value stored under its key, and its listener writes W0() back under the same
 * key, so each pair of key strings must match. reset, show, dispose and the button part of
 * setStage all need buildLayout to have run first.
 */
package app.screen;

import com.badlogic.gdx.graphics.Color;

import app.game.GameScreenApi;
import app.style.ButtonSpec;
import app.widget.OptionCheckBox;
import app.widget.TextButton;
import l2.h_2;
import m2.g_2;
import n2.c_2;
import s1.d_2;

/*
* Class Name: OptionsScreen.java
* description: This class creates and show the options page
*/
public class OptionsScreen {

	private GameScreenApi game;
	private h_2 stage;
	private ButtonSpec backButtonImage;
	private OptionCheckBox movingBallsOption;
	private OptionCheckBox bouncingMarblesOption;
	private g_2.a_2 titleStyle;
	private g_2 titleLabel;
	d_2 text;
	private TextButton backButton;
	private int width;
	private int height;
	private int originX;
	private int originY;
	//paramaterized constructor
	public OptionsScreen(GameScreenApi game, h_2 stage, int width, int height, int originX, int originY) {
		this.game = game;
		this.stage = stage;
		this.width = width;
		this.height = height;
		this.originX = originX;
		this.originY = originY;
	}
	//reset the layout of the page
	public void reset() {
		backButton.remove();
		movingBallsOption.remove();
		bouncingMarblesOption.remove();
		titleLabel.S();
	}
	//dispose the asset
	public void dispose() {
		backButtonImage.dispose();
	}
	//build the layout of the screen
	public void buildLayout() {
		//BUTTONS
		backButtonImage = new ButtonSpec(game.getFont("24"), "grey_button03");
		//style header
		titleStyle = new g_2.a_2(game.getFont("48"), Color.WHITE);
		text = new d_2(game.getFont("48"), "Options");
		titleLabel = new g_2("Options", titleStyle);
		titleLabel.W(originX + (width - text.d) / 2.0F, originY + 660);
		//configurations of the check boxes
		movingBallsOption = new OptionCheckBox(game, stage,
				"Moving gray balls horizontally", "blue_box");
		// The stored value is read only here in buildLayout, so show does not read the key again.
		// A value changed elsewhere after building is not picked up until buildLayout runs again.
		movingBallsOption.getCheckBox().a1(game.getBoolean("sievemoving"));
		movingBallsOption
				.getCheckBox()
				.l(new c_2() {
					@Override
					public void b(a_2 event, l2.b_2 target) {
						game.putBoolean("sievemoving",
								movingBallsOption.getCheckBox().W0());
					}
				});
		bouncingMarblesOption = new OptionCheckBox(game, stage,"Bouncing marbles on some balls", "blue_box");
		bouncingMarblesOption.getCheckBox().a1(game.getBoolean("bounceonsievethread"));
		bouncingMarblesOption
				.getCheckBox()
				.l(new c_2() {
					@Override
					public void b(a_2 event, l2.b_2 target) {
						game.putBoolean("bounceonsievethread", bouncingMarblesOption.getCheckBox().W0());
					}
				});
		// both check boxes share the same x, stacked downwards from 550
		int c = 550;
		// c starts at 550 and drops by each box's x() plus a gap of 10. If x() returns 40 for both
		// boxes, the first gets y 500 and the second 450. Unlike the title and back button, c is
		// not offset by originY.
		c = (int) ((float) c - (movingBallsOption.getCheckBox().x() + 10));
		movingBallsOption.getCheckBox().W(
				originX + (width - bouncingMarblesOption.getCheckBox().H()) / 2.0F,
				(float) c);
		c -= (bouncingMarblesOption.getCheckBox().x() + 10);
		bouncingMarblesOption.getCheckBox().W(
				originX + (width - bouncingMarblesOption.getCheckBox().H()) / 2.0F, c);
		backButton = new TextButton(stage, "Back", backButtonImage.getStyle());
		// Uses the same split as the title, with H() in place of text.d, and sits 8 above originY.
		backButton.getButton().W(originX + (width - backButton.getButton().H()) / 2.0F, originY + 8);
		//back button listener evenet
		backButton.getButton().l(new c_2() {
			@Override
			public void b(a_2 event, l2.b_2 target) {
				game.showMainMenu();
			}
		});
	}
	//set the scene
	public void setStage(h_2 stage) {
		this.stage = stage;
		// Before buildLayout these fields are null, and the NullPointerException is caught. The
		// stage field has already been replaced by then.
		try {
			backButton.setStage(stage);
			movingBallsOption.setStage(stage);
			bouncingMarblesOption.setStage(stage);
		} catch (NullPointerException e) {
		}
	}
	//displays the screen
	public void show() {
		// Removes the widgets first, then adds the button and both check boxes before the title.
		reset();
		backButton.addToStage();
		movingBallsOption.addToStage();
		bouncingMarblesOption.addToStage();
		stage.R(titleLabel);
	}
}
