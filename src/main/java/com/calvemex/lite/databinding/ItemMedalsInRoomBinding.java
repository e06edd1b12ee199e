/*
 * Binds the item_medals_in_room layout, a LinearLayout with one required ImageView named badge1.
 * inflate inflates without attaching, adds the view to the parent when asked, and then calls bind.
 * bind throws with the missing ID's resource name if badge1 cannot be found.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class ItemMedalsInRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badge1;

  /**
   * Private; only bind creates instances, after badge1 has been found.
   */
  private ItemMedalsInRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageView badge1) {
    this.rootView = rootView;
    this.badge1 = badge1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalsInRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalsInRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new view, not parent, so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.item_medals_in_room, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalsInRoomBinding bind(@NonNull View rootView) {
    int id;
    // If badge1 is missing, the break leaves id at R.id.badge1 for the error message.
    missingId: {
      id = R.id.badge1;
      ImageView badge1 = ViewBindings.findChildViewById(rootView, id);
      if (badge1 == null) {
        break missingId;
      }

      // Any root that is not a LinearLayout throws ClassCastException here.
      return new ItemMedalsInRoomBinding((LinearLayout) rootView, badge1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
