/*
 * Binds item_gifts_slider, a TableLayout holding eight gift cells. Each cell is wrapped in its own
 * ItemGiftBinding, so callers reach a cell's views directly, for example gift3.name. bind finds
 * each cell by its giftN ID and binds it at once with ItemGiftBinding.bind. A cell that is present
 * but lacks one of its own children therefore fails inside that nested bind, with the child's ID
 * rather than the gift ID. inflate follows the same steps as the other view bindings: inflate
 * without attaching, add to the parent if asked, then bind.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class ItemGiftsSliderBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  /**
   * Each giftN is the nested binding over the cell found by R.id.giftN; the eight are separate
   * objects, told apart only by their IDs.
   */
  @NonNull
  public final ItemGiftBinding gift1;

  @NonNull
  public final ItemGiftBinding gift2;

  @NonNull
  public final ItemGiftBinding gift3;

  @NonNull
  public final ItemGiftBinding gift4;

  @NonNull
  public final ItemGiftBinding gift5;

  @NonNull
  public final ItemGiftBinding gift6;

  @NonNull
  public final ItemGiftBinding gift7;

  @NonNull
  public final ItemGiftBinding gift8;

  /**
   * Private; only bind calls it, once all eight cells have been found and bound.
   */
  private ItemGiftsSliderBinding(@NonNull TableLayout rootView, @NonNull ItemGiftBinding gift1,
      @NonNull ItemGiftBinding gift2, @NonNull ItemGiftBinding gift3, @NonNull ItemGiftBinding gift4,
      @NonNull ItemGiftBinding gift5, @NonNull ItemGiftBinding gift6,
      @NonNull ItemGiftBinding gift7, @NonNull ItemGiftBinding gift8) {
    this.rootView = rootView;
    this.gift1 = gift1;
    this.gift2 = gift2;
    this.gift3 = gift3;
    this.gift4 = gift4;
    this.gift5 = gift5;
    this.gift6 = gift6;
    this.gift7 = gift7;
    this.gift8 = gift8;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftsSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftsSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is the TableLayout itself; the optional add to
    // parent follows.
    View root = inflater.inflate(R.layout.item_gifts_slider, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftsSliderBinding bind(@NonNull View rootView) {
    int id;
    // Cells are checked from gift1 to gift8. If gift5 is missing, id is left at R.id.gift5, and
    // the bindings already built for gift1 to gift4 are dropped when the exception is thrown.
    missingId: {
      id = R.id.gift1;
      View gift1 = ViewBindings.findChildViewById(rootView, id);
      if (gift1 == null) {
        break missingId;
      }
      // The found cell becomes the root for ItemGiftBinding.bind, which casts it to LinearLayout,
      // so every gift cell must keep item_gift's LinearLayout root.
      ItemGiftBinding gift1Binding = ItemGiftBinding.bind(gift1);

      id = R.id.gift2;
      View gift2 = ViewBindings.findChildViewById(rootView, id);
      if (gift2 == null) {
        break missingId;
      }
      ItemGiftBinding gift2Binding = ItemGiftBinding.bind(gift2);

      id = R.id.gift3;
      View gift3 = ViewBindings.findChildViewById(rootView, id);
      if (gift3 == null) {
        break missingId;
      }
      ItemGiftBinding gift3Binding = ItemGiftBinding.bind(gift3);

      id = R.id.gift4;
      View gift4 = ViewBindings.findChildViewById(rootView, id);
      if (gift4 == null) {
        break missingId;
      }
      ItemGiftBinding gift4Binding = ItemGiftBinding.bind(gift4);

      id = R.id.gift5;
      View gift5 = ViewBindings.findChildViewById(rootView, id);
      if (gift5 == null) {
        break missingId;
      }
      ItemGiftBinding gift5Binding = ItemGiftBinding.bind(gift5);

      id = R.id.gift6;
      View gift6 = ViewBindings.findChildViewById(rootView, id);
      if (gift6 == null) {
        break missingId;
      }
      ItemGiftBinding gift6Binding = ItemGiftBinding.bind(gift6);

      id = R.id.gift7;
      View gift7 = ViewBindings.findChildViewById(rootView, id);
      if (gift7 == null) {
        break missingId;
      }
      ItemGiftBinding gift7Binding = ItemGiftBinding.bind(gift7);

      id = R.id.gift8;
      View gift8 = ViewBindings.findChildViewById(rootView, id);
      if (gift8 == null) {
        break missingId;
      }
      ItemGiftBinding gift8Binding = ItemGiftBinding.bind(gift8);

      // The cast requires the slider's root to be a TableLayout; any other type throws
      // ClassCastException.
      return new ItemGiftsSliderBinding((TableLayout) rootView, gift1Binding, gift2Binding,
          gift3Binding, gift4Binding, gift5Binding, gift6Binding, gift7Binding, gift8Binding);
    }
    // Reached only when a gift cell itself is missing; errors inside a nested ItemGiftBinding.bind
    // are thrown from there and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
