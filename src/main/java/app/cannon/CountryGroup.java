/*
 * Holds one named group of countries with one flag sprite per country. A winner is marked by
 * colour through selectWinner and read back as a code or a colour, with an empty string when no
 * country has won.
 */
package app.cannon;

import java.util.ArrayList;
import java.util.List;

import app.game.GameScreenApi;

public class CountryGroup {
    private List<Country> countries = new ArrayList<Country>();
    private List<s1.k_2> flags = new ArrayList<s1.k_2>();
    private String name;
    private GameScreenApi assets;

    public CountryGroup(GameScreenApi assets, String name, List<Country> countries) {
        this.name = name;
        // The list is stored as given, so the caller and getCountries share the same list and see
        // each other's changes.
        this.countries = countries;
        this.assets = assets;
    }

    public String getWinnerCode() {
        for (int i = 0; i < countries.size(); ++i) {
            if (!countries.get(i).isWinner().equals(Boolean.TRUE)) continue;
            return countries.get(i).getCode();
        }
        return "";
    }

    public String getWinnerColour(){
        for (int i = 0; i < countries.size(); ++i) {
            if (!countries.get(i).isWinner().equals(Boolean.TRUE)) continue;
            return countries.get(i).getColour();
        }
        return "";
    }

    public void clearWinners() {
        for (int i = 0; i < countries.size(); ++i) {
            countries.get(i).setWinner(Boolean.FALSE);
        }
    }

    /**
     * Rebuilds flags in the order of countries, so getFlag(i) matches countries.get(i). It must
     * run before getFlag and again after the list changes.
     */
    public void loadFlags() {
        this.flags.clear();
        for (int i = 0; i < countries.size(); ++i) {
            this.flags.add(i, this.assets.getAtlas("countries48").createSprite(countries.get(i).getFlagCode()));
        }
    }

    /**
     * Marks only the first country whose colour matches and leaves existing winners set, so call
     * clearWinners first to keep a single winner. A country with no colour set holds "" and
     * matches an empty argument.
     */
    public void selectWinner(String colour) {
        for (int i = 0; i < countries.size(); ++i) {
            if (!countries.get(i).getColour().equals(colour)) continue;
            countries.get(i).setWinner(Boolean.TRUE);
            return;
        }
    }

    public List<Country> getCountries() {
        return countries;
    }

    public s1.k_2 getFlag(int index) {
        return flags.get(index);
    }
}
