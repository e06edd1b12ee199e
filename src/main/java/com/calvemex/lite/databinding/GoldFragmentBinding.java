/*
 * Binds the gold_fragment layout to typed fields: a RelativeLayout root with a MaterialButton and
 * a ProgressBar. inflate builds the tree and calls bind. bind finds both children by id and
 * returns the binding, or throws with the resource name of the first id it could not find.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvemex.lite.R;

public final class GoldFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnDiamondExchange;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private: the only caller is bind, which has null-checked both views first.
   */
  private GoldFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDiamondExchange, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnDiamondExchange = btnDiamondExchange;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done by addView below, which needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.gold_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // id is updated before each lookup, so if the button exists but progressBar does not, id holds
    // R.id.progressBar and the exception names it.
    missingId: {
      id = R.id.btn_diamond_exchange;
      MaterialButton btnDiamondExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnDiamondExchange == null) {
        break missingId;
      }

      // The id is the camel-case progressBar, unlike the snake-case btn_diamond_exchange above.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind needs the layout's root view.
      return new GoldFragmentBinding((RelativeLayout) rootView, btnDiamondExchange, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
