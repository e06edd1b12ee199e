// Stand-in for the engine's request to start a speech session (outside code, not bundled):
// the keywords to match, how to match them and where to report hits.
package sdk.core.internal.asr.api;

import java.util.ArrayList;
import java.util.List;

public class SessionRequest {
    public List<String> keywords = new ArrayList<>();
    public boolean enableMatch;
    /** e.g. "number" or "text"; must not be null. */
    public String matchMode;
    public boolean returnText;
    public String language;
    public String extra;
    public KeywordCallback keywordCallback;
}
