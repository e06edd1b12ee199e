/*
 * Calls ensureViews on the current page and reports success; when there is no page, it defers to
 * ApiMethod.execute.
 */
package app.ui;

import app.runtime.api.ApiMethod;
import app.runtime.api.page.PageHolder;

public final class HideLoading extends ApiMethod
{
	@Override
	public void execute()
	{
		PageHolder page = (PageHolder) this.owner.page;
		if (page != null)
		{
			page.ensureViews();
			this.callback("success", null);
		}

		else super.execute();
	}
}
