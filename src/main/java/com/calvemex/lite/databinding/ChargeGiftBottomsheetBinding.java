/*
 * Binds the gift charging bottom sheet: an image, a progress bar, two RecyclerViews and three text
 * views under a RelativeLayout root. Both inflate overloads end in bind, which can also be called
 * on a view inflated elsewhere. bind finds the seven children in a set order and returns a binding
 * only when all are present; otherwise it throws naming the first id it could not find.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class ChargeGiftBottomsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewDiamonds;

  @NonNull
  public final RecyclerView recyclerVisaDiamonds;

  @NonNull
  public final TextView txtGooglePlay;

  @NonNull
  public final TextView txtMyDiamondsNum;

  @NonNull
  public final TextView txtVisa;

  /**
   * Private so that a binding only exists after bind has found every view. The two RecyclerView
   * parameters are adjacent and must not be swapped.
   */
  private ChargeGiftBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDiamond, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewDiamonds, @NonNull RecyclerView recyclerVisaDiamonds,
      @NonNull TextView txtGooglePlay, @NonNull TextView txtMyDiamondsNum,
      @NonNull TextView txtVisa) {
    this.rootView = rootView;
    this.ivDiamond = ivDiamond;
    this.progressBar = progressBar;
    this.recyclerViewDiamonds = recyclerViewDiamonds;
    this.recyclerVisaDiamonds = recyclerVisaDiamonds;
    this.txtGooglePlay = txtGooglePlay;
    this.txtMyDiamondsNum = txtMyDiamondsNum;
    this.txtVisa = txtVisa;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeGiftBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller owns placing the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeGiftBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself, which bind needs. The parent is used
    // only for layout params until it is attached below.
    View root = inflater.inflate(R.layout.charge_gift_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeGiftBottomsheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // For example, if iv_diamond and progressBar exist but recyclerViewDiamonds does not, id is
    // R.id.recyclerViewDiamonds at the break and that name appears in the error.
    missingId: {
      id = R.id.iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Both lists are required; a layout that drops either one makes bind throw, not return a
      // partial binding.
      id = R.id.recyclerViewDiamonds;
      RecyclerView recyclerViewDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDiamonds == null) {
        break missingId;
      }

      id = R.id.recyclerVisaDiamonds;
      RecyclerView recyclerVisaDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVisaDiamonds == null) {
        break missingId;
      }

      id = R.id.txt_google_play;
      TextView txtGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (txtGooglePlay == null) {
        break missingId;
      }

      id = R.id.txt_my_diamonds_num;
      TextView txtMyDiamondsNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMyDiamondsNum == null) {
        break missingId;
      }

      id = R.id.txt_visa;
      TextView txtVisa = ViewBindings.findChildViewById(rootView, id);
      if (txtVisa == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameters. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ChargeGiftBottomsheetBinding((RelativeLayout) rootView, ivDiamond, progressBar,
          recyclerViewDiamonds, recyclerVisaDiamonds, txtGooglePlay, txtMyDiamondsNum, txtVisa);
    }
    // Reached only by a break after id was set, so the message always names a real missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
