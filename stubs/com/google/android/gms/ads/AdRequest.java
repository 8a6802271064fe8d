package com.google.android.gms.ads;

/** Stand-in for an AdMob ad request, with its Builder. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
