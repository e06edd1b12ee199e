/*
 * Gives typed access to the five chair containers of the fragment_chairs_5 layout, each wrapped in
 * its own LayoutChairBinding. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up chair1 through chair5 in order, wraps each one as soon as it is found, and constructs
 * the object only after all five exist. No chairBk image is looked up, so bind checks exactly five
 * IDs.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Binding for fragment_chairs_5: 5 chairs.
 */
public final class FragmentChairs5Binding implements ViewBinding {
  /**
   * Holds the view handed to bind so getRoot can return it. The chair fields below are
   * sub-bindings of its descendants, not views themselves.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutChairBinding chair1;

  @NonNull
  public final LayoutChairBinding chair2;

  @NonNull
  public final LayoutChairBinding chair3;

  @NonNull
  public final LayoutChairBinding chair4;

  @NonNull
  public final LayoutChairBinding chair5;

  private FragmentChairs5Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutChairBinding chair1, @NonNull LayoutChairBinding chair2,
      @NonNull LayoutChairBinding chair3, @NonNull LayoutChairBinding chair4,
      @NonNull LayoutChairBinding chair5) {
    this.rootView = rootView;
    this.chair1 = chair1;
    this.chair2 = chair2;
    this.chair3 = chair3;
    this.chair4 = chair4;
    this.chair5 = chair5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the new root detached from any parent, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentChairs5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false lets parent supply layout parameters without attaching the root. The root
   * is added afterwards only when attachToParent is true, and that case needs a non-null parent or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentChairs5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chairs_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChairs5Binding bind(@NonNull View rootView) {
    // Example: if chair3 is absent, chair1 and chair2 have already been wrapped and id is left at
    // R.id.chair3. The exception message then ends with that ID's resource name, of the form
    // package:id/chair3.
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

      id = R.id.chair3;
      View chair3 = ViewBindings.findChildViewById(rootView, id);
      if (chair3 == null) {
        break missingId;
      }
      LayoutChairBinding binding_chair3 = LayoutChairBinding.bind(chair3);

      id = R.id.chair4;
      View chair4 = ViewBindings.findChildViewById(rootView, id);
      if (chair4 == null) {
        break missingId;
      }
      LayoutChairBinding binding_chair4 = LayoutChairBinding.bind(chair4);

      id = R.id.chair5;
      View chair5 = ViewBindings.findChildViewById(rootView, id);
      if (chair5 == null) {
        break missingId;
      }
      LayoutChairBinding binding_chair5 = LayoutChairBinding.bind(chair5);

      return new FragmentChairs5Binding((ConstraintLayout) rootView, binding_chair1, binding_chair2,
          binding_chair3, binding_chair4, binding_chair5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
