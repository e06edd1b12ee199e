/*
 * Binds the fragment_contributes_type layout, whose root is a RelativeLayout, and exposes 24 of
 * its views as final fields. These are a TabLayout, a RecyclerView, a ProgressBar, an empty-state
 * TextView, two unnumbered views, and numbered groups of containers, images, crowns, diamonds,
 * names and diamond counts. Both inflate overloads funnel into bind, which checks each id in a
 * fixed order and constructs the object only after every view is found. The first missing id
 * aborts binding with a NullPointerException naming it, so callers never get a partly filled
 * instance.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.calvemex.lite.R;

public final class FragmentContributesTypeBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so this binding only fits a tree whose root has
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ShapeableImageView ivContribute1Img;

  @NonNull
  public final ShapeableImageView ivContribute2Img;

  @NonNull
  public final ShapeableImageView ivContribute3Img;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivCrown2;

  @NonNull
  public final ImageView ivCrown3;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivDiamond2;

  @NonNull
  public final ImageView ivDiamond3;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Required like every other view here; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView recyclerViewContributes;

  @NonNull
  public final RelativeLayout relContributes1;

  @NonNull
  public final RelativeLayout relContributes2;

  @NonNull
  public final RelativeLayout relContributes3;

  /**
   * Only found and stored; no tabs or listeners are added here.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtContribute1Diamonds;

  @NonNull
  public final TextView txtContribute1Name;

  @NonNull
  public final TextView txtContribute2Diamonds;

  @NonNull
  public final TextView txtContribute2Name;

  @NonNull
  public final TextView txtContribute3Diamonds;

  @NonNull
  public final TextView txtContribute3Name;

  /**
   * Bound alongside the list; nothing in this class changes the visibility of either.
   */
  @NonNull
  public final TextView txtEmpty;

  private FragmentContributesTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frame, @NonNull ShapeableImageView ivContribute1Img,
      @NonNull ShapeableImageView ivContribute2Img, @NonNull ShapeableImageView ivContribute3Img,
      @NonNull ImageView ivCrown, @NonNull ImageView ivCrown2, @NonNull ImageView ivCrown3,
      @NonNull ImageView ivDiamond, @NonNull ImageView ivDiamond2, @NonNull ImageView ivDiamond3,
      @NonNull ImageView ivImage, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewContributes, @NonNull RelativeLayout relContributes1,
      @NonNull RelativeLayout relContributes2, @NonNull RelativeLayout relContributes3,
      @NonNull TabLayout tabLayout, @NonNull TextView txtContribute1Diamonds,
      @NonNull TextView txtContribute1Name, @NonNull TextView txtContribute2Diamonds,
      @NonNull TextView txtContribute2Name, @NonNull TextView txtContribute3Diamonds,
      @NonNull TextView txtContribute3Name, @NonNull TextView txtEmpty) {
    // The constructor is private and copies its arguments as given, so only bind creates instances
    // and the non-null fields rely on bind's checks.
    this.rootView = rootView;
    this.frame = frame;
    this.ivContribute1Img = ivContribute1Img;
    this.ivContribute2Img = ivContribute2Img;
    this.ivContribute3Img = ivContribute3Img;
    this.ivCrown = ivCrown;
    this.ivCrown2 = ivCrown2;
    this.ivCrown3 = ivCrown3;
    this.ivDiamond = ivDiamond;
    this.ivDiamond2 = ivDiamond2;
    this.ivDiamond3 = ivDiamond3;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
    this.recyclerViewContributes = recyclerViewContributes;
    this.relContributes1 = relContributes1;
    this.relContributes2 = relContributes2;
    this.relContributes3 = relContributes3;
    this.tabLayout = tabLayout;
    this.txtContribute1Diamonds = txtContribute1Diamonds;
    this.txtContribute1Name = txtContribute1Name;
    this.txtContribute2Diamonds = txtContribute2Diamonds;
    this.txtContribute2Name = txtContribute2Name;
    this.txtContribute3Diamonds = txtContribute3Diamonds;
    this.txtContribute3Name = txtContribute3Name;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContributesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContributesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // container, while the add itself is left to the check below.
    View root = inflater.inflate(R.layout.fragment_contributes_type, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // null check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from root downward, so it finds the same views whether or not root was just
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentContributesTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failure leaves this block through break with id naming the missing view; success
    // returns inside it, so the lines after it run only on failure.
    missingId: {
      // The 24 lookups run in name order, frame first and txt_empty last, so with several views
      // missing only the first in that order is reported; for example, progressBar is reported
      // before tab_layout.
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv_contribute_1_img;
      // The lookup result is cast to the declared type, so a view with this id that is not a
      // ShapeableImageView throws ClassCastException instead of the missing-view error.
      ShapeableImageView ivContribute1Img = ViewBindings.findChildViewById(rootView, id);
      if (ivContribute1Img == null) {
        break missingId;
      }

      id = R.id.iv_contribute2_img;
      ShapeableImageView ivContribute2Img = ViewBindings.findChildViewById(rootView, id);
      if (ivContribute2Img == null) {
        break missingId;
      }

      id = R.id.iv_contribute3_img;
      ShapeableImageView ivContribute3Img = ViewBindings.findChildViewById(rootView, id);
      if (ivContribute3Img == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_crown2;
      ImageView ivCrown2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown2 == null) {
        break missingId;
      }

      id = R.id.iv_crown3;
      ImageView ivCrown3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown3 == null) {
        break missingId;
      }

      id = R.id.iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.iv_diamond2;
      ImageView ivDiamond2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond2 == null) {
        break missingId;
      }

      id = R.id.iv_diamond3;
      ImageView ivDiamond3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond3 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewContributes;
      RecyclerView recyclerViewContributes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContributes == null) {
        break missingId;
      }

      id = R.id.rel_contributes1;
      RelativeLayout relContributes1 = ViewBindings.findChildViewById(rootView, id);
      if (relContributes1 == null) {
        break missingId;
      }

      id = R.id.rel_contributes2;
      RelativeLayout relContributes2 = ViewBindings.findChildViewById(rootView, id);
      if (relContributes2 == null) {
        break missingId;
      }

      id = R.id.rel_contributes3;
      RelativeLayout relContributes3 = ViewBindings.findChildViewById(rootView, id);
      if (relContributes3 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_contribute1_diamonds;
      TextView txtContribute1Diamonds = ViewBindings.findChildViewById(rootView, id);
      if (txtContribute1Diamonds == null) {
        break missingId;
      }

      id = R.id.txt_contribute1_name;
      TextView txtContribute1Name = ViewBindings.findChildViewById(rootView, id);
      if (txtContribute1Name == null) {
        break missingId;
      }

      id = R.id.txt_contribute2_diamonds;
      TextView txtContribute2Diamonds = ViewBindings.findChildViewById(rootView, id);
      if (txtContribute2Diamonds == null) {
        break missingId;
      }

      id = R.id.txt_contribute2_name;
      TextView txtContribute2Name = ViewBindings.findChildViewById(rootView, id);
      if (txtContribute2Name == null) {
        break missingId;
      }

      id = R.id.txt_contribute3_diamonds;
      TextView txtContribute3Diamonds = ViewBindings.findChildViewById(rootView, id);
      if (txtContribute3Diamonds == null) {
        break missingId;
      }

      id = R.id.txt_contribute3_name;
      TextView txtContribute3Name = ViewBindings.findChildViewById(rootView, id);
      if (txtContribute3Name == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new FragmentContributesTypeBinding((RelativeLayout) rootView, frame, ivContribute1Img,
          ivContribute2Img, ivContribute3Img, ivCrown, ivCrown2, ivCrown3, ivDiamond, ivDiamond2,
          ivDiamond3, ivImage, progressBar, recyclerViewContributes, relContributes1,
          relContributes2, relContributes3, tabLayout, txtContribute1Diamonds, txtContribute1Name,
          txtContribute2Diamonds, txtContribute2Name, txtContribute3Diamonds, txtContribute3Name,
          txtEmpty);
    }
    // Converts the failing numeric id into a resource name of the form package:id/entry, ending in
    // id/txt_empty when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Code that handles a missing view must catch NullPointerException, the only exception type
    // thrown here for that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
