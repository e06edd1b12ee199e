/*
 * Binds R.layout.item_store: a LinearLayout root with a play icon, a ShapeableImageView from the
 * Material library and a buy label. bind finds the three ids in order and builds the binding only
 * when all of them exist. The inflate overloads inflate the layout and then call bind.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds typed references to the views of R.layout.item_store.
 */
public final class ItemStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final TextView tvBuy;

  /**
   * Private; reachable only through bind, after all three lookups succeed.
   */
  private ItemStoreBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView ivPlay, @NonNull final ShapeableImageView ivUserImage, @NonNull final TextView tvBuy) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivUserImage = ivUserImage;
    this.tvBuy = tvBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind casts to LinearLayout;
    // attaching follows by hand and needs parent non-null.
    final View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull final View rootView) {
    int id;
    // A null lookup breaks here with id naming that view. The order is iv_play, iv_user_image,
    // tv_buy, so the earliest missing one is reported.
    missingId: {
      id = R.id.iv_play;
      final ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      final ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      final TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      return new ItemStoreBinding((LinearLayout) rootView, ivPlay, ivUserImage, tvBuy);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
