/*
 * Record for one country in the tournament: a fixed flag code, code and display name, plus a slot,
 * colour and winner flag that group and round logic set and read.
 */
package app.cannon;

public class Country {
    private String flagCode;
    private String code;
    private String displayName;
    private Integer slot;
    private String colour;
    /**
     * CountryGroup and Tournament read this through isWinner().equals, so it must never be null.
     */
    private Boolean winner;

    /**
     * Defaults: slot -1 until set, no colour, and no winner.
     */
    public Country(String flagCode, String code, String displayName) {
        this.slot = -1;
        this.colour = "";
        this.winner = Boolean.FALSE;
        this.flagCode = flagCode;
        this.code = code;
        this.displayName = displayName;
    }

    /**
     * Full form: the defaults are written first and then all replaced by the arguments.
     * Tournament.copyCountries uses it to duplicate a country field for field.
     */
    public Country(String flagCode, String code, String displayName, int slot, String colour, Boolean winner) {
        this.slot = -1;
        this.colour = "";
        this.winner = Boolean.FALSE;
        this.flagCode = flagCode;
        this.code = code;
        this.displayName = displayName;
        this.slot = slot;
        this.colour = colour;
        this.winner = winner;
    }

    public String getFlagCode() {
        return this.flagCode;
    }

    public String getCode(){
        return this.code;
    }

    public String getColour() {
        return this.colour;
    }

    public Integer getSlot() {
        return this.slot;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public Boolean isWinner() {
        return this.winner;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setWinner(Boolean winner) {
        this.winner = winner;
    }
}
