package app.game;

import java.util.ArrayList;

import app.cannon.Country;

/**
 * What the game asks of the device it runs on: preferences, the stored countries, ads, the screen
 * and the app's files and store page.
 */
public interface Platform {
    ArrayList<Country> getCountries();

    Boolean isAdsInitialized();

    void saveCountry(String code2, String code3, int group, String color, Boolean winner);

    void savePreference(String keyName, String valueName);

    String loadPreference(String keyName);

    Long getLongPreference(String keyName);

    Boolean hasHpeFeature();

    Boolean isCheckDue();

    Boolean openUrl(String url);

    String getAppPackageName();

    int getScreenWidth();

    int getScreenHeight();

    String getPreference(String keyName);

    Boolean isShowingAd();

    void saveBooleanPreference(String keyName, boolean boolValue);

    Boolean getBooleanPreference(String keyName);

    String getAppName();

    void deleteRecords();

    void requestInterstitial();

    String readFile(String name);

    String getDeviceInfo();

    void openStore();

    Boolean isOnline();

    Boolean hasKey(String keyName);

    String getAppInfo();
}
