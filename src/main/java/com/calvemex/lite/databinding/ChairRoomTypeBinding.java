/*
 * Binds a small layout whose ConstraintLayout root holds one text view. bind needs only a single
 * lookup, so it throws directly instead of using a labelled block. It then returns a binding in
 * which the root also fills the constraint field.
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

import com.calvemex.lite.R;

public final class ChairRoomTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chairRoomType;

  @NonNull
  public final ConstraintLayout constraint;

  private ChairRoomTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chairRoomType,
      @NonNull ConstraintLayout constraint) {
    this.rootView = rootView;
    this.chairRoomType = chairRoomType;
    this.constraint = constraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChairRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChairRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chair_room_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChairRoomTypeBinding bind(@NonNull View rootView) {
    // The root is not searched by findChildViewById, only its children, so the text view must sit
    // below the root.
    TextView chairRoomType = ViewBindings.findChildViewById(rootView, R.id.chair_room_type);
    if (chairRoomType == null) {
      // The missing id is known here, so the message is built from R.id.chair_room_type itself
      // rather than from a tracked variable.
      String missingId = rootView.getResources().getResourceName(R.id.chair_room_type);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout itself is also exposed as the "constraint" view.
    ConstraintLayout constraint = (ConstraintLayout) rootView;

    // The root is passed twice, so getRoot and constraint return the same object. A change made
    // through one, such as padding or visibility, shows through the other.
    return new ChairRoomTypeBinding((ConstraintLayout) rootView, chairRoomType, constraint);
  }
}
