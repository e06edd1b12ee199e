/*
 * Binds a RelativeLayout from item_chat_sent to two ShapeableImageViews and a TextView. It follows
 * the same inflate-then-bind path as the received-message binding but has no username view. bind
 * therefore checks three IDs, iv_message, iv_user_image and tv_message, and throws on the first
 * one absent.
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

public final class ItemChatSentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivMessage;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final TextView tvMessage;

  private ItemChatSentBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivMessage, @NonNull ShapeableImageView ivUserImage,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivMessage = ivMessage;
    this.ivUserImage = ivUserImage;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's XML layout attributes produce
    // no LayoutParams and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's root rather than
    // the parent. addView then attaches it only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_message;
      // The generic lookup is cast on assignment. A view under iv_message that is not a
      // ShapeableImageView throws ClassCastException rather than being reported as missing.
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

      // Built only after all three lookups succeed; the cast requires the layout's root element to
      // be a RelativeLayout.
      return new ItemChatSentBinding((RelativeLayout) rootView, ivMessage, ivUserImage, tvMessage);
    }
    // For example, if iv_message and iv_user_image exist but tv_message does not, id is
    // tv_message's ID and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
