/*
 * Wraps a real-time speech recognition client as a keyword-matching session. startRecognition
 * builds the client once from the connection fields, which the owner sets beforehand, then opens a
 * session whose listener turns each response into a HitResult. That result goes to the request's
 * KeywordCallback, which the listener casts to KeywordHitListener. The started flag, keyword list,
 * match mode and suppression flag are shared by the start and stop calls and the listener. After a
 * delivered keyword hit, the listener stops or releases the owning reporter's session according to
 * its autoDestroy setting.
 */
package app.asr.session;

import android.content.Context;

import com.ishumei.smrtasr.SessionConfig;
import com.ishumei.smrtasr.SmAsrResponse;
import com.ishumei.smrtasr.SmAsrSessionListener;
import com.ishumei.smrtasr.SmRtAsrClient;

import app.config.AppConfig;
import app.sdk.core.logging.AppLogger;
import app.lorrador.keyword.KeywordHitReporter;
import app.lorrador.keyword.KeywordHitReporter.KeywordHitListener;


import sdk.core.internal.asr.api.AsrSession;
import sdk.core.internal.asr.api.HitResult;
import sdk.core.internal.asr.api.KeywordCallback;
import sdk.core.internal.asr.api.SessionRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音识别
 */
public class SpeechAsrSession implements AsrSession {

    /**
     * Also used as the log tag by KeywordHitReporter.
     */
    public static final String TAG = "LorraDor do";

    /**
     * These connection values are read only when the client is created. Changing them later has no
     * effect until releaseClient sets client back to null.
     */
    public Context context;
    public String organization;
    public String accessKey;
    public String appId;
    public String wsUrl;
    public String httpUrl;
    /**
     * Copied from the request on each start. The listener compares it with "number" and "text", so
     * any other value reports only keyword hits.
     */
    public String matchMode = "";

    /**
     * Gates the listener: responses and errors that arrive while this is false are dropped.
     */
    public boolean started = false;
    /**
     * Set after a keyword hit so that later hits in the same session are not delivered again. Each
     * successful start clears it.
     */
    public boolean suppressCallback = false;

    /**
     * Created on the first startRecognition and set to null again only by releaseClient.
     */
    public SmRtAsrClient client = null;


    public KeywordCallback keywordCallback = null;

    public byte[] audioBuffer= new byte[12800];

    /**
     * Returns false in three cases: matching is enabled with no keywords, the client cannot be
     * created, or a session is already running with an equal keyword list. Otherwise it opens a
     * new session and returns true.
     */
    public boolean startRecognition(SessionRequest request) {
        // The thread check only logs; execution continues on any thread.
        if (!AppConfig.isMainThread()) {
            AppLogger.logError(TAG, "Please call on UI or Main thread");
        }
        if (request.keywords.size() <= 0 && request.enableMatch) {
            return false;
        }
        if (client == null) {
            try {
                SmRtAsrClient.AsrOption option = new SmRtAsrClient.AsrOption();
                option.setOrganization(organization);
                option.setAccessKey(accessKey);
                option.setAppId(appId);
                option.setWsUrl(wsUrl);
                option.setHttpUrl(httpUrl);
                client = SmRtAsrClient.create(context, option);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Still null here if create threw IllegalArgumentException, which is caught above.
        if (client == null) {
            return false;
        }
        // List equality is order-sensitive, so [a, b] followed by [b, a] still restarts the
        // session.
        if (started && this.keywords.size() == request.keywords.size() && this.keywords.equals(request.keywords)) {
            return false;
        }
        keywords.clear();
        keywords.addAll(request.keywords);
        // A running session is stopped before the new one opens. The callback is assigned only
        // after this, because stopRecognition's resetState sets keywordCallback to null.
        if (started) {
            stopRecognition();
        }
        keywordCallback = request.keywordCallback;
        AppLogger.logInfo(TAG, "startSession ：" + request.keywords);
        SessionConfig config = new SessionConfig();
        config.setLanguage(request.language);
        config.setEnableMatch(request.enableMatch);
        config.setMatchMode(request.matchMode);
        config.setKeywords(request.keywords);
        config.setReturnText(request.returnText);
        // Numbers are requested only when the match mode is exactly "number"; for example,
        // "Number" gives false.
        if (request.matchMode.compareTo("number") == 0) {
            config.setReturnNumbers(true);
        } else {
            config.setReturnNumbers(false);
        }
        config.setExtra(request.extra);
        config.setListener(sessionListener);
        client.startSession(config);
        // These fields are set only after startSession is called.
        matchMode = request.matchMode;
        started = true;
        suppressCallback = false;
        recognizedCount = 0;
        return true;
    }

    /**
     * Destroys the client and clears session state. The next startRecognition creates a fresh
     * client from the connection fields.
     */
    public void releaseClient() {
        if (!AppConfig.isMainThread()) {
            AppLogger.logError(TAG, "Please call on UI or Main thread");
        }
        if (client == null) {
            return;
        }
        client.destroy();
        client = null;
        AppLogger.logInfo(TAG, "client.destroy()");
        resetState();
    }

    /**
     * Does nothing unless a session is running. The client is kept so that the next start can
     * reuse it.
     */
    public void stopRecognition() {
        if (!AppConfig.isMainThread()) {
            AppLogger.logError(TAG, "Please call on UI or Main thread");
        }
        if (!started) {
            return;
        }
        if (client != null) {
            client.stopSession();
            AppLogger.logInfo(TAG, "stopSession");
        }
        resetState();
    }

    /**
     * Shared by stopRecognition and releaseClient.
     */
    public final void resetState() {
        keywordCallback = null;
        started = false;
        suppressCallback = false;
        recognizedCount = 0;
        keywords.clear();
    }

    /**
     * Holds the keyword list from the last accepted request. It is compared on the next start and
     * used as keyWordList for responses without a hit.
     */
    public List<String> keywords = new ArrayList<>();

    /**
     * Zeroed on every start and reset.
     */
    public int recognizedCount = 0;

    /**
     * Returns the value it was given. The listener calls it through SpeechAsrSession.this.
     */
    public static boolean setSuppressCallback(SpeechAsrSession session, boolean suppressCallback) {
        session.suppressCallback = suppressCallback;
        return suppressCallback;
    }

    /**
     * A single listener instance is passed to every startSession, so it reads the current fields
     * rather than values captured per session.
     */
    public final SmAsrSessionListener sessionListener = new SmAsrSessionListener() {

        @Override
        public void onError(String session_id, String session_name, int error_code, String error_message) {
            AppLogger.logInfo(TAG, "onError errCode = " + error_code + " message = " + error_message);
            if (!started) {
                return;
            }
            if (keywordCallback != null) {
                KeywordHitListener listener = (KeywordHitListener) keywordCallback;
            }
        }

        @Override
        public void onReceived(String session_id, String session_name, SmAsrResponse asrData) {
            if (!started) {
                return;
            }
            HitResult hitResult = new HitResult();
            // In number mode, each element of the numbers array that has a non-null "number" is
            // collected. For example, [{"number":3},{"number":null}] gives [3]. A JSONException
            // ends the loop but keeps the numbers already added.
            if (matchMode.equals("number")) {
                JSONArray numbersJsonArray = asrData.getNumbers();
                if (numbersJsonArray != null) {
                    try {
                        for (int i = 0; i < numbersJsonArray.length(); i++) {
                            JSONObject finalNumberJsonObj = numbersJsonArray.getJSONObject(i);
                            if (!finalNumberJsonObj.isNull("number")) {
                                int number = finalNumberJsonObj.getInt("number");
                                hitResult.numberList.add(number);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // On a hit, each non-null, non-empty hitItemContent is collected. On a miss, the
            // session's own keyword list is reported instead.
            if (asrData.isHit()) {
                JSONArray matchResults = asrData.getMatchResults();
                if (matchResults != null) {
                    try {
                        for (int i = 0; i < matchResults.length(); i++) {
                            JSONObject matchResult = matchResults.getJSONObject(i);
                            if (!matchResult.isNull("hitItemContent")) {
                                String word = matchResult.getString("hitItemContent");
                                if (!word.isEmpty()) {
                                    hitResult.keyWordList.add(word);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                hitResult.keyWordList.addAll(keywords);
            }
            hitResult.isHit = asrData.isHit();
            // keyWord is the first collected word, or "" when none was collected.
            if (hitResult.keyWordList.size() > 0) {
                hitResult.keyWord = hitResult.keyWordList.get(0);
            } else {
                hitResult.keyWord = "";
            }
            hitResult.text = asrData.getText();
            // text is never null once it reaches the callback.
            if (hitResult.text == null) {
                hitResult.text = "";
            }
            hitResult.wordType = matchMode;
            // Without a callback, the built result is discarded.
            if (keywordCallback == null) {
                return;
            }
            // Hit path: the first hit is delivered, and then the owning reporter's session is
            // stopped or released. The flag is set afterwards, and stopRecognition's reset runs
            // before that, so the flag stays true until the next start.
            if (asrData.isHit()) {
                AppLogger.logInfo(TAG, "命中： keyWord = " + hitResult.keyWord + " text = " + hitResult.text);
                KeywordCallback callback = keywordCallback;
                boolean suppressed = suppressCallback;
                KeywordHitListener listener = (KeywordHitListener) callback;
                if (!suppressed) {
                    listener.onHit(hitResult);
                    // after the first hit, the owning reporter's session is destroyed or stopped
                    KeywordHitReporter reporter = listener.getReporter();
                    AsrSession session = reporter.session;
                    if (session != null) {
                        if (reporter.autoDestroy) {
                            ((SpeechAsrSession) session).releaseClient();
                        } else {
                            ((SpeechAsrSession) session).stopRecognition();
                        }
                    }
                }
                setSuppressCallback(SpeechAsrSession.this, true);
                return;
            }
            // Misses are delivered only in number mode with at least one number, or in text mode
            // with non-empty text. For example, text mode with "hello" and no hit is delivered
            // with isHit false. Misses are not checked against suppressCallback.
            if (
                    ((matchMode.equals("number") && hitResult.numberList.size() > 0)
                    || (matchMode.equals("text") && !hitResult.text.isEmpty())))
            {
                AppLogger.logInfo(TAG, "没有命中： keyWord = " + hitResult.keyWord + " text = " + hitResult.text);
                ((KeywordHitListener) keywordCallback).onHit(hitResult);
            }
        }
    };

}
