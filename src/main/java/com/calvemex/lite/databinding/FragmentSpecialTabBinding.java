/*
 * Gives typed access to the views of the fragment_special_tab layout. Both inflate overloads end
 * in bind, which looks up each of the seven required children by id. It then builds an immutable
 * holder, or throws an exception that names the first id it could not find. getRoot returns the
 * top ConstraintLayout, which serves as the view to display.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class FragmentSpecialTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView add;

  @NonNull
  public final TextView createRoom;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ImageView noData;

  @NonNull
  public final RecyclerView recyclerRooms;

  @NonNull
  public final TextView textFav;

  /**
   * Private, so instances come only from bind, which passes a looked-up, non-null view for every
   * field.
   */
  private FragmentSpecialTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView add, @NonNull TextView createRoom, @NonNull TextView description,
      @NonNull MaterialCardView materialCardView, @NonNull ImageView noData,
      @NonNull RecyclerView recyclerRooms, @NonNull TextView textFav) {
    this.rootView = rootView;
    this.add = add;
    this.createRoom = createRoom;
    this.description = description;
    this.materialCardView = materialCardView;
    this.noData = noData;
    this.recyclerRooms = recyclerRooms;
    this.textFav = textFav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params from
    // it without adding the view. Attaching is done explicitly below, so bind receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_special_tab, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialTabBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block stores each id in id before the search, so a break carries the id of the
    // first missing view out to the error path. Lookups run in field order and stop at the first
    // miss.
    missingId: {
      id = R.id.add;
      ShapeableImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.createRoom;
      TextView createRoom = ViewBindings.findChildViewById(rootView, id);
      if (createRoom == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.noData;
      ImageView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerRooms;
      RecyclerView recyclerRooms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRooms == null) {
        break missingId;
      }

      id = R.id.textFav;
      TextView textFav = ViewBindings.findChildViewById(rootView, id);
      if (textFav == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentSpecialTabBinding((ConstraintLayout) rootView, add, createRoom,
          description, materialCardView, noData, recyclerRooms, textFav);
    }
    // Turns the numeric id into its resource name for the message. For example, a layout without
    // recyclerRooms passes the five earlier lookups, breaks with id set to R.id.recyclerRooms, and
    // reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
