package app.cannon;

public class Country {
    private String name;
    private String flagUrl;
    private String region;
    private Integer score;
    private String description;
    private Boolean winner;

    /**
     * Defaults: score -1 until set, an empty description, and no winner.
     */
    public Country(String name, String flagUrl, String region) {
        this.score = -1;
        this.description = "";
        this.winner = Boolean.FALSE;
        this.name = name;
        this.flagUrl = flagUrl;
        this.region = region;
    }

    /**
     * Pass a non-null winner, because group and tournament code calls isWinner().equals(...).
     */
    public Country(String name, String flagUrl, String region, int score, String description, Boolean winner) {
        this.score = -1;
        this.description = "";
        this.winner = Boolean.FALSE;
        this.name = name;
        this.flagUrl = flagUrl;
        this.region = region;
        this.score = score;
        this.description = description;
        this.winner = winner;
    }

    public String getName() {
        return this.name;
    }

    public String getFlagUrl(){
        return this.flagUrl;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Boxed here; callers passing it to the int constructor unbox it.
     */
    public Integer getScore() {
        return this.score;
    }

    public String getRegion() {
        return this.region;
    }

    public Boolean isWinner() {
        return this.winner;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setWinner(Boolean winner) {
        this.winner = winner;
    }
}
