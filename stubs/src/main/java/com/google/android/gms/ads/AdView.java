// Stand-in for Google Play services' ads SDK, an ad service not rebuilt here: the banner is an
// empty view, since no ad is served.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Does nothing here, while the SDK fetches a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
