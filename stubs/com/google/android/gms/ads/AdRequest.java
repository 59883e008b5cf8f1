// Stand-in for the AdMob SDK (an ad service): a request carries nothing, no network is reached.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
