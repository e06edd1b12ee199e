/*
 * Binds the item_box_rocket layout to typed fields: a RelativeLayout root with a rank TextView, a
 * ShapeableImageView and a userName TextView. inflate builds the tree and calls bind. bind finds
 * the three children by id in order, then returns the binding or throws with the name of the first
 * id it could not find.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class ItemBoxRocketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ShapeableImageView userImg;

  @NonNull
  public final TextView userName;

  /**
   * Private: only bind calls it, after all three views have been found.
   */
  private ItemBoxRocketBinding(@NonNull RelativeLayout rootView, @NonNull TextView rank,
      @NonNull ShapeableImageView userImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.rank = rank;
    this.userImg = userImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxRocketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root's layout params are not built for a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxRocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; addView below attaches, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_box_rocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxRocketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // id tracks the view being sought; for example, if rank and userImg exist but userName does
    // not, id holds R.id.userName at the break.
    missingId: {
      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // The ids userImg and userName are camel case, and each must match its layout entry exactly.
      id = R.id.userImg;
      ShapeableImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind must be given the layout's root view.
      return new ItemBoxRocketBinding((RelativeLayout) rootView, rank, userImg, userName);
    }
    // Runs only after a break; the resource name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
