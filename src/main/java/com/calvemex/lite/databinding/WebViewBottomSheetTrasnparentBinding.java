/*
 * Binds the web_view_bottom_sheet_trasnparent layout, whose LinearLayout root must contain one
 * AdvancedWebView. inflate produces the tree, and bind wraps the root and that view, failing if
 * the web view is absent.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;
import com.calvemex.lite.views.AdvancedWebView;

public final class WebViewBottomSheetTrasnparentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after bind, since the constructor is reached only when the lookup succeeds.
   */
  @NonNull
  public final AdvancedWebView webView;

  private WebViewBottomSheetTrasnparentBinding(@NonNull LinearLayout rootView,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBottomSheetTrasnparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBottomSheetTrasnparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. When attachToParent is true the root is added to
    // parent by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.web_view_bottom_sheet_trasnparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBottomSheetTrasnparentBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, it is reported by name.
    int id;
    missingId: {
      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new WebViewBottomSheetTrasnparentBinding((LinearLayout) rootView, webView);
    }
    // With a single lookup, id is always R.id.webView here, and getResourceName turns it into the
    // resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
