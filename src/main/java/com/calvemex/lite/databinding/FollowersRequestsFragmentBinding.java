/*
 * Binds the followers-requests layout to typed references for its five required child views under
 * a RelativeLayout root. inflate builds the view tree from the layout resource and hands it to
 * bind, which looks each id up in a fixed order. When all five are found, bind stores them with
 * the root in one immutable object. The first id that cannot be found ends bind with a
 * NullPointerException naming it, so a layout edit that drops or renames one of these ids fails at
 * bind time rather than at first use.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class FollowersRequestsFragmentBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, narrowed to RelativeLayout; getRoot hands back this
   * exact instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewFollowersRequests;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtEmpty;

  private FollowersRequestsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewFollowersRequests, @NonNull TextView tvTitle,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.back = back;
    this.progressBar = progressBar;
    this.recyclerViewFollowersRequests = recyclerViewFollowersRequests;
    this.tvTitle = tvTitle;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowersRequestsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build suitable layout params for the root, while false
   * keeps the root detached. Attaching happens afterwards through addView, so attachToParent set
   * to true requires a non-null parent.
   */
  @NonNull
  public static FollowersRequestsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.followers_requests_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowersRequestsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id holding the view that was not
      // found.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView_followers_requests;
      RecyclerView recyclerViewFollowersRequests = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFollowersRequests == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; if the root is not a RelativeLayout, the cast
      // throws ClassCastException instead of the missing-view error.
      return new FollowersRequestsFragmentBinding((RelativeLayout) rootView, back, progressBar,
          recyclerViewFollowersRequests, tvTitle, txtEmpty);
    }
    // getResourceName gives the package:type/entry form. For example, if back, progressBar and the
    // list are found but tv_title is not, the message ends with ":id/tv_title" and txt_empty is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
