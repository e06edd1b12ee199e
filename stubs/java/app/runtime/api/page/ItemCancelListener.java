// Stand-in for the mini-game engine's action-sheet cancel listener (outside code, not bundled).
// A cancelled sheet answers the call with "fail".
package app.runtime.api.page;

import android.content.DialogInterface;

import app.runtime.api.ApiMethod;

public class ItemCancelListener implements DialogInterface.OnCancelListener
{
    private final ApiMethod method;

    public ItemCancelListener(PageHolder page, ApiMethod method)
    {
        this.method = method;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        method.callback("fail", null);
    }
}
