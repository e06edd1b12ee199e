/*
 * Binds a RelativeLayout from item_chat_room to twenty-two required child views: fourteen
 * ImageViews, a MaterialButton, a ShapeableImageView, a FrameLayout, a LinearLayout, a
 * RecyclerView, an SVGAImageView and two TextViews. Both inflate overloads create the tree and
 * hand it to bind. bind resolves the children one ID at a time and constructs the binding only
 * after every lookup succeeds. Because none of the children is optional, adding or removing a view
 * means changing the fields, the constructor parameters, the lookup sequence and the final
 * constructor call together.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemChatRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * badge1 to badge5 are five separate ImageView fields with no array behind them, so code that
   * treats them as a group must name each field.
   */
  @NonNull
  public final ImageView badge1;

  @NonNull
  public final ImageView badge2;

  @NonNull
  public final ImageView badge3;

  @NonNull
  public final ImageView badge4;

  @NonNull
  public final ImageView badge5;

  @NonNull
  public final MaterialButton btnStartGame;

  @NonNull
  public final ShapeableImageView civProfile;

  /**
   * A FrameLayout container under image_chat_center. It is distinct from imageViewChatCenter, the
   * ImageView found under imageView_chat_center.
   */
  @NonNull
  public final FrameLayout imageChatCenter;

  @NonNull
  public final ImageView imageChatImageEnd;

  @NonNull
  public final ImageView imageChatImageStart;

  @NonNull
  public final ImageView imageViewChatCenter;

  @NonNull
  public final ImageView ivKarizmaLevel;

  @NonNull
  public final ImageView ivLevel;

  /**
   * Kept as its own field next to badge1 to badge5; bind never checks that those images sit inside
   * this layout.
   */
  @NonNull
  public final LinearLayout linearBadges;

  /**
   * number1 to number3, like the badges, are three independent ImageView fields, each found by its
   * own ID.
   */
  @NonNull
  public final ImageView number1;

  @NonNull
  public final ImageView number2;

  @NonNull
  public final ImageView number3;

  /**
   * Only the RecyclerView reference is stored; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMedals;

  /**
   * Typed as the SVGA player library's SVGAImageView, so the view under svga_image must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView username;

  @NonNull
  public final ImageView vipBadge;

  /**
   * Private, so instances come only from bind, which has already confirmed each argument is
   * non-null. The parameter order here must match the argument order in bind's return statement.
   */
  private ItemChatRoomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView badge1,
      @NonNull ImageView badge2, @NonNull ImageView badge3, @NonNull ImageView badge4,
      @NonNull ImageView badge5, @NonNull MaterialButton btnStartGame,
      @NonNull ShapeableImageView civProfile, @NonNull FrameLayout imageChatCenter,
      @NonNull ImageView imageChatImageEnd, @NonNull ImageView imageChatImageStart,
      @NonNull ImageView imageViewChatCenter, @NonNull ImageView ivKarizmaLevel,
      @NonNull ImageView ivLevel, @NonNull LinearLayout linearBadges, @NonNull ImageView number1,
      @NonNull ImageView number2, @NonNull ImageView number3, @NonNull RecyclerView rvMedals,
      @NonNull SVGAImageView svgaImage, @NonNull TextView tvMessage, @NonNull TextView username,
      @NonNull ImageView vipBadge) {
    this.rootView = rootView;
    this.badge1 = badge1;
    this.badge2 = badge2;
    this.badge3 = badge3;
    this.badge4 = badge4;
    this.badge5 = badge5;
    this.btnStartGame = btnStartGame;
    this.civProfile = civProfile;
    this.imageChatCenter = imageChatCenter;
    this.imageChatImageEnd = imageChatImageEnd;
    this.imageChatImageStart = imageChatImageStart;
    this.imageViewChatCenter = imageViewChatCenter;
    this.ivKarizmaLevel = ivKarizmaLevel;
    this.ivLevel = ivLevel;
    this.linearBadges = linearBadges;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.rvMedals = rvMedals;
    this.svgaImage = svgaImage;
    this.tvMessage = tvMessage;
    this.username = username;
    this.vipBadge = vipBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout attributes yield no LayoutParams until the
    // view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is what bind receives and what the binding returns. Attaching is done
    // separately through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup exit with a single break instead of nested ifs,
    // and leaves id set to the ID that failed.
    missingId: {
      // badge1 is checked first. When several views are missing, the message names the earliest
      // one in this sequence; a layout lacking both number2 and vip_badge, for example, reports
      // number2.
      id = R.id.badge1;
      ImageView badge1 = ViewBindings.findChildViewById(rootView, id);
      if (badge1 == null) {
        break missingId;
      }

      id = R.id.badge2;
      ImageView badge2 = ViewBindings.findChildViewById(rootView, id);
      if (badge2 == null) {
        break missingId;
      }

      id = R.id.badge3;
      ImageView badge3 = ViewBindings.findChildViewById(rootView, id);
      if (badge3 == null) {
        break missingId;
      }

      id = R.id.badge4;
      ImageView badge4 = ViewBindings.findChildViewById(rootView, id);
      if (badge4 == null) {
        break missingId;
      }

      id = R.id.badge5;
      ImageView badge5 = ViewBindings.findChildViewById(rootView, id);
      if (badge5 == null) {
        break missingId;
      }

      id = R.id.btn_start_game;
      MaterialButton btnStartGame = ViewBindings.findChildViewById(rootView, id);
      if (btnStartGame == null) {
        break missingId;
      }

      id = R.id.civ_profile;
      ShapeableImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.image_chat_center;
      FrameLayout imageChatCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageChatCenter == null) {
        break missingId;
      }

      id = R.id.image_chat_image_end;
      ImageView imageChatImageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageChatImageEnd == null) {
        break missingId;
      }

      id = R.id.image_chat_image_start;
      ImageView imageChatImageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageChatImageStart == null) {
        break missingId;
      }

      // imageView_chat_center is a different ID from image_chat_center above: this one must
      // resolve to an ImageView, the earlier one to a FrameLayout.
      id = R.id.imageView_chat_center;
      ImageView imageViewChatCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChatCenter == null) {
        break missingId;
      }

      id = R.id.iv_karizma_level;
      ImageView ivKarizmaLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivKarizmaLevel == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.linear_badges;
      LinearLayout linearBadges = ViewBindings.findChildViewById(rootView, id);
      if (linearBadges == null) {
        break missingId;
      }

      id = R.id.number1;
      ImageView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      ImageView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      ImageView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.rvMedals;
      RecyclerView rvMedals = ViewBindings.findChildViewById(rootView, id);
      if (rvMedals == null) {
        break missingId;
      }

      // A view under svga_image of another class passes the null check but throws
      // ClassCastException at this assignment.
      id = R.id.svga_image;
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      // tv_message is also used in the sent and received chat layouts. The lookup is scoped to
      // this rootView, so it finds only this layout's view.
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.vip_badge;
      ImageView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null views. The root cast throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new ItemChatRoomBinding((RelativeLayout) rootView, badge1, badge2, badge3, badge4,
          badge5, btnStartGame, civProfile, imageChatCenter, imageChatImageEnd, imageChatImageStart,
          imageViewChatCenter, ivKarizmaLevel, ivLevel, linearBadges, number1, number2, number3,
          rvMedals, svgaImage, tvMessage, username, vipBadge);
    }
    // id still holds whichever lookup broke out of the block, so only that single ID appears in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
