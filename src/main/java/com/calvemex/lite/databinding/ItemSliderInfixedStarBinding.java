/*
 * Binds the item_slider_infixed_star layout, a CardView holding one required ImageView with the id
 * trending. Both inflate methods pass the new view to bind, which finds trending under the root
 * and throws a NullPointerException with that id's resource name when it is absent.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class ItemSliderInfixedStarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView trending;

  private ItemSliderInfixedStarBinding(@NonNull CardView rootView, @NonNull ImageView trending) {
    this.rootView = rootView;
    this.trending = trending;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderInfixedStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached and without parent layout params; the caller adds getRoot() where
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderInfixedStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the CardView root; attaching happens
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_slider_infixed_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderInfixedStarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.trending;
      ImageView trending = ViewBindings.findChildViewById(rootView, id);
      if (trending == null) {
        break missingId;
      }

      // Built only after trending is found; a root that is not a CardView fails the cast with
      // ClassCastException.
      return new ItemSliderInfixedStarBinding((CardView) rootView, trending);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
