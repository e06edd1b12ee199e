/*
 * Binds the special_item layout, a ConstraintLayout containing these views: a description, a flag,
 * a LinearLayout, a subscriber count, a room image card and image, an SVGAImageView from the
 * svgaplayer library, a name and a type icon. inflate builds the tree and hands it to bind, which
 * verifies the nine ids in order. Only if all are present is the holder built; otherwise a
 * NullPointerException names the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class SpecialItemBinding implements ViewBinding {
  /**
   * Root view of type ConstraintLayout; getRoot returns this exact instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView numberSubscribers;

  @NonNull
  public final MaterialCardView roomImage;

  @NonNull
  public final ImageView roomImageView;

  @NonNull
  public final SVGAImageView svgaPlayer;

  @NonNull
  public final TextView textName;

  @NonNull
  public final ImageView type;

  /**
   * Private constructor; bind is the only way in and has already rejected null views.
   */
  private SpecialItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull ImageView flag, @NonNull LinearLayout linear, @NonNull TextView numberSubscribers,
      @NonNull MaterialCardView roomImage, @NonNull ImageView roomImageView,
      @NonNull SVGAImageView svgaPlayer, @NonNull TextView textName, @NonNull ImageView type) {
    this.rootView = rootView;
    this.desc = desc;
    this.flag = flag;
    this.linear = linear;
    this.numberSubscribers = numberSubscribers;
    this.roomImage = roomImage;
    this.roomImageView = roomImageView;
    this.svgaPlayer = svgaPlayer;
    this.textName = textName;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not applied against a container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout's own root. When attachToParent is
    // true the code below adds it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the lookup that failed. For example, a missing
    // svgaPlayer leaves id as R.id.svgaPlayer after the six views before it were found.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.numberSubscribers;
      TextView numberSubscribers = ViewBindings.findChildViewById(rootView, id);
      if (numberSubscribers == null) {
        break missingId;
      }

      id = R.id.roomImage;
      MaterialCardView roomImage = ViewBindings.findChildViewById(rootView, id);
      if (roomImage == null) {
        break missingId;
      }

      id = R.id.roomImageView;
      ImageView roomImageView = ViewBindings.findChildViewById(rootView, id);
      if (roomImageView == null) {
        break missingId;
      }

      id = R.id.svgaPlayer;
      // Looked up like the others, but typed as the svgaplayer library's SVGAImageView. A view of
      // another class at this id fails with ClassCastException on assignment.
      SVGAImageView svgaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlayer == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SpecialItemBinding((ConstraintLayout) rootView, desc, flag, linear,
          numberSubscribers, roomImage, roomImageView, svgaPlayer, textName, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
