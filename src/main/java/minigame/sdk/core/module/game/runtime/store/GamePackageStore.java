/*
 * Every package record is held as one JSON array string under a single preferences key, so each
 * change reads the whole list, edits it and writes it all back. updateRecord and removeRecord
 * first drop every entry with a matching mgId, which keeps at most one record per id while all
 * writes go through them. The methods are synchronized on the store, so one instance never
 * interleaves two read-modify-write passes.
 */
package minigame.sdk.core.module.game.runtime.store;

import android.content.Context;
import android.content.SharedPreferences;

import minigame.sdk.core.module.game.runtime.download.PackageRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the downloaded packages' records in shared preferences, keyed by PackageRecord.mgId.
 * getRecords lists them least recently updated first.
 */
public class GamePackageStore {

    private static final String KEY_RECORDS = "package_records";

    public final SharedPreferences preferences;

    public GamePackageStore(Context context) {
        preferences = context.getSharedPreferences("mgp_package_store", Context.MODE_PRIVATE);
    }

    public synchronized PackageRecord findRecord(String key) {
        for (PackageRecord record : getRecords()) {
            // The key is compared as text, so "42" finds mgId 42 but "042" does not; no match
            // gives null.
            if (String.valueOf(record.mgId).equals(key)) {
                return record;
            }
        }
        return null;
    }

    // Replaces the record with the same key and moves it to the end of the list.
    public synchronized void updateRecord(PackageRecord record) {
        List<PackageRecord> records = getRecords();
        // Walks backwards so that removing an entry does not shift the ones still to be checked.
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).mgId == record.mgId) {
                records.remove(i);
            }
        }
        records.add(record);
        save(records);
    }

    public synchronized void removeRecord(long key) {
        List<PackageRecord> records = getRecords();
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).mgId == key) {
                records.remove(i);
            }
        }
        save(records);
    }

    public synchronized List<PackageRecord> getRecords() {
        ArrayList<PackageRecord> records = new ArrayList<>();
        try {
            // A missing key reads as an empty array; a missing field in an entry reads as 0 or an
            // empty string through the opt calls.
            JSONArray array = new JSONArray(preferences.getString(KEY_RECORDS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                PackageRecord record = new PackageRecord();
                // Each field is read under the same JSON key that save writes it under, so the two
                // key lists must change together.
                record.mgId = object.optLong("size");
                record.url = object.optString("directory");
                record.version = object.optString("url");
                record.fileName = object.optString("fileName");
                record.md5 = object.optString("md5");
                record.fileSize = object.optLong("lastUsed");
                record.lastAccess = object.optLong("lastAccess");
                records.add(record);
            }
        } catch (JSONException e) {
            // One bad entry, such as an array element that is not an object, discards the whole
            // list, so the next updateRecord writes back only its own record.
            records.clear();
        }
        return records;
    }

    private void save(List<PackageRecord> records) {
        JSONArray array = new JSONArray();
        try {
            for (PackageRecord record : records) {
                JSONObject object = new JSONObject();
                object.put("size", record.mgId);
                object.put("directory", record.url);
                object.put("url", record.version);
                object.put("fileName", record.fileName);
                object.put("md5", record.md5);
                object.put("lastUsed", record.fileSize);
                object.put("lastAccess", record.lastAccess);
                array.put(object);
            }
        } catch (JSONException e) {
            // On a JSON error nothing is written, and the stored list stays as it was.
            return;
        }
        // apply updates the in-memory preferences at once and writes to disk later, so the next
        // getRecords already sees this list.
        preferences.edit().putString(KEY_RECORDS, array.toString()).apply();
    }
}
