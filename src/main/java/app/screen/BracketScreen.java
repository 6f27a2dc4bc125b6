/*
 * Draws and drives a tournament bracket of country flags across the rounds round1, round2 and
 * roundfinal, with Main, New and PLAY buttons. The constructor builds the fixed widgets once.
 * show() restores or creates the current round's groups from the game, promotes winners to the
 * next round when a round is complete, lays out flags and round labels, and puts the widgets on
 * the stage. render() draws the flags each frame and marks losers once a group has a winner.
 * hide() must run before any rebuild, which is why show() and both reset paths call it first.
 */
package app.screen;

import com.badlogic.gdx.graphics.Color;

import app.cannon.Country;
import app.cannon.CountryGroup;
import app.cannon.ResolutionConfig;
import app.cannon.SpriteTexture;
import app.game.GameScreenApi;
import app.style.ButtonSpec;
import app.widget.TextButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import l2.Actor;
import l2.Stage;
import m2.Label;
import n2.ChangeListener;
import s1.GlyphLayout;
import s1.l_2;

public class BracketScreen {
	
	/**
	 * Screen-space origin and size of the area the bracket is laid out in; every position below is
	 * offset by originX and originY.
	 */
	private int originX=0,originY=0,height,width;
	private ButtonSpec greyButtonSkin,redButtonSkin;
	private TextButton mainButton,newButton,playButton;
	private Label.LabelStyle labelStyle,smallLabelStyle;
	private Label titleLabel;
	private ArrayList<Label> roundLabels=new ArrayList<Label>();
	private ArrayList<Label> entryLabels=new ArrayList<Label>();
	private Stage stage;
	private l_2 batch;
	private GameScreenApi game;
	/**
	 * Holds the label text of the group last laid out in show(), reused to measure and build its
	 * round label.
	 */
	String currentRound="";
	ResolutionConfig settings;
	/**
	 * Reassigned in show() for each name and round label it measures, so after show() it no longer
	 * describes the title.
	 */
	GlyphLayout titleText;
	/**
	 * Keyed texture cache; only the loser marker is loaded, and dispose() releases every entry.
	 */
	private Map<String, SpriteTexture> sprites=new HashMap<String, SpriteTexture>();
	/**
	 * Colours handed to promoted winners in order; the promotion loops index it with a counter
	 * that resets after 3, so only these four indices are ever read.
	 */
	private ArrayList<String> colors=new ArrayList<String>();
	
	public BracketScreen(GameScreenApi game, Stage stage, l_2 batch, int width, int height, int originX, int originY) {
	    // Store injected dependencies/configuration for later use.
	    this.game = game;
	    this.settings = new ResolutionConfig(game);
	    this.stage = stage;
	    this.batch = batch;
	    this.width = width;
	    this.height = height;
	    this.originX = originX;
	    this.originY = originY;
	    // Load and prepare UI resources used by this screen.
	    sprites.put("loser", new SpriteTexture(settings.getString("texturepath") + "loser.png"));
	    this.labelStyle = new Label.LabelStyle(game.getFont("48"), Color.WHITE);
	    this.smallLabelStyle = new Label.LabelStyle(game.getFont("24"), Color.WHITE);
	    this.redButtonSkin = new ButtonSpec(game.getFont("48"), "red_button03_double");
	    this.greyButtonSkin = new ButtonSpec(game.getFont("24"), "grey_button03");
	    this.titleText = new GlyphLayout(game.getFont("48"), "CHAMPIONSHIP");
	    this.titleLabel = new Label("CHAMPIONSHIP", this.labelStyle);
	    // x centres the title: half of what remains of width after the layout's d value, plus
	    // originX; y is 660 above originY.
	    this.titleLabel.W((this.width - this.titleText.d) / 2.0F + originX, 660 + originY);
	    this.mainButton = new TextButton(stage, "Main", this.greyButtonSkin.getStyle());
	    // Right-aligned: x is the screen width minus the button's H(), less a 40 margin; the New
	    // button mirrors it at x 40 on the left.
	    this.mainButton.getButton().W(width - this.mainButton.getButton().H() + originX - 40, 8 + originY);
	    this.mainButton.getButton().l(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				game.showMainMenu();
			}
		});
	    this.newButton = new TextButton(stage, "New", this.greyButtonSkin.getStyle());
	    this.newButton.getButton().W(40 + originX, 8 + originY);
	    this.newButton.getButton().l(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				// Hides before clearing state so the old bracket's widgets are detached, then
				// show() rebuilds from an empty round and empty groups.
				BracketScreen.this.hide();
				game.clearUserCountries();
				game.setCurrentRound("");
				game.resetSlots();
				game.getTournament().clearGroups();
				BracketScreen.this.show();
			}
		});
	    this.playButton = new TextButton(stage, "PLAY", this.redButtonSkin.getStyle());
	    this.playButton.getButton().W(((this.width - this.playButton.getButton().H()) / 2) + originX, (64) + originY);
	    this.playButton.getButton().l(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				// The index returned for the current round is used directly as a slot number to
				// fetch that group's countries.
				int open=game.getTournament().findOpenGroup(game.getCurrentRound());
				List<Country> t=game.getCountriesAtSlot(open);
				// A round can only continue if it has an open group and at least four countries
				// were assigned to it.
				if (open>=0 && t.size()>=4) {
					game.startRound("", t);
				}
				else {
					// Otherwise the whole tournament is reset exactly as the New button does, and
					// the bracket is rebuilt.
					BracketScreen.this.hide();
					game.clearUserCountries();
					game.setCurrentRound("");
					game.resetSlots();
					game.getTournament().clearGroups();
					BracketScreen.this.show();
				}
			}
		});
	    this.colors.add("red");
	    this.colors.add("green");
	    this.colors.add("blue");
	    this.colors.add("yellow");
	}
	/**
	 * Releases both button skins and calls d() on the texture of each cached sprite.
	 */
	public void dispose() {
		this.greyButtonSkin.dispose();
		this.redButtonSkin.dispose();
		for (SpriteTexture tx:sprites.values()) {
			tx.getTexture().d();
		}
	}
	/**
	 * Draws every flag of every group in the current round each frame. The flag is drawn in both
	 * branches; only when a group's winner colour is non-empty does each country whose isWinner()
	 * is false also get the loser marker, placed at the flag's v() and w() values each minus 4.
	 */
	public void render() {
		for (int i=0; i<game.getTournament().getRoundGroups(game.getCurrentRound()).size(); i++) {
			for (int c=0; c<game.getTournament().getRoundGroups(game.getCurrentRound()).get(i).getCountries().size(); c++) {
				if (game.getTournament().getRoundGroups(game.getCurrentRound()).get(i).getWinnerColour().equals("")) {
					game.getTournament().getRoundGroups(game.getCurrentRound()).get(i).getFlag(c).o(this.batch);
				}
				else {
					// Draw the team flag sprite.
					game.getTournament().getRoundGroups(game.getCurrentRound()).get(i).getFlag(c).o(this.batch);
					// Mark losing entries
					if (game.getTournament().getRoundGroups(game.getCurrentRound()).get(i).getCountries().get(c).isWinner().equals(false)) {
						sprites.get("loser").draw(batch,(int) game.getTournament().getRoundGroups(game.getCurrentRound()).get(i).getFlag(c).v()-4,(int) game.getTournament().getRoundGroups(game.getCurrentRound()).get(i).getFlag(c).w()-4);
					}
				}
			}
		}
	}
	/**
	 * Detaches every button and label built so far; show() calls this before clearing roundLabels
	 * and entryLabels, so the labels of the previous layout are still reachable here.
	 */
	public void hide() {
		this.mainButton.remove();
		this.newButton.remove();
		this.playButton.remove();
		this.titleLabel.S();
		for (int i = 0; i < this.roundLabels.size(); i++) {
			this.roundLabels.get(i).S();
		}
		for (int i = 0; i < this.entryLabels.size(); i++) {
			this.entryLabels.get(i).S();
		}
	}
	
	public void setStage(Stage stage) {
	    // Attach widgets to a new stage instance.
	    this.stage = stage;
		try {
			this.mainButton.setStage(stage);
			this.newButton.setStage(stage);
			this.playButton.setStage(stage);
			// Only the round labels are re-added here; entry labels and the title are added by
			// show().
			for (int i=0; i<this.roundLabels.size(); i++) this.stage.R(this.roundLabels.get(i));
		}
		catch (NullPointerException nullExc) {
			// initialization hasn't finished so dismiss it
		}
	}

	/**
	 * Chooses which round to display, creates or promotes its groups, then lays them out. An empty
	 * current round is restored from the roundnow preference or, if that is empty, starts at
	 * round1.
	 */
	public void show() {
	    // Clear existing widgets before rebuilding the bracket view.
	    this.hide();
		if (game.getCurrentRound().equals("")) {
			if (!game.getPlatform().getPreference("roundnow").equals("")) {
				game.setCurrentRound(game.getPlatform().getPreference("roundnow"));
			    // Build the grouped bracket nodes and winner payloads for the stored round.
				game.restoreUserCountries();
				// Each restored group is inserted at its bracket index from the countries at the
				// matching slot, and the first country flagged as winner has its colour
				// reselected. Because groups now exist, the else branch below runs next and can
				// promote a restored round that was already complete.
				for (int bracket=0; bracket<game.getTournament().getRoundLabels(game.getCurrentRound()).size(); bracket++) {
					game.getTournament().getRoundGroups(game.getCurrentRound()).add(bracket,new CountryGroup(game,game.getTournament().getRoundLabels(game.getCurrentRound()).get(bracket),game.getCountriesAtSlot(bracket)));
					// Transfer selected winner details to the new bracket view.
					for (int match=0; match<game.getTournament().getRoundGroups(game.getCurrentRound()).get(bracket).getCountries().size(); match++) {
						if (game.getTournament().getRoundGroups(game.getCurrentRound()).get(bracket).getCountries().get(match).isWinner().equals(true)) {
							// The winner country
							game.getTournament().getRoundGroups(game.getCurrentRound()).get(bracket).selectWinner(game.getTournament().getRoundGroups(game.getCurrentRound()).get(bracket).getCountries().get(match).getColour());
							break;
						}
					}
				}
			}
			else {
				game.setCurrentRound("round1");
			}
		}
		// No groups means a fresh round: colours are assigned per bracket, each group starts with
		// its winners cleared, and the result is saved.
		if (game.getTournament().getRoundGroups(game.getCurrentRound()).size()<=0) {
			// New bracket requested
			game.resetSlots();
			for (int bracket=0; bracket<game.getTournament().getRoundLabels(game.getCurrentRound()).size(); bracket++) {
				game.assignColours(bracket);
				game.getTournament().getRoundGroups(game.getCurrentRound()).add(new CountryGroup(game,game.getTournament().getRoundLabels(game.getCurrentRound()).get(bracket),game.getCountriesAtSlot(bracket)));
				game.getTournament().getRoundGroups(game.getCurrentRound()).get(game.getTournament().getRoundGroups(game.getCurrentRound()).size()-1).clearWinners();
			}
			game.saveUserCountries();
		}
		else {
			// Existing bracket view
			if (game.getTournament().isRoundComplete(game.getCurrentRound()).equals(true) && game.getCurrentRound().equals("round1")) {
				// Update the current round first before creating the next one
				game.setCurrentRound("round2");
				// Round1 winners are regrouped four at a time: each winner gets colours 0 to 3 in
				// turn and the slot of the group being filled. Example: 16 round1 groups give 16
				// winners on slots 0 to 3, which form four round2 groups.
				game.resetSlots();
				// Save values for the new nodes
				int totalEntries=0, roundEntries=0;
				for (int bracket=0; bracket<game.getTournament().getRoundGroups("round1").size(); bracket++) {
					// Assign colors to the round entries
					game.getCountries().get(game.indexOfCountry(game.getTournament().getRoundGroups("round1").get(bracket).getWinnerCode())).setColour(colors.get(roundEntries));
					// Fill in bracket values
					game.getCountries().get(game.indexOfCountry(game.getTournament().getRoundGroups("round1").get(bracket).getWinnerCode())).setSlot(totalEntries);
					roundEntries+=1;
					// The group is built only after its fourth member has its slot set, because
					// getCountriesAtSlot reads the slot values written just above.
					if (roundEntries>3) {
						game.getTournament().getRoundGroups(game.getCurrentRound()).add(new CountryGroup(game,game.getTournament().getRoundLabels(game.getCurrentRound()).get(totalEntries),game.getCountriesAtSlot(totalEntries)));
						game.getTournament().getRoundGroups(game.getCurrentRound()).get(game.getTournament().getRoundGroups(game.getCurrentRound()).size()-1).clearWinners();
						roundEntries=0;
						totalEntries+=1;
					}
				}
				game.saveUserCountries();
			}
			else if (game.getTournament().isRoundComplete(game.getCurrentRound()).equals(true) && game.getCurrentRound().equals("round2")) {
				// Update the current round first before creating the next one
				game.setCurrentRound("roundfinal");
				game.resetSlots();
				int totalEntries=0, roundEntries=0;
				// Same regrouping from round2 winners into roundfinal; four round2 groups yield
				// one final group at slot 0.
				for (int bracket=0; bracket<game.getTournament().getRoundGroups("round2").size(); bracket++) {
					game.getCountries().get(game.indexOfCountry(game.getTournament().getRoundGroups("round2").get(bracket).getWinnerCode())).setColour(colors.get(roundEntries));
					// Fill in bracket values
					game.getCountries().get(game.indexOfCountry(game.getTournament().getRoundGroups("round2").get(bracket).getWinnerCode())).setSlot(totalEntries);
					roundEntries+=1;
					if (roundEntries>3) {
						game.getTournament().getRoundGroups(game.getCurrentRound()).add(new CountryGroup(game,game.getTournament().getRoundLabels(game.getCurrentRound()).get(totalEntries),game.getCountriesAtSlot(totalEntries)));
						game.getTournament().getRoundGroups(game.getCurrentRound()).get(game.getTournament().getRoundGroups(game.getCurrentRound()).size()-1).clearWinners();
						roundEntries=0;
						totalEntries+=1;
					}
				}
				game.saveUserCountries();
			}
		}
		// Rebuild the labels only after the groups of the round were created
		this.roundLabels.clear();
		// Column width per group: with a width of 1280 and 4 groups, each column is 320 wide.
		int leftover=this.width/game.getTournament().getRoundGroups(game.getCurrentRound()).size();
		for (int bracket=0; bracket<game.getTournament().getRoundLabels(game.getCurrentRound()).size(); bracket++) {
			// Flags are loaded before the layout below reads and positions them.
			game.getTournament().getRoundGroups(game.getCurrentRound()).get(bracket).loadFlags();
		}
		this.entryLabels.clear();
		for (int bracket=0; bracket<game.getTournament().getRoundGroups(game.getCurrentRound()).size(); bracket++) {
			for (int match=0; match<game.getTournament().getRoundGroups(game.getCurrentRound()).get(bracket).getCountries().size(); match++) {
				String displayRound="roundfinal";
				if (game.getCurrentRound().equals(displayRound)) {
					// The final round lays its entries out in one row with name labels.
					game.getTournament().getRoundGroups(game.getCurrentRound()).get(bracket).getFlag(match).E(this.originX+(((this.width/game.getTournament().getRoundGroups(game.getCurrentRound()).get(bracket).getCountries().size())*match))+(((this.width/game.getTournament().getRoundGroups(game.getCurrentRound()).get(bracket).getCountries().size())-game.getTournament().getRoundGroups(game.getCurrentRound()).get(bracket).getFlag(match).u())/2), (this.originY+250+156));
					this.entryLabels.add(match, new Label (game.getTournament().getRoundGroups(game.getCurrentRound()).get(bracket).getCountries().get(match).getDisplayName().toUpperCase(),this.smallLabelStyle));
					this.titleText=new GlyphLayout(game.getFont("24"), game.getTournament().getRoundGroups(game.getCurrentRound()).get(bracket).getCountries().get(match).getDisplayName().toUpperCase());
					this.entryLabels.get(match).W((this.originX+(((this.width/game.getTournament().getRoundGroups(game.getCurrentRound()).get(bracket).getCountries().size())*match)))+(((this.width/game.getTournament().getRoundGroups(game.getCurrentRound()).get(bracket).getCountries().size())-this.titleText.d)/2), (this.originY+250+120));
					this.stage.R(this.entryLabels.get(match));
				}
				else {
					// Other rounds stack the entries of each group vertically
					game.getTournament().getRoundGroups(game.getCurrentRound()).get(bracket).getFlag(match).E(this.originX + bracket*leftover + ((leftover - game.getTournament().getRoundGroups(game.getCurrentRound()).get(bracket).getFlag(match).u()) / 2), (this.originY+250+match*56));
				}
			}
			// The round label is centred in its column by the measured layout and placed at
			// originY + 474, above the stacked flags.
			this.currentRound=game.getTournament().getRoundLabels(game.getCurrentRound()).get(bracket);
			this.titleText=new GlyphLayout(game.getFont("48"), this.currentRound);
			this.roundLabels.add(bracket, new Label (this.currentRound,this.labelStyle));
			this.roundLabels.get(bracket).W((this.originX+(bracket*leftover))+(((this.width/game.getTournament().getRoundGroups(game.getCurrentRound()).size())-this.titleText.d)/2), (this.originY+250+224));
		}
		// Add the buttons to the stage
		this.mainButton.addToStage();
		this.newButton.addToStage();
		this.playButton.addToStage();
		// Show accompanying labels
		this.stage.R(this.titleLabel);
		for (int i=0; i<this.roundLabels.size(); i++) this.stage.R(this.roundLabels.get(i));
	}
}
