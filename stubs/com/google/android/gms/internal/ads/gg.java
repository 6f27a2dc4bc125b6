// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

/** The plain network: hands a request to its transport. */
public class gg {
    final fg transport;

    public gg(fg transport) {
        this.transport = transport;
    }

    public mf a(rf request) throws ag {
        return transport.a(request);
    }
}
