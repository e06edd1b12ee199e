// Stand-in for the mini-game engine's page holder (outside code, not bundled).
// It keeps the page's context, its toast and the loading views laid over the page's root view.
package app.runtime.api.page;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class PageHolder
{
    public final Context context;
    public final ViewGroup root;

    public Toast toast;
    public FrameLayout container;
    public ProgressBar progressBar;
    public TextView textView;
    public Button button;

    public PageHolder(Context context, ViewGroup root)
    {
        this.context = context;
        this.root = root;
    }

    /** Adds the loading container over the root once, and hides it with the views it holds. */
    public void ensureViews()
    {
        if (container == null)
        {
            container = new FrameLayout(context);
            root.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.setVisibility(View.GONE);
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (textView != null) textView.setVisibility(View.GONE);
        if (button != null) button.setVisibility(View.GONE);
    }
}
