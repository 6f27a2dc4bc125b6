// Stand-in for the ad SDK's client registry (not served by any registry): only what this project calls.
package adsclient;

/** The process-wide ad client. */
public final class ClientRegistry {
    private static final ClientRegistry INSTANCE = new ClientRegistry();

    public static ClientRegistry get() {
        return INSTANCE;
    }
}
