/*
 * Binds the group members layout, whose root is a RelativeLayout, to typed, non-null view
 * references. Both inflate methods end in bind, which looks up six children in a fixed order,
 * binds the included banner through its own binding class, and throws on the first missing id. The
 * private constructor is reached only after every lookup succeeds, so no field is ever null.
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

import com.google.android.material.button.MaterialButton;
import com.calvemex.lite.R;

public final class ActivityGroupMembersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Wraps the included banner layout. Its children are reached through this binding, not through
   * fields here.
   */
  @NonNull
  public final LayoutBannerLuckyGameBinding bannerLuckyGame;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recFamily;

  @NonNull
  public final TextView textView;

  private ActivityGroupMembersBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LayoutBannerLuckyGameBinding bannerLuckyGame,
      @NonNull MaterialButton confirmButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recFamily, @NonNull TextView textView) {
    this.rootView = rootView;
    this.back = back;
    this.bannerLuckyGame = bannerLuckyGame;
    this.confirmButton = confirmButton;
    this.progressBar = progressBar;
    this.recFamily = recFamily;
    this.textView = textView;
  }

  /**
   * Returns the root typed as RelativeLayout rather than View, so RelativeLayout members need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the returned root is always the inflated
    // layout. Attaching happens in the addView below, and only when a non-null parent is given
    // with the flag true.
    View root = inflater.inflate(R.layout.activity_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMembersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // back is checked first, so if it and progressBar are both missing, the message names back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bannerLuckyGame;
      View bannerLuckyGame = ViewBindings.findChildViewById(rootView, id);
      if (bannerLuckyGame == null) {
        break missingId;
      }
      // The banner's bind runs its own lookups and may throw for a missing nested view before
      // confirm_button is checked.
      LayoutBannerLuckyGameBinding binding_bannerLuckyGame = LayoutBannerLuckyGameBinding.bind(bannerLuckyGame);

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rec_family;
      RecyclerView recFamily = ViewBindings.findChildViewById(rootView, id);
      if (recFamily == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout, or ClassCastException is thrown.
      return new ActivityGroupMembersBinding((RelativeLayout) rootView, back, binding_bannerLuckyGame,
          confirmButton, progressBar, recFamily, textView);
    }
    // Only reached through a break, so id holds the id that failed. Its resource name makes the
    // message point to the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
