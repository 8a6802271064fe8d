/*
 * Setters return void, not the Builder as in OneSignal, and init only logs, registering nothing.
 */
package com.onesignal;

import android.content.Context;
import android.util.Log;

/** Stand-in for the OneSignal push-notification client: it keeps its settings and has no server to talk to. */
public class OneSignal {
    public enum OSInFocusDisplayOption { Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private OSInFocusDisplayOption inFocusDisplay;
        private boolean unsubscribeWhenDisabled;

        public void inFocusDisplaying(OSInFocusDisplayOption inFocusDisplay) {
            this.inFocusDisplay = inFocusDisplay;
        }

        public void unsubscribeWhenNotificationsAreDisabled(boolean unsubscribeWhenDisabled) {
            this.unsubscribeWhenDisabled = unsubscribeWhenDisabled;
        }

        public void init() {
            Log.i("Push", "started: in focus " + inFocusDisplay + ", unsubscribe when disabled " + unsubscribeWhenDisabled);
        }
    }
}
