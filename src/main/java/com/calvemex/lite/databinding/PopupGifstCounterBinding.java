/*
 * Binds the popup_gifst_counter layout, whose LinearLayout root holds seven TextViews with ids
 * tv_1, tv_10, tv_100, tv_20, tv_200, tv_300 and tv_80. inflate parses the layout and passes its
 * root to bind. bind resolves the ids in that order and creates the instance only if all seven are
 * found; otherwise it throws a NullPointerException naming the first one missing.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Field names drop the underscore of each id; for example, tv_100 becomes tv100.
 */
public final class PopupGifstCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv100;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv200;

  @NonNull
  public final TextView tv300;

  @NonNull
  public final TextView tv80;

  private PopupGifstCounterBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv10, @NonNull TextView tv100, @NonNull TextView tv20,
      @NonNull TextView tv200, @NonNull TextView tv300, @NonNull TextView tv80) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv100 = tv100;
    this.tv20 = tv20;
    this.tv200 = tv200;
    this.tv300 = tv300;
    this.tv80 = tv80;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGifstCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGifstCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added, so bind always receives the layout's own root,
    // even when attaching.
    View root = inflater.inflate(R.layout.popup_gifst_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGifstCounterBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be named in the exception.
    int id;
    // The lookup order is tv_1, tv_10, tv_100, tv_20, tv_200, tv_300, tv_80, not numeric order. If
    // tv_20 and tv_80 were both absent, id would hold R.id.tv_20 when the block exits, and only
    // that id would be reported.
    missingId: {
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_100;
      TextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv_20;
      TextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv_200;
      TextView tv200 = ViewBindings.findChildViewById(rootView, id);
      if (tv200 == null) {
        break missingId;
      }

      id = R.id.tv_300;
      TextView tv300 = ViewBindings.findChildViewById(rootView, id);
      if (tv300 == null) {
        break missingId;
      }

      id = R.id.tv_80;
      TextView tv80 = ViewBindings.findChildViewById(rootView, id);
      if (tv80 == null) {
        break missingId;
      }

      // All seven are TextViews, so the arguments must stay in the constructor's order; swapping
      // two would compile but bind the wrong views.
      return new PopupGifstCounterBinding((LinearLayout) rootView, tv1, tv10, tv100, tv20, tv200,
          tv300, tv80);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
