/*
 * Gives typed access to the views of the fragment_tpye_store layout: a back image, another image,
 * a list, a shaped image and three texts. Both inflate overloads finish in bind, which checks that
 * each of the seven ids exists under the root before it builds the holder. If any id is absent, an
 * exception names it and no holder is returned. getRoot returns the top ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class FragmentTpyeStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerViewTypeStore;

  @NonNull
  public final ShapeableImageView shapeImageView;

  @NonNull
  public final TextView store;

  @NonNull
  public final TextView textdiamond;

  @NonNull
  public final TextView textmass;

  /**
   * Private, so holders come only from bind, after each of the seven views has been found
   * non-null.
   */
  private FragmentTpyeStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView image, @NonNull RecyclerView recyclerViewTypeStore,
      @NonNull ShapeableImageView shapeImageView, @NonNull TextView store,
      @NonNull TextView textdiamond, @NonNull TextView textmass) {
    this.rootView = rootView;
    this.back = back;
    this.image = image;
    this.recyclerViewTypeStore = recyclerViewTypeStore;
    this.shapeImageView = shapeImageView;
    this.store = store;
    this.textdiamond = textdiamond;
    this.textmass = textmass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTpyeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which gives the root no parent layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTpyeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment happens separately
    // below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_tpye_store, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTpyeStoreBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves this block, id names the view that
    // was missing. The remaining lookups are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recyclerView_type_store;
      RecyclerView recyclerViewTypeStore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTypeStore == null) {
        break missingId;
      }

      id = R.id.shapeImageView;
      ShapeableImageView shapeImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageView == null) {
        break missingId;
      }

      id = R.id.store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.textdiamond;
      TextView textdiamond = ViewBindings.findChildViewById(rootView, id);
      if (textdiamond == null) {
        break missingId;
      }

      id = R.id.textmass;
      TextView textmass = ViewBindings.findChildViewById(rootView, id);
      if (textmass == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new FragmentTpyeStoreBinding((ConstraintLayout) rootView, back, image,
          recyclerViewTypeStore, shapeImageView, store, textdiamond, textmass);
    }
    // Builds the message from the resource name of the saved id. For example, if textdiamond is
    // missing, five lookups pass, the sixth breaks, and the message names textdiamond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
