/*
 * Binds the item_arrang layout to typed fields: a ShapeableImageView, an ImageView, and the
 * ConstraintLayout root, which is exposed again as itemBack. inflate creates the tree and hands
 * its root to bind. bind looks up the two children by id and throws with the name of the first one
 * that is absent.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class ItemArrangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView arrangImg;

  @NonNull
  public final ConstraintLayout itemBack;

  @NonNull
  public final ImageView king;

  /**
   * rootView and itemBack receive the same object from bind.
   */
  private ItemArrangBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView arrangImg, @NonNull ConstraintLayout itemBack,
      @NonNull ImageView king) {
    this.rootView = rootView;
    this.arrangImg = arrangImg;
    this.itemBack = itemBack;
    this.king = king;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_arrang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrangBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // If arrangImg is found but king is not, id holds R.id.king when the block exits, and the
    // message names king.
    missingId: {
      id = R.id.arrangImg;
      ShapeableImageView arrangImg = ViewBindings.findChildViewById(rootView, id);
      if (arrangImg == null) {
        break missingId;
      }

      // itemBack is the root view itself, cast rather than looked up, so it has no null check and
      // no id of its own is searched; the root must be a ConstraintLayout.
      ConstraintLayout itemBack = (ConstraintLayout) rootView;

      id = R.id.king;
      ImageView king = ViewBindings.findChildViewById(rootView, id);
      if (king == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemBack.
      return new ItemArrangBinding((ConstraintLayout) rootView, arrangImg, itemBack, king);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
