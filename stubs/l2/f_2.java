package l2;

/** Stand-in for an AdMob ad size; m is the banner, 50 dp high. */
public class f_2 {
    public static final f_2 m = new f_2(50);

    public final int heightDp;

    f_2(int heightDp) {
        this.heightDp = heightDp;
    }
}
