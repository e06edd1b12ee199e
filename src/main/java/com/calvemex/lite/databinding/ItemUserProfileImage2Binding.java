/*
 * Binds the item_user_profile_image2 layout to typed fields: a FrameLayout root, which also serves
 * as frameImage4, plus a delete ImageView, a ShapeableImageView and a TextView found by id. Both
 * inflate overloads inflate the layout and hand its root to bind. bind either returns an instance
 * with every field set or throws, so no field is null after construction.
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

public final class ItemUserProfileImage2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameImage4;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final TextView txtImgNum;

  private ItemUserProfileImage2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameImage4, @NonNull ImageView ivDelete,
      @NonNull ShapeableImageView ivUserImage, @NonNull TextView txtImgNum) {
    this.rootView = rootView;
    this.frameImage4 = frameImage4;
    this.ivDelete = ivDelete;
    this.ivUserImage = ivUserImage;
    this.txtImgNum = txtImgNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileImage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, which bind
    // needs. The parent only supplies layout params, and addView attaches the root afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_profile_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserProfileImage2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself fills frameImage4. A root that is not a FrameLayout fails here with
      // ClassCastException before any lookup runs.
      FrameLayout frameImage4 = (FrameLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.txt_img_num;
      TextView txtImgNum = ViewBindings.findChildViewById(rootView, id);
      if (txtImgNum == null) {
        break missingId;
      }

      return new ItemUserProfileImage2Binding((FrameLayout) rootView, frameImage4, ivDelete,
          ivUserImage, txtImgNum);
    }
    // This point is reached only through a break, so id names the first view not found, e.g.
    // iv_user_image when iv_delete exists but iv_user_image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
