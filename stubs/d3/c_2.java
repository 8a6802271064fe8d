package d3;

/** Stand-in for the AdMob reward listener: e() when the user earned the reward. */
public interface c_2 {
    void e(a_2 reward);
}
