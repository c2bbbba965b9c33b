// Stand-in for the CustomListView library: a real ScrollView on the layout's base view, holding each
// item's panel at its offset, with the ItemLongClick(Index, Value) event.
package b4a.example3;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class customlistview {
    public static class _clvitem {
        public B4XViewWrapper Panel;
        public int Offset;
        public Object Value;
    }

    public B4XViewWrapper _mbase;
    public B4XViewWrapper _sv;
    public int _defaulttextcolor = Colors.White;
    public int _defaulttextbackgroundcolor = Colors.Transparent;
    private final ArrayList<_clvitem> items = new ArrayList<>();
    private AbsoluteLayout content;
    private BA ba;
    private String event;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.event = eventName.toLowerCase();
        return "";
    }

    /**
     * lbl and props are ignored, so the designer's divider size and color, pressed color and text
     * font have no effect, unlike the library, which reads them.
     */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        ViewGroup b = (ViewGroup) base;
        _mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), b);
        ScrollView sv = new ScrollView(b.getContext());
        content = new AbsoluteLayout(b.getContext());
        sv.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        b.addView(sv, new AbsoluteLayout.LayoutParams(ViewWrapper.width(b), ViewWrapper.height(b), 0, 0));
        _sv = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
        return "";
    }

    /**
     * Always 2 dip here, while the library returns the divider size set in the designer.
     */
    public int _getdividersize() {
        return Common.DipToCurrent(2);
    }

    public String _add(B4XViewWrapper pnl, Object value) {
        return _insertat(items.size(), pnl, value);
    }

    public String _insertat(int index, B4XViewWrapper pnl, Object value) {
        final _clvitem item = new _clvitem();
        AbsoluteLayout holder = new AbsoluteLayout(content.getContext());
        int w = ViewWrapper.width(_sv.getObject());
        holder.addView(pnl.getObject(), new AbsoluteLayout.LayoutParams(w, pnl.getHeight(), 0, 0));
        holder.setLayoutParams(new AbsoluteLayout.LayoutParams(w, pnl.getHeight(), 0, 0));
        // Only ItemLongClick is raised here; the library also raises ItemClick when an item is
        // tapped.
        holder.setOnLongClickListener(v -> {
            if (ba.subExists(event + "_itemlongclick"))
                ba.raiseEvent(this, event + "_itemlongclick", items.indexOf(item), item.Value);
            return true;
        });
        content.addView(holder);
        item.Panel = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), holder);
        item.Value = value;
        items.add(index, item);
        arrange();
        return "";
    }

    /** Stacks the items with a divider between them and sets the scrolled content's height. */
    private void arrange() {
        int offset = 0;
        for (_clvitem item : items) {
            item.Offset = offset;
            item.Panel.setTop(offset);
            offset += item.Panel.getHeight() + _getdividersize();
        }
        _sv.setScrollViewContentHeight(offset);
    }

    public String _addtextitem(Object text, Object value) {
        TextView t = new TextView(content.getContext());
        t.setText(BA.ObjectToCharSequence(text));
        t.setTextColor(_defaulttextcolor);
        t.setBackgroundColor(_defaulttextbackgroundcolor);
        int w = ViewWrapper.width(_sv.getObject());
        int pad = Common.DipToCurrent(10);
        t.setPadding(pad, pad, pad, pad);
        StaticLayout measure = StaticLayout.Builder.obtain(t.getText(), 0, t.getText().length(), t.getPaint(), Math.max(1, w - 2 * pad))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        t.setLayoutParams(new AbsoluteLayout.LayoutParams(w, measure.getHeight() + 2 * pad, 0, 0));
        return _add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), t), value);
    }

    public String _clear() {
        for (_clvitem item : items)
            ((ViewGroup) item.Panel.getObject()).removeAllViews();
        content.removeAllViews();
        items.clear();
        arrange();
        return "";
    }

    public int _getsize() {
        return items.size();
    }

    public Object _getvalue(int index) {
        return items.get(index).Value;
    }

    public B4XViewWrapper _getpanel(int index) {
        return items.get(index).Panel;
    }

    public _clvitem _getrawlistitem(int index) {
        return items.get(index);
    }

    public int _getfirstvisibleindex() {
        int y = _sv.getObject().getScrollY();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).Offset + items.get(i).Panel.getHeight() + _getdividersize() > y)
                return i;
        }
        return Math.max(0, items.size() - 1);
    }

    public String _jumptoitem(int index) {
        _sv.getObject().scrollTo(0, items.get(index).Offset);
        return "";
    }

    public String _base_resize(double width, double height) {
        _sv.SetLayoutAnimated(0, 0, 0, (int) width, (int) height);
        for (_clvitem item : items) {
            item.Panel.setWidth((int) width);
            View inner = ((ViewGroup) item.Panel.getObject()).getChildAt(0);
            if (inner != null)
                ViewWrapper.place(inner, null, null, (int) width, null);
        }
        return "";
    }

    public B4XViewWrapper _asview() {
        return _mbase;
    }
}
