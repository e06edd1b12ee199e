// Stand-in for the mini-game engine's base of one-shot JS API calls (outside code, not bundled).
// parseParams reads the call's arguments; execute, when a subclass cannot run, reports "fail".
package app.runtime.api;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiMethod extends ApiHandler
{
    @Override
    public void execute()
    {
        this.callback("fail", null);
    }

    public void parseParams(JSONObject param) throws JSONException {}
}
