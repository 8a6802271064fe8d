package l2;

import android.content.Context;
import android.util.Log;

/** Stand-in for the AdMob SDK's start call (obfuscated name kept); there is no ad server here. */
public class m_2 {
    public static void a(Context context) {
        Log.i("AdMob", "SDK started");
    }
}
