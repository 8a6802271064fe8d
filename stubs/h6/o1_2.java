package h6;

import android.content.Context;
import android.util.Log;

/** Stand-in for the push-notification client: it keeps its settings and has no server to talk to. */
public class o1_2 {
    public enum b0_2 { Notification }

    public static p_2 n1(Context context) {
        return new p_2();
    }

    public static class p_2 {
        private b0_2 inFocusDisplay;
        private boolean unsubscribeWhenDisabled;

        public void a(b0_2 inFocusDisplay) {
            this.inFocusDisplay = inFocusDisplay;
        }

        public void c(boolean unsubscribeWhenDisabled) {
            this.unsubscribeWhenDisabled = unsubscribeWhenDisabled;
        }

        public void b() {
            Log.i("Push", "started: in focus " + inFocusDisplay + ", unsubscribe when disabled " + unsubscribeWhenDisabled);
        }
    }
}
