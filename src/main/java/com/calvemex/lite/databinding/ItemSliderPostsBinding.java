/*
 * Binds R.layout.item_slider_posts, a LinearLayout holding a ViewPager2 slider and a DotsIndicator
 * from the viewpagerdotsindicator library. inflate ends in bind, which returns an instance only
 * when both views are found and otherwise throws, naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.calvemex.lite.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Holds typed references to the views of R.layout.item_slider_posts.
 */
public final class ItemSliderPostsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 viewpagerSlider;

  /**
   * Private; bind calls it once dots_indicator and viewpagerSlider are both found.
   */
  private ItemSliderPostsBinding(@NonNull final LinearLayout rootView, @NonNull final DotsIndicator dotsIndicator, @NonNull final ViewPager2 viewpagerSlider) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.viewpagerSlider = viewpagerSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderPostsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderPostsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root itself rather than the parent, which
    // bind casts to LinearLayout.
    final View root = inflater.inflate(R.layout.item_slider_posts, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderPostsBinding bind(@NonNull final View rootView) {
    int id;
    // Breaking out leaves id on the lookup that failed; dots_indicator is checked first, so if
    // both are absent only it is reported.
    missingId: {
      id = R.id.dots_indicator;
      final DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.viewpagerSlider;
      final ViewPager2 viewpagerSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerSlider == null) {
        break missingId;
      }

      return new ItemSliderPostsBinding((LinearLayout) rootView, dotsIndicator, viewpagerSlider);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
