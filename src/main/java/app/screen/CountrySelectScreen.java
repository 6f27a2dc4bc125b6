/*
 * Builds and manages a single-play country picker. buildScreen creates the title and instruction
 * labels, four coloured start buttons in quarter-width columns and a Main button, then calls
 * refreshCountries, which makes one flag per country whose slot is 0 and places it, with an
 * upper-case code caption, over the column matching its colour. Each start button hides the
 * widgets and passes its colour and the current country list to startRound, while each flag asks
 * the game to show a country picker for its colour. buildScreen must run before refreshCountries,
 * init and releaseImages, because they read the buttons, labels and images it creates.
 */
package app.screen;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.cannon.Country;
import app.game.GameScreenApi;
import l2.b_2;
import l2.h_2;
import m2.e_2;
import m2.g_2;
import n2.c_2;
import n2.l_2;
import s1.d_2;
import app.style.ButtonSpec;
import app.widget.TextButton;

public class CountrySelectScreen {

    /**
     * Flags are added in the same order as countries, so after each refresh flags.get(i) belongs
     * to countries.get(i).
     */
    private ArrayList<e_2> flags = new ArrayList<e_2>();
    private List<Country> countries;
    private h_2 stage;

    private TextButton blueButton;
    private TextButton redButton;
    private TextButton greenButton;
    private TextButton yellowButton;

    /**
     * Each colour label is set only when a listed country has that colour; otherwise it keeps its
     * previous value, which is null before the first such country.
     */
    private g_2 blueLabel;
    private g_2 redLabel;
    private g_2 greenLabel;
    private g_2 yellowLabel;

    private TextButton mainButton;

    private GameScreenApi game;

    private g_2.a_2 labelStyle;
    private g_2 footerLabel;
    private g_2 instructionLabel;
    private g_2.a_2 titleStyle;
    private g_2 titleLabel;
    private int width;
    private int height;
    private ButtonSpec greyImage;
    private ButtonSpec yellowImage;
    private ButtonSpec greenImage;
    private ButtonSpec redImage;
    private ButtonSpec blueImage;

    /**
     * Scratch layout reused for each piece of text; its d value feeds the x position of the label
     * built from the same text.
     */
    d_2 textLayout;
    /**
     * Added to every x and y below, so the whole layout shifts as one block.
     */
    private int offsetX = 0;
    private int offsetY = 0;

    public CountrySelectScreen(GameScreenApi game, h_2 stage, int width,
                               int height, int offsetX, int offsetY) {
        super();
        this.game = game;
        this.stage = stage;
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Needs buildScreen to have created all five images first.
     */
    public void releaseImages() {
        greyImage.dispose();
        blueImage.dispose();
        redImage.dispose();
        greenImage.dispose();
        yellowImage.dispose();
    }

    /**
     * A NullPointerException from the first unbuilt widget ends the removals, so later widgets are
     * not touched and a call before buildScreen does nothing else.
     */
    public void hideWidgets() {
        try {
            blueButton.remove();
            redButton.remove();
            greenButton.remove();
            yellowButton.remove();
            mainButton.remove();
            titleLabel.S();
            instructionLabel.S();
            footerLabel.S();
            redLabel.S();
            greenLabel.S();
            blueLabel.S();
            yellowLabel.S();
            for (int i = 0; i < flags.size(); i++) {
                flags.get(i).S();
            }

        } catch (NullPointerException e) {
            // some widgets are not built yet
        }
    }

    /**
     * Creates images, styles, labels and buttons in that order and calls refreshCountries last,
     * because flag placement reads each colour button's J() value.
     */
    public void buildScreen() {
        blueImage = new ButtonSpec(game.getFont("24"), "blue_button03");
        redImage = new ButtonSpec(game.getFont("24"), "red_button03");
        greenImage = new ButtonSpec(game.getFont("24"), "green_button03");
        yellowImage = new ButtonSpec(game.getFont("24"), "yellow_button03");
        greyImage = new ButtonSpec(game.getFont("24"), "grey_button03");

        titleStyle = new g_2.a_2(game.getFont("48"), Color.WHITE);
        labelStyle = new g_2.a_2(game.getFont("24"), Color.WHITE);
        // Uses "clicking" when the platform's hasHpeFeature is true and "touching" otherwise.
        String intro = "Select your favorite country by "
                + ((game.getPlatform().hasHpeFeature().equals(true)) ? "clicking"
                : "touching")
                + " one of the flags.";
        textLayout = new d_2(game.getFont("48"), "SINGLE PLAY");
        titleLabel = new g_2("SINGLE PLAY", titleStyle);
        // The x is offsetX plus half of (width minus the layout's d); for width 1280 and d 300
        // that gives offsetX + 490. The next two lines use the same formula at offsetY + 580 and +
        // 550.
        titleLabel.W(offsetX + (width - textLayout.d) / 2, offsetY + 660);
        textLayout = new d_2(game.getFont("24"), intro);
        instructionLabel = new g_2(intro, labelStyle);
        instructionLabel.W(offsetX + (width - textLayout.d) / 2, offsetY + 580);
        String intro2 = "Then click the button below the country flag to start the race.";
        textLayout = new d_2(game.getFont("24"), intro2);
        footerLabel = new g_2(intro2, labelStyle);
        footerLabel.W(offsetX + (width - textLayout.d) / 2, offsetY + 550);
        redButton = new TextButton(stage, "RED", redImage.getStyle());
        // Column k of four starts at (width / 4) * k, and the button's H() is subtracted from the
        // quarter and halved. With width 1280 and H() 200, the red x is offsetX + 0 + 60 and the
        // yellow x is offsetX + 960 + 60. Integer division drops remainders, so a width of 1282
        // still gives quarters of 320.
        redButton.getButton().W(offsetX + (width / 4) * 0
                        + ((width / 4) - redButton.getButton().H()) / 2,
                offsetY + 200);
        redButton.getButton().l(new c_2() {
            @Override
            public void b(c_2.a_2 event, b_2 actor) {
                // Widgets are removed before startRound. The listener reads countries from the
                // field at click time, so it gets the list from the latest refreshCountries.
                hideWidgets();
                game.startRound("red", countries);
            }
        });

        blueButton = new TextButton(stage, "BLUE", blueImage.getStyle());
        blueButton.getButton().W(offsetX + (width / 4) * 1
                        + ((width / 4) - blueButton.getButton().H()) / 2,
                offsetY + 200);
        blueButton.getButton().l(new c_2() {
            @Override
            public void b(c_2.a_2 event, b_2 actor) {
                hideWidgets();
                game.startRound("blue", countries);
            }
        });

        greenButton = new TextButton(stage, "GREEN", greenImage.getStyle());
        greenButton.getButton().W(offsetX + (width / 4) * 2
                        + ((width / 4) - greenButton.getButton().H()) / 2,
                offsetY + 200);
        greenButton.getButton().l(new c_2() {
            @Override
            public void b(c_2.a_2 event, b_2 actor) {
                hideWidgets();
                game.startRound("green", countries);
            }
        });

        yellowButton = new TextButton(stage, "YELLOW", yellowImage.getStyle());
        yellowButton.getButton().W(offsetX + (width / 4) * 3
                        + ((width / 4) - yellowButton.getButton().H()) / 2,
                offsetY + 200);
        yellowButton.getButton().l(new c_2() {
            @Override
            public void b(c_2.a_2 event, b_2 actor) {
                hideWidgets();
                game.startRound("yellow", countries);
            }
        });

        mainButton = new TextButton(stage, "Main", greyImage.getStyle());
        // Main sits at offsetY + 8 and uses the full-width form of the same x formula; its click
        // only calls showMainMenu and removes nothing.
        mainButton.getButton().W(
                offsetX + (width - mainButton.getButton().H()) / 2, offsetY + 8);
        mainButton.getButton().l(new c_2() {
            @Override
            public void b(c_2.a_2 event, b_2 actor) {
                game.showMainMenu();
            }
        });

        refreshCountries();
    }

    /**
     * Replaces countries and flags with the current set of available countries. A colour
     * other than "red", "blue", "green" or "yellow" still adds a flag and its listener but gives
     * it no position. Two countries with the same colour leave only the later one in that
     * colour's label field.
     */
    public void refreshCountries() {
        // Clearing empties the old list object itself, so a list obtained earlier from
        // getCountries becomes empty; on the first call countries is null and the step is skipped.
        try {
            countries.clear();
        } catch (NullPointerException e) {
            // no list loaded yet
        }

        // Reads game.getCountries() afresh and keeps only the countries that pass isAvailable, in
        // their original order.
        countries = game.getCountries().stream()
                .filter(country -> isAvailable(country))
                .collect(Collectors.toList());
        // Each old flag has S() called on it before the list is emptied, matching what hideWidgets
        // does to flags.
        for (int i = 0; i < flags.size(); i++) {
            flags.get(i).S();
        }
        flags.clear();

        for (int i = 0; i < countries.size(); i++) {
            // The texture comes from the "countries48" atlas region named by the country's flag
            // code.
            l_2 flagTexture = new l_2(
                    game.getAtlas("countries48").findRegion(countries.get(i).getFlagCode()));
            flags.add(new e_2(flagTexture));
            // Captured per iteration, so each flag reports its own country's colour.
            String color = countries.get(i).getColour();
            flags.get(flags.size() - 1).l(new c_2() {
                @Override
                public void b(c_2.a_2 event, b_2 actor) {
                    game.showCountryPicker(color);
                }
            });
            // Colour matching is exact and case-sensitive through equals. A flag goes at the
            // colour button's J() plus 170 and its caption at J() plus 130, with x from the column
            // formula in buildScreen.
            if (countries.get(i).getColour().equals("red")) {
                flags.get(flags.size() - 1).W(
                        offsetX + (width / 4) * 0 + ((width / 4) - flags.get(flags.size() - 1).H()) / 2,
                        redButton.getButton().J() + 170);
                // The caption text is getCode() in upper case.
                String capital = countries.get(i).getCode().toUpperCase();
                textLayout = new d_2(game.getFont("24"), capital);
                redLabel = new g_2(capital, labelStyle);
                redLabel.W(
                        offsetX + (width / 4) * 0 + ((width / 4) - textLayout.d) / 2,
                        redButton.getButton().J() + 130);
            } else if (countries.get(i).getColour().equals("blue")) {
                flags.get(flags.size() - 1).W(
                        offsetX + (width / 4) * 1 + ((width / 4) - flags.get(flags.size() - 1).H()) / 2,
                        blueButton.getButton().J() + 170);
                String capital = countries.get(i).getCode().toUpperCase();
                textLayout = new d_2(game.getFont("24"), capital);
                blueLabel = new g_2(capital, labelStyle);
                blueLabel.W(
                        offsetX + (width / 4) * 1 + ((width / 4) - textLayout.d) / 2,
                        blueButton.getButton().J() + 130);

            } else if (countries.get(i).getColour().equals("green")) {
                flags.get(flags.size() - 1).W(
                        offsetX + (width / 4) * 2 + ((width / 4) - flags.get(flags.size() - 1).H()) / 2,
                        greenButton.getButton().J() + 170);
                String capital = countries.get(i).getCode().toUpperCase();
                textLayout = new d_2(game.getFont("24"), capital);
                greenLabel = new g_2(capital, labelStyle);
                greenLabel.W(
                        offsetX + (width / 4) * 2 + ((width / 4) - textLayout.d) / 2,
                        greenButton.getButton().J() + 130);
            } else if (countries.get(i).getColour().equals("yellow")) {
                flags.get(flags.size() - 1).W(
                        offsetX + (width / 4) * 3 + ((width / 4) - flags.get(flags.size() - 1).H()) / 2,
                        yellowButton.getButton().J() + 170);
                String capital = countries.get(i).getCode().toUpperCase();
                textLayout = new d_2(game.getFont("24"), capital);
                yellowLabel = new g_2(capital, labelStyle);
                yellowLabel.W(
                        offsetX + (width / 4) * 3 + ((width / 4) - textLayout.d) / 2,
                        yellowButton.getButton().J() + 130);
            }
        }
    }

    /**
     * Only countries whose slot equals 0 are listed; a null slot throws NullPointerException.
     */
    private static boolean isAvailable(final Country country) {
        return country.getSlot().equals(0);
    }

    public void setStage(h_2 stage) {
        this.stage = stage;
        // The stage field is assigned before the try, so it changes even when the buttons do not
        // exist yet; a NullPointerException stops at the first unbuilt button.
        try {
            blueButton.setStage(stage);
            redButton.setStage(stage);
            greenButton.setStage(stage);
            yellowButton.setStage(stage);
            mainButton.setStage(stage);
        } catch (NullPointerException e) {
            // buttons are not built yet
        }
    }

    /**
     * Requires buildScreen first, since it calls addToStage on every button.
     */
    public void init(Boolean clear) {

        // When clear is true, the game's slots are reset and colours are assigned with 0 before
        // refreshCountries, so the refreshed list reflects that reset.
        if (clear.equals(true)) {
            System.out.println("initc !!!");
            this.game.resetSlots();
            this.game.assignColours(0);
        }
        // hideWidgets and refreshCountries run before anything is added, so only the newly built
        // flags are passed to stage.R below.
        hideWidgets();
        refreshCountries();
        blueButton.addToStage();
        redButton.addToStage();
        greenButton.addToStage();
        yellowButton.addToStage();
        mainButton.addToStage();
        // Every label is passed to stage.R, including colour labels that no currently listed
        // country has set.
        stage.R(titleLabel);
        stage.R(instructionLabel);
        stage.R(footerLabel);
        stage.R(redLabel);
        stage.R(greenLabel);
        stage.R(blueLabel);
        stage.R(yellowLabel);
        for (int i = 0; i < flags.size(); i++) {
            stage.R(flags.get(i));
        }
    }

    /**
     * Returns the field itself, not a copy; it is null before the first refreshCountries.
     */
    public List<Country> getCountries() {
        return countries;
    }
}
