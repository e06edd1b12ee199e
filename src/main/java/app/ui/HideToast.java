/*
 * Cancels the toast that ShowToast stored on the page and clears the field, so a later call finds
 * none. It reports success even when no toast was stored.
 */
package app.ui;

import android.widget.Toast;

import app.runtime.api.ApiMethod;
import app.runtime.api.page.PageHolder;

public final class HideToast extends ApiMethod
{
	@Override
	public void execute()
	{
		PageHolder page = (PageHolder) this.owner.page;
		if (page != null)
		{
			Toast value = page.toast;

			if (value != null)
			{
				value.cancel();
				page.toast = null;
			}

			this.callback("success", null);
		}

		else super.execute();
	}
}
