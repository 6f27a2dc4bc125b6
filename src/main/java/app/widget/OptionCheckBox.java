package app.widget;

import app.game.GameScreenApi;
import app.style.CheckBoxSpec;
import l2.Stage;
import m2.CheckBox;

/** A check box with its text, in the options' font, that a view adds to and removes from its stage. */
public class OptionCheckBox {
    private Stage stage;
    private final CheckBox checkBox;

    public OptionCheckBox(GameScreenApi game, Stage stage, String text, String image) {
        this.stage = stage;
        this.checkBox = new CheckBox(text, new CheckBoxSpec(game.getFont("24chk"), image + "Tick").getStyle());
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public void addToStage() {
        stage.R(checkBox);
    }

    public void remove() {
        checkBox.S();
    }
}
