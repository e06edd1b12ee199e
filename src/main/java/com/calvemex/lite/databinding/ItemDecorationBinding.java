/*
 * Wraps the item_decoration layout and exposes its LinearLayout root, one image and two text
 * views. Both inflate overloads inflate item_decoration and route the result through bind, which
 * is also usable on a tree inflated elsewhere. bind checks the children in a fixed order and
 * returns a fully populated object, or throws naming the first id it could not find.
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

public final class ItemDecorationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final TextView txtDecorationName;

  @NonNull
  public final TextView txtDecorationPrice;

  private ItemDecorationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDecoration,
      @NonNull TextView txtDecorationName, @NonNull TextView txtDecorationPrice) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
    this.txtDecorationName = txtDecorationName;
    this.txtDecorationPrice = txtDecorationPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root gets no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so that this method can return it to bind; a non-null
    // parent is still used to build its layout params.
    View root = inflater.inflate(R.layout.item_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The block exits early on the first null lookup, skipping construction. The exception code
    // after the block then reads id, so id must be assigned before each lookup.
    missingId: {
      id = R.id.iv_decoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.txt_decoration_name;
      TextView txtDecorationName = ViewBindings.findChildViewById(rootView, id);
      if (txtDecorationName == null) {
        break missingId;
      }

      id = R.id.txt_decoration_price;
      TextView txtDecorationPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtDecorationPrice == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView is some other view type.
      return new ItemDecorationBinding((LinearLayout) rootView, ivDecoration, txtDecorationName,
          txtDecorationPrice);
    }
    // The id left in id is the one that failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
