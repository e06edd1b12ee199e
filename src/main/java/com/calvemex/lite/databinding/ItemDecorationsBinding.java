/*
 * Wraps the item_decorations layout and exposes its ConstraintLayout root, an image and two text
 * views. The field layoutDecorationCollectibles is the root itself, not a child, so it and getRoot
 * return the same object. Both inflate overloads inflate the layout and pass it to bind; bind
 * looks up the three children and throws, naming the first missing id, if any is absent.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class ItemDecorationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutDecorationCollectibles;

  @NonNull
  public final TextView timeOfEndWare;

  @NonNull
  public final TextView ware;

  private ItemDecorationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView,
      @NonNull ConstraintLayout layoutDecorationCollectibles,
      @NonNull TextView timeOfEndWare,
      @NonNull TextView ware) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutDecorationCollectibles = layoutDecorationCollectibles;
    this.timeOfEndWare = timeOfEndWare;
    this.ware = ware;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object stored in layoutDecorationCollectibles.
    return rootView;
  }

  @NonNull
  public static ItemDecorationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflated root is returned here; addView below attaches it
    // only when requested.
    View root = inflater.inflate(R.layout.item_decorations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // imageView is checked first, then timeOfEndWare, then ware; the first null breaks out with id
    // naming that view.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup is made for this field: the root view is this layout, so it is taken by a cast
      // and can never trigger the missing-view exception.
      ConstraintLayout layoutDecorationCollectibles = (ConstraintLayout) rootView;

      id = R.id.timeOfEndWare;
      TextView timeOfEndWare = ViewBindings.findChildViewById(rootView, id);
      if (timeOfEndWare == null) {
        break missingId;
      }

      id = R.id.ware;
      TextView ware = ViewBindings.findChildViewById(rootView, id);
      if (ware == null) {
        break missingId;
      }

      // The root is cast a second time here for the private root field, so both fields hold the
      // same reference.
      return new ItemDecorationsBinding((ConstraintLayout) rootView, imageView,
          layoutDecorationCollectibles, timeOfEndWare, ware);
    }
    // The id recorded before the failed lookup becomes a resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
