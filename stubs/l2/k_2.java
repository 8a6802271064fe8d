package l2;

/** Stand-in for an AdMob load error. */
public class k_2 {
}
