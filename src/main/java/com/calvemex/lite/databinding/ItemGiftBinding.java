/*
 * Binds the item_gift layout, a LinearLayout holding coins, coinsBag, name and quantity TextViews
 * and a gifImage ImageView, with frame pointing at the root itself. inflate inflates without
 * attaching, optionally adds the view to the parent, then calls bind. bind checks the children in
 * a fixed order and throws on the first one missing. ItemGiftsSliderBinding calls this bind once
 * for each of its eight gift cells.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView coinsBag;

  /**
   * frame is the root LinearLayout under a second name, not a separate child.
   */
  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView quantity;

  /**
   * Private constructor; instances are made only by bind, once every lookup has succeeded.
   */
  private ItemGiftBinding(@NonNull LinearLayout rootView, @NonNull TextView coins,
      @NonNull TextView coinsBag, @NonNull LinearLayout frame, @NonNull ImageView gifImage,
      @NonNull TextView name, @NonNull TextView quantity) {
    this.rootView = rootView;
    this.coins = coins;
    this.coinsBag = coinsBag;
    this.frame = frame;
    this.gifImage = gifImage;
    this.name = name;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the new view rather than parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order coins, coinsBag, gifImage, name, quantity, and only the first
    // missing ID is reported. If both name and quantity are absent, the message names only name.
    missingId: {
      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.coinsBag;
      TextView coinsBag = ViewBindings.findChildViewById(rootView, id);
      if (coinsBag == null) {
        break missingId;
      }

      // frame needs no lookup and so can never be missing; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout frame = (LinearLayout) rootView;

      id = R.id.gifImage;
      ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and frame end up as the same object.
      return new ItemGiftBinding((LinearLayout) rootView, coins, coinsBag, frame, gifImage, name,
          quantity);
    }
    // Reached only through a break, with id set to the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
