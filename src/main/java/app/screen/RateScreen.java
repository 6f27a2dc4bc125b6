/*
 * Builds and shows a prompt asking the user to rate the app, with a message and three stacked
 * buttons. Every button ends by calling game.showMainMenu. Rate stores one flag and opens a store
 * page. Remind me later stores nothing. No, thanks stores a different flag. buildLayout must run
 * before reset, show, dispose or the button part of setStage.
 */
package app.screen;

import com.badlogic.gdx.graphics.Color;

import app.game.GameScreenApi;
import app.style.ButtonSpec;
import app.widget.TextButton;
import l2.h_2;
import m2.g_2;
import n2.c_2;
import s1.d_2;

/*
* Class Name: RateScreen.java
* description: create a rate review screen for the game
*/
public class RateScreen {
	private GameScreenApi game;
	private h_2 stage;
	private ButtonSpec blueButtonImage;
	private ButtonSpec redButtonImage;
	private ButtonSpec greenButtonImage;
	private g_2.a_2 messageStyle;
	private g_2 messageLabel;
	d_2 text;
	private TextButton rateButton;
	private TextButton remindButton;
	private TextButton noThanksButton;
	private int width;
	private int height;
	private int originX;
	private int originY;
	@SuppressWarnings("unused")
	private String captionA;
	@SuppressWarnings("unused")
	private String captionB;
	public RateScreen(GameScreenApi game, h_2 stage, int width, int height, int originX, int originY) {
		this.game = game;
		this.stage = stage;
		this.width = width;
		this.height = height;
		this.originX = originX;
		this.originY = originY;
		this.captionA = captionA;
		this.captionB = captionB;
	}
	//dispose the layout assets
	public void dispose() {
		blueButtonImage.dispose();
		redButtonImage.dispose();
		greenButtonImage.dispose();
	}
	//reset the layout
	public void reset() {
		rateButton.remove();
		noThanksButton.remove();
		remindButton.remove();
		messageLabel.S();
	}
	//build the layout
	public void buildLayout() {
		//BUTTONS
		blueButtonImage = new ButtonSpec(game.getFont("24"), "blue_button03");
		redButtonImage = new ButtonSpec(game.getFont("24"), "red_button03");
		greenButtonImage = new ButtonSpec(game.getFont("24"),"green_button03");
		//LABEL
		messageStyle = new g_2.a_2(game.getFont("24"), Color.WHITE);
		String message = null;
		// The app name is read once here, so the message keeps the name it had when buildLayout
		// ran.
		message = "If you enjoy using\n" + game.getPlatform().getAppName() + "\n"+ "please take a moment to rate it.\n"
				+ "Thanks for your support!";
		text = new d_2(game.getFont("24"), message);
		messageLabel = new g_2(message, messageStyle);
		messageLabel.j0(1);
		// With width 1280 and a text.d of 500 for the whole four-line message, x is originX + 390.
		messageLabel.W(originX + (width - text.d) / 2.0F, originY + 550);
		rateButton = new TextButton(stage, "Rate", redButtonImage.getStyle());
		rateButton.getButton().W(originX + (width - rateButton.getButton().H()) / 2.0F, originY + 350);
		//listen for event press of the rate button
		rateButton.getButton().l(new c_2() {
			@Override
			public void b(a_2 event, l2.b_2 target) {
				// The flag is written before any URL is opened, so it is stored even if both
				// openUrl calls fail. openUrl must return a non-null Boolean. The web fallback
				// runs only when the first call returns FALSE.
				game.putBoolean("rater_dontshowagaingoogleplay", true);
				//opens the store page, falling back to the web store
				if (game.getPlatform().openUrl("market://details?id=" + game.getPlatform().getAppPackageName()).equals(
						Boolean.FALSE) == true)
					game.getPlatform().openUrl("https://play.google.com/store/apps/details?id="
							+ game.getPlatform().getAppPackageName());
				game.showMainMenu();
			}
		});
		remindButton = new TextButton(stage, "Remind me later", greenButtonImage.getStyle());
		// Remind me later and No, thanks both take their x from rateButton's H(), so all three
		// buttons share one x, at 350, 200 and 50 above originY.
		remindButton.getButton().W(
				originX + (width - rateButton.getButton().H()) / 2.0F, originY + 200);
		remindButton.getButton().l(new c_2() {
			@Override
			public void b(a_2 event, l2.b_2 target) {
				// No preference is written here.
				game.showMainMenu();
			}
		});
		noThanksButton = new TextButton(stage, "No, thanks",
				blueButtonImage.getStyle());
		noThanksButton.getButton().W(
				originX + (width - rateButton.getButton().H()) / 2.0F, originY + 50);
		noThanksButton.getButton().l(new c_2() {
			@Override
			public void b(a_2 event, l2.b_2 target) {
				// Uses a different key from the one the Rate button sets.
				game.putBoolean("rater_dontshowagain", true);
				game.showMainMenu();
			}
		});
	}
	//set the particular scene
	public void setStage(h_2 stage) {
		this.stage = stage;
		// Before buildLayout these buttons are null, and the NullPointerException is caught after
		// the stage field has been replaced.
		try {
			rateButton.setStage(stage);
			noThanksButton.setStage(stage);
			remindButton.setStage(stage);
		} catch (NullPointerException e) {
		}
	}
	//shows the screen
	public void show() {
		// Removes the widgets first, then adds the three buttons before the message label.
		reset();
		rateButton.addToStage();
		noThanksButton.addToStage();
		remindButton.addToStage();
		stage.R(messageLabel);
	}
}
