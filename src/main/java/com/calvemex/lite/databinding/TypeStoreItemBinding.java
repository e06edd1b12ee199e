/*
 * Finds three named children of a R.layout.type_store_item root and keeps them in typed final
 * fields beside the root LinearLayout. The inflate overloads inflate the layout and pass the root
 * to bind(). bind() looks up each child in a fixed order and either builds the binding or throws,
 * naming the first id it could not find.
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

import com.calvemex.lite.R;

/**
 * Holds typed references to the views of R.layout.type_store_item.
 */
public final class TypeStoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView typeText;

  private TypeStoreItemBinding(@NonNull final LinearLayout rootView, @NonNull final ConstraintLayout constraintLayout4, @NonNull final ImageView image, @NonNull final TextView typeText) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.image = image;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeStoreItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeStoreItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout parameters here; the explicit addView below attaches the
    // view when asked, so a null parent is allowed only with attachToParent false.
    final View root = inflater.inflate(R.layout.type_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeStoreItemBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the view that was missing, and the later lookups are skipped.
    missingId: {
      id = R.id.constraintLayout4;
      final ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.image;
      final ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.type_text;
      final TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new TypeStoreItemBinding((LinearLayout) rootView, constraintLayout4, image, typeText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
