/*
 * Wraps the activity_withdrawal_of_earnings layout, exposing the back arrow, the confirm button
 * and an optional nested banner binding. Both inflate overloads end in bind. bind requires back
 * and then confirm_button and throws at the first one missing. The banner between them is tried
 * but never required. A layout without the banner still binds and leaves bannerGift null.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;
import com.calvemex.lite.databinding.LayoutBannerGiftBinding;

/**
 * Binds activity_withdrawal_of_earnings: an optional included gift banner, the back arrow and the
 * confirm button.
 */
public final class ActivityWithdrawalOfEarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Null when the layout has no banner_gift view; the two required views do not depend on it.
   */
  @Nullable
  public final LayoutBannerGiftBinding bannerGift;

  /**
   * Required. If it is missing while back exists, the exception names confirm_button, because the
   * banner's id is overwritten before this lookup.
   */
  @NonNull
  public final Button confirmButton;

  private ActivityWithdrawalOfEarningsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @Nullable LayoutBannerGiftBinding bannerGift, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.back = back;
    this.bannerGift = bannerGift;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalOfEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalOfEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The addView below attaches on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdrawal_of_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalOfEarningsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookup order is back, banner, confirm_button. Only the two required views can break out to
    // the exception.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_gift;
      // No null check: an absent banner just makes the nested binding null.
      View bannerGift = ViewBindings.findChildViewById(rootView, id);
      LayoutBannerGiftBinding binding_bannerGift = bannerGift != null ? LayoutBannerGiftBinding.bind(bannerGift) : null;

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new ActivityWithdrawalOfEarningsBinding((LinearLayout) rootView, back, binding_bannerGift, confirmButton);
    }
    // The message holds the resource name of the required view that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
