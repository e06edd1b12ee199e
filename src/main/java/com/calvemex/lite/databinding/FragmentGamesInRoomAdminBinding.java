/*
 * Binds the fragment_games_in_room_admin layout. inflate creates the view tree, and bind resolves
 * twenty-seven required children by id into public final fields of an immutable holder. The
 * lookups run in turn inside a labelled block, and the first missing id breaks out and is reported
 * by name. A caller therefore gets either a fully populated binding or an exception, never a
 * partial one. getRoot returns the ConstraintLayout that bind was given.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class FragmentGamesInRoomAdminBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the view ids: underscores are dropped and the next letter is raised, so
   * close_chair becomes closeChair and linear_CloseChat becomes linearCloseChat, while
   * SoundControl, which already starts uppercase, keeps its capital.
   */
  @NonNull
  public final ImageView SoundControl;

  @NonNull
  public final TextView closeChair;

  @NonNull
  public final ImageView diceGame;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout linearChatClean;

  @NonNull
  public final LinearLayout linearCloseChat;

  @NonNull
  public final LinearLayout linearCloseEffect;

  @NonNull
  public final LinearLayout linearDice;

  @NonNull
  public final LinearLayout linearGuess;

  @NonNull
  public final LinearLayout linearLucky;

  @NonNull
  public final LinearLayout linearLuckyBag;

  @NonNull
  public final LinearLayout linearMusic;

  @NonNull
  public final LinearLayout linearOpenKarizma;

  @NonNull
  public final LinearLayout linearOpenMic;

  @NonNull
  public final LinearLayout linearRoomType;

  @NonNull
  public final LinearLayout linearSetting;

  @NonNull
  public final LinearLayout linearSound;

  @NonNull
  public final LinearLayout linearTweet;

  @NonNull
  public final ImageView openKarizma;

  @NonNull
  public final TextView openKarizmaText;

  @NonNull
  public final ImageView openMic;

  @NonNull
  public final TextView openMicText;

  @NonNull
  public final TextView roomChat;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView tools;

  /**
   * Parameters arrive in the order bind looks them up, which is field names sorted with uppercase
   * first; that is why SoundControl precedes closeChair.
   */
  private FragmentGamesInRoomAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView SoundControl, @NonNull TextView closeChair, @NonNull ImageView diceGame,
      @NonNull ImageView imgChat, @NonNull LinearLayout layout, @NonNull LinearLayout layout2,
      @NonNull LinearLayout linearChatClean, @NonNull LinearLayout linearCloseChat,
      @NonNull LinearLayout linearCloseEffect, @NonNull LinearLayout linearDice,
      @NonNull LinearLayout linearGuess, @NonNull LinearLayout linearLucky,
      @NonNull LinearLayout linearLuckyBag, @NonNull LinearLayout linearMusic,
      @NonNull LinearLayout linearOpenKarizma, @NonNull LinearLayout linearOpenMic,
      @NonNull LinearLayout linearRoomType, @NonNull LinearLayout linearSetting,
      @NonNull LinearLayout linearSound, @NonNull LinearLayout linearTweet,
      @NonNull ImageView openKarizma, @NonNull TextView openKarizmaText,
      @NonNull ImageView openMic, @NonNull TextView openMicText, @NonNull TextView roomChat,
      @NonNull TextView textView32, @NonNull TextView tools) {
    this.rootView = rootView;
    this.SoundControl = SoundControl;
    this.closeChair = closeChair;
    this.diceGame = diceGame;
    this.imgChat = imgChat;
    this.layout = layout;
    this.layout2 = layout2;
    this.linearChatClean = linearChatClean;
    this.linearCloseChat = linearCloseChat;
    this.linearCloseEffect = linearCloseEffect;
    this.linearDice = linearDice;
    this.linearGuess = linearGuess;
    this.linearLucky = linearLucky;
    this.linearLuckyBag = linearLuckyBag;
    this.linearMusic = linearMusic;
    this.linearOpenKarizma = linearOpenKarizma;
    this.linearOpenMic = linearOpenMic;
    this.linearRoomType = linearRoomType;
    this.linearSetting = linearSetting;
    this.linearSound = linearSound;
    this.linearTweet = linearTweet;
    this.openKarizma = openKarizma;
    this.openKarizmaText = openKarizmaText;
    this.openMic = openMic;
    this.openMicText = openMicText;
    this.roomChat = roomChat;
    this.textView32 = textView32;
    this.tools = tools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view passed to bind, cast once there; no lookups happen after construction.
    return rootView;
  }

  @NonNull
  public static FragmentGamesInRoomAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height are not resolved against any
    // container; the three-argument form applies them when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesInRoomAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build matching LayoutParams while still
    // returning the layout root that bind needs; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_games_in_room_admin, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or addView throws before any binding
      // exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesInRoomAdminBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, so each required view must sit
      // below the root rather than be the root itself.
      id = R.id.SoundControl;
      // The generic result is cast to ImageView on assignment, so a view with this id but of
      // another class throws ClassCastException instead of breaking out.
      ImageView SoundControl = ViewBindings.findChildViewById(rootView, id);
      if (SoundControl == null) {
        break missingId;
      }

      // A TextView, unlike the ImageViews around it; each field's type follows its layout element,
      // so changing the element class changes the field type.
      id = R.id.close_chair;
      TextView closeChair = ViewBindings.findChildViewById(rootView, id);
      if (closeChair == null) {
        break missingId;
      }

      id = R.id.diceGame;
      ImageView diceGame = ViewBindings.findChildViewById(rootView, id);
      if (diceGame == null) {
        break missingId;
      }

      id = R.id.imgChat;
      ImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      // R.id.layout, textView32 and tools are the same constants the in-room-all binding uses,
      // because ids are shared across layouts; only the tree being searched decides which view is
      // found.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // Mixed case in ids such as linear_chatClean and linear_RoomType carries into the constant
      // and the field, so renaming the id in the layout renames both and code using the old field
      // stops compiling.
      id = R.id.linear_chatClean;
      LinearLayout linearChatClean = ViewBindings.findChildViewById(rootView, id);
      if (linearChatClean == null) {
        break missingId;
      }

      id = R.id.linear_CloseChat;
      LinearLayout linearCloseChat = ViewBindings.findChildViewById(rootView, id);
      if (linearCloseChat == null) {
        break missingId;
      }

      id = R.id.linear_CloseEffect;
      LinearLayout linearCloseEffect = ViewBindings.findChildViewById(rootView, id);
      if (linearCloseEffect == null) {
        break missingId;
      }

      id = R.id.linear_dice;
      LinearLayout linearDice = ViewBindings.findChildViewById(rootView, id);
      if (linearDice == null) {
        break missingId;
      }

      id = R.id.linear_guess;
      LinearLayout linearGuess = ViewBindings.findChildViewById(rootView, id);
      if (linearGuess == null) {
        break missingId;
      }

      id = R.id.linear_lucky;
      LinearLayout linearLucky = ViewBindings.findChildViewById(rootView, id);
      if (linearLucky == null) {
        break missingId;
      }

      id = R.id.linear_lucky_bag;
      LinearLayout linearLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (linearLuckyBag == null) {
        break missingId;
      }

      id = R.id.linear_music;
      LinearLayout linearMusic = ViewBindings.findChildViewById(rootView, id);
      if (linearMusic == null) {
        break missingId;
      }

      id = R.id.linear_openKarizma;
      LinearLayout linearOpenKarizma = ViewBindings.findChildViewById(rootView, id);
      if (linearOpenKarizma == null) {
        break missingId;
      }

      id = R.id.linear_openMic;
      LinearLayout linearOpenMic = ViewBindings.findChildViewById(rootView, id);
      if (linearOpenMic == null) {
        break missingId;
      }

      id = R.id.linear_RoomType;
      LinearLayout linearRoomType = ViewBindings.findChildViewById(rootView, id);
      if (linearRoomType == null) {
        break missingId;
      }

      id = R.id.linear_setting;
      LinearLayout linearSetting = ViewBindings.findChildViewById(rootView, id);
      if (linearSetting == null) {
        break missingId;
      }

      id = R.id.linear_Sound;
      LinearLayout linearSound = ViewBindings.findChildViewById(rootView, id);
      if (linearSound == null) {
        break missingId;
      }

      id = R.id.linear_tweet;
      LinearLayout linearTweet = ViewBindings.findChildViewById(rootView, id);
      if (linearTweet == null) {
        break missingId;
      }

      // openKarizma and openKarizmaText are looked up independently of linearOpenKarizma; the
      // binding records no nesting between them.
      id = R.id.openKarizma;
      ImageView openKarizma = ViewBindings.findChildViewById(rootView, id);
      if (openKarizma == null) {
        break missingId;
      }

      id = R.id.openKarizmaText;
      TextView openKarizmaText = ViewBindings.findChildViewById(rootView, id);
      if (openKarizmaText == null) {
        break missingId;
      }

      id = R.id.openMic;
      ImageView openMic = ViewBindings.findChildViewById(rootView, id);
      if (openMic == null) {
        break missingId;
      }

      id = R.id.openMicText;
      TextView openMicText = ViewBindings.findChildViewById(rootView, id);
      if (openMicText == null) {
        break missingId;
      }

      id = R.id.roomChat;
      TextView roomChat = ViewBindings.findChildViewById(rootView, id);
      if (roomChat == null) {
        break missingId;
      }

      // Each break leaves id holding the constant that failed. For example, if roomChat exists but
      // textView32 does not, id equals R.id.textView32 when the block is left.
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

      // Reached only when all 27 lookups succeeded; the cast still fails here if the root is not a
      // ConstraintLayout, even though every child was found.
      return new FragmentGamesInRoomAdminBinding((ConstraintLayout) rootView, SoundControl,
          closeChair, diceGame, imgChat, layout, layout2, linearChatClean, linearCloseChat,
          linearCloseEffect, linearDice, linearGuess, linearLucky, linearLuckyBag, linearMusic,
          linearOpenKarizma, linearOpenMic, linearRoomType, linearSetting, linearSound,
          linearTweet, openKarizma, openKarizmaText, openMic, openMicText, roomChat, textView32,
          tools);
    }
    // Only the first missing id in lookup order is named, so when several are absent, adding that
    // one may reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a layout that lacks a required view, not a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
