// Stand-in for the B4A runtime's LayoutBuilder: loads res/layout/<name>.xml into a panel, runs the
// layout's designer script, binds the views to the fields of the class that owns the BA and wires
// their events.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public ConcreteViewWrapper vw;
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view by the screen's size against the 320 x 480 dip design, damped by the rate. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        // The design size here sums to 800 dip; B4A's AutoScale divides by 750 (320 + 430 dip)
        // instead.
        double f = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / 800.0 - 1);
        for (ViewWrapperAndAnchor a : views.values()) {
            View v = a.vw.getObject();
            ViewWrapper.place(v, (int) (ViewWrapper.left(v) * f), (int) (ViewWrapper.top(v) * f),
                    (int) (ViewWrapper.width(v) * f), (int) (ViewWrapper.height(v) * f));
            if (v instanceof TextView)
                ((TextView) v).setTextSize(0, (float) (((TextView) v).getTextSize() * f));
        }
    }

    /**
     * Reads an Android XML layout resource of that name here; B4A's LayoutBuilder reads a .bal
     * designer file from the app's assets instead.
     */
    public static void loadLayout(String name, ViewGroup parent, BA ba) throws Exception {
        Context ctx = parent.getContext();
        final HashMap<View, String[]> extra = new HashMap<>();
        final LayoutInflater inflater = LayoutInflater.from(ctx).cloneInContext(ctx);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View p, String tag, Context c, AttributeSet attrs) {
                try {
                    View v = inflater.createView(tag, tag.contains(".") ? null : "android.widget.", attrs);
                    extra.put(v, new String[] {attrs.getAttributeValue(null, "event"), attrs.getAttributeValue(null, "typeface")});
                    return v;
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public View onCreateView(String tag, Context c, AttributeSet attrs) {
                return onCreateView(null, tag, c, attrs);
            }
        });
        int first = parent.getChildCount();
        int id = ctx.getResources().getIdentifier(name.toLowerCase(), "layout", ctx.getPackageName());
        inflater.inflate(id, parent, true);
        ArrayList<View> views = new ArrayList<>();
        for (int i = first; i < parent.getChildCount(); i++)
            collect(parent.getChildAt(i), views);
        LinkedHashMap<View, boolean[]> filling = new LinkedHashMap<>();
        for (View v : views)
            if (v.getLayoutParams().width < 0 || v.getLayoutParams().height < 0)
                filling.put(v, new boolean[] {v.getLayoutParams().width < 0, v.getLayoutParams().height < 0});
        fill(filling);
        HashMap<View, int[]> filled = new HashMap<>();
        for (View v : filling.keySet())
            filled.put(v, new int[] {ViewWrapper.width(v), ViewWrapper.height(v)});
        LinkedHashMap<String, ViewWrapperAndAnchor> byName = new LinkedHashMap<>();
        for (View v : views) {
            if (v.getId() == View.NO_ID)
                continue;
            ViewWrapperAndAnchor a = new ViewWrapperAndAnchor();
            a.vw = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
            byName.put(ctx.getResources().getResourceEntryName(v.getId()).toLowerCase(), a);
        }
        Object target = ba.eventsTarget;
        try {
            Class<?> script = Class.forName(target.getClass().getPackage().getName() + ".designerscripts.LS_" + name.toLowerCase(),
                    true, target.getClass().getClassLoader());
            // Only the general script runs here; B4A also runs the script of the layout variant
            // that matches the screen.
            script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                    .invoke(null, ba, parent, Common.GetDeviceLayoutValues(ba), new HashMap<String, Object>(), byName,
                            ViewWrapper.width(parent), ViewWrapper.height(parent), ctx.getResources().getDisplayMetrics().density);
        } catch (ClassNotFoundException e) {
            // This layout has no designer script.
        }
        // A size that the script set stays; the others take their parent's new size.
        for (Map.Entry<View, boolean[]> e : filling.entrySet()) {
            e.getValue()[0] &= ViewWrapper.width(e.getKey()) == filled.get(e.getKey())[0];
            e.getValue()[1] &= ViewWrapper.height(e.getKey()) == filled.get(e.getKey())[1];
        }
        fill(filling);
        for (View v : views) {
            String[] more = extra.get(v);
            String event = more != null && more[0] != null ? more[0] : null;
            if (more != null && "FontAwesome".equals(more[1]))
                ((TextView) v).setTypeface(TypefaceWrapper.getFONTAWESOME());
            String idName = v.getId() == View.NO_ID ? null : ctx.getResources().getResourceEntryName(v.getId()).toLowerCase();
            if (event == null)
                event = idName;
            Field f = null;
            if (idName != null) {
                try {
                    f = target.getClass().getField("_" + idName);
                } catch (NoSuchFieldException e) {
                    // A view that the code doesn't name.
                }
            }
            if (f != null && !AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
                f.set(target, customView(f.getType(), v, ba, target, event));
                continue;
            }
            if (f != null)
                f.set(target, AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) f.getType().getDeclaredConstructor().newInstance(), v));
            if (event != null)
                ViewWrapper.wireEvents(ba, v, event);
        }
    }

    /** Builds a custom view (a B4X class with DesignerCreateView) on the layout's base view. */
    private static Object customView(Class<?> type, View base, BA ba, Object target, String event) throws Exception {
        Object cv = type.getDeclaredConstructor().newInstance();
        for (Method m : type.getMethods()) {
            if (m.getName().equals("_initialize"))
                m.invoke(cv, m.getParameterCount() == 2 ? new Object[] {ba, event} : new Object[] {ba, target, event});
        }
        anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
        props.Initialize();
        // Props is an empty Map and the label wraps no view here; B4A passes the designer's custom
        // properties and a label that carries the view's text settings.
        type.getMethod("_designercreateview", Object.class, LabelWrapper.class, anywheresoftware.b4a.objects.collections.Map.class)
                .invoke(cv, base, new LabelWrapper(), props);
        return cv;
    }

    private static void collect(View v, ArrayList<View> out) {
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Views that fill their parent (match_parent) take its size, parents before children. */
    private static void fill(Map<View, boolean[]> filling) {
        for (Map.Entry<View, boolean[]> e : filling.entrySet()) {
            View v = e.getKey(), parent = (View) v.getParent();
            ViewWrapper.place(v, null, null, e.getValue()[0] ? ViewWrapper.width(parent) - ViewWrapper.left(v) : null,
                    e.getValue()[1] ? ViewWrapper.height(parent) - ViewWrapper.top(v) : null);
        }
    }
}
