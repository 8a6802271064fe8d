package d3;

/** Stand-in for an AdMob reward item. */
public class a_2 {
}
