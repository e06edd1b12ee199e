/*
 * Holds shared, read-only values for the app: asset file names for two emotion sets, a short list
 * of emoji items, socket event names for rooms and one-to-one chat, intent extra keys and fixed
 * game ids. Nothing here computes anything. Callers look each value up by its name, so changing a
 * string changes what every sender and receiver of it sees.
 */
package com.calvemex.lite

import com.calvemex.lite.network.data.EmojiDataItem

 /**
  * Nineteen JSON asset names, in a fixed order. listOf returns a read-only list, so the order and
  * the contents cannot change at run time.
  */
 val LIST_EMOTIONS1= listOf(
    "Angel_Shaded.json",
    "Angry_Shaded.json",
    "Blushing_Shaded.json",
    "Cool_Shaded.json",
    "Cussing_Shaded.json",
    "Flushed_Shaded.json",
    "Happy_Shaded.json",
    "Heart_Eyes_Shaded.json",
    "Kiss_Shaded.json",
    "Laughing_Tears_Shaded.json",
    "Laughing_Shaded.json",
    "Meh_Shaded.json",
    "Nose_Steam_Shaded.json",
    "Sad_Tear_Shaded.json",
    "Sad_Shaded.json",
    "Shocked_Shaded.json",
    "Silly_Shaded.json",
    "Sleeping_Shaded.json",
    "Vomiting_Shaded.json" )


/**
 * Thirty-four asset names: eight emotion_N files, then 1 to 26. The trailing comma after the last
 * entry is legal Kotlin and adds no element.
 */
val LIST_EMOTIONS2= listOf(
    "emotion_1.svga",
    "emotion_2.svga",
    "emotion_3.svga",
    "emotion_4.svga",
    "emotion_5.svga",
    "emotion_6.svga",
    "emotion_7.svga",
    "emotion_8.svga",
    "1.svga",
    "2.svga",
    "3.svga",
    "4.svga",
    "5.svga",
    "6.svga",
    "7.svga",
    "8.svga",
    "9.svga",
    "10.svga",
    "11.svga",
    "12.svga",
    "13.svga",
    "14.svga",
    "15.svga",
    "16.svga",
    "17.svga",
    "18.svga",
    "19.svga",
    "20.svga",
    "21.svga",
    "22.svga",
    "23.svga",
    "24.svga",
    "25.svga",
    "26.svga",
)
 /**
  * Each EmojiDataItem takes a drawable resource id and a second Int. The first entry passes
  * another drawable id there, and the other two entries pass the plain numbers 22 and 51.
  */
 val emojiesGif= listOf(
   EmojiDataItem(R.drawable.gf1,R.drawable.close_effects),
    EmojiDataItem(R.drawable.chatinput_big_emoij_gif_1_01,22),
    EmojiDataItem(R.drawable.chatinput_eagle_emoij_gif_01,51)
)
/**
 * Socket event names. Outgoing requests end in a present-tense verb (join, message-send,
 * fill-chair-request). The matching server broadcasts end in a past-tense form (joined,
 * message-sent, fill-chair-requested). Both sides must use exactly the same spelling.
 */
const val EVENT_JOIN_ROOM = "one-to-room:join"
const val EVENT_LEAVE_ROOM = "one-to-room:leave"
const val EVENT_HOW_JOINED_ROOM = "one-to-room:joined"
const val EVENT_HOW_LEFT_ROOM = "one-to-room:left"
const val EVENT_UPDATE_INFO = "one-to-room:room-info-updated"
const val EVENT_GAME_START = "one-to-room:game-sos-start"
const val EVENT_GAME_ACCEPT = "one-to-room:game-sos-join"
const val EVENT_SOS_INFO = "one-to-room:game-sos-info-updated"
const val EVENT_SEND_RANDOM_HEART = "one-to-room:heart-beat-send"
const val EVENT_RANDOM_HEART = "one-to-room:heart-beat-sent"
const val EVENT_GAME_LUCKY_BAG_SEND = "one-to-room:game-lucky-bags-broadcast"
const val EVENT_GAME_LUCKY_BAG_RECEIVE = "one-to-room:game-lucky-bags-broadcasted"
const val EVENT_GAME_LUCKY_BAG_USED = "one-to-room:game-lucky-bags-used"
const val EVENT_GAME_LUCKY_BAG_LOADED = "one-to-room:game-lucky-bags-loaded"
const val EVENT_CHAIRS_REFRESH = "one-to-room:chairs-refreshed"
const val EVENT_DISCO_MODE = "one-to-room:set-disco"
const val EVENT_SEND_MESSAGE = "one-to-room:message-send"
const val EVENT_MESSAGE_READ = "one-to-room:message-read"
const val EVENT_CLEAR_TEXT = "one-to-room:message-clear"
const val EVENT_RECEIVE_MESSAGE = "one-to-room:message-sent"
const val EVENT_DISCO_MODE_INFO = "one-to-room:disco-set"
const val EVENT_ROOM_PARTICIPANTS = "one-to-room:participants-refreshed"
const val EVENT_TAKE_CHAIR = "one-to-room:fill-chair"
const val EVENT_CLOSE_CHAIR = "one-to-room:toggle-close-chair"
const val EVENT_LEAVE_CHAIR = "one-to-room:leave-chair"
const val EVENT_MUTE_MY_CHAIR = "one-to-room:toggle-mute-chair"
const val EVENT_SEND_INVITATION = "one-to-room:fill-chair-request"
const val EVENT_RECEIVE_INVITATION = "one-to-room:fill-chair-requested"
const val EVENT_PK_UPDATE = "one-to-room:pk-updated"
const val EVENT_ONE_TO_ONE_SEND = "one-to-one:message-send"
const val EVENT_ONE_TO_ONE_SENT = "one-to-one:message-sent"
/**
 * These are declared as plain val, not const val, so they are not inlined at compile time and
 * cannot be used where a compile-time constant is required.
 */
val NUMBER_1 = "NUMBER_1"
val NUMBER_2 = "NUMBER_2"
val NUMBER_3 = "NUMBER_3"
val DICE_NUMBER = "DICE_NUMBER"
/**
 * Long literals. The L suffix is required because each value is far beyond the Int range.
 */
const val LUDO = 1468180338417074177L
const val BUMPER = 1461227817776713818L
const val UNO = 1472142559912517633L
const val DOMINOES = 1537330258004504578L
/**
 * Extra keys whose string value is the same as the constant's name.
 */
const val QUANTITY = "QUANTITY"
const val USERS_IDS = "USERS_IDS"

const val MUST_BUY_GIFT = "MUST_BUY_GIFT"

const val SOCKET_RECEIVER="SOCKET_RECEIVER"
const val DECORATION_ID = "DECORATION_ID"
const val TYPE_SEND_GIFTS = "TYPE_SEND_GIFTS"

const val ACTION_MESSAGE_ADDED = "ACTION_MESSAGE_ADDED"
