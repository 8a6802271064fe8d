package o2;

/** Stand-in for an AdMob native ad; a_2 hears of each one loaded. */
public class g_2 {
    public interface a_2 {
        void y(g_2 nativeAd);
    }
}
