/*
 * Shows a list dialog that can't be cancelled, built from the strings in itemList. parseParams
 * reads them into items before execute builds the dialog. Item taps and cancellation go to
 * ItemClickListener and ItemCancelListener, which both receive the page and this method.
 */
package app.ui;

import android.app.AlertDialog;

import app.runtime.api.ApiMethod;
import app.runtime.api.page.ItemCancelListener;
import app.runtime.api.page.ItemClickListener;
import app.runtime.api.page.PageHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShowActionSheet extends ApiMethod
{
	public String[] items;

	@Override
	public void execute()
	{
		PageHolder page = (PageHolder) this.owner.page;
		if (page != null)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(page.context, android.R.style.Theme_Holo_Light_Dialog);
			builder.setItems(this.items, new ItemClickListener(page, this));
			builder.setOnCancelListener(new ItemCancelListener(page, this));
			builder.setCancelable(false);
			builder.show();
		}

		else super.execute();
	}

	@Override
	public void parseParams(JSONObject param) throws JSONException
	{
		JSONArray arr = param.getJSONArray("itemList");
		if (arr != null)
		{
			this.items = new String[arr.length()];
			for (int i = 0; i < arr.length(); i++)
			{
				// optString gives non-string entries in their text form, so items keeps one label
				// for each array index.
				this.items[i] = arr.optString(i);
			}
		}

		param.optString("itemColor");
	}
}
