/*
 * Wraps the activity_room_admins layout, exposing its back arrow, its pull-to-refresh container
 * and the list inside it. Both inflate overloads end in bind. bind first tries the optional gift
 * banner, then checks the three required views in order, throwing at the first one missing. The
 * result is fixed once built; the banner field is null when the layout has no banner.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;
import com.calvemex.lite.databinding.LayoutBannerGiftBinding;

/**
 * Binds activity_room_admins: an optional included gift banner, the back arrow and the admins list
 * inside a pull-to-refresh layout.
 */
public final class ActivityRoomAdminsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null whenever banner_gift is absent from the layout; bind never fails because of it.
   */
  @Nullable
  public final LayoutBannerGiftBinding bannerGift;

  /**
   * Required: its lookup comes right after the banner, so when it is missing the exception names
   * iv_back whether or not a banner was found.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityRoomAdminsBinding(@NonNull LinearLayout rootView, @Nullable LayoutBannerGiftBinding bannerGift, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bannerGift = bannerGift;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomAdminsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params, so the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomAdminsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here, with the addView below, means attaching happens only on request, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_room_admins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomAdminsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The banner is looked up first, but a missing banner does not break out. Control always
      // goes on to iv_back, whose id replaces this one.
      id = R.id.banner_gift;
      View bannerGift = ViewBindings.findChildViewById(rootView, id);
      LayoutBannerGiftBinding binding_bannerGift = bannerGift != null ? LayoutBannerGiftBinding.bind(bannerGift) : null;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The list and this refresh container are both required. If both are missing the message
      // names recyclerView, because it is checked first.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityRoomAdminsBinding((LinearLayout) rootView, binding_bannerGift, ivBack, recyclerView, swipeRefreshLayout);
    }
    // Builds the message from the name of whichever required id triggered the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
