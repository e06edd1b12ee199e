/*
 * Wraps the item_freand_gift layout and exposes its ConstraintLayout root, three text views and a
 * shaped user image. Each inflate overload inflates the layout, optionally adds it to a parent,
 * and passes it to bind. bind looks up sendGift, userId, userImg and userName in that order and
 * returns an object only when all four are found; otherwise it throws, naming the first missing
 * id.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class ItemFreandGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sendGift;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ShapeableImageView userImg;

  @NonNull
  public final TextView userName;

  private ItemFreandGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sendGift,
      @NonNull TextView userId, @NonNull ShapeableImageView userImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.sendGift = sendGift;
    this.userId = userId;
    this.userImg = userImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreandGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreandGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflated root is returned; attaching happens through
    // addView only when requested.
    View root = inflater.inflate(R.layout.item_freand_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreandGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, so when one returns null and breaks out, id names exactly that
    // view; later lookups are skipped.
    missingId: {
      id = R.id.sendGift;
      TextView sendGift = ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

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

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other view
      // type.
      return new ItemFreandGiftBinding((ConstraintLayout) rootView, sendGift, userId, userImg,
          userName);
    }
    // The failing id is turned into its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
