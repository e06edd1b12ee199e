/*
 * Binds the item_view_pager2 layout, a FrameLayout whose children include two CardViews, a
 * DotsIndicator, a LinearLayout, two ViewPager2 pagers and a RecyclerView. The inflate overloads
 * build the hierarchy and pass its root to bind, which resolves all seven children by id in field
 * order. Binding is all or nothing: the first missing id stops it with an exception, so a returned
 * instance has every field non-null.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvemex.lite.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ItemViewPager2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardList;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final DotsIndicator dotIndicator;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ViewPager2 topMemberViewPager;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Typed as RecyclerView, unlike the two ViewPager2 fields, so callers use RecyclerView's API on
   * it.
   */
  @NonNull
  public final RecyclerView wallViewPager;

  private ItemViewPager2Binding(@NonNull FrameLayout rootView, @NonNull CardView cardList,
      @NonNull CardView cardTop, @NonNull DotsIndicator dotIndicator, @NonNull LinearLayout linear,
      @NonNull ViewPager2 topMemberViewPager, @NonNull ViewPager2 viewPager2,
      @NonNull RecyclerView wallViewPager) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.cardTop = cardTop;
    this.dotIndicator = dotIndicator;
    this.linear = linear;
    this.topMemberViewPager = topMemberViewPager;
    this.viewPager2 = viewPager2;
    this.wallViewPager = wallViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, since attaching would make it return the parent instead of
    // the layout root. addView then attaches only on request, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_view_pager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPager2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names only the
      // first, e.g. cardList before cardTop.
      id = R.id.cardList;
      CardView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.dot_indicator;
      DotsIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.topMemberViewPager;
      ViewPager2 topMemberViewPager = ViewBindings.findChildViewById(rootView, id);
      if (topMemberViewPager == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.wallViewPager;
      RecyclerView wallViewPager = ViewBindings.findChildViewById(rootView, id);
      if (wallViewPager == null) {
        break missingId;
      }

      // The root cast happens only here, so the layout's root must be a FrameLayout even though no
      // lookup checks it.
      return new ItemViewPager2Binding((FrameLayout) rootView, cardList, cardTop, dotIndicator,
          linear, topMemberViewPager, viewPager2, wallViewPager);
    }
    // getResourceName gives the package-qualified entry name for id, so the message names the
    // missing view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
