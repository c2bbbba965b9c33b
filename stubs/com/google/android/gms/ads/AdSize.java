// Plain stand-in for the ad service's AdSize (called by name through JavaObject): an anchored
// adaptive banner as wide as asked, its height a fraction of the width between 50 and 90 dip.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Context is ignored, and the height is widthDip/6 held between 50 and 90, so 360 gives 60.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDip) {
        return new AdSize(widthDip, Math.max(50, Math.min(90, widthDip / 6)));
    }

    public int getWidthInPixels(Context context) {
        return (int) (width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return (int) (height * context.getResources().getDisplayMetrics().density);
    }
}
