// Stand-in for the B4A runtime's ViewWrapper: the members every view wrapper shares, over a real
// android.view.View placed by AbsoluteLayout parameters (left, top, width, height in pixels).
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

    /** Wires the view's Click, LongClick and Touch events to the subs that the target has. */
    public static void wireEvents(final BA ba, final View v, String event) {
        final String e = event.toLowerCase();
        if (ba.subExists(e + "_click"))
            v.setOnClickListener(x -> ba.raiseEvent(v, e + "_click"));
        if (ba.subExists(e + "_longclick"))
            v.setOnLongClickListener(x -> {
                ba.raiseEvent(v, e + "_longclick");
                return true;
            });
        if (ba.subExists(e + "_touch"))
            v.setOnTouchListener((x, m) -> {
                ba.raiseEvent(v, e + "_touch", m.getAction(), m.getX(), m.getY());
                return true;
            });
    }

    public static ViewGroup.LayoutParams lp(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p == null) {
            p = new AbsoluteLayout.LayoutParams(0, 0, 0, 0);
            v.setLayoutParams(p);
        }
        return p;
    }

    public static int left(View v) {
        ViewGroup.LayoutParams p = lp(v);
        return p instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) p).x : v.getLeft();
    }

    public static int top(View v) {
        ViewGroup.LayoutParams p = lp(v);
        return p instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) p).y : v.getTop();
    }

    public static int width(View v) {
        int w = lp(v).width;
        return w >= 0 ? w : v.getWidth();
    }

    public static int height(View v) {
        int h = lp(v).height;
        return h >= 0 ? h : v.getHeight();
    }

    /** Sets any of left, top, width, height; null keeps the present value. */
    public static void place(View v, Integer l, Integer t, Integer w, Integer h) {
        ViewGroup.LayoutParams p = lp(v);
        if (p instanceof AbsoluteLayout.LayoutParams) {
            if (l != null) ((AbsoluteLayout.LayoutParams) p).x = l;
            if (t != null) ((AbsoluteLayout.LayoutParams) p).y = t;
        }
        if (w != null) p.width = w;
        if (h != null) p.height = h;
        v.setLayoutParams(p);
    }

    public int getLeft() {
        return left(getObject());
    }

    public void setLeft(int l) {
        place(getObject(), l, null, null, null);
    }

    public int getTop() {
        return top(getObject());
    }

    public void setTop(int t) {
        place(getObject(), null, t, null, null);
    }

    public int getWidth() {
        return width(getObject());
    }

    public void setWidth(int w) {
        place(getObject(), null, null, w, null);
    }

    public int getHeight() {
        return height(getObject());
    }

    public void setHeight(int h) {
        place(getObject(), null, null, null, h);
    }

    /**
     * Duration is ignored, so the view jumps to the new bounds at once, whereas B4A animates the
     * change over that many milliseconds.
     */
    public void SetLayoutAnimated(int duration, int l, int t, int w, int h) {
        place(getObject(), l, t, w, h);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Tag can only be read here, while B4A's views also let it be set.
     */
    public Object getTag() {
        return getObject().getTag();
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public int getColor() {
        Drawable d = getObject().getBackground();
        return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : 0;
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
    }
}
