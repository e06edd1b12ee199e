/*
 * Holds typed references to the five required children of fragment_games_in_room_all, two of them
 * RecyclerViews, plus its ConstraintLayout root. inflate builds the tree and passes the root to
 * bind. bind looks each child up in turn and either returns a complete binding or throws, naming
 * the first id it could not find.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class FragmentGamesInRoomAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gameRecycler;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView tools;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private FragmentGamesInRoomAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gameRecycler, @NonNull LinearLayout layout,
      @NonNull RecyclerView recycler, @NonNull TextView textView32, @NonNull TextView tools) {
    this.rootView = rootView;
    this.gameRecycler = gameRecycler;
    this.layout = layout;
    this.recycler = recycler;
    this.textView32 = textView32;
    this.tools = tools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesInRoomAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesInRoomAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; when attachToParent is true the root is
    // added manually, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_games_in_room_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesInRoomAllBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // gameRecycler and recycler are both RecyclerViews, so swapping their ids in the layout
      // would swap which list each field controls without any error.
      id = R.id.gameRecycler;
      RecyclerView gameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gameRecycler == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.tools;
      TextView tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentGamesInRoomAllBinding((ConstraintLayout) rootView, gameRecycler, layout,
          recycler, textView32, tools);
    }
    // For example, if only tools is missing, id still holds R.id.tools and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
