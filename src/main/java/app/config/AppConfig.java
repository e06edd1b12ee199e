/*
 * Keeps app-wide state in public static fields that any code can read or overwrite. Its helpers
 * read the loaded PackageConfig through null-checked chains and fall back to a "zh-CN" list or to
 * null when a part is missing.
 */
package app.config;

import android.os.Looper;

import app.util.Md5Utils;
import minigame.sdk.core.config.PackageConfig;
import app.client.sdk.api.SdkManager;
import app.sdk.core.settings.SettingsProvider;

import java.util.UUID;

import org.json.JSONArray;

public class AppConfig {
    public static final SettingsProvider provider = new SdkManager();

    public static boolean initialized = false;

    public static String language = "zh-CN";

    public static PackageConfig config = new PackageConfig();

    public static int mode = 1;

    public static String token = "";

    public static String channel = "";

    public static String sessionId = "";

    public static String appName = "";

    /**
     * Computed once from a random UUID when the class initializes, so it stays fixed for the
     * process; traceId is derived the same way, independently.
     */
    public static String requestId = Md5Utils.md5(UUID.randomUUID().toString());

    public static String traceId = Md5Utils.md5(UUID.randomUUID().toString());

    public static boolean isRtlLanguage() {
        if (language != null) {
            // Only the first two characters are compared, so "ar-EG" gives "ar" and true; a
            // language shorter than two characters makes substring throw.
            String languageCode = language.substring(0, 2);
            return languageCode.equals("ar") || languageCode.equals("fa");
        }
        return false;
    }

    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper, which never equals the main Looper,
        // so the result is false there.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static JSONArray getLanguageList() {
        // A null at any step of the chain selects the fallback, a one-element list holding "zh-CN"
        // that matches the default language.
        if (config != null && config.meta != null && config.meta.manifest != null && config.meta.manifest.languageList != null) {
            return config.meta.manifest.languageList;
        } else {
            try {
                return new JSONArray("[\"zh-CN\"]");
            } catch (Exception e) {
                e.printStackTrace();
                return new JSONArray();
            }
        }
    }

    public static JSONArray getSecondaryLanguages() {
        if (config != null && config.meta != null && config.meta.manifest != null && config.meta.manifest.secondaryLanguages != null) {
            return config.meta.manifest.secondaryLanguages;
        } else {
            try {
                return new JSONArray("[\"zh-CN\"]");
            } catch (Exception e) {
                e.printStackTrace();
                return new JSONArray();
            }
        }
    }

    public static PackageConfig.Settings getSettings() {
        // Returns null when config or meta is missing, so callers must check for it.
        if (config != null && config.meta != null) {
            return config.meta.settings;
        }
        return null;
    }

    public static PackageConfig.Manifest getConfigData() {
        if (config != null && config.meta != null) {
            return config.meta.manifest;
        }
        return null;
    }

}
