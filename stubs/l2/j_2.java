package l2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Stand-in for the AdMob interstitial ad: a non-empty unit id loads; no ad server. */
public class j_2 {
    private String unitId;
    private c_2 listener;
    private boolean loaded;

    public j_2(Context context) {
    }

    public void f(String unitId) {
        this.unitId = unitId;
    }

    public void d(c_2 listener) {
        this.listener = listener;
    }

    // The result comes later on the main looper, to the listener set by then.
    public void c(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = unitId != null && !unitId.isEmpty();
            if (listener == null) return;
            if (loaded) listener.V();
            else listener.E(3);
        });
    }

    public boolean b() {
        return loaded;
    }

    public void i() {
        if (!loaded) return;
        loaded = false;
        Log.i("AdMob", "interstitial shown: " + unitId);
        if (listener != null) listener.D();
    }
}
