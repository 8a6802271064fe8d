package o2;

/** Stand-in for AdMob native ad options, with its builder a_2. */
public class b_2 {
    public static class a_2 {
        public b_2 a() {
            return new b_2();
        }
    }
}
