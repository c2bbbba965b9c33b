// Stand-in for the KeyValueStore library: values kept by key in a real SQLite file (Android's
// SQLiteDatabase), each value stored as Java-serialised bytes.
package b4a.example3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import anywheresoftware.b4a.BA;

public class keyvaluestore {
    private SQLiteDatabase db;

    public String _initialize(BA ba, String dir, String fileName) {
        db = SQLiteDatabase.openOrCreateDatabase(new File(dir, fileName), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
        return "";
    }

    /**
     * Values are written with Java serialisation, so a value that is not Serializable throws
     * NotSerializableException, whereas the library uses B4XSerializator.
     */
    public String _put(String key, Object value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        db.execSQL("INSERT OR REPLACE INTO main VALUES(?, ?)", new Object[] {key, bytes.toByteArray()});
        return "";
    }

    public Object _getdefault(String key, Object defaultValue) throws Exception {
        try (Cursor c = db.rawQuery("SELECT value FROM main WHERE key = ?", new String[] {key})) {
            if (!c.moveToFirst())
                return defaultValue;
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(c.getBlob(0)))) {
                return in.readObject();
            }
        }
    }
}
