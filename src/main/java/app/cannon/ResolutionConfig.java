/*
 * Keeps layout and asset settings in maps keyed first by a resolution profile and then by setting
 * name. The constructor creates the empty outer maps and fills the "hd" profile through
 * loadHdDefaults. Every getter reads from "hd".
 */
package app.cannon;

import java.util.HashMap;
import java.util.Map;

import app.game.GameScreenApi;

public class ResolutionConfig {
    private Map<String, Map<String, Integer>> intValues;
    private Map<String, Map<String, Long>> longValues;
    private Map<String, Map<String, Float>> floatValues;
    private Map<String, Map<String, float[]>> floatArrayValues;
    private Map<String, Map<String, String>> stringValues;
    GameScreenApi assets;

    public ResolutionConfig(GameScreenApi assets) {
        this.intValues = new HashMap<String, Map<String, Integer>>();
        this.longValues = new HashMap<String, Map<String, Long>>();
        this.floatValues = new HashMap<String, Map<String, Float>>();
        this.floatArrayValues = new HashMap<String, Map<String, float[]>>();
        this.stringValues = new HashMap<String, Map<String, String>>();
        this.assets = assets;
        this.loadHdDefaults();
    }

    /**
     * Puts fresh inner maps under "hd" before filling them, so calling this again discards any
     * values added since and restores these defaults.
     */
    public void loadHdDefaults() {
        this.intValues.put("hd", new HashMap());
        this.longValues.put("hd", new HashMap());
        this.floatValues.put("hd", new HashMap());
        this.floatArrayValues.put("hd", new HashMap());
        this.stringValues.put("hd", new HashMap());
        this.stringValues.get("hd").put("texturepath", "textures/hd/");
        this.intValues.get("hd").put("world_width", 1640);
        this.intValues.get("hd").put("world_height", 1056);
        this.intValues.get("hd").put("pool_x_off", 0);
        this.intValues.get("hd").put("playground_x_off", 584);
        this.intValues.get("hd").put("sieve_1_off", 200);
        this.intValues.get("hd").put("sieve_2_off", 300);
        this.intValues.get("hd").put("sieve_3_off", 400);
        this.intValues.get("hd").put("sieve_4_off", 500);
        this.intValues.get("hd").put("sieve_5_off", 600);
        this.intValues.get("hd").put("poolfont", 20);
        this.intValues.get("hd").put("blockfont", 20);
        this.intValues.get("hd").put("blockfontbig", 48);
        this.intValues.get("hd").put("font_color_1", -252665601);
        this.intValues.get("hd").put("font_color_2", 0xFF);
        // The block positions pair an x and a y per colour, forming two columns at x 0 and 290 and
        // two rows at y 924 and 992.
        this.intValues.get("hd").put("block_red_x", 0);
        this.intValues.get("hd").put("block_red_y", 924);
        this.intValues.get("hd").put("block_green_x", 290);
        this.intValues.get("hd").put("block_green_y", 924);
        this.intValues.get("hd").put("block_blue_x", 0);
        this.intValues.get("hd").put("block_blue_y", 992);
        this.intValues.get("hd").put("block_yellow_x", 290);
        this.intValues.get("hd").put("block_yellow_y", 992);
        this.intValues.get("hd").put("block_country_y_offsett", 3);
        this.intValues.get("hd").put("block_ammo_y_offsett", 3);
        this.intValues.get("hd").put("block_percent_y_offsett", 32);
        this.floatArrayValues.get("hd").put("verticesofpoollimiter", new float[]{0.0f, 15.0f, 0.0f, 0.0f, 14.0f, 0.0f, 14.0f, 15.0f, 7.0f, 22.0f});
    }

    /**
     * Returns the stored array itself, so writing into it changes what later callers get. An
     * unknown key gives null.
     */
    public float[] getFloatArray(String key) {
        return this.floatArrayValues.get("hd").get(key);
    }

    /**
     * The Integer is unboxed on return, so a key missing from "hd" throws NullPointerException
     * instead of yielding a default.
     */
    public int getInt(String key) {
        return this.intValues.get("hd").get(key);
    }

    public String getString(String key) {
        return this.stringValues.get("hd").get(key);
    }
}
