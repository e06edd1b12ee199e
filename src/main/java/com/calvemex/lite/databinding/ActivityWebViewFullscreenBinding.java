/*
 * Wraps the activity_web_view_fullscreen layout, exposing the back arrow and the app's
 * AdvancedWebView as typed fields. Both inflate overloads end in bind. bind needs both views: it
 * checks back first, then webView, and throws with the resource name of the first one it cannot
 * find.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;
import com.calvemex.lite.views.AdvancedWebView;

/**
 * Binds activity_web_view_fullscreen: the back arrow above the web view.
 */
public final class ActivityWebViewFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required. It is checked before webView, so if both are missing the error names back.
   */
  @NonNull
  public final ImageView back;

  /**
   * Typed as AdvancedWebView; findChildViewById's generic return is cast to that type when it is
   * assigned.
   */
  @NonNull
  public final AdvancedWebView webView;

  private ActivityWebViewFullscreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, which runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block returns only when both lookups succeed. A break carries the failing id to the
    // exception.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewFullscreenBinding((LinearLayout) rootView, back, webView);
    }
    // Reports the failing view by its resource name rather than its bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
