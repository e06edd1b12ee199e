/*
 * Binds the discover_rooms_item layout, exposing fourteen child views of its root RelativeLayout:
 * seven TextViews, three RecyclerViews, two CardViews, a TabLayout and a ViewPager2. Each inflate
 * overload funnels into bind. bind looks the children up one at a time in field order and either
 * returns a binding holding all of them or throws naming the first ID it could not find. Field
 * names follow the layout IDs with underscores turned to camel case, so fixed_room becomes
 * fixedRoom, while FixwedRooms keeps the capital its ID has.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvemex.lite.R;

public final class DiscoverRoomsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView FixwedRooms;

  @NonNull
  public final TextView braodCast;

  @NonNull
  public final RecyclerView fixedRoom;

  @NonNull
  public final TextView giftsWall;

  @NonNull
  public final TextView newRooms;

  @NonNull
  public final RecyclerView recCommonCountries;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final RecyclerView tweetRv;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtNewRooms;

  /**
   * wall and wallls are distinct IDs, each bound separately to its own CardView.
   */
  @NonNull
  public final CardView wall;

  @NonNull
  public final ViewPager2 wallViewPager;

  @NonNull
  public final CardView wallls;

  /**
   * The fifteen parameters include seven TextViews, three RecyclerViews and two CardViews. If
   * bind's call swapped two arguments of the same type, it would still compile and bind the wrong
   * view to a field.
   */
  private DiscoverRoomsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView FixwedRooms, @NonNull TextView braodCast, @NonNull RecyclerView fixedRoom,
      @NonNull TextView giftsWall, @NonNull TextView newRooms,
      @NonNull RecyclerView recCommonCountries, @NonNull TabLayout tabLayout,
      @NonNull TextView text, @NonNull RecyclerView tweetRv, @NonNull TextView txtMore,
      @NonNull TextView txtNewRooms, @NonNull CardView wall, @NonNull ViewPager2 wallViewPager,
      @NonNull CardView wallls) {
    this.rootView = rootView;
    this.FixwedRooms = FixwedRooms;
    this.braodCast = braodCast;
    this.fixedRoom = fixedRoom;
    this.giftsWall = giftsWall;
    this.newRooms = newRooms;
    this.recCommonCountries = recCommonCountries;
    this.tabLayout = tabLayout;
    this.text = text;
    this.tweetRv = tweetRv;
    this.txtMore = txtMore;
    this.txtNewRooms = txtNewRooms;
    this.wall = wall;
    this.wallViewPager = wallViewPager;
    this.wallls = wallls;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static DiscoverRoomsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverRoomsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the RelativeLayout root; attaching is done below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.discover_rooms_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverRoomsItemBinding bind(@NonNull View rootView) {
    // Binds each required child view; fails with the ID of the first one missing.
    int id;
    missingId: {
      // Checked first, so when several views are missing the message names FixwedRooms; for
      // instance, with only wallls absent, thirteen lookups succeed before the last one breaks
      // out.
      TextView FixwedRooms = ViewBindings.findChildViewById(rootView, R.id.FixwedRooms);
      if (FixwedRooms == null) {
        id = R.id.FixwedRooms;
        break missingId;
      }

      TextView braodCast = ViewBindings.findChildViewById(rootView, R.id.braodCast);
      if (braodCast == null) {
        id = R.id.braodCast;
        break missingId;
      }

      // The Java name fixedRoom maps to the layout ID fixed_room; renaming either side means
      // keeping this lookup in step.
      RecyclerView fixedRoom = ViewBindings.findChildViewById(rootView, R.id.fixed_room);
      if (fixedRoom == null) {
        id = R.id.fixed_room;
        break missingId;
      }

      TextView giftsWall = ViewBindings.findChildViewById(rootView, R.id.giftsWall);
      if (giftsWall == null) {
        id = R.id.giftsWall;
        break missingId;
      }

      TextView newRooms = ViewBindings.findChildViewById(rootView, R.id.newRooms);
      if (newRooms == null) {
        id = R.id.newRooms;
        break missingId;
      }

      RecyclerView recCommonCountries = ViewBindings.findChildViewById(rootView, R.id.rec_commonCountries);
      if (recCommonCountries == null) {
        id = R.id.rec_commonCountries;
        break missingId;
      }

      // The lookup is generic, so a view with this ID that is not a TabLayout fails with
      // ClassCastException at this assignment rather than with the missing-view message.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }

      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }

      RecyclerView tweetRv = ViewBindings.findChildViewById(rootView, R.id.tweetRv);
      if (tweetRv == null) {
        id = R.id.tweetRv;
        break missingId;
      }

      TextView txtMore = ViewBindings.findChildViewById(rootView, R.id.txt_more);
      if (txtMore == null) {
        id = R.id.txt_more;
        break missingId;
      }

      TextView txtNewRooms = ViewBindings.findChildViewById(rootView, R.id.txt_new_rooms);
      if (txtNewRooms == null) {
        id = R.id.txt_new_rooms;
        break missingId;
      }

      CardView wall = ViewBindings.findChildViewById(rootView, R.id.wall);
      if (wall == null) {
        id = R.id.wall;
        break missingId;
      }

      ViewPager2 wallViewPager = ViewBindings.findChildViewById(rootView, R.id.wallViewPager);
      if (wallViewPager == null) {
        id = R.id.wallViewPager;
        break missingId;
      }

      CardView wallls = ViewBindings.findChildViewById(rootView, R.id.wallls);
      if (wallls == null) {
        id = R.id.wallls;
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DiscoverRoomsItemBinding((RelativeLayout) rootView, FixwedRooms, braodCast,
          fixedRoom, giftsWall, newRooms, recCommonCountries, tabLayout, text, tweetRv, txtMore,
          txtNewRooms, wall, wallViewPager, wallls);
    }
    // getResourceName returns "package:type/entry", e.g. "com.calvemex.lite:id/wallls".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the first missing view's ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
