// Stand-in for the engine's speech result (outside code, not bundled):
// the matched keywords, recognised numbers and text of one result.
package sdk.core.internal.asr.api;

import java.util.ArrayList;
import java.util.List;

public class HitResult {
    public boolean isHit;
    /** The first matched keyword, or "" if none. */
    public String keyWord;
    public String text;
    /** The session's match mode, e.g. "number" or "text". */
    public String wordType;
    public List<String> keyWordList = new ArrayList<>();
    public List<Integer> numberList = new ArrayList<>();
}
