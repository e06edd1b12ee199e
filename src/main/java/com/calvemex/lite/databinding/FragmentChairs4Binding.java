/*
 * Wraps an inflated fragment_chairs_4 view tree in one object with a field per required child, so
 * callers reach the two chair sub-bindings and the chairBk image without their own lookups. Both
 * inflate overloads create the tree and pass it to bind. bind finds each child by ID, wraps each
 * chair container through LayoutChairBinding.bind, and builds the instance only after every lookup
 * has succeeded. All fields are final and are set once in the private constructor.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Binding for fragment_chairs_4: 2 chairs and the chairBk background.
 */
public final class FragmentChairs4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutChairBinding chair1;

  @NonNull
  public final LayoutChairBinding chair2;

  @NonNull
  public final ImageView chairBk;

  private FragmentChairs4Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutChairBinding chair1, @NonNull LayoutChairBinding chair2,
      @NonNull ImageView chairBk) {
    this.rootView = rootView;
    this.chair1 = chair1;
    this.chair2 = chair2;
    this.chairBk = chairBk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChairs4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the root itself when asked. Passing true with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentChairs4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chairs_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChairs4Binding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the first missing view.
    // Lookups run chair1, chair2, then chairBk, and that order decides which name the error
    // reports.
    int id;
    missingId: {
      id = R.id.chair1;
      View chair1 = ViewBindings.findChildViewById(rootView, id);
      if (chair1 == null) {
        break missingId;
      }
      LayoutChairBinding binding_chair1 = LayoutChairBinding.bind(chair1);

      id = R.id.chair2;
      View chair2 = ViewBindings.findChildViewById(rootView, id);
      if (chair2 == null) {
        break missingId;
      }
      LayoutChairBinding binding_chair2 = LayoutChairBinding.bind(chair2);

      id = R.id.chairBk;
      ImageView chairBk = ViewBindings.findChildViewById(rootView, id);
      if (chairBk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentChairs4Binding((ConstraintLayout) rootView, binding_chair1, binding_chair2,
          chairBk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
