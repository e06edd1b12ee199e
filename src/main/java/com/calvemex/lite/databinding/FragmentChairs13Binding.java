/*
 * Connects the fragment_chairs_13 layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind finds thirteen chair views and one ImageView under that root, wraps each
 * chair in a LayoutChairBinding, and passes everything to the private constructor. Instances come
 * only from inflate or bind, and every field is final once built. The first ID that cannot be
 * found becomes a NullPointerException naming that resource, so a partly filled binding is never
 * returned.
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
 * Binding for fragment_chairs_13: 13 chairs and the chairBk background.
 */
public final class FragmentChairs13Binding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out through getRoot; bind fills it by
   * casting the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each chair field holds a LayoutChairBinding built from the view with the matching R.id. Fields
   * are declared in name order (chair1, chair10 to chair13, then chair2 to chair9), which is also
   * the order bind checks them.
   */
  @NonNull
  public final LayoutChairBinding chair1;

  @NonNull
  public final LayoutChairBinding chair10;

  @NonNull
  public final LayoutChairBinding chair11;

  @NonNull
  public final LayoutChairBinding chair12;

  @NonNull
  public final LayoutChairBinding chair13;

  @NonNull
  public final LayoutChairBinding chair2;

  @NonNull
  public final LayoutChairBinding chair3;

  @NonNull
  public final LayoutChairBinding chair4;

  @NonNull
  public final LayoutChairBinding chair5;

  @NonNull
  public final LayoutChairBinding chair6;

  @NonNull
  public final LayoutChairBinding chair7;

  @NonNull
  public final LayoutChairBinding chair8;

  @NonNull
  public final LayoutChairBinding chair9;

  /**
   * Looked up by R.id.chairBk and stored as found; unlike the chairs, it is not wrapped in another
   * binding.
   */
  @NonNull
  public final ImageView chairBk;

  /**
   * Private, so only bind reaches it, and bind passes values it has already null-checked; the
   * parameters follow the same name order as the fields.
   */
  private FragmentChairs13Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutChairBinding chair1, @NonNull LayoutChairBinding chair10,
      @NonNull LayoutChairBinding chair11, @NonNull LayoutChairBinding chair12,
      @NonNull LayoutChairBinding chair13, @NonNull LayoutChairBinding chair2,
      @NonNull LayoutChairBinding chair3, @NonNull LayoutChairBinding chair4,
      @NonNull LayoutChairBinding chair5, @NonNull LayoutChairBinding chair6,
      @NonNull LayoutChairBinding chair7, @NonNull LayoutChairBinding chair8,
      @NonNull LayoutChairBinding chair9, @NonNull ImageView chairBk) {
    this.rootView = rootView;
    this.chair1 = chair1;
    this.chair10 = chair10;
    this.chair11 = chair11;
    this.chair12 = chair12;
    this.chair13 = chair13;
    this.chair2 = chair2;
    this.chair3 = chair3;
    this.chair4 = chair4;
    this.chair5 = chair5;
    this.chair6 = chair6;
    this.chair7 = chair7;
    this.chair8 = chair8;
    this.chair9 = chair9;
    this.chairBk = chairBk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChairs13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChairs13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout parameters to the
    // root, and attaching is done below by hand, so bind still receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_chairs_13, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChairs13Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Each break skips the return and goes to the exception below, so the constructor runs only
    // when all fourteen lookups succeed.
    missingId: {
      // Checks run in the order chair1, chair10 to chair13, chair2 to chair9, then chairBk. If
      // chair10 and chair5 were both absent, the message would name chair10, because it is checked
      // second and chair5 ninth.
      id = R.id.chair1;
      View chair1 = ViewBindings.findChildViewById(rootView, id);
      if (chair1 == null) {
        break missingId;
      }
      // Each chair view is wrapped right after its null check, before the next ID is looked up.
      LayoutChairBinding binding_chair1 = LayoutChairBinding.bind(chair1);

      id = R.id.chair10;
      View chair10 = ViewBindings.findChildViewById(rootView, id);
      if (chair10 == null) {
        break missingId;
      }
      LayoutChairBinding binding_chair10 = LayoutChairBinding.bind(chair10);

      id = R.id.chair11;
      View chair11 = ViewBindings.findChildViewById(rootView, id);
      if (chair11 == null) {
        break missingId;
      }
      LayoutChairBinding binding_chair11 = LayoutChairBinding.bind(chair11);

      id = R.id.chair12;
      View chair12 = ViewBindings.findChildViewById(rootView, id);
      if (chair12 == null) {
        break missingId;
      }
      LayoutChairBinding binding_chair12 = LayoutChairBinding.bind(chair12);

      id = R.id.chair13;
      View chair13 = ViewBindings.findChildViewById(rootView, id);
      if (chair13 == null) {
        break missingId;
      }
      LayoutChairBinding binding_chair13 = LayoutChairBinding.bind(chair13);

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

      id = R.id.chair6;
      View chair6 = ViewBindings.findChildViewById(rootView, id);
      if (chair6 == null) {
        break missingId;
      }
      LayoutChairBinding binding_chair6 = LayoutChairBinding.bind(chair6);

      id = R.id.chair7;
      View chair7 = ViewBindings.findChildViewById(rootView, id);
      if (chair7 == null) {
        break missingId;
      }
      LayoutChairBinding binding_chair7 = LayoutChairBinding.bind(chair7);

      id = R.id.chair8;
      View chair8 = ViewBindings.findChildViewById(rootView, id);
      if (chair8 == null) {
        break missingId;
      }
      LayoutChairBinding binding_chair8 = LayoutChairBinding.bind(chair8);

      id = R.id.chair9;
      View chair9 = ViewBindings.findChildViewById(rootView, id);
      if (chair9 == null) {
        break missingId;
      }
      LayoutChairBinding binding_chair9 = LayoutChairBinding.bind(chair9);

      id = R.id.chairBk;
      // The result of findChildViewById takes its type from this assignment, so a view with this
      // ID that is not an ImageView throws ClassCastException instead of the missing-view message.
      ImageView chairBk = ViewBindings.findChildViewById(rootView, id);
      if (chairBk == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new FragmentChairs13Binding((ConstraintLayout) rootView, binding_chair1,
          binding_chair10, binding_chair11, binding_chair12, binding_chair13, binding_chair2,
          binding_chair3, binding_chair4, binding_chair5, binding_chair6, binding_chair7,
          binding_chair8, binding_chair9, chairBk);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
