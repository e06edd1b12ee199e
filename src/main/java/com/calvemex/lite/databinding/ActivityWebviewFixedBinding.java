/*
 * Wraps the activity_webview_fixed layout but binds only a plain platform WebView. The message
 * card included in this layout gets no field here, so code that needs it must find it itself. Both
 * inflate overloads end in bind, which either wraps the found WebView with the LinearLayout root
 * or throws with the missing id's name.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Binds activity_webview_fixed: the web view above the included server message card, which the
 * activity looks up by id.
 */
public final class ActivityWebviewFixedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain android.webkit.WebView, unlike the AdvancedWebView fields of the other web layouts.
   */
  @NonNull
  public final WebView webView;

  private ActivityWebviewFixedBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below only when requested, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewFixedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The break skips the return and goes to the exception.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewFixedBinding((LinearLayout) rootView, webView);
    }
    // Names the missing WebView by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
