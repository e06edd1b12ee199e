/*
 * Binds the popup_game_price layout. inflate parses it, and bind finds four TextViews under the
 * LinearLayout root, in the order priceFour, priceOne, priceThree, priceTwo, before building the
 * instance. If any lookup returns null, the remaining ones are skipped and a NullPointerException
 * names that id.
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

import com.calvemex.lite.R;

/**
 * The four fields are set once in the constructor and never reassigned, so they keep pointing at
 * the views of the tree that was bound.
 */
public final class PopupGamePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceFour;

  @NonNull
  public final TextView priceOne;

  @NonNull
  public final TextView priceThree;

  @NonNull
  public final TextView priceTwo;

  private PopupGamePriceBinding(@NonNull LinearLayout rootView, @NonNull TextView priceFour,
      @NonNull TextView priceOne, @NonNull TextView priceThree, @NonNull TextView priceTwo) {
    this.rootView = rootView;
    this.priceFour = priceFour;
    this.priceOne = priceOne;
    this.priceThree = priceThree;
    this.priceTwo = priceTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGamePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGamePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root; with true it would get
    // parent instead.
    View root = inflater.inflate(R.layout.popup_game_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGamePriceBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be named in the exception.
    int id;
    // Lookups run in alphabetical field order, not by the number in the name. If priceOne and
    // priceTwo are both missing, the message names priceOne, because it is checked second, right
    // after priceFour.
    missingId: {
      id = R.id.priceFour;
      TextView priceFour = ViewBindings.findChildViewById(rootView, id);
      if (priceFour == null) {
        break missingId;
      }

      id = R.id.priceOne;
      TextView priceOne = ViewBindings.findChildViewById(rootView, id);
      if (priceOne == null) {
        break missingId;
      }

      id = R.id.priceThree;
      TextView priceThree = ViewBindings.findChildViewById(rootView, id);
      if (priceThree == null) {
        break missingId;
      }

      id = R.id.priceTwo;
      TextView priceTwo = ViewBindings.findChildViewById(rootView, id);
      if (priceTwo == null) {
        break missingId;
      }

      // The constructor takes the four views in this same alphabetical order; passing two of them
      // swapped would still compile but bind the wrong views.
      return new PopupGamePriceBinding((LinearLayout) rootView, priceFour, priceOne, priceThree,
          priceTwo);
    }
    // Builds the message from the resource name of the last id tried, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
