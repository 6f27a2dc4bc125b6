package app.screen;

import com.badlogic.gdx.graphics.Color;

import app.game.GameScreenApi;
import app.style.ButtonSpec;
import app.widget.TextButton;

import java.util.ArrayList;

import l2.Actor;
import l2.Stage;
import m2.Label;
import m2.ScrollPane;
import m2.Table;
import m2.e_2;
import n2.ChangeListener;
import n2.l_2;
import s1.GlyphLayout;

/**
 * Lists flags of countries not yet chosen. Clicking one assigns the colour passed to
 * show() to that country.
 */
public class CountryPickerScreen {

	private GameScreenApi game;
	private Stage stage;
	private int width,height,originX=0,originY=0;
	private ButtonSpec backSkin;
	private TextButton backButton;
	private Label.LabelStyle labelStyle;
	private Label titleLabel;
	GlyphLayout titleText;
	Table flagTable;
	ScrollPane flagScrollPane;
	Table scrollContainer;
	private ArrayList<e_2> flagButtons = new ArrayList<e_2>();

	public CountryPickerScreen(GameScreenApi game, Stage stage, int width, int height, int x, int y) {
		this.game=game;
		this.stage = stage;
		this.width = width;
		this.height = height;
		this.originX = x;
		this.originY = y;
	}

	private Boolean isChosen(String name) {
		for (int i=0; i<game.getSelectedCountries().size(); i++) {
			if (game.getSelectedCountries().get(i).getFlagCode().equals(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A colour is held by at most one country. Any current holder is cleared first
	 * (slot -1, colour ""), then the first country with the given flag code takes it with slot
	 * 0. Reversing the loops would clear the new assignment. If no code matches, the colour stays
	 * empty, and choosing mode ends in every case.
	 */
	private void assignCountry(String colour, String name) {
		// unassign countries where necessary
		for (int i=0; i<game.getCountries().size(); i++) {
			if (game.getCountries().get(i).getColour().equals(colour)) {
				game.getCountries().get(i).setSlot(-1);
				game.getCountries().get(i).setColour("");
			}
		}
		// assign the chosen place to the desired country
		for (int i=0; i<game.getCountries().size(); i++) {
			if (game.getCountries().get(i).getFlagCode().equals(name)) {
				game.getCountries().get(i).setSlot(0);
				game.getCountries().get(i).setColour(colour);
				break;
			}
		}
		game.showSingleRace(false);
	}

	public void dispose() {
		if (this.backSkin!=null) this.backSkin.dispose();
	}
	
	public void hide () {
		// Before the first build these fields are null. The exception stops at the first null, and
		// since build() creates all of them together, the rest are null too.
		try {
			this.backButton.remove();
			this.titleLabel.S();
			this.scrollContainer.S();
			this.flagTable.S();
			this.flagScrollPane.S();
		}
		catch (NullPointerException nullExc) {
			// the widgets have not been created yet
		}
	}
	
	/**
	 * This runs on every show(), so the flag list always reflects the current chosen countries.
	 */
	public void build(String colour) {
		if (this.backSkin!=null) this.backSkin.dispose();
		this.backSkin=new ButtonSpec(this.game.getFont("24"), "grey_button03");
		this.labelStyle=new Label.LabelStyle(this.game.getFont("48"), Color.WHITE);
		this.titleText=new GlyphLayout(this.game.getFont("48"), "Choose country");
		this.titleLabel = new Label("Choose country", this.labelStyle);
		this.titleLabel.W(this.originX + (this.width - this.titleText.d) / 2.0F, 660 + this.originY);
		this.backButton = new TextButton(this.stage, "Back", this.backSkin.getStyle());
        this.backButton.getButton().W(this.originX + (this.width - this.backButton.getButton().H()) / 2, 8 + this.originY);
        this.backButton.getButton().l(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				CountryPickerScreen.this.game.showSingleRace(false);
			}
		});

		this.flagTable = new Table();
		this.flagTable.y0(true);
		this.flagTable.z0(null); // an empty first row above the flags
		this.flagTable.W(0, 64 + this.originY);
		this.flagTable.G0().k(64).f(64);

		// Prepare buttons for each country
		this.flagButtons.clear();
		int rowLimit=0;
		for (int i=0; i<this.game.getCountries().size(); i++) {
			if (!isChosen(this.game.getCountries().get(i).getFlagCode())) {
				l_2 flag = new l_2(this.game.getAtlas("countries48").findRegion(this.game.getCountries().get(i).getFlagCode()));
				flagButtons.add(new e_2(flag));
				// Each listener captures its own country's flag code. The colour comes from the
				// build() argument.
				final String key = this.game.getCountries().get(i).getFlagCode();
				flagButtons.get(flagButtons.size()-1).l(new ChangeListener() {
					@Override
					public void changed(ChangeListener.ChangeEvent event, Actor actor) {
						CountryPickerScreen.this.assignCountry(colour, key);
					}});
			}
		}
		
		flagTable.S0();

		for (int i = 0; i < flagButtons.size(); i++) {
			flagTable.z0(flagButtons.get(i));
			rowLimit = (i + 1);
			// This is true when the count is 17, 34, 51 … 255 (e.g. 17/16 = 1 = 17%16). Rows
			// therefore hold 17 flags, and beyond 255 flags no further row breaks are added.
			if (rowLimit / 16 == (rowLimit % 16)) {
				flagTable.S0();
			}
		}
		
		// Eight empty label rows are appended below the last row of flags.
		flagTable.z0(new Label("", this.labelStyle)); flagTable.S0();
		flagTable.z0(new Label("", this.labelStyle)); flagTable.S0();
		flagTable.z0(new Label("", this.labelStyle)); flagTable.S0();
		flagTable.z0(new Label("", this.labelStyle)); flagTable.S0();
		flagTable.z0(new Label("", this.labelStyle)); flagTable.S0();
		flagTable.z0(new Label("", this.labelStyle)); flagTable.S0();
		flagTable.z0(new Label("", this.labelStyle)); flagTable.S0();
		flagTable.z0(new Label("", this.labelStyle)); flagTable.S0();
		
		this.flagScrollPane = new ScrollPane(this.flagTable);
		this.flagScrollPane.W0(true);
		this.flagScrollPane.x0();
		this.flagScrollPane.N0(0, 0, 0, 0);

		this.scrollContainer = new Table();
		this.scrollContainer.y0(true);
		this.scrollContainer.z0(this.flagScrollPane);
		this.scrollContainer.W(0, 64 + this.originY);
		this.scrollContainer.R0(2 * this.originY + 132);

	}
	
	/**
	 * Only the back button is moved to the new stage. Before build() it is null and the exception
	 * is ignored.
	 */
	public void setStage(Stage stage) {
		this.stage=stage;
	    // Attach widgets to a new stage instance.
		try {
			this.backButton.setStage(stage);
		}
		catch (NullPointerException nullExc) {
			
		}
	}
	
	public void show(String colour) {
		this.hide();
		// build() must run before the widgets are added. The title is added last so it ends up
		// after the scroll pane.
		this.build(colour);
		// Add the back button to the stage
		this.backButton.addToStage();
		// Show scroll pane
		this.stage.R(scrollContainer);
		// Show accompanying label on top
		this.stage.R(titleLabel);
	}
	
}
