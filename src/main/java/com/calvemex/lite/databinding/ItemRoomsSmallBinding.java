/*
 * Binds the item_rooms_small layout, a MaterialCardView holding two images and three text views.
 * Both inflate methods create the tree and pass it to bind, which looks up iv_room_image,
 * iv_room_owner, number_participant, tv_owner_room and tv_room_name in that order. If any lookup
 * fails, bind throws a NullPointerException carrying that id's resource name; otherwise it returns
 * a binding whose final fields keep those five views.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class ItemRoomsSmallBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivRoomImage;

  @NonNull
  public final ShapeableImageView ivRoomOwner;

  @NonNull
  public final TextView numberParticipant;

  @NonNull
  public final TextView tvOwnerRoom;

  @NonNull
  public final TextView tvRoomName;

  private ItemRoomsSmallBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivRoomImage,
      @NonNull ShapeableImageView ivRoomOwner, @NonNull TextView numberParticipant,
      @NonNull TextView tvOwnerRoom, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivRoomImage = ivRoomImage;
    this.ivRoomOwner = ivRoomOwner;
    this.numberParticipant = numberParticipant;
    this.tvOwnerRoom = tvOwnerRoom;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomsSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view is detached and has no parent layout params until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root; when attachToParent is
    // true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rooms_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomsSmallBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup keeps the failing id available after a break; if, say,
    // iv_room_owner is missing, only iv_room_image has been checked before the jump.
    missingId: {
      id = R.id.iv_room_image;
      ImageView ivRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomImage == null) {
        break missingId;
      }

      id = R.id.iv_room_owner;
      ShapeableImageView ivRoomOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomOwner == null) {
        break missingId;
      }

      id = R.id.number_participant;
      TextView numberParticipant = ViewBindings.findChildViewById(rootView, id);
      if (numberParticipant == null) {
        break missingId;
      }

      id = R.id.tv_owner_room;
      TextView tvOwnerRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerRoom == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // All five views were found; the root must be a MaterialCardView, or the cast throws
      // ClassCastException.
      return new ItemRoomsSmallBinding((MaterialCardView) rootView, ivRoomImage, ivRoomOwner,
          numberParticipant, tvOwnerRoom, tvRoomName);
    }
    // Converts the failing id into its resource name so the message identifies the view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
