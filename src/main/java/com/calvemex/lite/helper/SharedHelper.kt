/*
 * Keeps the signed-in user's data and app settings in one private SharedPreferences file,
 * app_data, through typed save and get helpers on a companion object. Every accessor goes through
 * getSharedPref, which caches the preferences on first use, so all callers share one instance.
 * saveUser writes the whole user as JSON and also writes chosen fields under their own keys.
 * getUser reads back only the JSON. clearUser stops the room service, wipes every key and deletes
 * the messaging token.
 */
package com.calvemex.lite.helper

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.calvemex.lite.network.data.User
import com.calvemex.lite.services.RoomService

private const val TAG = "SharedHelper"

/**
 * A saved id is returned as is. A missing one comes back as -1, because getInt defaults to -1.
 */
fun Context.getUserID(): Int? =
    SharedHelper.getInt(applicationContext, SharedHelper.ID)

/**
 * Plain-call form of Context.getUserID().
 */
@JvmName("getUserIDOf")
fun getUserID(context: Context): Int? = context.getUserID()

class SharedHelper {

    companion object{
        /**
         * Filled lazily by getSharedPref and kept for the life of the process.
         */
        private var sharedPreferences: SharedPreferences? = null

        val TOKEN = "TOKEN"
        val AGENCYMEMBER = "AGENCYMEMBER"
        val LEVEL_IMAGE = "LEVEL_IMAGE"
        val APP_ID = "APP_ID"
        val SECKRET = "SECKRET"
        val NAME = "NAME"
        val UID = "UID"
        val EMAIL = "EMAIL"
        /**
         * Unlike its neighbours it is const. getID returns this same key.
         */
        const val ID = "ID"
        val ENTERINGEFFECT = "ENTERINGEFFECT"
        val GIFTEFFECT = "GIFTEFFECT"
        val COVEREFFECT = "COVEREFFECT"
        val MUSIC_PLAY_STATE = "MUSIC_PLAY_STATE"

        val REPEAT = 1
        val DOB="dob"
        val WALLETDI_AMONDS_COUNT = "WalletDiamondsCount"
        val POINTS_COUNT = "points_count"
        val CURRENT_LEVEL = "current_level"
        val GOLDEN_COUNT = "golden_count"
        val ROOM_ID = "room_id"
        val LIST = 2
        val ABOUT = "about"
        val GENDER = "gender"
        val COUNTRY = "country"
        val PROFILE_URL = "profile_url"
        val GROUP = "user_group"

        /**
         * The key under which the user id is stored, the same as ID.
         */
        fun getID(): String = ID

        /**
         * Only the first call uses the given Context; later calls return the cached instance
         * whatever Context is passed.
         */
        private fun getSharedPref(context: Context): SharedPreferences? {
            if (sharedPreferences == null) {
                sharedPreferences = context.getSharedPreferences("app_data", Context.MODE_PRIVATE)
            }
            return sharedPreferences
        }

        private fun getSharedPrefEditor(context: Context): SharedPreferences.Editor? =
            getSharedPref(context)?.edit()

        /**
         * Each save opens its own editor and applies it at once, so several saves are separate
         * writes. A null value removes the key.
         */
        fun saveString(context: Context, key: String, value: String?) {
            getSharedPrefEditor(context)?.putString(key, value)?.apply()
        }

        fun saveInt(context: Context, key: String, value: Int) {
            getSharedPrefEditor(context)?.putInt(key, value)?.apply()
        }

        fun saveBoolean(context: Context, key: String, value: Boolean) {
            getSharedPrefEditor(context)?.putBoolean(key, value)?.apply()

        }

        /**
         * A missing key reads as "", the same as a stored empty string.
         */
        fun getString(context: Context, key: String): String =
            getSharedPref(context)?.getString(key, "") ?: ""

        /**
         * A missing key reads as false. A key stored with another type makes getBoolean throw
         * ClassCastException.
         */
        fun getBoolean(context: Context, key: String): Boolean? {
            return getSharedPref(context)?.getBoolean(key, false)
        }

        /**
         * A missing key reads as -1, so -1 stands for unset.
         */
        fun getInt(context: Context, key: String): Int? {
            return getSharedPref(context)?.getInt(key, -1)
        }

        fun clearUser(context: Context) {
            // Stops RoomService only when isServiceRunning reports that it is running.
            if (context.isServiceRunning(RoomService::class.java)){
                val intent = Intent(context, RoomService::class.java)
                context.stopService(intent)
            }
            // Removes every key in app_data, including language, so getAppLanguage returns "ar"
            // afterwards.
            getSharedPrefEditor(context)?.clear()?.apply()
            // The returned task is not awaited, so clearUser returns before the token is deleted.
            FirebaseMessaging.getInstance().deleteToken()
        }

        /**
         * A null user writes nothing. Null fields are skipped, so any value already stored under
         * that key stays in place.
         */
        fun saveUser(context: Context, userData: User?) {
            userData?.let {
                saveString(
                    context,
                    "all-user-data",
                    toJsonString(it)
                )

                userData.run {
                    id?.let { saveInt(context, ID, it) }
                    name?.let { saveString(context, NAME, it) }
                    uid?.let { saveString(context, UID, it) }
                    email?.let { saveString(context, EMAIL, it) }
                    dob?.let { saveString(context, DOB, it) }
                    // Unlike the other fields this one is not guarded, so a missing wallet or
                    // diamond count is saved as the text "null".
                    saveString(context, WALLETDI_AMONDS_COUNT, userData.wallet?.diamond.toString())
                    pointsCount?.let { saveString(context, POINTS_COUNT, it) }
                    currentLevel?.let { saveString(context, CURRENT_LEVEL, it) }
                    gender?.let { saveString(context, GENDER, it) }
                    country?.name?.let { saveString(context, COUNTRY, it) }
                    currentProfileImageUrl?.let { saveString(context, PROFILE_URL, it) }
                    userData.wallet?.gold?.let {
                        saveString(
                            context,
                            GOLDEN_COUNT,
                            it.toString()
                        )
                    }
                    agencyMembership?.let { saveString(context, AGENCYMEMBER, it) }
                    userData.level?.icon?.let { saveString(context, LEVEL_IMAGE, it) }
                    bio?.let { saveString(context, ABOUT, it) }
                    group?.id?.let{ saveInt(context, GROUP,it)}
                }
            }
        }

        /**
         * Any blank stored value, including the "" that getString gives for a missing key, becomes
         * "ar".
         */
        fun getAppLanguage(newBase: Context): String {
            val language = getString(newBase, "language")
            return if (language.isBlank()) "ar" else language
        }

        /**
         * Writes to the same "language" key that getAppLanguage reads; nothing here changes the
         * active locale.
         */
        fun updateLanguage(context: Context, lang: String) {
            SharedHelper.saveString(
                context,
                "language", lang
            )
        }

        private fun toJsonString(user: User): String {
            return Gson().toJson(user)
        }

        private fun StringToUser(string: String): User {
            // A blank string, which is what getString gives when no user was saved, is parsed as
            // "{}". That yields an empty User rather than null.
            return Gson().fromJson(string.ifBlank { "{}" }, User::class.java)
        }

        /**
         * Rebuilds the user only from the JSON copy, so a field key edited on its own does not
         * show up here.
         */
        fun getUser(context: Context): User {
            return StringToUser(getString(context, "all-user-data"))
        }
    }

}
