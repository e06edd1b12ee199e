/*
 * Base for ad handlers: sendError reports a failure to the script side as an _error callback whose
 * object carries errMsg and errCode.
 */
package app.ad;

import app.runtime.api.ApiHandler;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdBase extends ApiHandler
{
	public AdBase(String adUnitId)
	{

	}

	public final void sendError(String message, int code)
	{
		JSONObject errRet = new JSONObject();
		try
		{
			errRet.put("errMsg", message);
			errRet.put("errCode", code);
		}

		catch (JSONException e) {}

		this.callback("_error", errRet);
	}
}
