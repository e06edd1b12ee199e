/*
 * Binds the item_room_type layout, a LinearLayout holding a ShapeableImageView and two TextViews.
 * Inflating always goes through bind, which checks the ids in the order RoomType, type_en,
 * type_name and stops at the first one it cannot find, reporting it by resource name in a
 * NullPointerException. Calling bind directly on a view inflated elsewhere runs the same checks.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class ItemRoomTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView RoomType;

  @NonNull
  public final TextView typeEn;

  @NonNull
  public final TextView typeName;

  private ItemRoomTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView RoomType, @NonNull TextView typeEn, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.RoomType = RoomType;
    this.typeEn = typeEn;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call so the returned view is the layout root; it is
    // added to parent only when asked, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_room_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so that, after a break, id still names the missing view;
    // for example, if type_en is absent, RoomType has already been found and type_name is never
    // searched.
    missingId: {
      id = R.id.RoomType;
      ShapeableImageView RoomType = ViewBindings.findChildViewById(rootView, id);
      if (RoomType == null) {
        break missingId;
      }

      id = R.id.type_en;
      TextView typeEn = ViewBindings.findChildViewById(rootView, id);
      if (typeEn == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root is cast to LinearLayout, so a different
      // root type fails here with ClassCastException.
      return new ItemRoomTypeBinding((LinearLayout) rootView, RoomType, typeEn, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
