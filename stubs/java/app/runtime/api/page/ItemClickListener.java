// Stand-in for the mini-game engine's action-sheet click listener (outside code, not bundled).
// It answers the call with the index of the chosen entry.
package app.runtime.api.page;

import android.content.DialogInterface;

import app.runtime.api.ApiMethod;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemClickListener implements DialogInterface.OnClickListener
{
    private final ApiMethod method;

    public ItemClickListener(PageHolder page, ApiMethod method)
    {
        this.method = method;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        try
        {
            JSONObject param = new JSONObject();
            param.put("tapIndex", which);
            method.callback("success", param);
        }

        catch (JSONException e)
        {e.printStackTrace();}
    }
}
