/*
 * Wraps the bottom_sheet_send_gift layout in an object holding the root and 30 typed, non-null
 * child views, among them a card, a page indicator, a ViewPager2, a RecyclerView, a ProgressBar
 * and many TextViews and plain Views. inflate creates the tree and passes its root to bind. bind
 * looks up every child by ID in a fixed order and then hands them all to the private constructor.
 * A missing child stops the lookups at once and bind throws NullPointerException with that child's
 * resource name, so callers either get a complete binding or none. The root must be a
 * RelativeLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.calvemex.lite.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Every field is final and assigned once in the constructor, so references stay pointing at the
 * views found during bind even if the tree changes later.
 */
public final class BottomSheetSendGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the IDs bind looks up, with snake_case turned into camelCase: dot_indicator
   * becomes dotIndicator and recyclerView_members becomes recyclerViewMembers, while CP keeps its
   * capitals.
   */
  @NonNull
  public final TextView CP;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView country;

  /**
   * Typed as the DotsIndicator class from com.tbuonomo.viewpagerdotsindicator, so the element
   * under dot_indicator must be that class or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final DotsIndicator dotIndicator;

  @NonNull
  public final TextView famous;

  @NonNull
  public final TextView feature;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewMembers;

  @NonNull
  public final TextView romance;

  @NonNull
  public final TextView tvBag;

  @NonNull
  public final TextView tvCellaborators;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvGifts;

  @NonNull
  public final TextView tvGiftsCount;

  @NonNull
  public final TextView tvMyCoins;

  @NonNull
  public final TextView tvSend;

  /**
   * Typed as plain View, so bind accepts any view class under view_bag and callers get only View
   * methods without a cast; every other view-prefixed field except viewPager2 is typed the same
   * way.
   */
  @NonNull
  public final View viewBag;

  @NonNull
  public final View viewCelaborators;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCountry;

  @NonNull
  public final View viewCp;

  @NonNull
  public final View viewFeature;

  @NonNull
  public final View viewGifts;

  /**
   * Typed as ViewPager2, so the element under the viewPager2 ID must be that class for bind to
   * succeed.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View viewRomace;

  @NonNull
  public final View viewWeekly;

  @NonNull
  public final View viewfam;

  @NonNull
  public final TextView weekly;

  /**
   * Private and reached only from bind; its 31 arguments arrive in the same order as the fields
   * and are already null-checked.
   */
  private BottomSheetSendGiftBinding(@NonNull RelativeLayout rootView, @NonNull TextView CP,
      @NonNull MaterialCardView card, @NonNull TextView country,
      @NonNull DotsIndicator dotIndicator, @NonNull TextView famous, @NonNull TextView feature,
      @NonNull ImageView ivSelectAll, @NonNull ImageView ivSelection, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerViewMembers, @NonNull TextView romance,
      @NonNull TextView tvBag, @NonNull TextView tvCellaborators, @NonNull TextView tvCharge,
      @NonNull TextView tvGifts, @NonNull TextView tvGiftsCount, @NonNull TextView tvMyCoins,
      @NonNull TextView tvSend, @NonNull View viewBag, @NonNull View viewCelaborators,
      @NonNull View viewCenter, @NonNull View viewCountry, @NonNull View viewCp,
      @NonNull View viewFeature, @NonNull View viewGifts, @NonNull ViewPager2 viewPager2,
      @NonNull View viewRomace, @NonNull View viewWeekly, @NonNull View viewfam,
      @NonNull TextView weekly) {
    this.rootView = rootView;
    this.CP = CP;
    this.card = card;
    this.country = country;
    this.dotIndicator = dotIndicator;
    this.famous = famous;
    this.feature = feature;
    this.ivSelectAll = ivSelectAll;
    this.ivSelection = ivSelection;
    this.progress = progress;
    this.recyclerViewMembers = recyclerViewMembers;
    this.romance = romance;
    this.tvBag = tvBag;
    this.tvCellaborators = tvCellaborators;
    this.tvCharge = tvCharge;
    this.tvGifts = tvGifts;
    this.tvGiftsCount = tvGiftsCount;
    this.tvMyCoins = tvMyCoins;
    this.tvSend = tvSend;
    this.viewBag = viewBag;
    this.viewCelaborators = viewCelaborators;
    this.viewCenter = viewCenter;
    this.viewCountry = viewCountry;
    this.viewCp = viewCp;
    this.viewFeature = viewFeature;
    this.viewGifts = viewGifts;
    this.viewPager2 = viewPager2;
    this.viewRomace = viewRomace;
    this.viewWeekly = viewWeekly;
    this.viewfam = viewfam;
    this.weekly = weekly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root; the parent,
    // when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_send_gift, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException; the view is added before bind runs, so a bind failure leaves it
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSendGiftBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the ID just tried, skipping
    // the return and reaching the throw below. For example, if CP through famous are found but
    // feature is not, the break leaves id equal to R.id.feature.
    missingId: {
      id = R.id.CP;
      // A null result means no view with this ID was found; that is the only condition that breaks
      // out.
      TextView CP = ViewBindings.findChildViewById(rootView, id);
      if (CP == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.dot_indicator;
      DotsIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.famous;
      TextView famous = ViewBindings.findChildViewById(rootView, id);
      if (famous == null) {
        break missingId;
      }

      id = R.id.feature;
      TextView feature = ViewBindings.findChildViewById(rootView, id);
      if (feature == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      // This lookup uses R.id.ivSelection exactly as spelled, unlike its neighbour iv_select_all;
      // the layout must declare the same spelling or the lookup returns null.
      id = R.id.ivSelection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView_members;
      RecyclerView recyclerViewMembers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMembers == null) {
        break missingId;
      }

      id = R.id.romance;
      TextView romance = ViewBindings.findChildViewById(rootView, id);
      if (romance == null) {
        break missingId;
      }

      id = R.id.tv_bag;
      TextView tvBag = ViewBindings.findChildViewById(rootView, id);
      if (tvBag == null) {
        break missingId;
      }

      id = R.id.tv_cellaborators;
      TextView tvCellaborators = ViewBindings.findChildViewById(rootView, id);
      if (tvCellaborators == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_gifts;
      TextView tvGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvGifts == null) {
        break missingId;
      }

      id = R.id.tv_gifts_count;
      TextView tvGiftsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftsCount == null) {
        break missingId;
      }

      id = R.id.tv_my_coins;
      TextView tvMyCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoins == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_bag;
      View viewBag = ViewBindings.findChildViewById(rootView, id);
      if (viewBag == null) {
        break missingId;
      }

      id = R.id.view_celaborators;
      View viewCelaborators = ViewBindings.findChildViewById(rootView, id);
      if (viewCelaborators == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_country;
      View viewCountry = ViewBindings.findChildViewById(rootView, id);
      if (viewCountry == null) {
        break missingId;
      }

      id = R.id.view_cp;
      View viewCp = ViewBindings.findChildViewById(rootView, id);
      if (viewCp == null) {
        break missingId;
      }

      id = R.id.view_feature;
      View viewFeature = ViewBindings.findChildViewById(rootView, id);
      if (viewFeature == null) {
        break missingId;
      }

      id = R.id.view_gifts;
      View viewGifts = ViewBindings.findChildViewById(rootView, id);
      if (viewGifts == null) {
        break missingId;
      }

      // Check order decides which ID is reported when several are missing: if both view_gifts and
      // viewPager2 are absent, view_gifts is checked first and is the one named.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.view_romace;
      View viewRomace = ViewBindings.findChildViewById(rootView, id);
      if (viewRomace == null) {
        break missingId;
      }

      id = R.id.view_weekly;
      View viewWeekly = ViewBindings.findChildViewById(rootView, id);
      if (viewWeekly == null) {
        break missingId;
      }

      id = R.id.viewfam;
      View viewfam = ViewBindings.findChildViewById(rootView, id);
      if (viewfam == null) {
        break missingId;
      }

      id = R.id.weekly;
      TextView weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeed; the cast throws ClassCastException unless the
      // root passed to bind is a RelativeLayout.
      return new BottomSheetSendGiftBinding((RelativeLayout) rootView, CP, card, country,
          dotIndicator, famous, feature, ivSelectAll, ivSelection, progress, recyclerViewMembers,
          romance, tvBag, tvCellaborators, tvCharge, tvGifts, tvGiftsCount, tvMyCoins, tvSend,
          viewBag, viewCelaborators, viewCenter, viewCountry, viewCp, viewFeature, viewGifts,
          viewPager2, viewRomace, viewWeekly, viewfam, weekly);
    }
    // id names the first view not found, so the message carries its full resource name, such as
    // com.calvemex.lite:id/weekly.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, as the return inside the block is the sole way to skip it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
