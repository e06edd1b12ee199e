/*
 * Binds a RelativeLayout from item_chat_received to two ShapeableImageViews and two TextViews.
 * inflate creates the tree and passes it to bind, which searches that root for iv_message,
 * iv_user_image, tv_message and tv_username. The binding is built only when all four exist;
 * otherwise bind throws naming the first absent ID.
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

public final class ItemChatReceivedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivMessage;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUsername;

  private ItemChatReceivedBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivMessage, @NonNull ShapeableImageView ivUserImage,
      @NonNull TextView tvMessage, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivMessage = ivMessage;
    this.ivUserImage = ivUserImage;
    this.tvMessage = tvMessage;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // ViewGroup before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned view is always this layout's root and not the
    // parent. The parent only lets LayoutParams be built from the root's XML attributes.
    View root = inflater.inflate(R.layout.item_chat_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceivedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_message;
      // The search covers only descendants of rootView, so IDs such as tv_message, which the sent
      // and room layouts also use, do not collide.
      ShapeableImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other root class
      // throws ClassCastException here.
      return new ItemChatReceivedBinding((RelativeLayout) rootView, ivMessage, ivUserImage,
          tvMessage, tvUsername);
    }
    // The labeled block is left only through a break, so id holds the failed lookup, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
