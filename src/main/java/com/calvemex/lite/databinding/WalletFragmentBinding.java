/*
 * Binds the wallet_fragment layout into a holder of eight required child views under a
 * RelativeLayout root: two image views, a tab layout, four text views and a ViewPager2. Both
 * inflate overloads end in bind, which checks that every view exists before the private
 * constructor runs. Because of that check, a returned instance never has a null field. The tab
 * layout and pager are only held here; this class does not connect them.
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

import com.google.android.material.tabs.TabLayout;
import com.calvemex.lite.R;

public final class WalletFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtInvoiceDetails;

  @NonNull
  public final TextView txtMyDiamonds;

  @NonNull
  public final TextView txtMyDiamondsNum;

  @NonNull
  public final ViewPager2 viewPager;

  private WalletFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivDiamond, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle,
      @NonNull TextView txtInvoiceDetails, @NonNull TextView txtMyDiamonds,
      @NonNull TextView txtMyDiamondsNum, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.ivDiamond = ivDiamond;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.txtInvoiceDetails = txtInvoiceDetails;
    this.txtMyDiamonds = txtMyDiamonds;
    this.txtMyDiamondsNum = txtMyDiamondsNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: the same as the three-argument form with no parent and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout params. When
    // attachToParent is true the view is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.wallet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Each check runs in field order, and a break skips the remaining lookups and the constructor.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_invoice_details;
      TextView txtInvoiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceDetails == null) {
        break missingId;
      }

      id = R.id.txt_my_diamonds;
      TextView txtMyDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (txtMyDiamonds == null) {
        break missingId;
      }

      id = R.id.txt_my_diamonds_num;
      TextView txtMyDiamondsNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMyDiamondsNum == null) {
        break missingId;
      }

      // The ViewPager2 is checked last, so a layout missing both back and viewPager reports only
      // back, the first miss.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException rather than the missing-view error.
      return new WalletFragmentBinding((RelativeLayout) rootView, back, ivDiamond, tabLayout,
          tvTitle, txtInvoiceDetails, txtMyDiamonds, txtMyDiamondsNum, viewPager);
    }
    // id holds the lookup that failed, for example R.id.txt_invoice_details when only that text
    // view is absent. getResourceName maps it to the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
