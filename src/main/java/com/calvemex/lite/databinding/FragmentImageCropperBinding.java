/*
 * Binds the fragment_image_cropper layout: a CardView root holding a MaterialButton, an ImageView
 * and the app's CropImageView. Both inflate overloads go through bind. bind finds the three
 * children in order and fails with the resource name of the first missing id.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvemex.lite.R;
import com.calvemex.lite.utils.image_cropper.CropImageView;

public final class FragmentImageCropperBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as CardView rather than View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCrop;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CropImageView cropperImageView;

  private FragmentImageCropperBinding(@NonNull CardView rootView, @NonNull MaterialButton btnCrop,
      @NonNull ImageView close, @NonNull CropImageView cropperImageView) {
    this.rootView = rootView;
    this.btnCrop = btnCrop;
    this.close = close;
    this.cropperImageView = cropperImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageCropperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root; attaching, if asked, is done next.
    View root = inflater.inflate(R.layout.fragment_image_cropper, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageCropperBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order is btn_crop, close, cropperImageView; for example, a missing close stops the search
      // before cropperImageView is looked up.
      id = R.id.btn_crop;
      MaterialButton btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cropperImageView;
      // The lookup is generic, so the found view is cast to CropImageView on assignment; a view of
      // another type under this id throws ClassCastException.
      CropImageView cropperImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropperImageView == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a CardView for this cast.
      return new FragmentImageCropperBinding((CardView) rootView, btnCrop, close, cropperImageView);
    }
    // id still holds the id that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
