/*
 * Binds the layout_challenge_progress tree, a CardView root with three ImageView children, to
 * typed final fields. inflate builds the tree and calls bind. bind looks up the three ids and
 * constructs the binding only when all are present. Otherwise it reports the first missing id in a
 * NullPointerException.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class LayoutChallengeProgressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivProgressBlue;

  @NonNull
  public final ImageView ivProgressRed;

  @NonNull
  public final ImageView ivX;

  /**
   * Private, so instances come only from bind once all three images have been found.
   */
  private LayoutChallengeProgressBinding(@NonNull CardView rootView,
      @NonNull ImageView ivProgressBlue, @NonNull ImageView ivProgressRed, @NonNull ImageView ivX) {
    this.rootView = rootView;
    this.ivProgressBlue = ivProgressBlue;
    this.ivProgressRed = ivProgressRed;
    this.ivX = ivX;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no params until a caller adds
   * it with its own.
   */
  @NonNull
  public static LayoutChallengeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CardView root itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_challenge_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeProgressBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Unlike the chair bindings, the root is not cast before these lookups. A root that is not a
      // CardView is only detected by the cast at construction, after all three images are found.
      id = R.id.iv_progress_blue;
      ImageView ivProgressBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBlue == null) {
        break missingId;
      }

      id = R.id.iv_progress_red;
      ImageView ivProgressRed = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressRed == null) {
        break missingId;
      }

      id = R.id.iv_x;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      return new LayoutChallengeProgressBinding((CardView) rootView, ivProgressBlue, ivProgressRed,
          ivX);
    }
    // Names the id of the first ImageView not found, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
