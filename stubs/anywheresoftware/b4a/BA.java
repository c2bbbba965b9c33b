// Stand-in for the B4A runtime's BA: event raising by sub name, Wait For and the value conversions
// that generated code calls.
package anywheresoftware.b4a;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class BA {
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** Callers waiting in Wait For, by lower-case event name: {sender, BA, ResumableSub}. */
    private static final HashMap<String, ArrayList<Object[]>> waiting = new HashMap<>();
    public static Context applicationContext;
    public final BA processBA;
    public final Context context;
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;

    public BA(Context context, Object target, String className) {
        this.processBA = null;
        this.context = context;
        this.eventsTarget = target;
        applicationContext = context.getApplicationContext();
    }

    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        this.processBA = parent.processBA != null ? parent.processBA : parent;
        this.context = parent.context;
        this.eventsTarget = target;
        this.htSubs = htSubs;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getMethods()) {
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().toLowerCase(), m);
        }
    }

    /**
     * Always false in this stub; in B4A it reports whether the app runs in the rapid debugger's
     * shell mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey("_" + sub.toLowerCase());
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Resumes a Wait For on this event and sender, else calls the target's sub of that name. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        // allowDuringPause is ignored here; B4A drops an event raised while its activity is paused
        // unless that flag is set.
        event = event.toLowerCase();
        try {
            ArrayList<Object[]> list = waiting.get(event);
            if (list != null) {
                for (Iterator<Object[]> it = list.iterator(); it.hasNext(); ) {
                    Object[] w = it.next();
                    // A waiter matches only when it holds this very sender, so one registered with
                    // a null sender is resumed only by a null sender; in B4A, a Wait For without a
                    // sender filter takes the event from any sender.
                    if (w[0] == sender) {
                        it.remove();
                        ((ResumableSub) w[2]).resume((BA) w[1], params);
                        return null;
                    }
                }
            }
            senderHolder.set(sender);
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get("_" + event);
            if (m == null) {
                if (throwErrorIfMissingSub)
                    throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void waitFor(String event, BA ba, ResumableSub rs, Object sender) {
        waiting.computeIfAbsent(event.toLowerCase(), k -> new ArrayList<>()).add(new Object[] {sender, ba, rs});
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String NumberToString(double d) {
        return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    public static String NumberToString(long l) {
        return String.valueOf(l);
    }

    public static String TypeToString(Object o, boolean nested) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields())
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        return sb.append(']').toString();
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (test instanceof Number && values[i] instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue()
                    : java.util.Objects.equals(test, values[i]))
                return i;
        }
        return -1;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }
}
