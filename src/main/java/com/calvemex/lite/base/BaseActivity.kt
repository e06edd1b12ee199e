package com.calvemex.lite.base

 /**
  * Process-wide mutable state shared by every reader and writer; it starts as true.
  */
 var isAudioEnabled: Boolean = true
/**
 * Each value repeats its name, so keys stay distinct as long as names do.
 */
const val ACTION_MUTE = "ACTION_MUTE"
const val ACTION_PLAY_MUSIC = "ACTION_PLAY_MUSIC"
const val ACTION_STOP_MUSIC = "ACTION_STOP_MUSIC"
const val ACTION_MUSIC_VOLUME = "ACTION_MUSIC_VOLUME"
const val ACTION_PAUSE_RESUME_MUSIC = "ACTION_PAUSE_RESUME_MUSIC"
const val ACTION_NEXT_MUSIC = "ACTION_NEXT_MUSIC"
const val ACTION_PREV_MUSIC = "ACTION_PREV_MUSIC"
const val ACTION_UPDATED = "ACTION_UPDATED"
const val ACTION_LEAVE = "ACTION_LEAVE"
const val ACTION_JOIN = "ACTION_JOIN"
const val ACTION_START_DISCO_MODE = "ACTION_START_DISCO_MODE"
const val ACTION_STOP_DISCO_MODE = "ACTION_STOP_DISCO_MODE"
/**
 * The value ("ACTION_OPEN_CHAIRS") differs from the constant name, so matching code must compare
 * against the value.
 */
const val ACTION_OPEN_ALL_CHAIR = "ACTION_OPEN_CHAIRS"
const val ACTION_RESTART_SOCKET = "ACTION_RESTART_SOCKET"
/**
 * Likewise, the value is "ACTION_CLOSE_CHAIRS", not the constant name.
 */
const val ACTION_CLOSE_ALL_CHAIR = "ACTION_CLOSE_CHAIRS"
const val ACTION_PICK_CHAIR = "ACTION_PICK_CHAIR"
const val ACTION_LEAVE_CHAIR = "ACTION_LEAVE_CHAIR"
const val ACTION_OPEN_CHAIR = "ACTION_OPEN_CHAIR"
const val ACTION_CLOSE_CHAIR = "ACTION_CLOSE_CHAIR"
const val ACTION_USER_SPEAKING = "ACTION_USER_SPEAKING"
const val ACTION_SEND_MESSAGE = "ACTION_SEND_MESSAGE"
const val ACTION_SEND_ONE_TO_ONE_MESSAGE = "ACTION_SEND_ONE_TO_ONE_MESSAGE"
const val ACTION_OPEN_PK = "ACTION_OPEN_PK"
const val ACTION_BLOCKED = "ACTION_BLOCKED"
const val ACTION_START_GAME = "ACTION_START_GAME"
const val ACTION_ACCEPT_GAME = "ACTION_ACCEPT_GAME"
/**
 * The lowercase "l" is part of the value, so comparisons must use it as written.
 */
const val ACTION_START_lUCKY = "ACTION_START_lUCKY"
const val ACTION_SEND_RANDOM_HEART = "ACTION_SEND_RANDOM_HEART"
const val ACTION_SEND_LUCKY_NUMBER = "ACTION_SEND_LUCKY_NUMBER"
const val ACTION_SEND_EMOTION = "ACTION_SEND_EMOTION"
const val ACTION_BIG_GIFT = "ACTION_BIG_GIFT"
/**
 * The value keeps this exact spelling, so match on the constant, not a retyped string.
 */
const val ACTOIN_READ_MESSAGE = "ACTOIN_READ_MESSAGE"
const val ACTION_TYPE = "ACTION_TYPE"
const val MUSIC_ID = "MUSIC_ID"
const val MUSIC_VOLUME = "MUSIC_VOLUME"
const val CHAIR_ORDER = "CHAIR_ORDER"
const val COUNT = "COUNT"
/**
 * This is a socket event name, not an action key. It is the past-form reply to "message-clear".
 */
const val EVENT_TEXT_CLEARED = "one-to-room:message-cleared"
const val TYPE = "TYPE"
const val ACTION_TWEET_BANNER = "ACTION_TWEET_BANNER"
const val ACTION_GAME_OX_BANNER = "ACTION_GAME_OX_BANNER"
const val LUCKY_GAME_START = "LUCKY_GAME_START"
const val LUCKY_GAME_USED_BANNAR = "LUCKY_GAME_USED_BANNAR"
const val LUCKY_GAME_USED = "LUCKY_GAME_USED"
const val TWEET_MSG = "TWEET_MSG"
const val GAME_OX_MSG = "GAME_OX_MSG"
const val EMOTION_ID = "EMOTION_ID"
const val USER_ID = "USER_ID"
const val USER_NAME = "USER_NAME"
const val USER_GENDER = "USER_GENDER"
const val USER_IMAGE = "USER_IMAGE"
const val LUCKY_GAME_START_DATA = "LUCKY_GAME_START_DATA"
const val PRICE = "PRICE"
const val GAME_PRICE = "GAME_PRICE"
const val GAME_ID = "GAME_ID"
const val ROOM_ID = "ROOM_ID"
const val TYPE_SEND_INVITATION = "TYPE_SEND_INVITATION"
const val IMAGE_PATH = "IMAGE_PATH"
const val MESSAGE = "MESSAGE"
const val VALUE = "VALUE"
/**
 * Declared val rather than const, unlike its neighbours.
 */
val TYPE_ENABLE_AUDIO = "TYPE_ENABLE_AUDIO"
val TYPE_DISABLE_AUDIO = "TYPE_DISABLE_AUDIO"
/**
 * "RECIEVER" is the stored spelling in both name and value.
 */
const val RECIEVER_NAME= "RECIEVER_NAME"
const val RECIEVER_IMAGE= "RECIEVER_IMAGE"
const val GAME_SIGN= "GAME_SIGN"
const val MUSIC_RECEIVER = "MUSIC_RECEIVER"
/**
 * The value "show-effects" does not repeat the constant name.
 */
const val SHOW_USER_EFFECTS = "show-effects"
const val USER_ENTER_EFFECT = "USER_ENTER_EFFECT"
const val ROOM_RECEIVER = "ROOM_RECEIVER"
const val CONVERSATION = "CONVERSATION"
const val HEARTS_RECEIVER = "HEARTS_RECEIVER"
/**
 * The emoji request is "emoji-send" and its broadcast is "emoji-sent".
 */
const val EVENT_EMOJIE_SEND = "one-to-room:emoji-send"
const val EVENT_EMOJIE_RECEIVE = "one-to-room:emoji-sent"
const val NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE"
val ACTION_PLAY_EMOJI = "ACTION_PLAY_EMOJI"
 val TYPE_SEND_EMOJI = "TYPE_SEND_EMOJI"
 val TYPE_SEND_ROOM_MESSAGE = "TYPE_SEND_ROOM_MESSAGE"
 val TYPE_SEND_EMOJIE_TO_ROOM = "TYPE_SEND_EMOJIE_TO_ROOM"
 val TYPE_CLEAR_TEXT = "TYPE_CLEAR_TEXT"
 val TYPE_KARIZMA_RESET = "TYPE_KARIZMA_RESET"
 /**
  * This is a socket event string despite lacking the EVENT_ prefix.
  */
 val RESET_CHAIRS_KARIZMA = "one-to-room:reset-chairs-karizma"
private const val TAG = "BaseActivity"
