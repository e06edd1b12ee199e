/*
 * Maps each of the app's twelve data-binding layouts to its binding class. A layout resource id is
 * first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The switch on that
 * constant then checks the root view's tag before it builds the binding. getLayoutId goes the
 * other way, from a tag string to a layout id, and convertBrIdToString names variable ids, of
 * which only _all is listed.
 */
package com.calvemex.lite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.calvemex.lite.databinding.ActiveItemLayoutBindingImpl;
import com.calvemex.lite.databinding.CreateRoomFragmentBindingImpl;
import com.calvemex.lite.databinding.FragmentGamesBindingImpl;
import com.calvemex.lite.databinding.FragmentGifIBottomBindingImpl;
import com.calvemex.lite.databinding.FragmentGiftToFrindBindingImpl;
import com.calvemex.lite.databinding.FragmentStoreBindingImpl;
import com.calvemex.lite.databinding.GifImageBindingImpl;
import com.calvemex.lite.databinding.ImageViewBindingImpl;
import com.calvemex.lite.databinding.ItemGameBindingImpl;
import com.calvemex.lite.databinding.ItemImageTextBindingImpl;
import com.calvemex.lite.databinding.KarizmaBottomSheetBindingImpl;
import com.calvemex.lite.databinding.ReportLayoutBindingImpl;
import java.util.HashMap;

/**
 * The app module's data-binding mapper: picks the binding class of each data-binding layout by
 * its id, checking the root's "layout/<name>_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 so that 0, which SparseIntArray.get returns for a missing key, can stand
   * for a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVEITEMLAYOUT = 1;
  private static final int LAYOUT_CREATEROOMFRAGMENT = 2;
  private static final int LAYOUT_FRAGMENTGAMES = 3;
  private static final int LAYOUT_FRAGMENTGIFIBOTTOM = 4;
  private static final int LAYOUT_FRAGMENTGIFTTOFRIND = 5;
  private static final int LAYOUT_FRAGMENTSTORE = 6;
  private static final int LAYOUT_GIFIMAGE = 7;
  private static final int LAYOUT_IMAGEVIEW = 8;
  private static final int LAYOUT_ITEMGAME = 9;
  private static final int LAYOUT_ITEMIMAGETEXT = 10;
  private static final int LAYOUT_KARIZMABOTTOMSHEET = 11;
  private static final int LAYOUT_REPORTLAYOUT = 12;

  /**
   * The capacity of 12 matches the twelve layouts. The static block below fills the table once,
   * when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Keys are layout resource ids and values are the local constants that the switch below tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.active_item_layout, LAYOUT_ACTIVEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_room_fragment, LAYOUT_CREATEROOMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_games, LAYOUT_FRAGMENTGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gif_i_bottom, LAYOUT_FRAGMENTGIFIBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_to_frind, LAYOUT_FRAGMENTGIFTTOFRIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gif_image, LAYOUT_GIFIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_view, LAYOUT_IMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game, LAYOUT_ITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_text, LAYOUT_ITEMIMAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.karizma_bottom_sheet, LAYOUT_KARIZMABOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_layout, LAYOUT_REPORTLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id missing from the table gives 0, so the check below fails and the
    // method returns null without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // A handled layout must carry a tag on its root view. Without one the method throws instead
      // of returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout. A tag from any other layout throws
      // IllegalArgumentException, naming the expected layout and the tag that was received.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVEITEMLAYOUT:
          if ("layout/active_item_layout_0".equals(tag)) {
            return new ActiveItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for active_item_layout is invalid. Received: " + tag);
        case LAYOUT_CREATEROOMFRAGMENT:
          if ("layout/create_room_fragment_0".equals(tag)) {
            return new CreateRoomFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_room_fragment is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTGAMES:
          if ("layout/fragment_games_0".equals(tag)) {
            return new FragmentGamesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_games is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTGIFIBOTTOM:
          if ("layout/fragment_gif_i_bottom_0".equals(tag)) {
            return new FragmentGifIBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gif_i_bottom is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTGIFTTOFRIND:
          if ("layout/fragment_gift_to_frind_0".equals(tag)) {
            return new FragmentGiftToFrindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_to_frind is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTSTORE:
          if ("layout/fragment_store_0".equals(tag)) {
            return new FragmentStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
        case LAYOUT_GIFIMAGE:
          if ("layout/gif_image_0".equals(tag)) {
            return new GifImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gif_image is invalid. Received: " + tag);
        case LAYOUT_IMAGEVIEW:
          if ("layout/image_view_0".equals(tag)) {
            return new ImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_view is invalid. Received: " + tag);
        case LAYOUT_ITEMGAME:
          if ("layout/item_game_0".equals(tag)) {
            return new ItemGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
        case LAYOUT_ITEMIMAGETEXT:
          if ("layout/item_image_text_0".equals(tag)) {
            return new ItemImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_text is invalid. Received: " + tag);
        case LAYOUT_KARIZMABOTTOMSHEET:
          if ("layout/karizma_bottom_sheet_0".equals(tag)) {
            return new KarizmaBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for karizma_bottom_sheet is invalid. Received: " + tag);
        case LAYOUT_REPORTLAYOUT:
          if ("layout/report_layout_0".equals(tag)) {
            return new ReportLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_layout is invalid. Received: " + tag);
      }
    }
    // Every handled local id either returns or throws above, so only layout ids outside the table
    // reach this line.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This mapper builds no binding from several root views, so the array form returns null for
    // every layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag. For example, "layout/item_game_0" gives
    // R.layout.item_game.
    if (tag == null) {
      return 0;
    }
    // The map lives in a nested holder class, so it is built on the first tag lookup and not when
    // this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than BR._all.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }

  /**
   * Keys must match the tag strings checked in the switch exactly. A new layout needs a constant,
   * an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case and an entry here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/active_item_layout_0", R.layout.active_item_layout);
      sKeys.put("layout/create_room_fragment_0", R.layout.create_room_fragment);
      sKeys.put("layout/fragment_games_0", R.layout.fragment_games);
      sKeys.put("layout/fragment_gif_i_bottom_0", R.layout.fragment_gif_i_bottom);
      sKeys.put("layout/fragment_gift_to_frind_0", R.layout.fragment_gift_to_frind);
      sKeys.put("layout/fragment_store_0", R.layout.fragment_store);
      sKeys.put("layout/gif_image_0", R.layout.gif_image);
      sKeys.put("layout/image_view_0", R.layout.image_view);
      sKeys.put("layout/item_game_0", R.layout.item_game);
      sKeys.put("layout/item_image_text_0", R.layout.item_image_text);
      sKeys.put("layout/karizma_bottom_sheet_0", R.layout.karizma_bottom_sheet);
      sKeys.put("layout/report_layout_0", R.layout.report_layout);
    }
  }
}
