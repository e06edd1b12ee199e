package com.calvemex.lite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.calvemex.lite.databinding.CreateRoomFragmentBindingImpl;
import com.calvemex.lite.databinding.FragmentGamesBindingImpl;
import com.calvemex.lite.databinding.FragmentStoreBindingImpl;
import com.calvemex.lite.databinding.GifImageBindingImpl;
import java.util.HashMap;

/**
 * The app module's data-binding mapper: picks the binding class of each data-binding layout by
 * its id, checking the root's "layout/<name>_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CREATEROOMFRAGMENT = 1;
  private static final int LAYOUT_FRAGMENTGAMES = 2;
  private static final int LAYOUT_FRAGMENTSTORE = 3;
  private static final int LAYOUT_GIFIMAGE = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_room_fragment, LAYOUT_CREATEROOMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_games, LAYOUT_FRAGMENTGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gif_image, LAYOUT_GIFIMAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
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
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/create_room_fragment_0", R.layout.create_room_fragment);
      sKeys.put("layout/fragment_games_0", R.layout.fragment_games);
      sKeys.put("layout/fragment_store_0", R.layout.fragment_store);
      sKeys.put("layout/gif_image_0", R.layout.gif_image);
    }
  }
}
