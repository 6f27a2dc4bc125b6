package app.game;

/** The platform under the name the launcher implements. */
public interface PlatformServices extends Platform {
}
