/*
 * Shows a loading overlay in the page's container: a spinner, an optional caption and an optional
 * mask that blocks touches. Each view is created once, cached on the page and made visible again
 * on later calls. title and mask come from parseParams, and a missing title makes it throw.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.runtime.api.ApiMethod;
import app.runtime.api.page.PageHolder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShowLoading extends ApiMethod
{
	public String title;
	public boolean mask;

	@Override
	public void execute()
	{
		PageHolder page = (PageHolder) this.owner.page;
		if (page != null)
		{
			page.ensureViews();
			ViewGroup group = page.container;
			group.bringToFront();

			int width = group.getWidth();
			int height = group.getHeight();

			ProgressBar spinner = page.progressBar;
			if (spinner == null)
			{
				// The spinner gets a tenth of the container on each axis, e.g. 80x120 for an
				// 800x1200 container. The size is fixed when the spinner is first created.
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width/10, height/10, Gravity.CENTER);
				spinner = page.progressBar = new ProgressBar(page.context);
				group.addView(spinner, params);
			}

			spinner.setVisibility(View.VISIBLE);

			String title = this.title;
			// An empty title skips the caption, so a caption left from an earlier call keeps
			// whatever visibility it had.
			if (!title.isEmpty())
			{
				TextView text = page.textView;
				if (text == null)
				{
					text = page.textView = new TextView(page.context);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
					params.gravity = Gravity.CENTER_HORIZONTAL;
					// The caption sits 55% of the way down the container, e.g. at 660 px for a
					// 1200 px height, which puts it below the centred spinner.
					params.topMargin = height * 55/100;
					group.addView(text, params);
				}

				text.setText(title);
				text.setVisibility(View.VISIBLE);
			}

			if (this.mask)
			{
				// a transparent full-size button swallows touches to the page below
				Button closer = page.button;
				if (closer == null)
				{
					closer = page.button = new Button(page.context);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
					// Index -1 appends the mask as the last child, so it is drawn above the
					// spinner and the caption.
					group.addView(closer, -1, params);
					closer.setBackgroundColor(0);
				}

				closer.setVisibility(View.VISIBLE);
			}

			group.setVisibility(View.VISIBLE);
			this.callback("success", null);
		}

		else super.execute();
	}

	@Override
	public void parseParams(JSONObject param) throws JSONException
	{
		this.title = param.getString("title");
		this.mask = param.optBoolean("mask");
	}
}
