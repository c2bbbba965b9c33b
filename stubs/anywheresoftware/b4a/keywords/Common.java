// Stand-in for the B4A runtime's Common keywords that the project calls: units, Sleep, Wait For,
// Sender, logging and starting activities.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class Common {
    public static final Object Null = null;

    public static class Gravity {
        public static final int FILL = android.view.Gravity.FILL;
    }

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * density());
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.context.getResources().getDisplayMetrics().widthPixels * percent / 100);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        // Only Scale is set; B4A also fills in the screen's width and height.
        lv.Scale = dm.density;
        return lv;
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Abs(double a) {
        return Math.abs(a);
    }

    public static void LogImpl(String line, String message, int color) {
        // Here color is ignored; in B4A it colours the message in the IDE log.
        Log.i("B4A", message);
    }

    /** Resumes the sub later on the main thread. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                rs.resume(ba, null);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, milliseconds);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.waitFor(event, ba, rs, sender);
    }

    public static void StartActivity(BA ba, Object activity) {
        // Only an Intent works here; B4A's StartActivity also takes an activity module or its
        // name.
        ba.context.startActivity((Intent) activity);
    }

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
