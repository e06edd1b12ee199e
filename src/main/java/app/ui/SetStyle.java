/*
 * Requires a string style parameter, which parseParams reads with getString and so throws when it
 * is absent. It then reports success whenever a page exists and otherwise defers to
 * ApiMethod.execute.
 */
package app.ui;

import app.runtime.api.ApiMethod;
import app.runtime.api.page.PageHolder;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetStyle extends ApiMethod
{
	@Override
	public void execute()
	{
		PageHolder page = (PageHolder) this.owner.page;
		if (page != null)
		{
			this.callback("success", null);
		}

		else super.execute();
	}

	@Override
	public void parseParams(JSONObject param) throws JSONException
	{
		param.getString("style");
	}
}
