/*
 * Binds the layout_banner_gift layout, a LinearLayout root holding four ShapeableImageViews, two
 * name TextViews, a message TextView and an SVGAImageView. Either inflate overload inflates the
 * layout and passes the root to bind, and bind can also be used on a view inflated elsewhere. bind
 * looks up eight children by id in a fixed order and throws on the first one missing, so every
 * public field is set on a returned instance. giftBigRelativeLayout is not a child but the root
 * itself, the same object that getRoot returns.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutBannerGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView arrows;

  @NonNull
  public final ShapeableImageView gift;

  /**
   * Refers to the same LinearLayout as rootView, so changes made through either field affect the
   * whole banner.
   */
  @NonNull
  public final LinearLayout giftBigRelativeLayout;

  @NonNull
  public final ShapeableImageView ivUser1;

  @NonNull
  public final ShapeableImageView ivUser2;

  @NonNull
  public final TextView messageGift;

  @NonNull
  public final SVGAImageView svgaPlayerBig;

  @NonNull
  public final TextView tvUser1NameBigGift;

  @NonNull
  public final TextView tvUser2NameBigGift;

  private LayoutBannerGiftBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView arrows, @NonNull ShapeableImageView gift,
      @NonNull LinearLayout giftBigRelativeLayout, @NonNull ShapeableImageView ivUser1,
      @NonNull ShapeableImageView ivUser2, @NonNull TextView messageGift,
      @NonNull SVGAImageView svgaPlayerBig, @NonNull TextView tvUser1NameBigGift,
      @NonNull TextView tvUser2NameBigGift) {
    this.rootView = rootView;
    this.arrows = arrows;
    this.gift = gift;
    this.giftBigRelativeLayout = giftBigRelativeLayout;
    this.ivUser1 = ivUser1;
    this.ivUser2 = ivUser2;
    this.messageGift = messageGift;
    this.svgaPlayerBig = svgaPlayerBig;
    this.tvUser1NameBigGift = tvUser1NameBigGift;
    this.tvUser2NameBigGift = tvUser2NameBigGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root that bind expects. The
    // parent only contributes layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_banner_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arrows;
      ShapeableImageView arrows = ViewBindings.findChildViewById(rootView, id);
      if (arrows == null) {
        break missingId;
      }

      id = R.id.gift;
      ShapeableImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it can never be missing. A root that
      // is not a LinearLayout fails here with ClassCastException, after arrows and gift have
      // already been found.
      LinearLayout giftBigRelativeLayout = (LinearLayout) rootView;

      id = R.id.iv_user1;
      ShapeableImageView ivUser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser1 == null) {
        break missingId;
      }

      id = R.id.iv_user2;
      ShapeableImageView ivUser2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUser2 == null) {
        break missingId;
      }

      id = R.id.message_gift;
      TextView messageGift = ViewBindings.findChildViewById(rootView, id);
      if (messageGift == null) {
        break missingId;
      }

      id = R.id.svgaPlayerBig;
      SVGAImageView svgaPlayerBig = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlayerBig == null) {
        break missingId;
      }

      id = R.id.tv_user1_name_big_gift;
      TextView tvUser1NameBigGift = ViewBindings.findChildViewById(rootView, id);
      if (tvUser1NameBigGift == null) {
        break missingId;
      }

      id = R.id.tv_user2_name_big_gift;
      TextView tvUser2NameBigGift = ViewBindings.findChildViewById(rootView, id);
      if (tvUser2NameBigGift == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts yield the same object as
      // giftBigRelativeLayout.
      return new LayoutBannerGiftBinding((LinearLayout) rootView, arrows, gift, giftBigRelativeLayout,
          ivUser1, ivUser2, messageGift, svgaPlayerBig, tvUser1NameBigGift, tvUser2NameBigGift);
    }
    // id holds the lookup that broke out, e.g. with iv_user1 present and iv_user2 absent the
    // message names iv_user2. No later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
