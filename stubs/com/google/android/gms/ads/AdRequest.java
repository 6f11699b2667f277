// Stand-in for the ad service's request: no ad network is reached here, so it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /** Names a test device; without an ad network there is nothing to tell it. */
        public Builder c(String device) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
