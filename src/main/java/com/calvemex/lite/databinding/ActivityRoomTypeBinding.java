/*
 * Gives typed access to the views of the room type layout, including four included sections that
 * each get their own ItemRoomTypeBinding. Both inflate overloads funnel into bind. bind walks the
 * required ids in a fixed order and wraps each included section as soon as it is found. It builds
 * the instance only when every lookup succeeds; otherwise it throws, naming the first absent id.
 * The root must be a ConstraintLayout, and every field is final and non-null once constructed.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class ActivityRoomTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnRoomType;

  @NonNull
  public final ImageView bumberlaster;

  @NonNull
  public final RecyclerView chairNumberRecycler;

  /**
   * One of four fields of this nested type, along with nameRoom, party and romance. Each is bound
   * from a view with a different id, so they are separate instances over separate views.
   */
  @NonNull
  public final ItemRoomTypeBinding chat;

  @NonNull
  public final ImageView dominoes;

  @NonNull
  public final TextView gameCenter;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linearGame;

  @NonNull
  public final ImageView ludo;

  @NonNull
  public final ItemRoomTypeBinding nameRoom;

  @NonNull
  public final ItemRoomTypeBinding party;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ItemRoomTypeBinding romance;

  @NonNull
  public final TextView roomTypeSelected;

  @NonNull
  public final ImageView uno;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View viewfirst;

  @NonNull
  public final View viewsec;

  /**
   * Argument order must match the call in bind exactly. Several parameters share a type
   * (ItemRoomTypeBinding, ImageView, LinearLayout), so swapped arguments still compile and store
   * the wrong view in a field.
   */
  private ActivityRoomTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Button btnRoomType, @NonNull ImageView bumberlaster,
      @NonNull RecyclerView chairNumberRecycler, @NonNull ItemRoomTypeBinding chat,
      @NonNull ImageView dominoes, @NonNull TextView gameCenter, @NonNull LinearLayout linear,
      @NonNull LinearLayout linear2, @NonNull LinearLayout linearGame, @NonNull ImageView ludo,
      @NonNull ItemRoomTypeBinding nameRoom, @NonNull ItemRoomTypeBinding party,
      @NonNull RelativeLayout relativeLayout, @NonNull ItemRoomTypeBinding romance,
      @NonNull TextView roomTypeSelected, @NonNull ImageView uno, @NonNull View viewfirst,
      @NonNull View viewsec) {
    this.rootView = rootView;
    this.back = back;
    this.btnRoomType = btnRoomType;
    this.bumberlaster = bumberlaster;
    this.chairNumberRecycler = chairNumberRecycler;
    this.chat = chat;
    this.dominoes = dominoes;
    this.gameCenter = gameCenter;
    this.linear = linear;
    this.linear2 = linear2;
    this.linearGame = linearGame;
    this.ludo = ludo;
    this.nameRoom = nameRoom;
    this.party = party;
    this.relativeLayout = relativeLayout;
    this.romance = romance;
    this.roomTypeSelected = roomTypeSelected;
    this.uno = uno;
    this.viewfirst = viewfirst;
    this.viewsec = viewsec;
  }

  /**
   * Narrowed to ConstraintLayout, matching the cast performed in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the returned root detached, with its XML layout
    // params not yet resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. The parent is used only to build layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_room_type, parent, false);
    // Requires a non-null parent when true; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomTypeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its id can be reported.
    int id;
    // The order of lookups decides which id is reported when several are absent. If both chat and
    // uno are missing, chat is searched first, so id holds R.id.chat at the break.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_roomType;
      // A view with id btn_roomType that is not a Button throws ClassCastException on this
      // assignment, because the generic result is cast to the declared type.
      Button btnRoomType = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomType == null) {
        break missingId;
      }

      id = R.id.bumberlaster;
      ImageView bumberlaster = ViewBindings.findChildViewById(rootView, id);
      if (bumberlaster == null) {
        break missingId;
      }

      id = R.id.chairNumberRecycler;
      RecyclerView chairNumberRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chairNumberRecycler == null) {
        break missingId;
      }

      id = R.id.chat;
      View chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }
      // The nested binding is created immediately, before later lookups. If a later view is
      // missing, it is discarded along with everything else found so far.
      ItemRoomTypeBinding binding_chat = ItemRoomTypeBinding.bind(chat);

      id = R.id.dominoes;
      ImageView dominoes = ViewBindings.findChildViewById(rootView, id);
      if (dominoes == null) {
        break missingId;
      }

      id = R.id.game_center;
      TextView gameCenter = ViewBindings.findChildViewById(rootView, id);
      if (gameCenter == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linearGame;
      LinearLayout linearGame = ViewBindings.findChildViewById(rootView, id);
      if (linearGame == null) {
        break missingId;
      }

      id = R.id.ludo;
      ImageView ludo = ViewBindings.findChildViewById(rootView, id);
      if (ludo == null) {
        break missingId;
      }

      id = R.id.nameRoom;
      View nameRoom = ViewBindings.findChildViewById(rootView, id);
      if (nameRoom == null) {
        break missingId;
      }
      // Same binding class as chat, bound to a different included view, so the two share no views.
      ItemRoomTypeBinding binding_nameRoom = ItemRoomTypeBinding.bind(nameRoom);

      id = R.id.party;
      View party = ViewBindings.findChildViewById(rootView, id);
      if (party == null) {
        break missingId;
      }
      ItemRoomTypeBinding binding_party = ItemRoomTypeBinding.bind(party);

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.romance;
      View romance = ViewBindings.findChildViewById(rootView, id);
      if (romance == null) {
        break missingId;
      }
      ItemRoomTypeBinding binding_romance = ItemRoomTypeBinding.bind(romance);

      id = R.id.roomTypeSelected;
      TextView roomTypeSelected = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeSelected == null) {
        break missingId;
      }

      id = R.id.uno;
      ImageView uno = ViewBindings.findChildViewById(rootView, id);
      if (uno == null) {
        break missingId;
      }

      id = R.id.viewfirst;
      View viewfirst = ViewBindings.findChildViewById(rootView, id);
      if (viewfirst == null) {
        break missingId;
      }

      id = R.id.viewsec;
      View viewsec = ViewBindings.findChildViewById(rootView, id);
      if (viewsec == null) {
        break missingId;
      }

      // Reached only after all nineteen ids were found. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ActivityRoomTypeBinding((ConstraintLayout) rootView, back, btnRoomType,
          bumberlaster, chairNumberRecycler, binding_chat, dominoes, gameCenter, linear, linear2,
          linearGame, ludo, binding_nameRoom, binding_party, relativeLayout, binding_romance,
          roomTypeSelected, uno, viewfirst, viewsec);
    }
    // The label and the local both named missingId live in different Java namespaces. The message
    // reads e.g. "Missing required view with ID: com.calvemex.lite:id/chat" when chat is the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required id fails here at bind time, with the id's resource name in the
    // message, instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
