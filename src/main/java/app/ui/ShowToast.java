/*
 * Shows a long toast with the title and stores it on the page so HideToast can cancel it. Only
 * title is required, and parseParams throws without it.
 */
package app.ui;

import android.widget.Toast;

import app.runtime.api.ApiMethod;
import app.runtime.api.page.PageHolder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShowToast extends ApiMethod
{
	public String title;

	@Override
	public void execute()
	{
		PageHolder page = (PageHolder) this.owner.page;
		if (page != null)
		{
			// Assigning page.toast replaces any earlier reference, so HideToast can cancel only
			// the latest toast.
			Toast value = page.toast = Toast.makeText(page.context, this.title, Toast.LENGTH_LONG);
			value.show();
			this.callback("success", null);
		}

		else super.execute();
	}

	@Override
	public void parseParams(JSONObject param) throws JSONException
	{
		this.title = param.getString("title");
		param.optString("icon", "success");
		param.optString("image");
		param.optInt("duration", 1500);
		param.optBoolean("mask", false);
	}
}
