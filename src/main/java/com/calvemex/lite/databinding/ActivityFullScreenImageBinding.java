/*
 * Binds the full-screen image layout: a FrameLayout root with an included gift banner and a
 * scalable image view. inflate creates the tree and passes it to bind, which finds both children,
 * binds the banner through its own binding, and throws naming the missing id if either child is
 * absent.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.toxa2033.ScaleImageView;
import com.calvemex.lite.R;

public final class ActivityFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutBannerGiftBinding bannerGift;

  @NonNull
  public final ScaleImageView scaleImage;

  /**
   * Private, so instances come only from bind, after both children have been found.
   */
  private ActivityFullScreenImageBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutBannerGiftBinding bannerGift, @NonNull ScaleImageView scaleImage) {
    this.rootView = rootView;
    this.bannerGift = bannerGift;
    this.scaleImage = scaleImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the layout parameters. The optional
    // addView below attaches it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_gift;
      View bannerGift = ViewBindings.findChildViewById(rootView, id);
      if (bannerGift == null) {
        break missingId;
      }
      // The banner's own bind may throw for a view missing inside the include, before scaleImage
      // is looked up.
      LayoutBannerGiftBinding binding_bannerGift = LayoutBannerGiftBinding.bind(bannerGift);

      id = R.id.scaleImage;
      ScaleImageView scaleImage = ViewBindings.findChildViewById(rootView, id);
      if (scaleImage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, or ClassCastException is thrown.
      return new ActivityFullScreenImageBinding((FrameLayout) rootView, binding_bannerGift,
          scaleImage);
    }
    // id holds whichever of the two lookups failed, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
