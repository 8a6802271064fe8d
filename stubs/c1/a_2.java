package c1;

import android.content.Context;

/** Stand-in for a library's start-up call that the code no longer names; it does nothing. */
public class a_2 {
    public static void k(Context context) {
    }
}
