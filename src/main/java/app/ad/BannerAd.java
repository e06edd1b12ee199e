/*
 * Banner ad handler that its Factory builds from a request holding adUnitId and a style object
 * with left, top, width and height. Running it always reports error 1008 through AdBase.sendError,
 * and handleAction returns true for style, show and hide and false for any other action.
 */
package app.ad;

import app.runtime.api.ApiHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerAd extends AdBase
{
	public static class Factory extends ApiHandler.ApiHandlerFactory
	{
		@Override
		public final ApiHandler create(JSONObject data)
		{
			try {
				// getString throws when adUnitId or style is absent, so the factory prints the
				// exception and returns null; missing style fields default to 0 through optInt.
				String adUnitId = data.getString("adUnitId");
				JSONObject style = data.getJSONObject("style");

				int left = style.optInt("left");
				int top = style.optInt("top");
				int width = style.optInt("width");
				int height = style.optInt("height");

				return new BannerAd(adUnitId, left, top, width, height);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	public BannerAd(String adUnitId, int left, int top, int width, int height)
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
			case "style":
				{
					String prop = param.optString("prop");
					switch (prop)
					{
						case "left":
						case "top":
						case "width":
						case "height":
						{
							int value = param.optInt("value");
							return true;
						}
					}
					// Any other prop still returns true, so the style action counts as handled
					// whatever prop it names.
					return true;
				}

			case "show":
				return true;

			case "hide":
				return true;
		}
		return false;
	}
}
