/*
 * Gives typed access to the four image views of the decore_collection_item layout, whose root is a
 * ConstraintLayout. inflate always inflates without attaching, adds the root to the parent when
 * asked, then calls bind. bind looks up largeImage, meduimImage, micImage and selectedIcon in that
 * order. It either returns a fully populated holder that never changes or throws an exception
 * naming the first id it could not find.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class DecoreCollectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView largeImage;

  @NonNull
  public final ImageView meduimImage;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * Reached only from bind after every lookup has succeeded, so no field is null.
   */
  private DecoreCollectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView largeImage, @NonNull ImageView meduimImage, @NonNull ImageView micImage,
      @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.largeImage = largeImage;
    this.meduimImage = meduimImage;
    this.micImage = micImage;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecoreCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecoreCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps root as the inflated layout; inflating with
    // attach true would return the parent and make bind search and wrap the wrong view.
    View root = inflater.inflate(R.layout.decore_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecoreCollectionItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.largeImage;
      // findChildViewById searches the descendants of rootView but not rootView itself; a null
      // result means no such child exists.
      ImageView largeImage = ViewBindings.findChildViewById(rootView, id);
      if (largeImage == null) {
        break missingId;
      }

      id = R.id.meduimImage;
      ImageView meduimImage = ViewBindings.findChildViewById(rootView, id);
      if (meduimImage == null) {
        break missingId;
      }

      id = R.id.micImage;
      ImageView micImage = ViewBindings.findChildViewById(rootView, id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new DecoreCollectionItemBinding((ConstraintLayout) rootView, largeImage, meduimImage,
          micImage, selectedIcon);
    }
    // If only selectedIcon is absent, id still holds R.id.selectedIcon at this point, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
