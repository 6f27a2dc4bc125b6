/*
 * Pairs a sprite with a Box2D body, keeping geometry in world units by dividing pixel input by
 * scale and multiplying by it on the way back. The body exists only once setWorld runs, so
 * setVertices, updateVertices and setVelocity must come first to shape it. A vertex array gives
 * one fixture per triangle; otherwise isCircle picks a circle or a box sized from the sprite.
 * updateVertices rotates the outline about the offset and sets the sprite's pivot and angle, and
 * syncSpriteToBody places and draws the sprite.
 */
package app.cannon;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import graphics.TextureImage;
import render.DrawBatch;
import render.Sprite;

import java.util.ArrayList;

public class PhysicsActor {
    World world;
    BodyDef bodyDef;
    Body body;
    TextureImage sprite;
    Sprite sprite2;
    private float[] vertices;
    private float[] localVertices;
    private float[] worldVertices;
    private Polygon mesh;
    FixtureDef shape;
    DrawBatch batch;
    private float offsetX;
    private float offsetY;
    private float originX;
    private float originY;
    private int vertexCount = 0;
    /**
     * Position in world units: 320 pixels at scale 32 is stored as 10, and moveLeft or moveRight
     * step it by 0.25.
     */
    private float x, y;
    BodyDef.BodyType bodyType;
    private final float density, friction, restitution;
    private float renderX, renderY, renderBottom, renderLeft;
    /**
     * The constructors overwrite this default; passing null for isCircle or syncToBody makes
     * createBody or syncSpriteToBody throw, as both call equals on the field.
     */
    private Boolean isCircle = false;
    private Boolean syncToBody = false;
    /**
     * Read only while the body is created, so it must be set before setWorld to have an effect.
     */
    private Vector2 velocity = null;
    /**
     * Vertex-index triples from setVertices; createPolygonBody makes each one a fixture of the
     * same body.
     */
    private final ArrayList<Triangle> contacts = new ArrayList<>();
    private final float damping = 0.982f;
    private int contactIndex = -1;
    private float circleSpeedScale = 1.5f;
    private Vector2 savedVelocity;
    private Boolean flipped = false;
    private final float scale;
    private String name;

    /**
     * Both velocity methods need the body from setWorld. Restore passes back the value taken by the
     * last saveVelocity.
     */
    public void restoreVelocity() {
        body.setLinearVelocity(savedVelocity);
    }

    public void saveVelocity() {
        savedVelocity = body.getLinearVelocity();
    }

    public void setOffset(float offsetX, float offsetY) {
        // Stored in world units; vertices and the render origin rotate about this point, and
        // applyRotation scales it back to pixels for the sprite pivot.
        this.offsetX = offsetX / scale;
        this.offsetY = offsetY / scale;
    }

    public void moveLeft() {
        // Moves only the stored x, not the body; the body sees it only via createBody or setAngle,
        // and the sprite only when it is not synced to the body.
        x += -0.25f;
    }


    /**
     * Returns the stored x converted back to pixels.
     */
    public float getX(){
        return x * scale;
    }

    public void moveRight() {
        x += 0.25f;
    }

    public Body getBody() {
        return body;
    }

    public Vector2 getRenderPosition(){
        return new Vector2(renderX, renderY);
    }

    public Vector2 getCenter(){
        // renderX minus x is the rotated origin, so this leaves the origin relative to the pivot,
        // in pixels: at angle 0 with an origin of 64 and an offset of 32 pixels, centerX is 32.
        float centerX = (renderX - x - offsetX) * scale;
        float centerY = (renderY - y - offsetY) * scale;

        return new Vector2(centerX, centerY);
    }


    public String getName(){
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PhysicsActor(DrawBatch batch, TextureImage sprite, float x, float y, BodyDef.BodyType bodyType, Boolean isCircle, Boolean syncToBody, float density, float friction, float resitution, float scale) {
        this.sprite = sprite;
        this.sprite2 = new Sprite(sprite);
        this.batch = batch;
        this.x = x / scale;
        this.y = y / scale;
        this.bodyType = bodyType;
        this.isCircle = isCircle;
        this.syncToBody = syncToBody;
        this.density = density;
        this.friction = friction;
        this.restitution = resitution;
        this.scale = scale;
    }

    /**
     * Leaves the TextureImage field null, so only actors from the other constructor can use
     * setTextureSize.
     */
    public PhysicsActor(DrawBatch batch, Sprite sprite, float x, float y, BodyDef.BodyType bodyType, Boolean isCircle, Boolean syncToBody, float density, float friction, float resitution, float scale) {
        this.sprite2 = sprite;
        this.batch = batch;
        this.x = x / scale;
        this.y = y / scale;
        this.bodyType = bodyType;
        this.isCircle = isCircle;
        this.syncToBody = syncToBody;
        this.density = density;
        this.friction = friction;
        this.restitution = resitution;
        this.scale = scale;
    }

    public void setVelocity(Vector2 velocity) {
        this.velocity = velocity;
    }

    private void createPolygonBody() {
        bodyDef = new BodyDef();
        bodyDef.type = bodyType;
        // Fixture vertices are relative to this position and come from localVertices as
        // updateVertices last wrote them; before that they are all zero.
        bodyDef.position.set(x, y);
        bodyDef.fixedRotation = false;
        body = world.createBody(bodyDef);
        body.setBullet(false);

        for (int i = 0; i < contacts.size(); i++) {
            PolygonShape polygonShape = new PolygonShape();
            polygonShape.set(new float[]{
                    localVertices[contacts.get(i).getFirst() * 2],
                    localVertices[contacts.get(i).getFirst() * 2 + 1],

                    localVertices[contacts.get(i).getSecond() * 2],
                    localVertices[contacts.get(i).getSecond() * 2 + 1],

                    localVertices[contacts.get(i).getThird() * 2],
                    localVertices[contacts.get(i).getThird() * 2 + 1]
            });


            shape = new FixtureDef();
            shape.shape = polygonShape;
            shape.friction = friction;
            shape.restitution = restitution;
            shape.density = density;
            body.createFixture(shape);
            polygonShape.dispose();
        }


        if (velocity != null)
            body.setLinearVelocity(velocity.x, velocity.y);
    }

    private void createCircleBody() {
        bodyDef = new BodyDef();
        bodyDef.type = bodyType;
        bodyDef.position.set(x, y);
        body = world.createBody(bodyDef);
        body.setBullet(false);

        CircleShape circleShape = new CircleShape();

        // Half the sprite height in world units, so 64 pixels at scale 32 gives a radius of 1; the
        // circle is centred on (x, y), unlike the box.
        circleShape.setRadius(sprite2.getHeight() / 2.0f / scale);

        shape = new FixtureDef();
        shape.shape = circleShape;
        shape.friction = friction;
        shape.restitution = restitution;
        shape.density = density;
        body.createFixture(shape);

        // Only circles multiply the initial velocity by circleSpeedScale (1.5).
        if (velocity != null)
            body.setLinearVelocity(velocity.x * circleSpeedScale, velocity.y * circleSpeedScale);

        circleShape.dispose();
    }

    private void createBoxBody() {
        bodyDef = new BodyDef();
        bodyDef.type = bodyType;

        // The body sits at the box centre, so half the size is added to make (x, y) the corner: a
        // 64 by 32 sprite at scale 32 and x = 2 gives a centre x of 3 and half-extents of 1 and
        // 0.5.
        bodyDef.position.set(x + sprite2.getWidth() / 2.0f / scale, y + sprite2.getHeight() / 2.0f / scale);
        body = world.createBody(bodyDef);
        body.setBullet(false);

        PolygonShape polygonShape = new PolygonShape();
        polygonShape.setAsBox(sprite2.getWidth() / 2.0f / scale, sprite2.getHeight() / 2.0f / scale);

        shape = new FixtureDef();
        shape.shape = polygonShape;
        shape.friction = friction;
        shape.restitution = restitution;
        shape.density = density;
        body.createFixture(shape);

        if (velocity != null)
            body.setLinearVelocity(velocity.x, velocity.y);

        polygonShape.dispose();
    }

    public void setVertices(float[] vertices) {
        mesh = new Polygon();
        this.vertices = vertices;
        this.localVertices = new float[vertices.length];
        this.worldVertices = new float[vertices.length];
        this.vertexCount = vertices.length / 2;

        contacts.clear();

        // Split the outline into triangles, taking vertices alternately from the front and the back
        int idx0 = 0;
        int idx2 = this.vertexCount - 1;


        Boolean process = true;
        Boolean first = true;

        while (process.equals(true)) {

            if (first.equals(true)) {

                contacts.add(
                        new Triangle(
                                idx0, idx0 + 1, idx2
                        )
                );

                idx0++;
                first = false;

            } else {

                contacts.add(
                        new Triangle(
                                idx2 - 1, idx2, idx0
                        )
                );

                idx2--;
                first = true;
            }

            // Five vertices give (0,1,4), (3,4,1), (1,2,3), n - 2 triangles in all; as one
            // triangle is added before this test, one or two vertices still yield a triangle with
            // a repeated index, and none yields index -1.
            if (idx2 <= idx0 + 1)
                process = false;
        }
    }


    public void setWorld(World world) {
        // Each call builds a new body in the given world; a body from an earlier call stays in its
        // world and only the reference is replaced.
        this.world = world;
        createBody();
    }

    public void syncSpriteToBody() {
        // When synced, the sprite origin lands on the body position: body (3, 2) at scale 32 with
        // origin (32, 16) puts the sprite at (64, 48); otherwise it goes to the stored position in
        // pixels and keeps whatever rotation it has.
        if (syncToBody.equals(true) && body != null) {
            // radians to degrees
            sprite2.setRotation(body.getAngle() * 57.295776f);
            sprite2.setPosition(body.getPosition().x * scale - sprite2.getOriginX(), body.getPosition().y * scale - sprite2.getOriginY());
        } else {
            sprite2.setPosition(x * scale, y * scale);
        }
        sprite2.draw(batch);
    }

    public Vector2 getBodyPosition() {
        if (body != null)
            return new Vector2(body.getPosition().x, body.getPosition().y);
        return null;
    }

    public void setTextureSize(int width) {
        sprite.setFilter(TextureImage.Filter.Linear, TextureImage.Filter.Linear);
        // The new Sprite is built from the texture, so origin, rotation and position set on the
        // old sprite2 do not carry over.
        sprite2 = new Sprite(sprite, 0, 0, width, sprite.getHeight());
    }

    /**
     * Rotates (x, y) about (offsetX, offsetY) by rotation degrees, counter-clockwise with y up;
     * (1, 0) about the origin by 90 gives (0, 1) up to rounding, and rotateY gives the matching
     * second coordinate.
     */
    public float rotateX(float x, float y, float offsetX, float offsetY, float rotation) {
        return  (float) ((x - offsetX) * Math.cos(Math.toRadians(rotation)) - (y - offsetY) * Math.sin(Math.toRadians(rotation))) + offsetX;
    }

    public float rotateY(float x, float y, float offsetX, float offsetY, float rotation) {
        return  (float) ((y - offsetY) * Math.cos(Math.toRadians(rotation)) + (x - offsetX) * Math.sin(Math.toRadians(rotation))) + offsetY;
    }

    public void setPosition(Vector2 position) {
        this.x = position.x;
        this.y = position.y;
    }

    public void setAngle(float angle) {
        // Box2D takes radians here, while updateVertices and applyRotation take degrees; this also
        // moves the body to the stored x, y and needs a body from setWorld.
        this.body.setTransform(x, y, angle);
    }

    /**
     * updateRender chooses whether the render fields are refreshed.
     */
    public void updateVertices(float angle, Boolean updateRender, Boolean applyUnitConvert) {
        if (vertexCount > 0) {
            for (int i = 0; i < vertexCount; i++) {
                float x = vertices[2 * i];
                float y = vertices[2 * i + 1];

                if (applyUnitConvert.equals(true)) {
                    // With position and offset at 0, angle 0 and scale 32, a vertex at 64 becomes
                    // 64 times 0.982 over 32, that is 1.964, against a plain 2 in the other
                    // branch.
                    localVertices[2 * i] = ((this.x + rotateX(x, y, offsetX, offsetY, angle)) * damping) / scale;
                    localVertices[2 * i + 1] = ((this.y + rotateY(x, y, offsetX, offsetY, angle)) * damping) / scale;
                } else {
                    localVertices[2 * i] = rotateX(x, y, offsetX, offsetY, angle) / scale ;
                    localVertices[2 * i + 1] = rotateY(x, y, offsetX, offsetY, angle) / scale;
                }
            }
            mesh.setVertices(localVertices);
        }

        if (updateRender.equals(true)) {
            // These two are in world units; renderLeft and renderBottom are the same point times
            // scale, up to rounding, since scaling every input of the rotation scales its result.
            this.renderX = this.x + rotateX(originX, originY, offsetX, offsetY, angle);
            this.renderY = this.y + rotateY(originX, originY, offsetX, offsetY, angle);

            this.renderLeft = (this.x * scale) + rotateX(originX * scale , originY * scale ,offsetX * scale , offsetY * scale, angle );
            this.renderBottom = (this.y * scale) + rotateY(originX * scale , originY * scale ,offsetX * scale , offsetY* scale, angle );
        }

        applyRotation(angle);
    }


    public void applyRotation(float angle) {
        sprite2.setOrigin(offsetX * scale, offsetY * scale);
        sprite2.setRotation(angle);
    }

    public Boolean containsPoint(Vector2 position){
        // Checks a world-unit point against the sprite's unrotated rectangle as last positioned,
        // edges excluded: a 32-pixel square at (64, 32) with scale 32 accepts only x strictly
        // between 2 and 3.
        return position.x > sprite2.getX() / scale && position.x < (sprite2.getX() + sprite2.getWidth()) / scale && position.y > sprite2.getY() / scale && position.y < (sprite2.getY() + sprite2.getHeight()) / scale;
    }

    /**
     * Vertices take priority; otherwise isCircle picks a circle over a box. The body type always
     * comes from bodyType.
     */
    public void createBody() {
        if (vertices != null)
            createPolygonBody();
        else {
            if (isCircle.equals(true))
                createCircleBody();
            else
                createBoxBody();
        }
    }

    public void setOrigin(float x, float y) {
        originX = x / scale;
        originY = y / scale;
    }
}
