/*
 * Decides, per request, whether to answer it through a d50 built from the stored context instead
 * of the inherited gg handling. createRequestQueue is the only way to build an instance, since the
 * constructor is private. It wraps a fresh sg, then hands the instance to a uf together with an ng
 * on a folder in the app cache directory, and calls d() before returning it. In a(), a request
 * that fails any check, or whose d50 result is null, goes to super.a().
 */
package ads;

import android.content.Context;

import adsclient.ClientRegistry;
import adsclient.FlagStore;

import com.google.android.gms.internal.ads.ag;
import com.google.android.gms.internal.ads.d50;
import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.jw;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.ng;
import com.google.android.gms.internal.ads.rf;
import com.google.android.gms.internal.ads.sg;
import com.google.android.gms.internal.ads.tj0;
import com.google.android.gms.internal.ads.uf;

import java.io.File;
import java.util.regex.Pattern;

public final class GmsAssetNetwork extends gg {

    private final Context context;



    public static uf createRequestQueue(Context context) {
        GmsAssetNetwork gmsAssetNetwork = new GmsAssetNetwork(context, new sg());
        File file = new File(context.getCacheDir(), "admob_volley");
        uf requestQueue = new uf(new ng(file, 20971520), gmsAssetNetwork, 4);
        requestQueue.d();
        return requestQueue;
    }

    @Override
    public final mf a(rf request) throws ag {
        // Both conditions must hold: a() must return 0, and m() must match the flag's regex in
        // full, since Pattern.matches anchors both ends; the flag value is cast to String.
        if (request.a() == 0 && Pattern.matches((String) FlagStore.getInstance().read(jw.s4), request.m())) {
            Context applicationContext = this.context;
            ClientRegistry.get();
            if (tj0.u(applicationContext, 13400000)) {
                mf response = new d50(this.context).a(request);
                if (response != null) {
                    AdLog.log("Got gmscore asset response: ".concat(String.valueOf(request.m())));
                    return response;
                }
                AdLog.log("Failed to get gmscore asset response: ".concat(String.valueOf(request.m())));
            }
        }
        return super.a(request);
    }

    private GmsAssetNetwork(Context context, fg transport){
        super(transport);
        this.context = context;
    }


}
