// Stand-in for the B4A runtime's Application keywords: the manifest's version name.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class B4AApplication {
    public static String getVersionName() throws PackageManager.NameNotFoundException {
        Context c = BA.applicationContext;
        return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
    }
}
