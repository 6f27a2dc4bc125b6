/*
 * Shows a static credits page: a title, a scrollable block of credit text and a Back button that
 * returns to the main menu. build() creates every widget and must run before show(), hide() or
 * dispose(), since those use the widgets without null checks. show() hides first, so repeated
 * calls do not stack copies on the stage.
 */
package app.screen;

import com.badlogic.gdx.graphics.Color;

import app.game.GameScreenApi;
import l2.Stage;
import app.widget.TextButton;
import app.style.ButtonSpec;
import l2.Actor;
import m2.Label;
import m2.ScrollPane;
import m2.Table;
import n2.ChangeListener;
import s1.GlyphLayout;

public class CreditsScreen {
	
	private GameScreenApi game;
	private Stage stage;
	private int width,height,originX,originY;
	private ButtonSpec backSkin;
	private TextButton backButton;
	private Label.LabelStyle labelStyle,smallLabelStyle;
	private Label titleLabel;
	GlyphLayout titleText;
	Label creditsLabel;
	ScrollPane creditsScroll;
	Table scrollContainer;

	public CreditsScreen(GameScreenApi game, Stage stage, int width, int height, int x, int y) {
		this.game=game;
		this.stage = stage;
		this.width = width;
		this.height = height;
		this.originX = x;
		this.originY = y;
	}

	public void hide() {
		this.backButton.remove();
		this.titleLabel.S();
		this.scrollContainer.S();
	}
	
	/**
	 * Creates new widgets on each call; the title is centred as originX plus half of what remains
	 * of width after the layout's d value, at originY + 660.
	 */
	public void build () {
		this.backSkin=new ButtonSpec(this.game.getFont("24"), "grey_button03");
		this.labelStyle=new Label.LabelStyle(this.game.getFont("48"), Color.WHITE);
		this.smallLabelStyle=new Label.LabelStyle(this.game.getFont("24"), Color.WHITE);
		this.titleText=new GlyphLayout(this.game.getFont("48"), "Credits");
		this.titleLabel = new Label("Credits", this.labelStyle);
		this.titleLabel.W(this.originX + (this.width - this.titleText.d) / 2.0F, 660 + this.originY);
		this.backButton = new TextButton(this.stage, "Back", this.backSkin.getStyle());
        this.backButton.getButton().W(this.originX + (this.width - this.backButton.getButton().H()) / 2, 8 + this.originY);
        this.backButton.getButton().l(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				CreditsScreen.this.game.showMainMenu();
			}
		});
        // The text starts and ends with blank lines, which add empty space at both ends of the
        // scrolled content.
        this.creditsLabel=new Label("\n\n"
        		+ "Code:\n"
        		+ "Alex Example\n\n"
        		+ "\n"
        		+ "Buttons and inputs:\n"
        		+ "Kenney.nl\n\n"
        		+ "\n"
        		+ "Circle flags:\n"
        		+ "Copyright (c) 2023 HatScripts, Under MIT License\n"
        		+ "License information:\n"
        		+ "https://github.com/HatScripts/circle-flags/blob/gh-pages/LICENSE.md\n\n"
        		+ "\n\n\n\n\n"+"", this.smallLabelStyle);
        this.creditsLabel.k0(1,8);
        this.creditsLabel.o0(false);
        this.creditsScroll=new ScrollPane(this.creditsLabel);
        this.creditsScroll.W0(true);
        
        this.scrollContainer = new Table();
		this.scrollContainer.y0(true);
		this.scrollContainer.z0(this.creditsScroll);
		this.scrollContainer.W(0, 64 + this.originY);
		this.scrollContainer.R0(2 * this.originY + 132);
		
	}
	
	/**
	 * Only the back button is rebound; a NullPointerException before build() is ignored.
	 */
	public void setStage(Stage b1) {
		this.stage=b1;
	    // Attach widgets to a new stage instance.
		try {
			this.backButton.setStage(b1);
		}
		catch (NullPointerException nullExc) {
			
		}
	}
	
	public void show() {
		// Clear any existing widget to avoid overlapping pages
		this.hide();
		// Add the back button to the stage
		this.backButton.addToStage();
		// Show scroll pane
		this.stage.R(this.scrollContainer);
		// Show accompanying label on top
		this.stage.R(this.titleLabel);
	}

	public void dispose() {
		this.backSkin.dispose();
	}
	
}
