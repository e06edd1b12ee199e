/*
 * Interstitial ad handler that its Factory creates from the request's adUnitId; if adUnitId is
 * missing, the factory prints the exception and returns null. execute always sends error 1008, and
 * handleAction returns true only for load and show.
 */
package app.ad;

import app.runtime.api.ApiHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialAd extends AdBase
{
	public static class Factory extends ApiHandler.ApiHandlerFactory
	{
		@Override
		public ApiHandler create(JSONObject data)
		{
			try {
				String adUnitId = data.getString("adUnitId");

				return new InterstitialAd(adUnitId);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}
	}

	public InterstitialAd(String adUnitId)
	{
		super(adUnitId);
	}

	@Override
	public void release()
	{

	}

	@Override
	public void execute()
	{
		// no ad module is bundled, so every request fails
		sendError("没有广告模块", 1008);
	}

	@Override
	public final boolean handleAction(String action, JSONObject param)
	{
		switch (action) {
			case "load":
				return true;

			case "show":
				return true;
		}
		return false;
	}
}
