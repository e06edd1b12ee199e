/*
 * Binds R.layout.item_top_trinding: a LinearLayout with a background image, a cover image, a title
 * and a ShapeableImageView user image. Both inflate overloads inflate the layout and call bind.
 * bind finds the four ids in a fixed order and builds the binding only if all are present,
 * throwing for the first that is not.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds typed references to the views of R.layout.item_top_trinding.
 */
public final class ItemTopTrindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView coverUser;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeableImageView userImg;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private ItemTopTrindingBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView background, @NonNull final ImageView coverUser, @NonNull final TextView title, @NonNull final ShapeableImageView userImg) {
    this.rootView = rootView;
    this.background = background;
    this.coverUser = coverUser;
    this.title = title;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopTrindingBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the view returned is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopTrindingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false keeps the inflated root as the result so bind can cast it; the parent only lends
    // layout params, and attaching with addView needs it non-null.
    final View root = inflater.inflate(R.layout.item_top_trinding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopTrindingBinding bind(@NonNull final View rootView) {
    int id;
    // A null lookup breaks here with id set to that view. background is looked up first and
    // userImg last, so with coverUser and userImg both missing, coverUser is named.
    missingId: {
      id = R.id.background;
      final ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.coverUser;
      final ImageView coverUser = ViewBindings.findChildViewById(rootView, id);
      if (coverUser == null) {
        break missingId;
      }

      id = R.id.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userImg;
      final ShapeableImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      return new ItemTopTrindingBinding((LinearLayout) rootView, background, coverUser, title, userImg);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
