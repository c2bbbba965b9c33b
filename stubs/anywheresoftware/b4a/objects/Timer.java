// Stand-in for the B4A runtime's Timer: raises <event>_Tick on the main thread every interval while
// enabled.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class Timer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ba.raiseEvent(Timer.this, event + "_tick");
            if (enabled)
                handler.postDelayed(this, interval);
        }
    };
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.event = eventName.toLowerCase();
        this.interval = interval;
    }

    /**
     * Interval can only be read here; B4A's Timer also lets it be set.
     */
    public long getInterval() {
        return interval;
    }

    public void setEnabled(boolean enabled) {
        handler.removeCallbacks(tick);
        this.enabled = enabled;
        if (enabled)
            handler.postDelayed(tick, interval);
    }
}
