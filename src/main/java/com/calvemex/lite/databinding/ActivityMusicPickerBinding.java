/*
 * Wraps the activity_music_picker layout as typed fields: the back and delete icons, the Load
 * text, the toolbar and the list, plus an optional nested binding for the gift banner. Both
 * inflate overloads end in bind. bind checks the views in declaration order and stops at the first
 * required one that is missing, throwing with that view's name. The banner is the one view bind
 * does not require, so a layout without it still binds and the field is left null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;
import com.calvemex.lite.databinding.LayoutBannerGiftBinding;

/**
 * Binds activity_music_picker: an optional included gift banner, a toolbar with back, Load and delete
 * icons, and the music list.
 */
public final class ActivityMusicPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Null when the layout holds no banner_gift view, so callers must check it before use.
   */
  @Nullable
  public final LayoutBannerGiftBinding bannerGift;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLoad;

  private ActivityMusicPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @Nullable LayoutBannerGiftBinding bannerGift, @NonNull ImageView ivDelete, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvLoad) {
    this.rootView = rootView;
    this.back = back;
    this.bannerGift = bannerGift;
    this.ivDelete = ivDelete;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvLoad = tvLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and attaches by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_music_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run back, banner, delete, list, toolbar, Load. A break at any required one jumps
    // past the return to the exception.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Unlike the other views this one has no null check. If it is missing the banner field
      // becomes null rather than the bind failing, and the next lookup overwrites id, so
      // banner_gift is never named in an exception.
      id = R.id.banner_gift;
      View bannerGift = ViewBindings.findChildViewById(rootView, id);
      // When the included view exists, LayoutBannerGiftBinding.bind wraps it in its own nested
      // binding.
      LayoutBannerGiftBinding binding_bannerGift = bannerGift != null ? LayoutBannerGiftBinding.bind(bannerGift) : null;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last required lookup. Because the lookups stop at the first miss, a layout missing both
      // toolbar and tv_load reports only toolbar.
      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      return new ActivityMusicPickerBinding((LinearLayout) rootView, back, binding_bannerGift, ivDelete, recyclerView, toolbar, tvLoad);
    }
    // id holds whichever required view failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
