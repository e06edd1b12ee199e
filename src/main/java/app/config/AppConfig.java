package app.config;

import android.os.Looper;

import app.sdk.core.util.Md5Utils;
import minigame.sdk.core.config.PackageConfig;
import app.sdk.core.settings.DefaultSettingsProvider;
import app.sdk.core.settings.SettingsProvider;

import java.util.UUID;

import org.json.JSONArray;

public class AppConfig {
    public static final SettingsProvider provider = new DefaultSettingsProvider();

    public static boolean initialized = false;

    public static String language = "zh-CN";

    public static PackageConfig config = new PackageConfig();

    public static int mode = 1;

    public static String token = "";

    public static String channel = "";

    public static String sessionId = "";

    /**
     * Computed once when the class loads, so the value stays fixed for the process unless
     * reassigned.
     */
    public static String requestId = Md5Utils.md5(UUID.randomUUID().toString());

    public static String traceId = Md5Utils.md5(UUID.randomUUID().toString());

    /**
     * Only the first two characters are compared, so "ar-EG" counts as right-to-left. Null yields
     * false, but a non-null value shorter than two characters makes substring throw.
     */
    public static boolean isRtlLanguage() {
        if (language != null) {
            String language_three_letters = language.substring(0, 2);
            return language_three_letters.equals("ar") || language_three_letters.equals("fa");
        }
        return false;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * If any link of the config chain is null, returns a new one-entry list with the default
     * language.
     */
    public static JSONArray getLanguageList() {
        if (config != null && config.resources != null && config.resources.manifest != null && config.resources.manifest.languageList != null) {
            return config.resources.manifest.languageList;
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
        if (config != null && config.resources != null && config.resources.manifest != null && config.resources.manifest.secondaryLanguages != null) {
            return config.resources.manifest.secondaryLanguages;
        } else {
            try {
                return new JSONArray("[\"zh-CN\"]");
            } catch (Exception e) {
                e.printStackTrace();
                return new JSONArray();
            }
        }
    }

    /**
     * Returns null when config or its resources are missing, so callers must check.
     */
    public static PackageConfig.Downloads getSettings() {
        if (config != null && config.resources != null) {
            return config.resources.downloads;
        }
        return null;
    }

    public static PackageConfig.Manifest getConfigData() {
        if (config != null && config.resources != null) {
            return config.resources.manifest;
        }
        return null;
    }

}
