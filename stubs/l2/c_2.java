package l2;

/** Stand-in for the AdMob ad listener: D() ad closed, E(code) failed to load, V() loaded. */
public class c_2 {
    public void D() {
    }

    public void E(int errorCode) {
    }

    public void V() {
    }
}
