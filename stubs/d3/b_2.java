package d3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import l2.e_2;
import l2.k_2;

/** Stand-in for the AdMob rewarded ad: a non-empty unit id loads; no ad server. */
public class b_2 {
    private final String unitId;
    private boolean loaded;

    public b_2(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void a(e_2 request, d_2 callbacks) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = unitId != null && !unitId.isEmpty();
            if (loaded) callbacks.c();
            else callbacks.b(new k_2());
        });
    }

    public void b(Activity activity, c_2 listener) {
        if (!loaded) return;
        loaded = false;
        Log.i("AdMob", "rewarded ad shown: " + unitId);
        listener.e(new a_2());
    }
}
