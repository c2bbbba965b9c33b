// Plain stand-in for the ad service's banner view: there is no ad network here. The view is a real,
// empty View of the ad size it is given; LoadAd reports no fill (Ad_FailedToReceiveAd) unless a test
// has set testFill, then Ad_ReceiveAd.
package anywheresoftware.b4a.admobwrapper;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.google.android.gms.ads.AdSize;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    /** Set only by a test's own call: while it is set, every LoadAd fills; the test clears it. */
    public static boolean testFill;
    private BA ba;
    private String event;

    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        // adUnitId is ignored here; the real AdViewWrapper passes it to the ad service to request
        // ads.
        this.ba = ba;
        this.event = eventName.toLowerCase();
        View v = new View(ba.context);
        AdSize size = (AdSize) adSize;
        v.setLayoutParams(new AbsoluteLayout.LayoutParams(size.getWidthInPixels(ba.context), size.getHeightInPixels(ba.context), 0, 0));
        setObject(v);
    }

    public void LoadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (testFill)
                ba.raiseEvent(this, event + "_receivead");
            else
                ba.raiseEvent(this, event + "_failedtoreceivead", "{\"Code\":3,\"Message\":\"No fill\"}");
        });
    }
}
