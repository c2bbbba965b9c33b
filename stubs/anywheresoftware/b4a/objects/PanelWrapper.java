// Stand-in for the B4A runtime's PanelWrapper: a real AbsoluteLayout holding its views by position.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> implements BA.IterableList {
    public void Initialize(BA ba, String eventName) {
        setObject(new AbsoluteLayout(ba.context));
        wireEvents(ba, getObject(), eventName);
    }

    /**
     * Returns nothing, unlike B4A's LoadLayout, which returns the layout's LayoutValues.
     */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutFile, getObject(), ba);
    }

    @Override
    public int getSize() {
        return getObject().getChildCount();
    }

    @Override
    public Object Get(int index) {
        return getObject().getChildAt(index);
    }
}
