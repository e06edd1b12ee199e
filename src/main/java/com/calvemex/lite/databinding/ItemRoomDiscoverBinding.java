/*
 * Holds typed references to the views of the item_room_discover layout, whose root is a CardView.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass a view inflated elsewhere straight to bind. bind looks up nine child views by id
 * in a fixed order and builds the object only when every one is found. The first id that comes
 * back empty is turned into its resource name and reported in a NullPointerException. All fields
 * are final, so a binding keeps pointing at the same views for as long as it lives.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemRoomDiscoverBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView country;

  @NonNull
  public final ImageView isLocked;

  @NonNull
  public final ImageView ivRoomImage;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView numberParticipant;

  @NonNull
  public final RelativeLayout ok;

  @NonNull
  public final SVGAImageView svgaPlayer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView type;

  private ItemRoomDiscoverBinding(@NonNull CardView rootView, @NonNull ImageView country,
      @NonNull ImageView isLocked, @NonNull ImageView ivRoomImage, @NonNull LinearLayout linear,
      @NonNull TextView numberParticipant, @NonNull RelativeLayout ok,
      @NonNull SVGAImageView svgaPlayer, @NonNull TextView title, @NonNull ImageView type) {
    this.rootView = rootView;
    this.country = country;
    this.isLocked = isLocked;
    this.ivRoomImage = ivRoomImage;
    this.linear = linear;
    this.numberParticipant = numberParticipant;
    this.ok = ok;
    this.svgaPlayer = svgaPlayer;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created without parent layout params and is
    // not attached anywhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; a given parent only supplies layout params. Attaching happens below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomDiscoverBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the id
    // being searched; reaching the return means all nine views were found.
    missingId: {
      id = R.id.country;
      ImageView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.isLocked;
      ImageView isLocked = ViewBindings.findChildViewById(rootView, id);
      if (isLocked == null) {
        break missingId;
      }

      id = R.id.iv_room_image;
      ImageView ivRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomImage == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.number_participant;
      TextView numberParticipant = ViewBindings.findChildViewById(rootView, id);
      if (numberParticipant == null) {
        break missingId;
      }

      id = R.id.ok;
      RelativeLayout ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.svgaPlayer;
      SVGAImageView svgaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlayer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type raises
      // ClassCastException here instead of a missing-id error.
      return new ItemRoomDiscoverBinding((CardView) rootView, country, isLocked, ivRoomImage,
          linear, numberParticipant, ok, svgaPlayer, title, type);
    }
    // Converts the numeric id into its resource name for the message, so a missing title view is
    // reported under the full resource name of R.id.title rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
