/*
 * Gives typed access to the twenty views of the fragment_room_rockets layout, plus its
 * ConstraintLayout root. inflate builds the tree from the layout resource and passes the root to
 * bind. bind looks up every view by id in field order and builds the binding only when all of them
 * exist; otherwise it throws naming the first missing id. The instance holds only these
 * references, so a caller shows getRoot and reads or updates the public fields, which always refer
 * to views inside that root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Each public field is final and non-null once built, so callers can use any of them without
 * checks for as long as they keep the binding.
 */
public final class FragmentRoomRocketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout GiftsRocket;

  @NonNull
  public final ImageView boxOfTop;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgFife;

  @NonNull
  public final ImageView imgFour;

  @NonNull
  public final ImageView imgSix;

  @NonNull
  public final ImageView imgThree;

  @NonNull
  public final ImageView imgTopOne;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final TextView level1;

  @NonNull
  public final TextView level2;

  @NonNull
  public final TextView level3;

  @NonNull
  public final TextView level4;

  @NonNull
  public final TextView level5;

  @NonNull
  public final LinearLayout levelsBox;

  @NonNull
  public final TextView reword;

  @NonNull
  public final RecyclerView rvBox;

  @NonNull
  public final ImageView seekToEnd;

  @NonNull
  public final ImageView seekToIndex;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The constructor just stores them in the same order.
   */
  private FragmentRoomRocketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout GiftsRocket, @NonNull ImageView boxOfTop, @NonNull TextView desc,
      @NonNull ImageView imageView, @NonNull ImageView imgFife, @NonNull ImageView imgFour,
      @NonNull ImageView imgSix, @NonNull ImageView imgThree, @NonNull ImageView imgTopOne,
      @NonNull ImageView imgTwo, @NonNull TextView level1, @NonNull TextView level2,
      @NonNull TextView level3, @NonNull TextView level4, @NonNull TextView level5,
      @NonNull LinearLayout levelsBox, @NonNull TextView reword, @NonNull RecyclerView rvBox,
      @NonNull ImageView seekToEnd, @NonNull ImageView seekToIndex) {
    this.rootView = rootView;
    this.GiftsRocket = GiftsRocket;
    this.boxOfTop = boxOfTop;
    this.desc = desc;
    this.imageView = imageView;
    this.imgFife = imgFife;
    this.imgFour = imgFour;
    this.imgSix = imgSix;
    this.imgThree = imgThree;
    this.imgTopOne = imgTopOne;
    this.imgTwo = imgTwo;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.level4 = level4;
    this.level5 = level5;
    this.levelsBox = levelsBox;
    this.reword = reword;
    this.rvBox = rvBox;
    this.seekToEnd = seekToEnd;
    this.seekToIndex = seekToIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomRocketsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container, and nothing is
    // attached. The caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomRocketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching, then attach by hand, so that root is always the inflated layout
    // and never the parent that an attaching inflate would return. A true attachToParent needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_room_rockets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing any required id fails here, right after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static FragmentRoomRocketsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the fields, and the first null one breaks out. If the
    // layout lacks both level3 and rvBox, only level3 is reported, because rvBox is never
    // searched.
    missingId: {
      id = R.id.GiftsRocket;
      // The result is cast to the declared type of the local. If a view with this id exists but
      // has another class, a ClassCastException is thrown here rather than the missing-view error.
      RelativeLayout GiftsRocket = ViewBindings.findChildViewById(rootView, id);
      if (GiftsRocket == null) {
        break missingId;
      }

      id = R.id.boxOfTop;
      ImageView boxOfTop = ViewBindings.findChildViewById(rootView, id);
      if (boxOfTop == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgFife;
      ImageView imgFife = ViewBindings.findChildViewById(rootView, id);
      if (imgFife == null) {
        break missingId;
      }

      id = R.id.imgFour;
      ImageView imgFour = ViewBindings.findChildViewById(rootView, id);
      if (imgFour == null) {
        break missingId;
      }

      id = R.id.imgSix;
      ImageView imgSix = ViewBindings.findChildViewById(rootView, id);
      if (imgSix == null) {
        break missingId;
      }

      id = R.id.imgThree;
      ImageView imgThree = ViewBindings.findChildViewById(rootView, id);
      if (imgThree == null) {
        break missingId;
      }

      id = R.id.imgTopOne;
      ImageView imgTopOne = ViewBindings.findChildViewById(rootView, id);
      if (imgTopOne == null) {
        break missingId;
      }

      id = R.id.imgTwo;
      ImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      // The five level TextViews are separate fields rather than an array, so code that loops over
      // them must collect the fields itself.
      id = R.id.level1;
      TextView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level2;
      TextView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level3;
      TextView level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level4;
      TextView level4 = ViewBindings.findChildViewById(rootView, id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.level5;
      TextView level5 = ViewBindings.findChildViewById(rootView, id);
      if (level5 == null) {
        break missingId;
      }

      id = R.id.levelsBox;
      LinearLayout levelsBox = ViewBindings.findChildViewById(rootView, id);
      if (levelsBox == null) {
        break missingId;
      }

      id = R.id.reword;
      TextView reword = ViewBindings.findChildViewById(rootView, id);
      if (reword == null) {
        break missingId;
      }

      id = R.id.rvBox;
      RecyclerView rvBox = ViewBindings.findChildViewById(rootView, id);
      if (rvBox == null) {
        break missingId;
      }

      id = R.id.seekToEnd;
      ImageView seekToEnd = ViewBindings.findChildViewById(rootView, id);
      if (seekToEnd == null) {
        break missingId;
      }

      id = R.id.seekToIndex;
      ImageView seekToIndex = ViewBindings.findChildViewById(rootView, id);
      if (seekToIndex == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root must itself be a
      // ConstraintLayout, or this cast throws.
      return new FragmentRoomRocketsBinding((ConstraintLayout) rootView, GiftsRocket, boxOfTop,
          desc, imageView, imgFife, imgFour, imgSix, imgThree, imgTopOne, imgTwo, level1, level2,
          level3, level4, level5, levelsBox, reword, rvBox, seekToEnd, seekToIndex);
    }
    // Only a break from the block above reaches here. id is the one that failed, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
