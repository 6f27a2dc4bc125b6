// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/** Transport over java.net.URLConnection. */
public class sg implements fg {
    @Override
    public mf a(rf request) throws ag {
        try {
            URLConnection connection = new URL(request.m()).openConnection();
            int status = connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : 200;
            try (InputStream in = connection.getInputStream()) {
                return new mf(status, in.readAllBytes());
            }
        } catch (java.io.IOException e) {
            throw new ag(e);
        }
    }
}
