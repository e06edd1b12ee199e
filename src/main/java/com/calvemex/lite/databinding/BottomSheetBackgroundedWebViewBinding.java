/*
 * Wraps the bottom_sheet_backgrounded_webview layout, exposing its title text and the app's
 * AdvancedWebView. Both inflate overloads end in bind. bind requires the title and then the web
 * view. It throws with the resource name of the first one missing, or otherwise builds the binding
 * around the LinearLayout root.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;
import com.calvemex.lite.views.AdvancedWebView;

/**
 * Binds bottom_sheet_backgrounded_webview: the title above the web view.
 */
public final class BottomSheetBackgroundedWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first, so a layout missing both views reports title.
   */
  @NonNull
  public final TextView title;

  /**
   * Second required view; a missing webView is reported only when title was found.
   */
  @NonNull
  public final AdvancedWebView webView;

  private BottomSheetBackgroundedWebViewBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBackgroundedWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBackgroundedWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The addView below attaches when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_backgrounded_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBackgroundedWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block ends in the return; either break goes straight to the exception.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new BottomSheetBackgroundedWebViewBinding((LinearLayout) rootView, title, webView);
    }
    // Turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
