/*
 * Models a cannon whose power is built up before it fires. While unloaded, raiseMultiplier doubles
 * a multiplier, reload turns that multiplier into ammo, and consumeAmmo spends the ammo one shot
 * at a time until a call on empty ammo marks the cannon unloaded again. updateAngle swings the
 * barrel by turning a PhysicsActor, created as a Box2D kinematic body and given the cannon
 * sprite's vertices. Both image paths are built from imagePrefix and name.
 */
package app.cannon;

import s1.l_2;

public class Cannon {
    /**
     * Starts at 1 and is set to 2 raised to exponent by raiseMultiplier; reload puts it back to 1.
     */
    int multiplier;
    int ammo;
    private Boolean loaded;
    private Boolean enabled;
    /**
     * Used only by toggleState and only ever 0 or 1.
     */
    private int skipCount;
    private int width;
    private int height;
    private int maxMultiplier;
    String name;
    int originX;
    int originY;
    int exponent;
    private float angle;
    float angleOffset;
    private float angleStep;
    private final String imagePrefix;
    private final int playerIndex;
    SpriteTexture cannonSprite;
    SpriteTexture tileSprite;
    PhysicsActor body;

    /**
     * Fields get defaults first and are then overwritten from the arguments. The origin is baseX
     * plus shiftX and baseY plus shiftY, so a base of 100 with a shift of 20 gives x 120.
     * playerIndex stays 0 for every instance.
     */
    public Cannon(String name, l_2 batch, String imagePrefix, float angleOffset, int baseX, int baseY, int shiftX, int shiftY, int bodyOriginX, int bodyOriginY, int bodyOffsetX, int bodyOffsetY, int width, int height, int tileIndex, int maxMultiplier) {
        this.multiplier = 1;
        this.ammo = 0;
        this.originX = 0;
        this.originY = 0;
        this.playerIndex = 0;
        this.skipCount = 0;
        this.width = 0;
        this.height = 0;
        this.loaded = Boolean.FALSE;
        this.enabled = Boolean.TRUE;
        this.angle = 0.0f;
        this.angleStep = 0.5f;
        this.maxMultiplier = 0;
        this.name = name;
        this.angleOffset = angleOffset;
        this.exponent = 0;
        this.imagePrefix = imagePrefix;
        this.cannonSprite = new SpriteTexture(imagePrefix + "cannon_" + name + ".png", new float[]{0.0f, 10.0f, 3.0f, 3.0f, 10.0f, 0.0f, 17.0f, 3.0f, 19.0f, 6.0f, 35.0f, 6.0f, 35.0f, 15.0f, 19.0f, 15.0f, 17.0f, 17.0f, 10.0f, 20.0f, 3.0f, 17.0f});
        this.tileSprite = new SpriteTexture(imagePrefix + "tile_" + tileIndex + "_" + name + ".png", null);
        this.width = width;
        this.height = height;
        this.originX = baseX + shiftX;
        this.originY = baseY + shiftY;
        // In Box2D a kinematic body is not moved by forces or collisions, only by code such as
        // updateAngle.
        this.body = new PhysicsActor(batch, this.cannonSprite.getTexture(), this.originX, this.originY, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.KinematicBody, Boolean.FALSE, Boolean.FALSE, 1.0f, 0.0f, 0.0f, 1.0f);
        this.body.setVertices(this.cannonSprite.getVertices());
        this.body.setOffset(bodyOffsetX, bodyOffsetY);
        this.body.setOrigin(bodyOriginX, bodyOriginY);
        this.maxMultiplier = maxMultiplier;
    }

    /**
     * While ammo remains, spends one shot and returns TRUE; at 0 it clears loaded and returns
     * FALSE. With ammo 1, one call gives TRUE and the next gives FALSE.
     */
    public Boolean consumeAmmo() {
        if (this.ammo > 0) {
            this.ammo = this.ammo - 1;
            return Boolean.TRUE;
        }
        this.loaded = Boolean.FALSE;
        return this.loaded;
    }

    /**
     * Alternates: the first call returns FALSE (skipCount 0 to 1), the next returns TRUE (back to
     * 0), so only every second call reports TRUE.
     */
    public Boolean toggleState() {
        if (this.skipCount > 0) {
            this.skipCount = 0;
            return Boolean.TRUE;
        }
        ++this.skipCount;
        return Boolean.FALSE;
    }

    // Swings the barrel back and forth between -20 and 110 degrees.
    public void updateAngle() {
        // The step starts at 0.5 degrees and changes sign at a limit: from 109.8 the angle reaches
        // 110.3, is clamped to 110 and the step becomes -0.5.
        this.angle += this.angleStep;
        if (this.angle > 110.0f) {
            this.angle = 110.0f;
            this.angleStep = -1.0f * this.angleStep;
        } else if (this.angle < -20.0f) {
            this.angle = -20.0f;
            this.angleStep = -1.0f * this.angleStep;
        }
        // angleOffset shifts only the drawn angle; the -20 and 110 limits apply before it is added.
        this.body.updateVertices(this.angle + this.angleOffset, Boolean.TRUE, Boolean.FALSE);
    }

    /**
     * While loaded, this is the remaining ammo; otherwise it is the multiplier that the next
     * reload would turn into ammo.
     */
    public int getAvailableShots() {
        if (this.loaded.equals(Boolean.TRUE)) {
            return this.ammo;
        }
        return this.multiplier;
    }

    /**
     * Does nothing while loaded. exponent always rises, but the multiplier is recomputed only
     * while it is below maxMultiplier: with a maximum of 8, successive calls give 2, 4, 8 and then
     * stay at 8.
     */
    public void raiseMultiplier() {
        if (this.loaded.equals(Boolean.FALSE)) {
            ++this.exponent;
            if (this.multiplier < this.maxMultiplier) {
                this.multiplier = (int)Math.pow(2.0, this.exponent);
            }
        }
    }

    /**
     * Acts only once ammo is used up; the built-up multiplier becomes ammo and the doubling starts
     * over from 1.
     */
    public void reload() {
        if (this.ammo <= 0) {
            this.loaded = Boolean.TRUE;
            this.ammo = this.multiplier;
            this.exponent = 0;
            this.multiplier = 1;
        }
    }

    public void dispose() {
        this.cannonSprite.getTexture().d();
        this.tileSprite.getTexture().d();
    }

    public SpriteTexture getTileSprite() {
        return this.tileSprite;
    }

    public Boolean isEnabled() {
        return this.enabled;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public String getName() {
        return this.name;
    }

    public Boolean isLoaded() {
        return this.loaded;
    }

    public PhysicsActor getBody() {
        return this.body;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

}
