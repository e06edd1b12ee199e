/*
 * Wraps the item_diamond layout and exposes its CardView root, a MaterialButton, an image and a
 * text view. The inflate overloads inflate item_diamond, optionally attach it, and delegate to
 * bind. bind resolves btn_price, iv_diamond and txt_diamonds_num in that order, constructs the
 * object only when all three exist, and otherwise throws, naming the missing id.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvemex.lite.R;

public final class ItemDiamondBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnPrice;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final TextView txtDiamondsNum;

  private ItemDiamondBinding(@NonNull CardView rootView, @NonNull MaterialButton btnPrice,
      @NonNull ImageView ivDiamond, @NonNull TextView txtDiamondsNum) {
    this.rootView = rootView;
    this.btnPrice = btnPrice;
    this.ivDiamond = ivDiamond;
    this.txtDiamondsNum = txtDiamondsNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and attach false, so the card is neither
    // attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached so the method can return it; a non-null parent only
    // contributes layout params at this step.
    View root = inflater.inflate(R.layout.item_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null among the three lookups breaks out of this block, so a later view is never
    // checked once an earlier one is missing.
    missingId: {
      id = R.id.btn_price;
      MaterialButton btnPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }

      id = R.id.iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.txt_diamonds_num;
      TextView txtDiamondsNum = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamondsNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemDiamondBinding((CardView) rootView, btnPrice, ivDiamond, txtDiamondsNum);
    }
    // Turns the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
