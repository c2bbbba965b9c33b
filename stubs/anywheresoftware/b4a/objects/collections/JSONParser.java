// Stand-in for the B4A runtime's JSONParser: reads a JSON object with Android's org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    public Map NextObject() throws JSONException {
        JSONObject o = new JSONObject(text);
        Map m = new Map();
        m.Initialize();
        for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
            String k = keys.next();
            // Nested values stay JSONObject or JSONArray, unlike B4A, which turns them into Map
            // and List.
            m.Put(k, o.get(k));
        }
        return m;
    }
}
