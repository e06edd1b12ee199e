/*
 * Binds the fragment_chairs_games layout by inflating it and collecting ten chair sub-layouts plus
 * one background ImageView into final fields. Both inflate overloads end in bind. bind checks each
 * id in a fixed order and wraps each chair view in a LayoutChairGamesBinding. It calls the private
 * constructor only after all eleven lookups succeed, so a returned instance never holds a null
 * view. The first lookup that fails makes bind throw a NullPointerException naming that id.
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

public final class FragmentChairsGamesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a layout with any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields appear in name order, so chair10 sits between chair1 and chair2.
   */
  @NonNull
  public final LayoutChairGamesBinding chair1;

  @NonNull
  public final LayoutChairGamesBinding chair10;

  @NonNull
  public final LayoutChairGamesBinding chair2;

  @NonNull
  public final LayoutChairGamesBinding chair3;

  @NonNull
  public final LayoutChairGamesBinding chair4;

  @NonNull
  public final LayoutChairGamesBinding chair5;

  @NonNull
  public final LayoutChairGamesBinding chair6;

  @NonNull
  public final LayoutChairGamesBinding chair7;

  @NonNull
  public final LayoutChairGamesBinding chair8;

  @NonNull
  public final LayoutChairGamesBinding chair9;

  @NonNull
  public final ImageView chairBk;

  private FragmentChairsGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutChairGamesBinding chair1, @NonNull LayoutChairGamesBinding chair10,
      @NonNull LayoutChairGamesBinding chair2, @NonNull LayoutChairGamesBinding chair3,
      @NonNull LayoutChairGamesBinding chair4, @NonNull LayoutChairGamesBinding chair5,
      @NonNull LayoutChairGamesBinding chair6, @NonNull LayoutChairGamesBinding chair7,
      @NonNull LayoutChairGamesBinding chair8, @NonNull LayoutChairGamesBinding chair9,
      @NonNull ImageView chairBk) {
    this.rootView = rootView;
    this.chair1 = chair1;
    this.chair10 = chair10;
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
  public static FragmentChairsGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChairsGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attachToRoot stays false because attaching is done by the branch below.
    View root = inflater.inflate(R.layout.fragment_chairs_games, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChairsGamesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup jumps out of this labeled block with id still holding the id that failed;
    // success returns from inside the block, so the lines after it run only on failure.
    missingId: {
      // Lookups run in name order (chair1, chair10, chair2, and so on), so when several views are
      // missing the error names the first in this order; for example, chair10 is reported before
      // chair2.
      id = R.id.chair1;
      View chair1;
      chair1 = ViewBindings.findChildViewById(rootView, id);
      if (chair1 == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining ids are
      // checked.
      LayoutChairGamesBinding binding_chair1 = LayoutChairGamesBinding.bind(chair1);

      id = R.id.chair10;
      View chair10;
      chair10 = ViewBindings.findChildViewById(rootView, id);
      if (chair10 == null) {
        break missingId;
      }
      LayoutChairGamesBinding binding_chair10 = LayoutChairGamesBinding.bind(chair10);

      id = R.id.chair2;
      View chair2;
      chair2 = ViewBindings.findChildViewById(rootView, id);
      if (chair2 == null) {
        break missingId;
      }
      LayoutChairGamesBinding binding_chair2 = LayoutChairGamesBinding.bind(chair2);

      id = R.id.chair3;
      View chair3;
      chair3 = ViewBindings.findChildViewById(rootView, id);
      if (chair3 == null) {
        break missingId;
      }
      LayoutChairGamesBinding binding_chair3 = LayoutChairGamesBinding.bind(chair3);

      id = R.id.chair4;
      View chair4;
      chair4 = ViewBindings.findChildViewById(rootView, id);
      if (chair4 == null) {
        break missingId;
      }
      LayoutChairGamesBinding binding_chair4 = LayoutChairGamesBinding.bind(chair4);

      id = R.id.chair5;
      View chair5;
      chair5 = ViewBindings.findChildViewById(rootView, id);
      if (chair5 == null) {
        break missingId;
      }
      LayoutChairGamesBinding binding_chair5 = LayoutChairGamesBinding.bind(chair5);

      id = R.id.chair6;
      View chair6;
      chair6 = ViewBindings.findChildViewById(rootView, id);
      if (chair6 == null) {
        break missingId;
      }
      LayoutChairGamesBinding binding_chair6 = LayoutChairGamesBinding.bind(chair6);

      id = R.id.chair7;
      View chair7;
      chair7 = ViewBindings.findChildViewById(rootView, id);
      if (chair7 == null) {
        break missingId;
      }
      LayoutChairGamesBinding binding_chair7 = LayoutChairGamesBinding.bind(chair7);

      id = R.id.chair8;
      View chair8;
      chair8 = ViewBindings.findChildViewById(rootView, id);
      if (chair8 == null) {
        break missingId;
      }
      LayoutChairGamesBinding binding_chair8 = LayoutChairGamesBinding.bind(chair8);

      id = R.id.chair9;
      View chair9;
      chair9 = ViewBindings.findChildViewById(rootView, id);
      if (chair9 == null) {
        break missingId;
      }
      LayoutChairGamesBinding binding_chair9 = LayoutChairGamesBinding.bind(chair9);

      id = R.id.chairBk;
      ImageView chairBk = ViewBindings.findChildViewById(rootView, id);
      if (chairBk == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new FragmentChairsGamesBinding((ConstraintLayout) rootView, binding_chair1,
          binding_chair10, binding_chair2, binding_chair3, binding_chair4, binding_chair5,
          binding_chair6, binding_chair7, binding_chair8, binding_chair9, chairBk);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, ending in
    // id/chairBk when the background view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
