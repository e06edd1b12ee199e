/*
 * Gives typed access to the item_user_profile_image layout, whose FrameLayout root is exposed both
 * by getRoot and as frameImage4, along with a ShapeableImageView, an ImageView under
 * tv_delete_image and a TextView. Inflation goes through the two inflate overloads into bind, and
 * bind can also wrap a view inflated elsewhere. Lookups run in a fixed order and the first missing
 * id stops binding with an exception, so a returned instance always has all four fields set.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class ItemUserProfileImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameImage4;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final ImageView tvDeleteImage;

  @NonNull
  public final TextView txtImgNum;

  private ItemUserProfileImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameImage4, @NonNull ShapeableImageView ivUserImage,
      @NonNull ImageView tvDeleteImage, @NonNull TextView txtImgNum) {
    this.rootView = rootView;
    this.frameImage4 = frameImage4;
    this.ivUserImage = ivUserImage;
    this.tvDeleteImage = tvDeleteImage;
    this.txtImgNum = txtImgNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout attributes get no params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_profile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserProfileImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of the wrong type is reported as
      // ClassCastException rather than as a missing view.
      FrameLayout frameImage4 = (FrameLayout) rootView;

      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_delete_image;
      ImageView tvDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteImage == null) {
        break missingId;
      }

      id = R.id.txt_img_num;
      TextView txtImgNum = ViewBindings.findChildViewById(rootView, id);
      if (txtImgNum == null) {
        break missingId;
      }

      return new ItemUserProfileImageBinding((FrameLayout) rootView, frameImage4, ivUserImage,
          tvDeleteImage, txtImgNum);
    }
    // The failing id is turned into its resource name for the message, e.g. a missing
    // tv_delete_image is named here once the iv_user_image check has passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
