/*
 * Wraps the bottom_sheet_room_contributers layout in an object with one typed, non-null field per
 * required child view, so callers reach those views without their own lookups or casts. Either
 * inflate overload builds the view tree and hands its root to bind. bind finds each of the 22
 * children by ID in a fixed order, then passes them with the root to the private constructor. If
 * any child is absent, bind throws NullPointerException naming the first missing ID, so a returned
 * binding never holds a null view. bind can also be called directly on a tree inflated elsewhere,
 * as long as its root is a RelativeLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

/**
 * All fields are final and set once by the private constructor, so a binding holds the views found
 * at bind time and does not follow later changes to the tree, such as a view being removed or
 * replaced.
 */
public final class BottomSheetRoomContributersBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; it is the same object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLevel1;

  @NonNull
  public final ImageView ivLevel2;

  @NonNull
  public final ImageView ivLevel3;

  /**
   * Declared as ShapeableImageView, not ImageView; bind assigns the lookup result to a local of
   * this type, so a layout element of another class under iv_user_top_1 throws ClassCastException
   * there instead of producing a binding.
   */
  @NonNull
  public final ShapeableImageView ivUserTop1;

  @NonNull
  public final ImageView ivUserTop1Tag;

  @NonNull
  public final ShapeableImageView ivUserTop2;

  @NonNull
  public final ImageView ivUserTop2Tag;

  @NonNull
  public final ShapeableImageView ivUserTop3;

  @NonNull
  public final ImageView ivUserTop3Tag;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relContributes1;

  @NonNull
  public final RelativeLayout relContributes2;

  @NonNull
  public final RelativeLayout relContributes3;

  /**
   * Holds a ConstraintLayout, the type bind expects under the relative_layout ID.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView tvCoins1;

  @NonNull
  public final TextView tvCoins2;

  @NonNull
  public final TextView tvCoins3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername1;

  @NonNull
  public final TextView tvUsername2;

  @NonNull
  public final TextView tvUsername3;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor itself only stores them.
   */
  private BottomSheetRoomContributersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLevel1, @NonNull ImageView ivLevel2, @NonNull ImageView ivLevel3,
      @NonNull ShapeableImageView ivUserTop1, @NonNull ImageView ivUserTop1Tag,
      @NonNull ShapeableImageView ivUserTop2, @NonNull ImageView ivUserTop2Tag,
      @NonNull ShapeableImageView ivUserTop3, @NonNull ImageView ivUserTop3Tag,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relContributes1, @NonNull RelativeLayout relContributes2,
      @NonNull RelativeLayout relContributes3, @NonNull ConstraintLayout relativeLayout,
      @NonNull TextView tvCoins1, @NonNull TextView tvCoins2, @NonNull TextView tvCoins3,
      @NonNull TextView tvTitle, @NonNull TextView tvUsername1, @NonNull TextView tvUsername2,
      @NonNull TextView tvUsername3) {
    this.rootView = rootView;
    this.ivLevel1 = ivLevel1;
    this.ivLevel2 = ivLevel2;
    this.ivLevel3 = ivLevel3;
    this.ivUserTop1 = ivUserTop1;
    this.ivUserTop1Tag = ivUserTop1Tag;
    this.ivUserTop2 = ivUserTop2;
    this.ivUserTop2Tag = ivUserTop2Tag;
    this.ivUserTop3 = ivUserTop3;
    this.ivUserTop3Tag = ivUserTop3Tag;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.relContributes1 = relContributes1;
    this.relContributes2 = relContributes2;
    this.relContributes3 = relContributes3;
    this.relativeLayout = relativeLayout;
    this.tvCoins1 = tvCoins1;
    this.tvCoins2 = tvCoins2;
    this.tvCoins3 = tvCoins3;
    this.tvTitle = tvTitle;
    this.tvUsername1 = tvUsername1;
    this.tvUsername2 = tvUsername2;
    this.tvUsername3 = tvUsername3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRoomContributersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRoomContributersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build layout parameters from that
    // parent and return the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_room_contributers, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException;
    // attaching happens before bind, so if bind then throws, the view stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRoomContributersBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below with id still set to the ID just tried. For example, if iv_level_1 through
    // iv_user_top_1 are found but iv_user_top_1_tag is not, the break at that check leaves id
    // equal to R.id.iv_user_top_1_tag.
    missingId: {
      id = R.id.iv_level_1;
      // A null result means no view with this ID was found and is the only case that breaks out;
      // the return type is taken from the local it is assigned to.
      ImageView ivLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_level_2;
      ImageView ivLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel2 == null) {
        break missingId;
      }

      id = R.id.iv_level_3;
      ImageView ivLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel3 == null) {
        break missingId;
      }

      id = R.id.iv_user_top_1;
      ShapeableImageView ivUserTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTop1 == null) {
        break missingId;
      }

      id = R.id.iv_user_top_1_tag;
      ImageView ivUserTop1Tag = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTop1Tag == null) {
        break missingId;
      }

      id = R.id.iv_user_top_2;
      ShapeableImageView ivUserTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTop2 == null) {
        break missingId;
      }

      id = R.id.iv_user_top_2_tag;
      ImageView ivUserTop2Tag = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTop2Tag == null) {
        break missingId;
      }

      id = R.id.iv_user_top_3;
      ShapeableImageView ivUserTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTop3 == null) {
        break missingId;
      }

      id = R.id.iv_user_top_3_tag;
      ImageView ivUserTop3Tag = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTop3Tag == null) {
        break missingId;
      }

      // The order of these checks decides which ID is reported when several are missing: with both
      // progress and tv_title absent, progress is checked first and is the one named.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.relative_layout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_coins1;
      TextView tvCoins1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins1 == null) {
        break missingId;
      }

      id = R.id.tv_coins2;
      TextView tvCoins2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins2 == null) {
        break missingId;
      }

      id = R.id.tv_coins3;
      TextView tvCoins3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username1;
      TextView tvUsername1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername1 == null) {
        break missingId;
      }

      id = R.id.tv_username2;
      TextView tvUsername2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername2 == null) {
        break missingId;
      }

      id = R.id.tv_username3;
      TextView tvUsername3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername3 == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; the cast requires the root passed to bind to be
      // a RelativeLayout and throws ClassCastException otherwise.
      return new BottomSheetRoomContributersBinding((RelativeLayout) rootView, ivLevel1, ivLevel2,
          ivLevel3, ivUserTop1, ivUserTop1Tag, ivUserTop2, ivUserTop2Tag, ivUserTop3, ivUserTop3Tag,
          progress, recyclerView, relContributes1, relContributes2, relContributes3, relativeLayout,
          tvCoins1, tvCoins2, tvCoins3, tvTitle, tvUsername1, tvUsername2, tvUsername3);
    }
    // id names the first view not found, so the message carries its full resource name, such as
    // com.calvemex.lite:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, since the sole path that skips it is the return inside the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
