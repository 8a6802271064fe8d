package d3;

import l2.k_2;

/** Stand-in for the AdMob rewarded load callbacks: b() failed, c() loaded. */
public class d_2 {
    public void b(k_2 error) {
    }

    public void c() {
    }
}
