/*
 * Binds the fragment_home layout, whose RelativeLayout root is exposed twice: privately as
 * rootView and publicly as backRelativeAll. The other twelve fields are child views found by id
 * under the root: three ImageViews, a ViewPager2, four TextViews and four plain Views. Both
 * inflate overloads end in bind. bind builds the binding only when every child lookup succeeds and
 * otherwise throws with the resource name of the first missing id.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvemex.lite.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root; bind does not look it up by id.
   */
  @NonNull
  public final RelativeLayout backRelativeAll;

  @NonNull
  public final ImageView bakAll;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTopMembers;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView special;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDiscover;

  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View viewAll;

  @NonNull
  public final View viewDiscover;

  @NonNull
  public final View viewGames;

  @NonNull
  public final View viewSp;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backRelativeAll, @NonNull ImageView bakAll,
      @NonNull ImageView ivSearch, @NonNull ImageView ivTopMembers, @NonNull ViewPager2 pager,
      @NonNull TextView special, @NonNull TextView tvActivity, @NonNull TextView tvAll,
      @NonNull TextView tvDiscover, @NonNull View viewAll, @NonNull View viewDiscover,
      @NonNull View viewGames, @NonNull View viewSp) {
    this.rootView = rootView;
    this.backRelativeAll = backRelativeAll;
    this.bakAll = bakAll;
    this.ivSearch = ivSearch;
    this.ivTopMembers = ivTopMembers;
    this.pager = pager;
    this.special = special;
    this.tvActivity = tvActivity;
    this.tvAll = tvAll;
    this.tvDiscover = tvDiscover;
    this.viewAll = viewAll;
    this.viewDiscover = viewDiscover;
    this.viewGames = viewGames;
    this.viewSp = viewSp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only the root's children and
      // their descendants, so an id on the root itself would never be found. The cast comes before
      // any lookup, so a root that is not a RelativeLayout fails here with ClassCastException
      // rather than a missing-view error.
      RelativeLayout backRelativeAll = (RelativeLayout) rootView;

      // From here each child is checked in order. For example, if pager is missing, bakAll,
      // iv_search and iv_top_members have been found, and special onward are skipped.
      id = R.id.bakAll;
      ImageView bakAll = ViewBindings.findChildViewById(rootView, id);
      if (bakAll == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_top_members;
      ImageView ivTopMembers = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMembers == null) {
        break missingId;
      }

      id = R.id.pager;
      // The generic lookup casts on assignment, so a view of another type under id pager throws
      // ClassCastException.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.special;
      TextView special = ViewBindings.findChildViewById(rootView, id);
      if (special == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_discover;
      TextView tvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscover == null) {
        break missingId;
      }

      id = R.id.view_all;
      View viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.view_discover;
      View viewDiscover = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscover == null) {
        break missingId;
      }

      id = R.id.view_games;
      View viewGames = ViewBindings.findChildViewById(rootView, id);
      if (viewGames == null) {
        break missingId;
      }

      id = R.id.view_sp;
      View viewSp = ViewBindings.findChildViewById(rootView, id);
      if (viewSp == null) {
        break missingId;
      }

      // rootView and backRelativeAll are the same object; both slots are filled so that getRoot
      // and the public field agree.
      return new FragmentHomeBinding((RelativeLayout) rootView, backRelativeAll, bakAll, ivSearch,
          ivTopMembers, pager, special, tvActivity, tvAll, tvDiscover, viewAll, viewDiscover,
          viewGames, viewSp);
    }
    // id holds a child id here, since the root itself is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
