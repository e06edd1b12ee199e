/*
 * Gathers one report as public fields plus a params JSON object, then turns it into a single JSON
 * object for sending. A caller sets name in the constructor, fills the other fields directly and
 * adds parameters through addParam or addSteps. toJson nests params under "params" and writes
 * gameId as "game_id".
 */
package app.report;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One report of the loading pipeline: its name, result and the parameters added to it.
 */
public class ReportEvent {
    public String name;
    public int code;
    public String message;
    public String value;
    public String gameId;
    public final JSONObject params = new JSONObject();

    public ReportEvent(String name) {
        this.name = name;
    }

    /**
     * A put that throws is only printed, so that parameter is left out of the report and the
     * caller is not told.
     */
    public void addParam(String key, Object value) {
        try {
            params.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addSteps(String key, JSONArray steps) {
        addParam(key, steps);
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("name", name);
            object.put("code", code);
            object.put("message", message);
            object.put("value", value);
            object.put("game_id", gameId);
            object.put("params", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
