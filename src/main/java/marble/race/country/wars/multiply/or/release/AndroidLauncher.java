/*
 * Hosts the game on Android and supplies its platform calls. onCreate increments a stored launch
 * counter, builds the database, preferences and intents, and measures the screen. It then passes a
 * GameScreen, given this object as its PlatformServices, to the inherited V call. Ads wait on
 * privacy: ensurePrivacyThenInitAds may open PrivacyPolicyActivity and poll on mainHandler until
 * ConsentManager reports a decision, and then initAds picks an ad unit and calls loadInterstitial.
 * Game code asks for an ad through requestInterstitial, and showingAd stays true from
 * showInterstitial until onInterstitialClosed. The remaining methods back storage, preferences,
 * screen size and outbound links.
 */
package marble.race.country.wars.multiply.or.release;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.MobileAds;

import app.cannon.Country;
import app.game.GameScreen;
import app.game.IntPair;
import app.game.PlatformServices;

import java.util.ArrayList;
import java.util.Calendar;

import n4.b_2;
import n4.c_2;
import n4.d_2;
import n4.e_2;
import n4.f_2;

import s2.g_2;
import s2.m_2;
import s2.n_2;

import data.DbHelper;
import preferences.RaterPreferences;
import privacy.ConsentManager;

public class AndroidLauncher extends o1.a_2 implements PlatformServices {
    /**
     * Built once in onCreate and reused by requestInterstitial, so showInterstitial always runs on
     * the main looper whatever thread the game calls from.
     */
    Runnable showAdRunnable;
    Handler mainHandler;
    ConsentManager consentManager;
    /**
     * Null whenever no loaded ad is held: loadInterstitial only starts a load while it is null,
     * and initAds and every ad callback reset it.
     */
    private e3.a_2 interstitialAd=null;
    Intent interstitialIntent;
    Intent privacyIntent;
    IntPair intPair;
    GameScreen gameScreen;
    DbHelper database;
    private c_2 consentInformation = null;
    private b_2 consentForm = null;
    /**
     * When false, initAds only sets adsInitialized, and showInterstitial does nothing at all.
     */
    boolean adsEnabled = true;
    boolean useProductionAds = true;

    String adUnitId;
    boolean flagH = true;
    public boolean flagS = false;
    public boolean adsInitialized = false;
    RaterPreferences raterPreferences;
    /**
     * Seconds since the epoch of the last due check, kept only in memory for this instance; 0
     * means no check yet, so the first isCheckDue call returns true.
     */
    private long lastCheckTime;
    private Boolean hasHpeExperience = false;
    /**
     * Filled in by updateScreenSize, which onCreate calls before the game screen is created.
     */
    int screenWidth = 0;
    int screenHeight = 0;

    public Boolean showingAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Read once here; hasHpeFeature returns this cached value.
        hasHpeExperience = getPackageManager().hasSystemFeature("com.google.android.play.feature.HPE_EXPERIENCE");
        raterPreferences = new RaterPreferences(getApplicationContext());
        raterPreferences.init();
        raterPreferences.putLong("rater_launch_count", raterPreferences.getLong("rater_launch_count") + 1); // Increase launch count

        interstitialIntent = new Intent(this, IntermissionActivity.class);
        privacyIntent = new Intent(this, PrivacyPolicyActivity.class);
        intPair = new IntPair();
        // Database helper over mrcw.db at version 1, used by getCountries, saveCountry and
        // deleteRecords.
        database = new DbHelper(this,"mrcw.db",null,1);
        mainHandler = new Handler(Looper.getMainLooper());
        showAdRunnable= new Runnable() {
            @Override
            public void run() {
                showInterstitial();
            }
        };
        consentManager = new ConsentManager();
        hideSystemBars();
        // onCreate does not wait for the privacy decision; if none is stored yet, initAds runs
        // later from the poll.
        ensurePrivacyThenInitAds();

        d_2 params = new d_2
                .a_2()
                .a();

        consentInformation = f_2.a(this);
        // The first callback calls requestConsentForm only when consentInformation.b() returns
        // true; the second ignores its error, so ads setup goes on either way.
        consentInformation.a(
                this,
                params,
                new c_2.b_2() {
                    @Override
                    public void a() {
                        if (consentInformation.b()) {
                            requestConsentForm();
                        }
                    }
                },
                new c_2.a_2() {
                    @Override
                    public void a(e_2 formError) {
                    }
                });

        // Measured before GameScreen is built, so getScreenWidth and getScreenHeight return
        // measured values rather than 0 from the start.
        updateScreenSize();
        o1.c_2 config=new o1.c_2();

        gameScreen = new GameScreen(this);
        V(gameScreen, config);
        Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode());
    }
    /**
     * Starts a load only when no ad is held. The callback that receives loadAdError clears the
     * field and calls onInterstitialClosed, so an open intermission screen is not left waiting.
     * The callback that receives the ad stores it and registers three callbacks. Each of these
     * clears the field, starts the next load and calls onInterstitialClosed, so a fresh ad is
     * requested after each one ends.
     */
    private void loadInterstitial() {
        if (interstitialAd == null) {
            g_2 adRequest = new g_2.a_2().g();
            e3.a_2.b(this, adUnitId, adRequest,
                    new e3.b_2() {
                        @Override
                        public void a(n_2 loadAdError) {
                            interstitialAd = null;
                            onInterstitialClosed();
                        }

                        @Override
                        public void b(e3.a_2 ad) {
                            interstitialAd = ad;
                            interstitialAd.c(new m_2() {
                                @Override
                                public void b() {
                                    interstitialAd = null;
                                    loadInterstitial();
                                    onInterstitialClosed();
                                }

                                @Override
                                public void c(s2.b_2 adError) {
                                    interstitialAd = null;
                                    loadInterstitial();
                                    onInterstitialClosed();
                                }

                                @Override
                                public void e() {
                                    interstitialAd = null;
                                    loadInterstitial();
                                    onInterstitialClosed();
                                }
                            });
                        }
                    });
        }
    }
    /**
     * Finishes the activity that showInterstitial started with request code 1 and clears
     * showingAd; every ad outcome path ends here.
     */
    public void onInterstitialClosed() {
        finishActivity(1);
        showingAd = false;
    }


    /**
     * Sets adsInitialized even when ads are disabled, so isAdsInitialized reports only that
     * initAds has run, not that an ad is ready.
     */
    public void initAds() {
        adsInitialized = true;
        if(adsEnabled) {
            interstitialAd = null;
            MobileAds.a(this, new y2.c_2() {
                @Override
                public void a(y2.b_2 initializationStatus) {
                }
            });
            // The unit ID depends only on useProductionAds.
            if(useProductionAds) {
                adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
            }
            else{
                adUnitId = "ca-app-pub-3940256099942544/1033173712";
            }
            // Must follow the ID choice, because loadInterstitial passes adUnitId to the load
            // call.
            loadInterstitial();
        }
    }
    /**
     * Opens IntermissionActivity first and sets showingAd. With a loaded ad, the ad call follows
     * 2000 ms later on the main looper; without one, onInterstitialClosed closes the intermission
     * screen at once.
     */
    public void showInterstitial() {
        if(adsEnabled) {
            startActivityForResult(interstitialIntent,1);
            showingAd = true;

            if (interstitialAd != null) {
                new android.os.Handler(Looper.getMainLooper()).postDelayed(
                        new Runnable() {
                            public void run() {

                                interstitialAd.e(AndroidLauncher.this);
                            }
                        },
                        2000);
            }
            else {
                onInterstitialClosed();
            }

        }
    }
    @Override
    protected void onDestroy() {
        // Stops the privacy poll, so a destroyed launcher is not kept alive by it.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Without a stored decision, this opens the privacy screen and re-checks every 1000 ms on
     * mainHandler, calling initAds once a decision appears. The poll reschedules itself with no
     * limit and stops only on a decision or when onDestroy clears the handler.
     */
    public void ensurePrivacyThenInitAds() {
        if(!consentManager.hasDecided(getApplicationContext())) {
            startActivity(privacyIntent);
            final Handler handler = mainHandler;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(consentManager.hasDecided(getApplicationContext())){
                        initAds();
                    }
                    else{handler.postDelayed(this, 1000);}
                }
            }, 1000);
        }
        else{
            initAds();
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Called when the current window gains focus.
            // (Or when user returns to screen without activity being recreated.)
            hideSystemBars();
        }

        // Reapplied on every focus change, gained or lost.
        Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode());
    }
    @Override
    public ArrayList<Country> getCountries() {
        // Column indices are looked up once before the loop. Each row becomes a Country with an
        // empty third argument, and winner is true only for the value 1: a row with 1 gives true,
        // 0 or 2 give false. The cursor is closed even if reading throws.
        Cursor cur = database.queryCountries();
        int code2FieldIndex = cur.getColumnIndex("code2");
        int code3FieldIndex = cur.getColumnIndex("code3");
        int groupFieldIndex = cur.getColumnIndex("groupid");
        int colorFieldIndex = cur.getColumnIndex("color");
        int winnerFieldIndex = cur.getColumnIndex("winner");
        String code2; String code3; String color; int group; Boolean winner; int winnerField;
        ArrayList<Country>items=new ArrayList<Country>();
        try{
            while (cur.moveToNext()) {
                winnerField       = cur.getInt(winnerFieldIndex);
                group  = cur.getInt(groupFieldIndex);
                code2  = cur.getString(code2FieldIndex);
                code3  = cur.getString(code3FieldIndex);
                color  = cur.getString(colorFieldIndex);
                if(winnerField==1){winner=true;}else{winner=false;}
                items.add(new Country(code2,code3,"",group,color,winner));
            }
        } finally {
            cur.close();
        }
        return items;
    }

    @Override
    public Boolean isAdsInitialized() {
        return adsInitialized;
    }

    @Override
    public void saveCountry(String code2, String code3, int group, String color, Boolean winner) {
        database.insertCountry(code2,code3,group,color,winner);
    }

    @Override
    public void savePreference(String KeyName, String valueName) {
        raterPreferences.putString(KeyName,valueName);
    }



    @Override
    public String loadPreference(String keyName) {
        return raterPreferences.loadString(getApplicationContext(),keyName);
    }

    @Override
    public Long getLongPreference(String keyName) {
        return raterPreferences.getLong(keyName);
    }

    @Override
    public Boolean hasHpeFeature() {
        return hasHpeExperience;
    }

    /**
     * Allows one true result per 600 seconds. The first call records the time; later calls return
     * true only after more than 600 seconds and then move the mark. For example, with the mark at
     * 1000, a call at 1600 returns false and one at 1601 returns true.
     */
    @Override
    public Boolean isCheckDue() {
        Boolean rv=false;
        // Milliseconds divided by 1000, so the mark is in whole seconds.
        long now=(Calendar.getInstance().getTime().getTime()/1000);
        if(lastCheckTime==0){
            rv=true;
            lastCheckTime=now;
        }
        else{
            if(now>lastCheckTime+600){
                rv=true;
                lastCheckTime=now;
            }
        }
        return rv;
    }

    /**
     * Returns false instead of throwing when parsing or starting the view fails, for instance when
     * no app handles the link; openStore relies on this to fall back.
     */
    @Override
    public Boolean openUrl(String url) {
        Boolean rv=false;
        try {
            Uri inURL = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, inURL);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
            rv = true;
        } catch (Exception e) {
        }
        return rv;
    }

    @Override
    public String getAppPackageName() {
        return getApplicationContext().getPackageName();
    }

    @Override
    public int getScreenWidth() {
        return screenWidth;
    }

    @Override
    public int getScreenHeight() {
        return screenHeight;
    }

    @Override
    public String getPreference(String keyName) {
        return raterPreferences.getString(keyName);
    }

    @Override
    public Boolean isShowingAd() {
        return showingAd;
    }

    @Override
    public void saveBooleanPreference(String keyName, boolean boolValue) {
        raterPreferences.putBoolean(keyName, boolValue);
    }

    @Override
    public Boolean getBooleanPreference(String keyName) {
        return raterPreferences.getBoolean(keyName);
    }

    @Override
    public String getAppName() {
        return getString(R.string.app_name);
    }

    /**
     * On API 30 and later this uses the current window bounds. Earlier versions take the display's
     * real metrics, which include system bar areas, because getRealMetrics overwrites what
     * getMetrics filled in.
     */
    public void updateScreenSize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();

            screenWidth = windowMetrics.getBounds().width();

            screenHeight = windowMetrics.getBounds().height();
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display display = getWindowManager().getDefaultDisplay();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            display.getRealMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }
    }

    /**
     * Sticky immersive mode with stable full-screen layout flags, so content extends under the
     * hidden bars.
     */
    public void hideSystemBars() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
    @Override
    public void deleteRecords() {
        database.deleteAll();
    }

    /**
     * When consentInformation.c() returns 2, form.a runs with a callback that calls
     * requestConsentForm again, so the whole request repeats each time that callback fires; the
     * outer error callback does nothing.
     */
    public void requestConsentForm() {
        f_2.b(
                this,
                new f_2.b_2() {
                    @Override
                    public void b(b_2 form) {
                        consentForm = form;
                        if (consentInformation.c() == 2) {
                            form.a(
                                    AndroidLauncher.this,
                                    new b_2.a_2() {
                                        @Override
                                        public void a(e_2 formError) {
                                            requestConsentForm();
                                        }
                                    });
                        }
                    }
                },
                new f_2.a_2() {
                    @Override
                    public void a(e_2 formError) {
                    }
                });
    }
    @Override
    public void requestInterstitial() {
        // Posting rather than calling showInterstitial directly keeps startActivityForResult and
        // handler setup on the main thread when the game calls from another thread.
        mainHandler.post(showAdRunnable);
    }

    @Override
    public String readFile(String name) {
        // Reads the asset fully as UTF-8; a missing or unreadable asset becomes an unchecked
        // IllegalStateException naming the file.
        try (java.io.InputStream in = getAssets().open(name)) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read " + name, e);
        }
    }

    @Override
    public String getDeviceInfo() {
        // Manufacturer and model, then ", Android " and the release string.
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
    }

    @Override
    public void openStore() {
        // Tries the store app's market scheme first; the web page is opened only when openUrl
        // reports false.
        if (!openUrl("market://details?id=" + getAppPackageName())) {
            openUrl("https://play.google.com/store/apps/details?id=" + getAppPackageName());
        }
    }

    @Override
    public Boolean isOnline() {
        android.net.ConnectivityManager connectivity = getSystemService(android.net.ConnectivityManager.class);
        // With no active network, the capabilities come back null and the method returns false.
        android.net.NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    @Override
    public Boolean hasKey(String keyName) {
        return raterPreferences.contains(keyName);
    }

    @Override
    public String getAppInfo() {
        try {
            // The app name, a space and versionName; if the package lookup fails, only the name is
            // returned.
            return getAppName() + " " + getPackageManager().getPackageInfo(getAppPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return getAppName();
        }
    }

}
