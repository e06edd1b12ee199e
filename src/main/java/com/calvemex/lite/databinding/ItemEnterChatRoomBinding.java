/*
 * Wraps the item_enter_chat_room layout and exposes its RelativeLayout root, a shaped profile
 * image and a username text view. Each inflate overload inflates the layout, optionally adds it to
 * a parent, and hands it to bind. bind finds civ_profile, then username, and constructs the object
 * only when both are present; otherwise it throws, naming the first missing id.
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

public final class ItemEnterChatRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView civProfile;

  @NonNull
  public final TextView username;

  private ItemEnterChatRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView civProfile, @NonNull TextView username) {
    this.rootView = rootView;
    this.civProfile = civProfile;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the root; addView attaches it afterwards only
    // when the caller asks.
    View root = inflater.inflate(R.layout.item_enter_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterChatRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // civ_profile is checked before username, so if both are missing the exception names
    // civ_profile.
    missingId: {
      id = R.id.civ_profile;
      ShapeableImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ItemEnterChatRoomBinding((RelativeLayout) rootView, civProfile, username);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
