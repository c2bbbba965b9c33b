// Stand-in for the B4A runtime's List: a wrapper over a real ArrayList.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    @Override
    public int getSize() {
        return getObject().size();
    }

    @Override
    public Object Get(int index) {
        return getObject().get(index);
    }
}
