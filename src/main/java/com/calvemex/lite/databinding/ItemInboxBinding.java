/*
 * Binds the item_inbox layout, a RelativeLayout row, exposing a ShapeableImageView and four
 * TextViews under the field names below. inflate inflates without attaching, adds the row to the
 * parent only when asked, and then calls bind. bind resolves each child by ID in a fixed order and
 * throws on the first one it cannot find, so a returned binding always has all five views set.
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

public final class ItemInboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvNumberUnread;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private; only bind constructs instances, once all five lookups have succeeded.
   */
  private ItemInboxBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivUserImage, @NonNull TextView tvLastMessage,
      @NonNull TextView tvMessageTime, @NonNull TextView tvNumberUnread,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.tvLastMessage = tvLastMessage;
    this.tvMessageTime = tvMessageTime;
    this.tvNumberUnread = tvNumberUnread;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row itself, not parent, while parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_inbox, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, last message, message time, unread count, username. A break
    // leaves id on the first one missing; for example, a row lacking both time and username
    // reports only tv_message_time.
    missingId: {
      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_last_message;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_number_unread;
      TextView tvNumberUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberUnread == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemInboxBinding((RelativeLayout) rootView, ivUserImage, tvLastMessage,
          tvMessageTime, tvNumberUnread, tvUsername);
    }
    // The resource name gives a readable ID in the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
