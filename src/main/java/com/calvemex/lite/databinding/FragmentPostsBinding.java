/*
 * Binds the fragment_posts layout to twelve typed views under a RelativeLayout root, including a
 * RecyclerView, a SwipeRefreshLayout and a ViewPager2. Both inflate methods pass the inflated root
 * to bind, which resolves every ID in a fixed order. bind calls the private constructor only after
 * all twelve views are found, and a single absent view makes it throw instead of returning a
 * partial binding, so callers can use every field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvemex.lite.R;

public final class FragmentPostsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bakAll;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final ImageView ivAddPost;

  @NonNull
  public final TextView myPosts;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvSuggestion;

  /**
   * Typed as plain View, so whatever class the layout uses for view_friends is accepted; the same
   * holds for viewMoment and viewSuggestion.
   */
  @NonNull
  public final View viewFriends;

  @NonNull
  public final View viewMoment;

  @NonNull
  public final View viewSuggestion;

  @NonNull
  public final ViewPager2 viewpagerSlider;

  /**
   * Private; only bind calls it, after confirming that each argument is non-null.
   */
  private FragmentPostsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bakAll,
      @NonNull ImageView empty, @NonNull ImageView ivAddPost, @NonNull TextView myPosts,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvFriends, @NonNull TextView tvSuggestion, @NonNull View viewFriends,
      @NonNull View viewMoment, @NonNull View viewSuggestion, @NonNull ViewPager2 viewpagerSlider) {
    this.rootView = rootView;
    this.bakAll = bakAll;
    this.empty = empty;
    this.ivAddPost = ivAddPost;
    this.myPosts = myPosts;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFriends = tvFriends;
    this.tvSuggestion = tvSuggestion;
    this.viewFriends = viewFriends;
    this.viewMoment = viewMoment;
    this.viewSuggestion = viewSuggestion;
    this.viewpagerSlider = viewpagerSlider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are dropped, and the view stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because inflating with attach true would return parent
    // instead of the layout root, and bind must receive the root. The parent is used for layout
    // params only, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // id is overwritten just before each lookup, so on a break it still holds the ID that failed.
    // Lookups follow field-name order, so if both myPosts and viewpagerSlider are absent, myPosts
    // is reported, and no views after the first gap are looked up.
    missingId: {
      id = R.id.bakAll;
      ImageView bakAll = ViewBindings.findChildViewById(rootView, id);
      if (bakAll == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_add_post;
      ImageView ivAddPost = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPost == null) {
        break missingId;
      }

      id = R.id.myPosts;
      TextView myPosts = ViewBindings.findChildViewById(rootView, id);
      if (myPosts == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup returns a match from below rootView, and assigning it to a RecyclerView casts
      // it, so an ID found on a view of another class throws ClassCastException rather than the
      // missing-view exception.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_friends;
      TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.view_friends;
      View viewFriends = ViewBindings.findChildViewById(rootView, id);
      if (viewFriends == null) {
        break missingId;
      }

      id = R.id.view_moment;
      View viewMoment = ViewBindings.findChildViewById(rootView, id);
      if (viewMoment == null) {
        break missingId;
      }

      id = R.id.view_suggestion;
      View viewSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (viewSuggestion == null) {
        break missingId;
      }

      id = R.id.viewpagerSlider;
      ViewPager2 viewpagerSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerSlider == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentPostsBinding((RelativeLayout) rootView, bakAll, empty, ivAddPost, myPosts,
          recyclerView, swipeRefreshLayout, tvFriends, tvSuggestion, viewFriends, viewMoment,
          viewSuggestion, viewpagerSlider);
    }
    // getResourceName returns "package:type/entry", so a missing slider is reported as "Missing
    // required view with ID: com.calvemex.lite:id/viewpagerSlider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
