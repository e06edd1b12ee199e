/*
 * Wraps the item_contribute layout and exposes its RelativeLayout root, one shaped image, one
 * plain image and three text views as final fields. Callers get an instance from either inflate
 * overload, which builds the view tree and passes it to bind, or by calling bind directly on a
 * tree inflated elsewhere. bind finds every child by id and constructs the object only after all
 * five are found, so a returned instance never holds a null field.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class ItemContributeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivContributeImg;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final TextView txtContributeDiamonds;

  @NonNull
  public final TextView txtContributeName;

  @NonNull
  public final TextView txtContributeNum;

  private ItemContributeBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivContributeImg, @NonNull ImageView ivDiamond,
      @NonNull TextView txtContributeDiamonds, @NonNull TextView txtContributeName,
      @NonNull TextView txtContributeNum) {
    this.rootView = rootView;
    this.ivContributeImg = ivContributeImg;
    this.ivDiamond = ivDiamond;
    this.txtContributeDiamonds = txtContributeDiamonds;
    this.txtContributeName = txtContributeName;
    this.txtContributeNum = txtContributeNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received, already cast to RelativeLayout when the
    // object was built.
    return rootView;
  }

  @NonNull
  public static ItemContributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately keeps the return value the inflated root rather
    // than the parent; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContributeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks past the return to the exception below, with id still holding the view
    // that failed. Lookups run in field order, so when several views are missing only the first is
    // reported: for example, iv_contribute_img is named before iv_diamond.
    missingId: {
      id = R.id.iv_contribute_img;
      ShapeableImageView ivContributeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivContributeImg == null) {
        break missingId;
      }

      id = R.id.iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.txt_contribute_diamonds;
      TextView txtContributeDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (txtContributeDiamonds == null) {
        break missingId;
      }

      id = R.id.txt_contribute_name;
      TextView txtContributeName = ViewBindings.findChildViewById(rootView, id);
      if (txtContributeName == null) {
        break missingId;
      }

      id = R.id.txt_contribute_num;
      TextView txtContributeNum = ViewBindings.findChildViewById(rootView, id);
      if (txtContributeNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is handed the root of a different layout.
      return new ItemContributeBinding((RelativeLayout) rootView, ivContributeImg, ivDiamond,
          txtContributeDiamonds, txtContributeName, txtContributeNum);
    }
    // getResourceName turns the integer id back into its package:type/entry name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
