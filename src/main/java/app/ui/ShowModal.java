/*
 * Shows an alert dialog built from the title, content and button labels that parseParams reads.
 * ConfirmClickListener and CancelClickListener receive the page and this method. sendResult turns
 * the user's choice into a success callback with confirm and cancel flags.
 */
package app.ui;

import android.app.AlertDialog;

import app.runtime.api.ApiMethod;
import app.runtime.api.page.CancelClickListener;
import app.runtime.api.page.ConfirmClickListener;
import app.runtime.api.page.PageHolder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShowModal extends ApiMethod
{
	public String title, content;

	public boolean showCancel;
	public String cancelText;

	public String confirmText;

	@Override
	public void execute()
	{
		PageHolder page = (PageHolder) this.owner.page;
		if (page != null)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(page.context);
			builder.setTitle(this.title);
			builder.setMessage(this.content);
			// a dialog that offers a cancel button can't be dismissed by the back key
			builder.setCancelable(!this.showCancel);
			builder.setPositiveButton(this.confirmText, new ConfirmClickListener(page, this));
			builder.setNegativeButton(this.cancelText, new CancelClickListener(page, this));
			builder.create().show();
		}

		else super.execute();
	}

	public void sendResult(boolean confirm, boolean cancel)
	{
		try
		{
			JSONObject param = new JSONObject();
			// Both flags are sent so the script side can tell confirm from cancel. On a
			// JSONException the trace is printed and no callback is sent.
			param.put("confirm", confirm);
			param.put("cancel", cancel);
			this.callback("success", param);
		}

		catch (JSONException e)
		{e.printStackTrace();}
	}

	@Override
	public void parseParams(JSONObject param) throws JSONException
	{
		this.title = param.getString("title");
		this.content = param.optString("content");
		// showCancel defaults to true, so by default the dialog can't be dismissed by the back
		// key; missing content and button texts become empty strings.
		this.showCancel = param.optBoolean("showCancel", true);
		this.cancelText = param.optString("cancelText");
		param.optString("cancelColor");
		this.confirmText = param.optString("confirmText");
		param.optString("confirmColor");
	}
}
