package l2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import o2.b_2;
import o2.g_2;

/** Stand-in for the AdMob native ad loader, with its builder a_2: a non-empty unit id loads. */
public class d_2 {
    private final a_2 settings;

    d_2(a_2 settings) {
        this.settings = settings;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (settings.unitId != null && !settings.unitId.isEmpty()) {
                settings.onLoaded.y(new g_2());
            } else if (settings.listener != null) {
                settings.listener.E(3);
            }
        });
    }

    public static class a_2 {
        private final String unitId;
        private g_2.a_2 onLoaded;
        private c_2 listener;

        public a_2(Context context, String unitId) {
            this.unitId = unitId;
        }

        public void e(g_2.a_2 onLoaded) {
            this.onLoaded = onLoaded;
        }

        public void f(c_2 listener) {
            this.listener = listener;
        }

        public void g(b_2 options) {
        }

        public d_2 a() {
            return new d_2(this);
        }
    }
}
