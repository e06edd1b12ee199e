/*
 * Wraps the layout_banner_lucky_game layout, a RelativeLayout root containing a TextView, an
 * SVGAImageView and a ShapeableImageView. The inflate overloads inflate it and pass the root to
 * bind, which finds the three children by id and throws on the first missing one. bannerBkLucky is
 * the root itself, so it and getRoot return the same view.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutBannerLuckyGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Text;

  @NonNull
  public final RelativeLayout bannerBkLucky;

  @NonNull
  public final SVGAImageView bannerLucky;

  @NonNull
  public final ShapeableImageView userImage;

  private LayoutBannerLuckyGameBinding(@NonNull RelativeLayout rootView, @NonNull TextView Text,
      @NonNull RelativeLayout bannerBkLucky, @NonNull SVGAImageView bannerLucky,
      @NonNull ShapeableImageView userImage) {
    this.rootView = rootView;
    this.Text = Text;
    this.bannerBkLucky = bannerBkLucky;
    this.bannerLucky = bannerLucky;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerLuckyGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerLuckyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added by hand only on request, so bind always
    // receives the layout root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_banner_lucky_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerLuckyGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.Text;
      TextView Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      // This cast comes after the Text lookup, so a root that is not a RelativeLayout is reported
      // only once Text has been found.
      RelativeLayout bannerBkLucky = (RelativeLayout) rootView;

      id = R.id.bannerLucky;
      SVGAImageView bannerLucky = ViewBindings.findChildViewById(rootView, id);
      if (bannerLucky == null) {
        break missingId;
      }

      id = R.id.userImage;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      return new LayoutBannerLuckyGameBinding((RelativeLayout) rootView, Text, bannerBkLucky,
          bannerLucky, userImage);
    }
    // With Text found but bannerLucky missing, id still holds bannerLucky's id here, and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
