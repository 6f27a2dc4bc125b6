/*
 * Declares what views and level objects may ask of the game. That covers switching screens,
 * reading and changing round state (current round, favourite colour, colour assignments and
 * slots), driving the colour blocks and battle selection, and reaching fonts, atlases, the
 * tournament, preferences and the platform. GameScreen implements every method, and its round
 * methods expect startRound to have built a level first.
 */
package app.game;

import app.cannon.Tournament;
import app.cannon.Country;
import app.cannon.LevelWorld;

import java.util.ArrayList;
import java.util.List;

import s1.b_2;

public interface GameScreenApi {
    void selectColour(String userColor);

    void showInstructions();

    void restoreUserCountries();

    Boolean isRatingEnabled();

    List<Country> getCountriesAtSlot(int slot);

    void rebuildStage();

    void activateBlock(String colour);

    /**
     * Gives each of the four colours to a random country whose slot is still -1.
     */
    void assignColours(int slot);

    void deactivateSieve();

    String getCurrentRound();

    void showCredits();

    void setCurrentRound(String roundId);

    void startRound(String favouriteColour, List<Country> teamList);

    LevelWorld getAtlas(String name);

    void saveUserCountries();

    void setCurrentEntry(String countryCode);

    void resetSlots();

    void deselectColour(String userColor);

    void finishRound(Boolean finished);

    void endRound();

    Platform getPlatform();

    Boolean checkRound(String colour);

    String getDeviceInfo();

    void clearUserCountries();

    public void setBlockValue(String colour, int flag);

    void openStore();

    void showCountryPicker(String colour);

    void putBoolean(String key, boolean b);

    public void setBlockFlag(String colour, String flagName);

    Boolean isRoundFinished();

    Boolean isOnline();

    Boolean getBoolean(String key);

    Boolean hasKey(String key);

    String getAppInfo();

    String getFavouriteColour();

    int indexOfCountry(String code);

    b_2 getFont(String fontName);

    List<Country> getSelectedCountries();

    void showChampionship();

    void showMainMenu();

    void showOptions();

    ArrayList<Country> getCountries();

    Tournament getTournament();

    void showSingleRace(Boolean clear);
}
