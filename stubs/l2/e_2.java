package l2;

/** Stand-in for an AdMob ad request, with its builder a_2. */
public class e_2 {
    public static class a_2 {
        public e_2 d() {
            return new e_2();
        }
    }
}
