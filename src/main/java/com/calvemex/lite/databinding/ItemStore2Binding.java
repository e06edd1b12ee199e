/*
 * Binds R.layout.item_store2, a LinearLayout whose six required children include the backItem
 * container, an icon, the coin count, the title and buy_btn. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks each id up in a fixed order and returns a binding
 * only when all six exist; otherwise it throws with the name of the first one missing.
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

import com.calvemex.lite.R;

/**
 * Holds typed references to the views of R.layout.item_store2.
 */
public final class ItemStore2Binding implements ViewBinding {
  /**
   * The root passed to bind, after a cast to LinearLayout that throws ClassCastException for any
   * other root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backItem;

  @NonNull
  public final TextView buyBtn;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView paly;

  @NonNull
  public final TextView tvCoinsNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs, with every argument already checked non-null.
   */
  private ItemStore2Binding(@NonNull final LinearLayout rootView, @NonNull final RelativeLayout backItem, @NonNull final TextView buyBtn, @NonNull final ImageView ivIcon, @NonNull final ImageView paly, @NonNull final TextView tvCoinsNum, @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.backItem = backItem;
    this.buyBtn = buyBtn;
    this.ivIcon = ivIcon;
    this.paly = paly;
    this.tvCoinsNum = tvCoinsNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ItemStore2Binding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStore2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the return value as the layout root so bind can cast it; a non-null
    // parent only supplies layout params.
    final View root = inflater.inflate(R.layout.item_store2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStore2Binding bind(@NonNull final View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the view that was not found. With
    // buy_btn and tv_title both missing, buy_btn is reported because it is looked up earlier.
    missingId: {
      id = R.id.backItem;
      final RelativeLayout backItem = ViewBindings.findChildViewById(rootView, id);
      if (backItem == null) {
        break missingId;
      }

      id = R.id.buy_btn;
      final TextView buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      final ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.paly;
      final ImageView paly = ViewBindings.findChildViewById(rootView, id);
      if (paly == null) {
        break missingId;
      }

      id = R.id.tv_coins_num;
      final TextView tvCoinsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemStore2Binding((LinearLayout) rootView, backItem, buyBtn, ivIcon, paly, tvCoinsNum, tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
