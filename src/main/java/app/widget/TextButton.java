package app.widget;

import l2.Stage;
import m2.Button;

/** A text button that a view adds to and removes from its stage. */
public class TextButton {
    private Stage stage;
    private final Button button;

    public TextButton(Stage stage, String text, Button.Style style) {
        this.stage = stage;
        this.button = new Button(text, style);
    }

    public Button getButton() {
        return button;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public void addToStage() {
        stage.R(button);
    }

    public void remove() {
        button.S();
    }
}
