/*
 * Holds typed references to the views of the new_accout_profile layout, so screen code reaches
 * each view through a field instead of looking it up by id. Either inflate overload turns the
 * layout resource into a view tree and hands its root to bind. bind looks up all 87 child views by
 * id in a fixed order and passes them to the private constructor. A binding is built only when
 * every lookup succeeds; the first id that finds no view ends the search and raises a
 * NullPointerException naming that id, so a caller never receives a half-filled binding. The root
 * view is kept privately and handed out by getRoot.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Final, with a private constructor, so instances come only from bind or from the inflate
 * overloads that call it; the class adds no behaviour beyond holding the views it was given.
 */
public final class NewAccoutProfileBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; bind casts it to ConstraintLayout,
   * so the root element of the layout resource must be that type or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView RvImgs;

  @NonNull
  public final TextView Supportes;

  /**
   * Typed as ViewPager2, so the view with this id in the layout must be a ViewPager2 for the
   * lookup in bind to get past its cast.
   */
  @NonNull
  public final ViewPager2 ViewPagerImgUser;

  @NonNull
  public final ImageView allEntryEffect;

  @NonNull
  public final ImageView allGiftWall;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout cardRelationTwo;

  /**
   * A ConstraintLayout found by its own id below the root; it is a separate view from rootView,
   * which only getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView chat;

  @NonNull
  public final TextView clubImage;

  @NonNull
  public final TextView contribution;

  @NonNull
  public final ImageView copyUser1IdRelation;

  @NonNull
  public final ImageView copyUser2IdRelation;

  @NonNull
  public final ImageView copyUserId;

  @NonNull
  public final ImageView copyUserIdCP;

  @NonNull
  public final ImageView coverImage;

  /**
   * Bound from R.id.cp_love rather than an id spelled like the field, so search for cp_love when
   * tracing this view in the layout.
   */
  @NonNull
  public final SVGAImageView cpLove;

  @NonNull
  public final LinearLayout cpNewRelation;

  @NonNull
  public final LinearLayout cpTopRelation;

  @NonNull
  public final LinearLayout dataLinear;

  @NonNull
  public final LinearLayout entryLinear;

  /**
   * One of five RecyclerView fields; the binding only finds the view and sets no adapter or layout
   * manager, so the caller must supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView entryRecycler;

  @NonNull
  public final TextView familyBadge;

  @NonNull
  public final ImageView familyFrame;

  @NonNull
  public final ImageView familyImage;

  @NonNull
  public final LinearLayout familyLinear;

  @NonNull
  public final LinearLayout familyLinearComponent;

  @NonNull
  public final TextView familyText;

  @NonNull
  public final TextView firstUser;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView followers;

  @NonNull
  public final TextView following;

  @NonNull
  public final RecyclerView giftRecycler;

  @NonNull
  public final LinearLayout giftwallLinear;

  @NonNull
  public final TextView gravity;

  /**
   * Bound from R.id.has_room; the field name is the camel-case form of that id.
   */
  @NonNull
  public final ImageView hasRoom;

  @NonNull
  public final ImageView iconLevel;

  @NonNull
  public final LinearLayout imagesTop;

  @NonNull
  public final TextView isNoFamily;

  @NonNull
  public final TextView joinedAt;

  @NonNull
  public final ImageView karizmaImage;

  @NonNull
  public final LinearLayout linearBadge;

  @NonNull
  public final ImageView medalsImg;

  @NonNull
  public final LinearLayout medalsLinear;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView mostSupportedImg;

  @NonNull
  public final LinearLayout mostSupporters;

  @NonNull
  public final TextView myFamily;

  @NonNull
  public final TextView myRelation;

  @NonNull
  public final TextView noFamily;

  @NonNull
  public final LinearLayout openUserCpProfile;

  @NonNull
  public final ImageView paymentLevelImage;

  @NonNull
  public final ImageView priviledgeImage;

  @NonNull
  public final LinearLayout relationLinear;

  @NonNull
  public final RecyclerView relationsRecycler;

  @NonNull
  public final RecyclerView rvUserMedals;

  @NonNull
  public final TextView secondUser;

  /**
   * Typed as ShapeableImageView, so its shape and stroke methods are reachable without a cast; the
   * lookup in bind fails with ClassCastException if the layout holds a plain ImageView under this
   * id.
   */
  @NonNull
  public final ShapeableImageView shapeableImageFirst;

  /**
   * Declared as ImageView, like shapeableImageSecondSVGA, while shapeableImageThirdSVGA is an
   * SVGAImageView; through this field only ImageView methods are reachable without a cast.
   */
  @NonNull
  public final ImageView shapeableImageFirstSVGA;

  @NonNull
  public final ShapeableImageView shapeableImageSecond;

  @NonNull
  public final ImageView shapeableImageSecondSVGA;

  @NonNull
  public final ShapeableImageView shapeableImageThird;

  /**
   * Typed as SVGAImageView, so the layout must hold that class under this id, unlike the first and
   * second SVGA fields, which accept any ImageView.
   */
  @NonNull
  public final SVGAImageView shapeableImageThirdSVGA;

  /**
   * Bound from R.id.svga_frame; this field and the next three drop the underscores of their ids
   * (svga_frame_cp, svga_frameRelation, svga_frameRelationUser2).
   */
  @NonNull
  public final SVGAImageView svgaFrame;

  @NonNull
  public final SVGAImageView svgaFrameCp;

  @NonNull
  public final SVGAImageView svgaFrameRelation;

  @NonNull
  public final SVGAImageView svgaFrameRelationUser2;

  @NonNull
  public final SVGAImageView svgaHeart;

  @NonNull
  public final TextView thirdUser;

  /**
   * A third ConstraintLayout next to rootView and cardView, each found under its own id.
   */
  @NonNull
  public final ConstraintLayout topRank;

  /**
   * Bound from R.id.tv_bio; the field name is the camel-case form of that id.
   */
  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView user1IdRelation;

  @NonNull
  public final TextView user2NameRlation;

  @NonNull
  public final ShapeableImageView user2ProfileRelation;

  @NonNull
  public final ImageView userGender;

  @NonNull
  public final ImageView userGenderCP;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userIdCP;

  @NonNull
  public final TextView userIdRelation;

  @NonNull
  public final TextView userImages;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameCP;

  @NonNull
  public final TextView userNameRlation;

  @NonNull
  public final ShapeableImageView userProfile;

  @NonNull
  public final ShapeableImageView userProfileCp;

  /**
   * Last field; it matches the last lookup in bind and the last constructor parameter, and the
   * three lists must stay in step.
   */
  @NonNull
  public final ShapeableImageView userProfileRelation;

  /**
   * Called only from bind, after each argument has been checked for null. Arguments are positional
   * and many share a type, so reordering these parameters without reordering the call in bind
   * would silently swap views of the same type, for example two TextViews, with no compile error.
   */
  private NewAccoutProfileBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView RvImgs,
      @NonNull TextView Supportes, @NonNull ViewPager2 ViewPagerImgUser,
      @NonNull ImageView allEntryEffect, @NonNull ImageView allGiftWall, @NonNull ImageView back,
      @NonNull RelativeLayout cardRelationTwo, @NonNull ConstraintLayout cardView,
      @NonNull TextView chat, @NonNull TextView clubImage, @NonNull TextView contribution,
      @NonNull ImageView copyUser1IdRelation, @NonNull ImageView copyUser2IdRelation,
      @NonNull ImageView copyUserId, @NonNull ImageView copyUserIdCP, @NonNull ImageView coverImage,
      @NonNull SVGAImageView cpLove, @NonNull LinearLayout cpNewRelation,
      @NonNull LinearLayout cpTopRelation, @NonNull LinearLayout dataLinear,
      @NonNull LinearLayout entryLinear, @NonNull RecyclerView entryRecycler,
      @NonNull TextView familyBadge, @NonNull ImageView familyFrame, @NonNull ImageView familyImage,
      @NonNull LinearLayout familyLinear, @NonNull LinearLayout familyLinearComponent,
      @NonNull TextView familyText, @NonNull TextView firstUser, @NonNull ImageView flag,
      @NonNull TextView follow, @NonNull TextView followers, @NonNull TextView following,
      @NonNull RecyclerView giftRecycler, @NonNull LinearLayout giftwallLinear,
      @NonNull TextView gravity, @NonNull ImageView hasRoom, @NonNull ImageView iconLevel,
      @NonNull LinearLayout imagesTop, @NonNull TextView isNoFamily, @NonNull TextView joinedAt,
      @NonNull ImageView karizmaImage, @NonNull LinearLayout linearBadge,
      @NonNull ImageView medalsImg, @NonNull LinearLayout medalsLinear, @NonNull ImageView more,
      @NonNull ImageView mostSupportedImg, @NonNull LinearLayout mostSupporters,
      @NonNull TextView myFamily, @NonNull TextView myRelation, @NonNull TextView noFamily,
      @NonNull LinearLayout openUserCpProfile, @NonNull ImageView paymentLevelImage,
      @NonNull ImageView priviledgeImage, @NonNull LinearLayout relationLinear,
      @NonNull RecyclerView relationsRecycler, @NonNull RecyclerView rvUserMedals,
      @NonNull TextView secondUser, @NonNull ShapeableImageView shapeableImageFirst,
      @NonNull ImageView shapeableImageFirstSVGA, @NonNull ShapeableImageView shapeableImageSecond,
      @NonNull ImageView shapeableImageSecondSVGA, @NonNull ShapeableImageView shapeableImageThird,
      @NonNull SVGAImageView shapeableImageThirdSVGA, @NonNull SVGAImageView svgaFrame,
      @NonNull SVGAImageView svgaFrameCp, @NonNull SVGAImageView svgaFrameRelation,
      @NonNull SVGAImageView svgaFrameRelationUser2, @NonNull SVGAImageView svgaHeart,
      @NonNull TextView thirdUser, @NonNull ConstraintLayout topRank, @NonNull TextView tvBio,
      @NonNull TextView user1IdRelation, @NonNull TextView user2NameRlation,
      @NonNull ShapeableImageView user2ProfileRelation, @NonNull ImageView userGender,
      @NonNull ImageView userGenderCP, @NonNull TextView userId, @NonNull TextView userIdCP,
      @NonNull TextView userIdRelation, @NonNull TextView userImages, @NonNull TextView userName,
      @NonNull TextView userNameCP, @NonNull TextView userNameRlation,
      @NonNull ShapeableImageView userProfile, @NonNull ShapeableImageView userProfileCp,
      @NonNull ShapeableImageView userProfileRelation) {
    // Plain assignments only: nothing here validates, configures or touches the views, so building
    // a binding leaves the view tree as it was.
    this.rootView = rootView;
    this.RvImgs = RvImgs;
    this.Supportes = Supportes;
    this.ViewPagerImgUser = ViewPagerImgUser;
    this.allEntryEffect = allEntryEffect;
    this.allGiftWall = allGiftWall;
    this.back = back;
    this.cardRelationTwo = cardRelationTwo;
    this.cardView = cardView;
    this.chat = chat;
    this.clubImage = clubImage;
    this.contribution = contribution;
    this.copyUser1IdRelation = copyUser1IdRelation;
    this.copyUser2IdRelation = copyUser2IdRelation;
    this.copyUserId = copyUserId;
    this.copyUserIdCP = copyUserIdCP;
    this.coverImage = coverImage;
    this.cpLove = cpLove;
    this.cpNewRelation = cpNewRelation;
    this.cpTopRelation = cpTopRelation;
    this.dataLinear = dataLinear;
    this.entryLinear = entryLinear;
    this.entryRecycler = entryRecycler;
    this.familyBadge = familyBadge;
    this.familyFrame = familyFrame;
    this.familyImage = familyImage;
    this.familyLinear = familyLinear;
    this.familyLinearComponent = familyLinearComponent;
    this.familyText = familyText;
    this.firstUser = firstUser;
    this.flag = flag;
    this.follow = follow;
    this.followers = followers;
    this.following = following;
    this.giftRecycler = giftRecycler;
    this.giftwallLinear = giftwallLinear;
    this.gravity = gravity;
    this.hasRoom = hasRoom;
    this.iconLevel = iconLevel;
    this.imagesTop = imagesTop;
    this.isNoFamily = isNoFamily;
    this.joinedAt = joinedAt;
    this.karizmaImage = karizmaImage;
    this.linearBadge = linearBadge;
    this.medalsImg = medalsImg;
    this.medalsLinear = medalsLinear;
    this.more = more;
    this.mostSupportedImg = mostSupportedImg;
    this.mostSupporters = mostSupporters;
    this.myFamily = myFamily;
    this.myRelation = myRelation;
    this.noFamily = noFamily;
    this.openUserCpProfile = openUserCpProfile;
    this.paymentLevelImage = paymentLevelImage;
    this.priviledgeImage = priviledgeImage;
    this.relationLinear = relationLinear;
    this.relationsRecycler = relationsRecycler;
    this.rvUserMedals = rvUserMedals;
    this.secondUser = secondUser;
    this.shapeableImageFirst = shapeableImageFirst;
    this.shapeableImageFirstSVGA = shapeableImageFirstSVGA;
    this.shapeableImageSecond = shapeableImageSecond;
    this.shapeableImageSecondSVGA = shapeableImageSecondSVGA;
    this.shapeableImageThird = shapeableImageThird;
    this.shapeableImageThirdSVGA = shapeableImageThirdSVGA;
    this.svgaFrame = svgaFrame;
    this.svgaFrameCp = svgaFrameCp;
    this.svgaFrameRelation = svgaFrameRelation;
    this.svgaFrameRelationUser2 = svgaFrameRelationUser2;
    this.svgaHeart = svgaHeart;
    this.thirdUser = thirdUser;
    this.topRank = topRank;
    this.tvBio = tvBio;
    this.user1IdRelation = user1IdRelation;
    this.user2NameRlation = user2NameRlation;
    this.user2ProfileRelation = user2ProfileRelation;
    this.userGender = userGender;
    this.userGenderCP = userGenderCP;
    this.userId = userId;
    this.userIdCP = userIdCP;
    this.userIdRelation = userIdRelation;
    this.userImages = userImages;
    this.userName = userName;
    this.userNameCP = userNameCP;
    this.userNameRlation = userNameRlation;
    this.userProfile = userProfile;
    this.userProfileCp = userProfileCp;
    this.userProfileRelation = userProfileRelation;
  }

  /**
   * Returns ConstraintLayout rather than View, narrowing the ViewBinding return type, so callers
   * get the root as its real class without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has nothing to
   * build layout params from, so the root's layout_ attributes are not applied until the root is
   * added to a container with its own params.
   */
  @NonNull
  public static NewAccoutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static NewAccoutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // the root that suit the parent's type. Because attachToRoot is false, the call returns the
    // layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.new_accout_profile, parent, false);
    // Attachment is done by hand here so that bind always receives the inflated root, whether or
    // not it was added to parent.
    if (attachToParent) {
      // addView runs before bind, so if bind then throws for a missing id, the inflated view has
      // already been added to parent.
      parent.addView(root);
    }
    // All views are read from the freshly inflated root, so a failure here means the layout
    // resource and the lookups in bind disagree.
    return bind(root);
  }

  /**
   * Accepts any view, but requires every listed id to exist below it and the view itself to be a
   * ConstraintLayout. A wrong root type throws ClassCastException at the constructor call, and
   * only after every lookup has passed.
   */
  @NonNull
  public static NewAccoutProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the code after it, so success has one exit
    // (the return at the end) and every failure shares one throw. The search stops at the first
    // missing id, and the views found before it are dropped.
    missingId: {
      // Ids are checked in this fixed order, one at a time, each stored in id before its lookup.
      id = R.id.RvImgs;
      // findChildViewById returns null when no view below rootView has the id. Its generic result
      // is cast to the declared local type, so a view of the wrong class throws ClassCastException
      // here rather than reaching the null check.
      RecyclerView RvImgs = ViewBindings.findChildViewById(rootView, id);
      if (RvImgs == null) {
        break missingId;
      }

      // Order decides only which id is reported: if both Supportes and back were missing, the
      // exception names Supportes, because its lookup runs first and ends the block before back is
      // tried.
      id = R.id.Supportes;
      TextView Supportes = ViewBindings.findChildViewById(rootView, id);
      if (Supportes == null) {
        break missingId;
      }

      id = R.id.ViewPagerImgUser;
      ViewPager2 ViewPagerImgUser = ViewBindings.findChildViewById(rootView, id);
      if (ViewPagerImgUser == null) {
        break missingId;
      }

      id = R.id.allEntryEffect;
      ImageView allEntryEffect = ViewBindings.findChildViewById(rootView, id);
      if (allEntryEffect == null) {
        break missingId;
      }

      id = R.id.allGiftWall;
      ImageView allGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (allGiftWall == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardRelationTwo;
      RelativeLayout cardRelationTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardRelationTwo == null) {
        break missingId;
      }

      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.clubImage;
      TextView clubImage = ViewBindings.findChildViewById(rootView, id);
      if (clubImage == null) {
        break missingId;
      }

      id = R.id.contribution;
      TextView contribution = ViewBindings.findChildViewById(rootView, id);
      if (contribution == null) {
        break missingId;
      }

      id = R.id.copyUser1IdRelation;
      ImageView copyUser1IdRelation = ViewBindings.findChildViewById(rootView, id);
      if (copyUser1IdRelation == null) {
        break missingId;
      }

      id = R.id.copyUser2IdRelation;
      ImageView copyUser2IdRelation = ViewBindings.findChildViewById(rootView, id);
      if (copyUser2IdRelation == null) {
        break missingId;
      }

      id = R.id.copyUserId;
      ImageView copyUserId = ViewBindings.findChildViewById(rootView, id);
      if (copyUserId == null) {
        break missingId;
      }

      id = R.id.copyUserIdCP;
      ImageView copyUserIdCP = ViewBindings.findChildViewById(rootView, id);
      if (copyUserIdCP == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The id here is cp_love while the local is cpLove; the id, not the local name, is what must
      // exist in the layout.
      id = R.id.cp_love;
      SVGAImageView cpLove = ViewBindings.findChildViewById(rootView, id);
      if (cpLove == null) {
        break missingId;
      }

      id = R.id.cpNewRelation;
      LinearLayout cpNewRelation = ViewBindings.findChildViewById(rootView, id);
      if (cpNewRelation == null) {
        break missingId;
      }

      id = R.id.cpTopRelation;
      LinearLayout cpTopRelation = ViewBindings.findChildViewById(rootView, id);
      if (cpTopRelation == null) {
        break missingId;
      }

      id = R.id.dataLinear;
      LinearLayout dataLinear = ViewBindings.findChildViewById(rootView, id);
      if (dataLinear == null) {
        break missingId;
      }

      id = R.id.entryLinear;
      LinearLayout entryLinear = ViewBindings.findChildViewById(rootView, id);
      if (entryLinear == null) {
        break missingId;
      }

      id = R.id.entryRecycler;
      RecyclerView entryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (entryRecycler == null) {
        break missingId;
      }

      id = R.id.familyBadge;
      TextView familyBadge = ViewBindings.findChildViewById(rootView, id);
      if (familyBadge == null) {
        break missingId;
      }

      id = R.id.familyFrame;
      ImageView familyFrame = ViewBindings.findChildViewById(rootView, id);
      if (familyFrame == null) {
        break missingId;
      }

      id = R.id.familyImage;
      ImageView familyImage = ViewBindings.findChildViewById(rootView, id);
      if (familyImage == null) {
        break missingId;
      }

      id = R.id.familyLinear;
      LinearLayout familyLinear = ViewBindings.findChildViewById(rootView, id);
      if (familyLinear == null) {
        break missingId;
      }

      id = R.id.familyLinearComponent;
      LinearLayout familyLinearComponent = ViewBindings.findChildViewById(rootView, id);
      if (familyLinearComponent == null) {
        break missingId;
      }

      id = R.id.familyText;
      TextView familyText = ViewBindings.findChildViewById(rootView, id);
      if (familyText == null) {
        break missingId;
      }

      id = R.id.firstUser;
      TextView firstUser = ViewBindings.findChildViewById(rootView, id);
      if (firstUser == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.followers;
      TextView followers = ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.following;
      TextView following = ViewBindings.findChildViewById(rootView, id);
      if (following == null) {
        break missingId;
      }

      id = R.id.giftRecycler;
      RecyclerView giftRecycler = ViewBindings.findChildViewById(rootView, id);
      if (giftRecycler == null) {
        break missingId;
      }

      id = R.id.giftwallLinear;
      LinearLayout giftwallLinear = ViewBindings.findChildViewById(rootView, id);
      if (giftwallLinear == null) {
        break missingId;
      }

      id = R.id.gravity;
      TextView gravity = ViewBindings.findChildViewById(rootView, id);
      if (gravity == null) {
        break missingId;
      }

      // Looks up has_room and stores it in hasRoom; renaming the id in the layout means changing
      // this line, not the field.
      id = R.id.has_room;
      ImageView hasRoom = ViewBindings.findChildViewById(rootView, id);
      if (hasRoom == null) {
        break missingId;
      }

      id = R.id.iconLevel;
      ImageView iconLevel = ViewBindings.findChildViewById(rootView, id);
      if (iconLevel == null) {
        break missingId;
      }

      id = R.id.imagesTop;
      LinearLayout imagesTop = ViewBindings.findChildViewById(rootView, id);
      if (imagesTop == null) {
        break missingId;
      }

      id = R.id.isNoFamily;
      TextView isNoFamily = ViewBindings.findChildViewById(rootView, id);
      if (isNoFamily == null) {
        break missingId;
      }

      id = R.id.joinedAt;
      TextView joinedAt = ViewBindings.findChildViewById(rootView, id);
      if (joinedAt == null) {
        break missingId;
      }

      id = R.id.karizmaImage;
      ImageView karizmaImage = ViewBindings.findChildViewById(rootView, id);
      if (karizmaImage == null) {
        break missingId;
      }

      id = R.id.linearBadge;
      LinearLayout linearBadge = ViewBindings.findChildViewById(rootView, id);
      if (linearBadge == null) {
        break missingId;
      }

      id = R.id.medalsImg;
      ImageView medalsImg = ViewBindings.findChildViewById(rootView, id);
      if (medalsImg == null) {
        break missingId;
      }

      id = R.id.medalsLinear;
      LinearLayout medalsLinear = ViewBindings.findChildViewById(rootView, id);
      if (medalsLinear == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.mostSupportedImg;
      ImageView mostSupportedImg = ViewBindings.findChildViewById(rootView, id);
      if (mostSupportedImg == null) {
        break missingId;
      }

      id = R.id.mostSupporters;
      LinearLayout mostSupporters = ViewBindings.findChildViewById(rootView, id);
      if (mostSupporters == null) {
        break missingId;
      }

      id = R.id.myFamily;
      TextView myFamily = ViewBindings.findChildViewById(rootView, id);
      if (myFamily == null) {
        break missingId;
      }

      id = R.id.myRelation;
      TextView myRelation = ViewBindings.findChildViewById(rootView, id);
      if (myRelation == null) {
        break missingId;
      }

      id = R.id.noFamily;
      TextView noFamily = ViewBindings.findChildViewById(rootView, id);
      if (noFamily == null) {
        break missingId;
      }

      id = R.id.openUserCpProfile;
      LinearLayout openUserCpProfile = ViewBindings.findChildViewById(rootView, id);
      if (openUserCpProfile == null) {
        break missingId;
      }

      id = R.id.paymentLevelImage;
      ImageView paymentLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentLevelImage == null) {
        break missingId;
      }

      id = R.id.priviledgeImage;
      ImageView priviledgeImage = ViewBindings.findChildViewById(rootView, id);
      if (priviledgeImage == null) {
        break missingId;
      }

      id = R.id.relationLinear;
      LinearLayout relationLinear = ViewBindings.findChildViewById(rootView, id);
      if (relationLinear == null) {
        break missingId;
      }

      id = R.id.relationsRecycler;
      RecyclerView relationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (relationsRecycler == null) {
        break missingId;
      }

      id = R.id.rvUserMedals;
      RecyclerView rvUserMedals = ViewBindings.findChildViewById(rootView, id);
      if (rvUserMedals == null) {
        break missingId;
      }

      id = R.id.secondUser;
      TextView secondUser = ViewBindings.findChildViewById(rootView, id);
      if (secondUser == null) {
        break missingId;
      }

      id = R.id.shapeableImageFirst;
      ShapeableImageView shapeableImageFirst = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageFirst == null) {
        break missingId;
      }

      // The result is taken as ImageView, so any ImageView subclass under this id passes, while
      // the shapeableImageThirdSVGA lookup below accepts only an SVGAImageView.
      id = R.id.shapeableImageFirstSVGA;
      ImageView shapeableImageFirstSVGA = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageFirstSVGA == null) {
        break missingId;
      }

      id = R.id.shapeableImageSecond;
      ShapeableImageView shapeableImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageSecond == null) {
        break missingId;
      }

      id = R.id.shapeableImageSecondSVGA;
      ImageView shapeableImageSecondSVGA = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageSecondSVGA == null) {
        break missingId;
      }

      id = R.id.shapeableImageThird;
      ShapeableImageView shapeableImageThird = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageThird == null) {
        break missingId;
      }

      // Unlike the two lookups above with SVGA in their names, this one casts to SVGAImageView, so
      // a plain ImageView under this id throws ClassCastException.
      id = R.id.shapeableImageThirdSVGA;
      SVGAImageView shapeableImageThirdSVGA = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageThirdSVGA == null) {
        break missingId;
      }

      // The four frame lookups starting here use underscored ids, while their locals and fields
      // use camel case.
      id = R.id.svga_frame;
      SVGAImageView svgaFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaFrame == null) {
        break missingId;
      }

      id = R.id.svga_frame_cp;
      SVGAImageView svgaFrameCp = ViewBindings.findChildViewById(rootView, id);
      if (svgaFrameCp == null) {
        break missingId;
      }

      id = R.id.svga_frameRelation;
      SVGAImageView svgaFrameRelation = ViewBindings.findChildViewById(rootView, id);
      if (svgaFrameRelation == null) {
        break missingId;
      }

      id = R.id.svga_frameRelationUser2;
      SVGAImageView svgaFrameRelationUser2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaFrameRelationUser2 == null) {
        break missingId;
      }

      id = R.id.svgaHeart;
      SVGAImageView svgaHeart = ViewBindings.findChildViewById(rootView, id);
      if (svgaHeart == null) {
        break missingId;
      }

      id = R.id.thirdUser;
      TextView thirdUser = ViewBindings.findChildViewById(rootView, id);
      if (thirdUser == null) {
        break missingId;
      }

      id = R.id.topRank;
      ConstraintLayout topRank = ViewBindings.findChildViewById(rootView, id);
      if (topRank == null) {
        break missingId;
      }

      // Looks up tv_bio and stores it in tvBio, another case where id and field spell the name
      // differently.
      id = R.id.tv_bio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.user1IdRelation;
      TextView user1IdRelation = ViewBindings.findChildViewById(rootView, id);
      if (user1IdRelation == null) {
        break missingId;
      }

      id = R.id.user2NameRlation;
      TextView user2NameRlation = ViewBindings.findChildViewById(rootView, id);
      if (user2NameRlation == null) {
        break missingId;
      }

      id = R.id.user2ProfileRelation;
      ShapeableImageView user2ProfileRelation = ViewBindings.findChildViewById(rootView, id);
      if (user2ProfileRelation == null) {
        break missingId;
      }

      id = R.id.userGender;
      ImageView userGender = ViewBindings.findChildViewById(rootView, id);
      if (userGender == null) {
        break missingId;
      }

      id = R.id.userGenderCP;
      ImageView userGenderCP = ViewBindings.findChildViewById(rootView, id);
      if (userGenderCP == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.userIdCP;
      TextView userIdCP = ViewBindings.findChildViewById(rootView, id);
      if (userIdCP == null) {
        break missingId;
      }

      id = R.id.userIdRelation;
      TextView userIdRelation = ViewBindings.findChildViewById(rootView, id);
      if (userIdRelation == null) {
        break missingId;
      }

      id = R.id.userImages;
      TextView userImages = ViewBindings.findChildViewById(rootView, id);
      if (userImages == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNameCP;
      TextView userNameCP = ViewBindings.findChildViewById(rootView, id);
      if (userNameCP == null) {
        break missingId;
      }

      id = R.id.userNameRlation;
      TextView userNameRlation = ViewBindings.findChildViewById(rootView, id);
      if (userNameRlation == null) {
        break missingId;
      }

      id = R.id.userProfile;
      ShapeableImageView userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      id = R.id.userProfileCp;
      ShapeableImageView userProfileCp = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCp == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every one of the 87 views was found.
      id = R.id.userProfileRelation;
      ShapeableImageView userProfileRelation = ViewBindings.findChildViewById(rootView, id);
      if (userProfileRelation == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type fails with ClassCastException, not the missing-id exception. The arguments must
      // follow the constructor's parameter order exactly, since same-typed views would swap
      // silently.
      return new NewAccoutProfileBinding((ConstraintLayout) rootView, RvImgs, Supportes,
          ViewPagerImgUser, allEntryEffect, allGiftWall, back, cardRelationTwo, cardView, chat,
          clubImage, contribution, copyUser1IdRelation, copyUser2IdRelation, copyUserId,
          copyUserIdCP, coverImage, cpLove, cpNewRelation, cpTopRelation, dataLinear, entryLinear,
          entryRecycler, familyBadge, familyFrame, familyImage, familyLinear, familyLinearComponent,
          familyText, firstUser, flag, follow, followers, following, giftRecycler, giftwallLinear,
          gravity, hasRoom, iconLevel, imagesTop, isNoFamily, joinedAt, karizmaImage, linearBadge,
          medalsImg, medalsLinear, more, mostSupportedImg, mostSupporters, myFamily, myRelation,
          noFamily, openUserCpProfile, paymentLevelImage, priviledgeImage, relationLinear,
          relationsRecycler, rvUserMedals, secondUser, shapeableImageFirst, shapeableImageFirstSVGA,
          shapeableImageSecond, shapeableImageSecondSVGA, shapeableImageThird,
          shapeableImageThirdSVGA, svgaFrame, svgaFrameCp, svgaFrameRelation,
          svgaFrameRelationUser2, svgaHeart, thirdUser, topRank, tvBio, user1IdRelation,
          user2NameRlation, user2ProfileRelation, userGender, userGenderCP, userId, userIdCP,
          userIdRelation, userImages, userName, userNameCP, userNameRlation, userProfile,
          userProfileCp, userProfileRelation);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing RvImgs would read
    // as "com.calvemex.lite:id/RvImgs". The id always comes from R.id, so the lookup has a name to
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and both inflate overloads get either a
    // complete binding or an exception. For example, with userName missing, id still holds
    // R.id.userName at the break, and the message ends in id/userName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
