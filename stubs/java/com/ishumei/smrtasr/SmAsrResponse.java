// Stand-in for com.ishumei.smrtasr.SmAsrResponse, one recognition result (vendor speech SDK, not bundled).
// The stand-in client never produces one; an instance is a miss with no text, numbers or matches.
package com.ishumei.smrtasr;

import org.json.JSONArray;

public class SmAsrResponse {
    public boolean isHit() {
        return false;
    }

    public String getText() {
        return null;
    }

    /** Entries hold a "number" field. */
    public JSONArray getNumbers() {
        return null;
    }

    /** Entries hold a "hitItemContent" field, the matched keyword. */
    public JSONArray getMatchResults() {
        return null;
    }
}
