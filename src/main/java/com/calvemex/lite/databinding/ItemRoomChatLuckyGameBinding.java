/*
 * Binds the profile image, message text and username views of the item_room_chat_lucky_game layout
 * to non-null fields under a RelativeLayout root. inflate builds the tree and delegates to bind.
 * bind constructs the binding only after all three lookups succeed and otherwise throws a
 * NullPointerException naming the first missing ID.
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

public final class ItemRoomChatLuckyGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView civProfile;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView username;

  private ItemRoomChatLuckyGameBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView civProfile, @NonNull TextView tvMessage,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.civProfile = civProfile;
    this.tvMessage = tvMessage;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomChatLuckyGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding with no parent layout parameters; the caller attaches getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomChatLuckyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the item root as the return value; manual attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_room_chat_lucky_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomChatLuckyGameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run civ_profile, tvMessage, username; if only username is missing, the first two
    // succeed and the exception names username.
    missingId: {
      id = R.id.civ_profile;
      ShapeableImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new ItemRoomChatLuckyGameBinding((RelativeLayout) rootView, civProfile, tvMessage,
          username);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
