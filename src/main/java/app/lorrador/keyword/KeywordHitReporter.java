/*
 * Connects speech keyword hits to a game runtime. start reads connection settings from AppConfig
 * and creates a SpeechAsrSession with those fields filled in. listener is meant to be a request's
 * keywordCallback: it turns each HitResult into JSON and sends it to the game through
 * notifyStateChange. SpeechAsrSession calls getReporter to read session and autoDestroy back after
 * a hit. start trims the settings without null checks, so hasValidConfig should pass first.
 */
package app.lorrador.keyword;

import android.content.Context;

import app.asr.session.SpeechAsrSession;
import app.sdk.core.logging.AppLogger;

import app.config.AppConfig;
import app.util.Md5Utils;
import minigame.sdk.core.config.PackageConfig.Manifest;
import sdk.core.internal.asr.api.AsrSession;
import sdk.core.internal.asr.api.HitResult;
import sdk.core.internal.asr.api.KeywordCallback;


import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

import tech.sud.mgp.core.ISudFSTAPP;

/**
 * 语音识别服务
 */
public class KeywordHitReporter implements KeywordHost {

    public final Context context;
    /**
     * Held weakly. If the game object is gone, hit notifications are dropped.
     */
    public final WeakReference<ISudFSTAPP> fstappRef;
    /** 关键词命中自动销毁 */
    public boolean autoDestroy;

    /**
     * Replaced by each start call, and read by SpeechAsrSession after a keyword hit to decide what
     * to stop or release.
     */
    public AsrSession session;

    public KeywordHitReporter(Context context, ISudFSTAPP fstapp) {
        this.context = context;
        this.fstappRef = new WeakReference<>(fstapp);
    }

    /**
     * Exact match that skips null and empty items; for example, ["a","b"] with "b" gives true. Any
     * exception ends the scan and returns false, even if a later item would match.
     */
    public final boolean containsString(JSONArray jsonArray, String target) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                String item = jsonArray.getString(i);
                if (item != null && !item.isEmpty() && item.equals(target)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * appId is not checked here because start derives it from the app name.
     */
    public final boolean hasValidConfig() {
        Manifest manifest = AppConfig.getConfigData();
        if (manifest == null) {
            return false;
        }
        if (manifest.organization == null || manifest.organization.isEmpty()) {
            return false;
        }
        if (manifest.accessKey == null || manifest.accessKey.isEmpty()) {
            return false;
        }
        if (manifest.wsUrl == null || manifest.wsUrl.isEmpty()) {
            return false;
        }
        if (manifest.httpUrl == null || manifest.httpUrl.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Only assigns fields; the client itself is created on the first startRecognition call. A
     * missing manifest leaves session unchanged.
     */
    public final void start() {
        Manifest manifest = AppConfig.getConfigData();
        if (manifest == null) {
            return;
        }
        session = new SpeechAsrSession();
        String organization = manifest.organization.trim();
        String accessKey = manifest.accessKey.trim();
        String appName = AppConfig.appName;
        String wsUrl = manifest.wsUrl.trim();
        String httpUrl = manifest.httpUrl.trim();
        Context appContext = context;
        SpeechAsrSession asrSession = (SpeechAsrSession) session;
        if (!AppConfig.isMainThread()) {
            AppLogger.logError(SpeechAsrSession.TAG, "Please call on UI or Main thread");
        }
        asrSession.organization = organization;
        asrSession.accessKey = accessKey;
        // appId is the MD5 of "LorraDor_" plus the app name, so it stays the same for a given app
        // name.
        asrSession.appId = Md5Utils.md5("LorraDor_" + appName);
        asrSession.wsUrl = wsUrl;
        asrSession.httpUrl = httpUrl;
        // Stores the application context rather than the context passed to the constructor.
        asrSession.context = appContext.getApplicationContext();
    }

    /**
     * Pass this as a request's keywordCallback; SpeechAsrSession casts it to KeywordHitListener.
     */
    public final KeywordCallback listener = new KeywordHitListener();

    public final class KeywordHitListener implements KeywordCallback {

        /**
         * ASR 回调命中
         */
        public final void onHit(HitResult hitResult) {
            // Builds a payload such as {"isHit":true,"keyWord":"go","text":"let's
            // go","wordType":"text","keyWordList":["go"]}. keyWordList and numberList are left out
            // when they are empty.
            try {
                JSONObject json = new JSONObject();
                json.put("isHit", hitResult.isHit);
                json.put("keyWord", hitResult.keyWord);
                json.put("text", hitResult.text);
                json.put("wordType", hitResult.wordType);
                if (hitResult.keyWordList.size() > 0) {
                    JSONArray keyWordList = new JSONArray();
                    for (String s : hitResult.keyWordList) {
                        keyWordList.put(s);
                    }
                    json.put("keyWordList", keyWordList);
                }
                if (hitResult.numberList.size() > 0) {
                    JSONArray numberList = new JSONArray();
                    for (Integer value : hitResult.numberList) {
                        numberList.put(value);
                    }
                    json.put("numberList", numberList);
                }
                String data = json.toString();
                ISudFSTAPP fstapp = fstappRef.get();
                if (fstapp != null) {
                    // Sent under the event name "app_common_self_text_hit" with no state-change
                    // listener.
                    fstapp.notifyStateChange("app_common_self_text_hit", data, null);
                }
            } catch (Exception e) {
            }
        }

        /** The reporter that owns this listener. */
        public KeywordHitReporter getReporter() {
            return KeywordHitReporter.this;
        }
    }

}
