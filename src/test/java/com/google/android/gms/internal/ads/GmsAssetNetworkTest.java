/*
 * Checks the request queue that GmsAssetNetwork.createRequestQueue builds and which path its
 * network uses to answer a request. A request built with 0 whose url matches the asset pattern is
 * served by the content provider registered in setUp. That needs an installed
 * com.google.android.gms with version code 13400000; 13399999 is refused. Every other case goes
 * through a real network call, either to a file url or to a local port where nothing listens. The
 * test recognises the second by a ConnectException cause.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import ads.GmsAssetNetwork;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GmsAssetNetworkTest {
    static final String ASSET_URL = "https://cdn.example/gmscore-assets/sdk.js";

    /** Google Play services' asset provider, holding one asset. */
    public static class AssetProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns a one-column cursor. It holds one row with the bytes of "from gmscore" when the
         * url query parameter equals ASSET_URL, and no rows otherwise; the tests expect an empty
         * cursor to send the request to the plain network.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"data"});
            if (ASSET_URL.equals(uri.getQueryParameter("url"))) {
                cursor.addRow(new Object[] {"from gmscore".getBytes(StandardCharsets.UTF_8)});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    uf queue;

    @Before
    public void setUp() {
        queue = GmsAssetNetwork.createRequestQueue(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(AssetProvider.class, d50.AUTHORITY);
    }

    /**
     * Installs a package named com.google.android.gms with the given long version code in
     * Robolectric's package manager. The tests pass 13400000 and 13399999 to mark the lowest
     * version the asset path accepts.
     */
    void installGmsCore(long version) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.setLongVersionCode(version);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void createRequestQueueStartsAQueueWithItsCacheUnderTheCacheDirectory() {
        // The cache is a directory under the app's cache directory, and it exists once the queue
        // is created. The queue is started with 4 threads and a GmsAssetNetwork.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "admob_volley");
        assertEquals(cache, queue.cache.root);
        assertEquals(20971520, queue.cache.maxBytes);
        assertTrue(cache.isDirectory());
        assertTrue(queue.started);
        assertEquals(4, queue.threads);
        assertTrue(queue.network instanceof GmsAssetNetwork);
    }

    @Test
    public void aMatchingRequestIsServedFromTheAssetPath() throws Exception {
        installGmsCore(13400000);
        // A request built with 0 is the kind the asset path serves. The test below describes a
        // request built with 1 as a POST, which is never tried as an asset.
        mf response = queue.network.a(new rf(0, ASSET_URL));
        assertArrayEquals("from gmscore".getBytes(StandardCharsets.UTF_8), response.b);
    }

    @Test
    public void otherRequestsAndMissingAssetsGoToThePlainNetwork() throws Exception {
        installGmsCore(13400000);
        // A file url lets the plain network succeed with no server, so the body read back shows
        // which path answered.
        File file = File.createTempFile("plain", ".txt");
        Files.write(file.toPath(), "from network".getBytes(StandardCharsets.UTF_8));
        String url = file.toURI().toString();
        assertEquals("from network", new String(queue.network.a(new rf(0, url)).b, StandardCharsets.UTF_8));
        // The pattern matches but the provider has nothing: the plain network is asked.
        assertNetworkAsked(new rf(0, "http://127.0.0.1:9/gmscore-assets/none.js"));
        // A POST is not tried as an asset.
        assertNetworkAsked(new rf(1, ASSET_URL.replace("https://cdn.example", "http://127.0.0.1:9")));
    }

    @Test
    public void tooOldGmsCoreGoesToThePlainNetwork() {
        installGmsCore(13399999);
        assertNetworkAsked(new rf(0, ASSET_URL.replace("https://cdn.example", "http://127.0.0.1:9")));
    }

    /** The plain network connects to the url; nothing listens there. */
    void assertNetworkAsked(rf request) {
        try {
            queue.network.a(request);
        } catch (ag e) {
            assertTrue(e.getCause() instanceof java.net.ConnectException);
            return;
        }
        throw new AssertionError("served without the network");
    }
}
