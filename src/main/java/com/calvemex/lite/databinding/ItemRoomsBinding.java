/*
 * Holds typed references to the views of the item_rooms layout, rooted in a RelativeLayout. Both
 * inflate methods build the view tree and hand it to bind, which searches nine ids in a fixed
 * order, from country through typeOf. Only when every lookup succeeds is the binding built;
 * otherwise the id that failed is converted to its resource name and thrown in a
 * NullPointerException. The view set closely matches ItemRoomDiscoverBinding, but here ivRoomImage
 * is a ShapeableImageView, the last view is typeOf and the root is a RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemRoomsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView country;

  @NonNull
  public final ImageView isLocked;

  @NonNull
  public final ShapeableImageView ivRoomImage;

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
  public final ImageView typeOf;

  private ItemRoomsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView country,
      @NonNull ImageView isLocked, @NonNull ShapeableImageView ivRoomImage,
      @NonNull LinearLayout linear, @NonNull TextView numberParticipant,
      @NonNull RelativeLayout ok, @NonNull SVGAImageView svgaPlayer, @NonNull TextView title,
      @NonNull ImageView typeOf) {
    this.rootView = rootView;
    this.country = country;
    this.isLocked = isLocked;
    this.ivRoomImage = ivRoomImage;
    this.linear = linear;
    this.numberParticipant = numberParticipant;
    this.ok = ok;
    this.svgaPlayer = svgaPlayer;
    this.title = title;
    this.typeOf = typeOf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so it is neither attached nor given parent layout params;
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root instead of the
    // parent; the optional addView below does the attaching and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id that was just searched, so the error
    // path always reports the first missing view; views after it are not checked.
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
      ShapeableImageView ivRoomImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.typeOf;
      ImageView typeOf = ViewBindings.findChildViewById(rootView, id);
      if (typeOf == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; another root type throws ClassCastException
      // rather than the missing-id error.
      return new ItemRoomsBinding((RelativeLayout) rootView, country, isLocked, ivRoomImage, linear,
          numberParticipant, ok, svgaPlayer, title, typeOf);
    }
    // Reports the missing view by resource name, for example the full name of R.id.typeOf when
    // that is the only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
