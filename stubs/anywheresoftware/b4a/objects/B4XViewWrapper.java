// Stand-in for the B4A runtime's B4XViewWrapper (XUI views): the members that the page calls, over a
// real View, with XUI (default folder, panels, message box) and B4XBitmapWrapper.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.collections.List;

public class B4XViewWrapper extends ViewWrapper<View> {
    private TextViewWrapper<TextView> text() {
        return AbsObjectWrapper.ConvertToWrapper(new TextViewWrapper<TextView>(), getObject());
    }

    public void setText(CharSequence t) {
        text().setText(t);
    }

    public void setTextColor(int color) {
        text().setTextColor(color);
    }

    public float getTextSize() {
        return text().getTextSize();
    }

    public void setTextSize(float size) {
        text().setTextSize(size);
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        android.graphics.drawable.GradientDrawable d = new android.graphics.drawable.GradientDrawable();
        d.setColor(color);
        d.setStroke(borderWidth, borderColor);
        d.setCornerRadius(cornerRadius);
        getObject().setBackground(d);
    }

    public void SetBitmap(Bitmap bmp) {
        if (getObject() instanceof ImageView)
            ((ImageView) getObject()).setImageBitmap(bmp);
        else
            getObject().setBackground(new BitmapDrawable(getObject().getResources(), bmp));
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutFile, (ViewGroup) getObject(), ba);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public B4XViewWrapper GetView(int index) {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) getObject()).getChildAt(index));
    }

    public void RemoveViewFromParent() {
        RemoveView();
    }

    public List GetAllViewsRecursive() {
        List all = new List();
        all.Initialize();
        addAll((ViewGroup) getObject(), all);
        return all;
    }

    private static void addAll(ViewGroup g, List all) {
        for (int i = 0; i < g.getChildCount(); i++) {
            all.Add(g.getChildAt(i));
            if (g.getChildAt(i) instanceof ViewGroup)
                addAll((ViewGroup) g.getChildAt(i), all);
        }
    }

    /** The height of a ScrollView's content. */
    public int getScrollViewContentHeight() {
        return height(((ViewGroup) getObject()).getChildAt(0));
    }

    public void setScrollViewContentHeight(int h) {
        place(((ViewGroup) getObject()).getChildAt(0), null, null, null, h);
    }

    /**
     * Empty here, while B4A's B4XBitmap also has Width, Height, Resize, Crop and WriteToStream.
     */
    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    public static class XUI {
        public static final int DialogResponse_Positive = -1;
        public static final int DialogResponse_Negative = -2;
        public static final int DialogResponse_Cancel = -3;

        public static String getDefaultFolder() {
            return BA.applicationContext.getFilesDir().getAbsolutePath();
        }

        public boolean getIsB4J() {
            return false;
        }

        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
        }

        /** Shows a real dialog; closing it raises Msgbox_Result(-1) with the returned object as sender. */
        public static Object MsgboxAsync(final BA ba, CharSequence title, CharSequence message) {
            final Object sender = new Object();
            new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
                    .setPositiveButton("OK", null)
                    .setOnDismissListener(d -> ba.raiseEvent(sender, "msgbox_result", DialogResponse_Positive))
                    .show();
            return sender;
        }
    }
}
