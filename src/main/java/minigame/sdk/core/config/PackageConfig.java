/*
 * Plain data model of a package configuration. meta groups the resource sections: download
 * entries, the entry file, a per-ABI asset, the manifest, a key/value item and the tip settings.
 * rootPath and format sit beside it. No parsing or checking happens here, so any field may be
 * null.
 */
package minigame.sdk.core.config;

import org.json.JSONArray;

import minigame.sdk.core.model.ConfigEntry;

public class PackageConfig {

    public Resources meta;
    public String rootPath;
    public int format;

    public static class Resources {

        public String id;
        public String title;
        public Downloads downloads;
        public Entry entry;
        public Asset asset;
        public Manifest manifest;
        public Item item;
        public Settings settings;
    }

    public static class Asset {

        public String type;
        /**
         * One package value per ABI; GameRuntime.selectAbiValue picks among these four by the
         * device ABI string.
         */
        public String armeabiV7a;
        public String arm64;
        public String x86;
        public String x86_64;
        public String name;
        public String abiKey;
        public String url;
        public String version;
    }

    public static class Entry {
        public String path;
        public String hash;
        public String size;
        public String name;
    }

    public static class Item {
        public String key;
        public String value;
    }

    /**
     * ConfigEntry slots for the game, core, engine and resource downloads.
     */
    public static class Downloads {
        public ConfigEntry game;
        public ConfigEntry core;
        public ConfigEntry engine;
        public ConfigEntry resources;
    }

    /**
     * Configured tip texts; any that is null leaves the loading view's bundled string.
     */
    public static class Settings {
        public ConfigEntry loadingTips;
        public ConfigEntry reloadTips;
        public ConfigEntry failTips;
        public ConfigEntry upgradeTips;
    }

    public static class Manifest {
        public String url;
        public String md5;
        public String version;
        public String path;
        public String name;
        /**
         * These list fields are raw org.json arrays; readers must walk them and handle a null
         * array themselves.
         */
        public JSONArray scripts;
        public JSONArray assets;
        public JSONArray languageList;
        public JSONArray secondaryLanguages;
        public String organization;
        public String accessKey;
        public String wsUrl;
        public String httpUrl;

    }
}
