// Stand-in for io.agora.rtc2.RtcEngine of the Agora RTC SDK, whose engine is native code that does
// not load on the JVM. It keeps the engine's state (channel, role, mute, volumes, audio on/off) and
// reports what an app in a channel of its own would see: the join, the local user's volume while an
// unmuted broadcaster (no microphone is read), and the audio-mixing states of a music file whose
// length it reads but does not play. No audio goes anywhere and no remote user ever appears.
// Callbacks run on the main thread.
package io.agora.rtc2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtcEngine {

    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_READY = -3;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    // Audio-mixing states and reasons; AgoraPlayerServices compares FAILED, COMPLETED,
    // CAN_NOT_OPEN and ALL_LOOPS_COMPLETED.
    private static final int MIXING_STATE_FAILED = 1;
    private static final int MIXING_STATE_COMPLETED = 10;
    private static final int MIXING_STATE_PLAYING = 710;
    private static final int MIXING_STATE_PAUSED = 711;
    private static final int MIXING_STATE_STOPPED = 713;
    private static final int MIXING_REASON_CAN_NOT_OPEN = 701;
    private static final int MIXING_REASON_STARTED_BY_USER = 720;
    private static final int MIXING_REASON_PAUSED_BY_USER = 722;
    private static final int MIXING_REASON_ALL_LOOPS_COMPLETED = 723;
    private static final int MIXING_REASON_STOPPED_BY_USER = 724;
    private static final int MIXING_REASON_RESUMED_BY_USER = 726;

    private static RtcEngine instance;

    private final Context context;
    private final IRtcEngineEventHandler handler;
    /**
     * Callbacks are posted to the main looper in this stub, while Agora's SDK calls the event
     * handler on a thread of its own, so an app using the real SDK has to switch to the UI thread
     * itself.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RtcEngine");
        thread.setDaemon(true);
        return thread;
    });

    private String channelId;
    private int localUid;
    private long joinedAt;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioMuted;
    private boolean audioEnabled = true;
    private int recordingSignalVolume = 100;
    private int playbackSignalVolume = 100;
    private int audioMixingPlayoutVolume = 100;
    private int audioMixingPublishVolume = 100;
    private int audioProfile;
    private int audioScenario;
    private int channelProfile;
    private boolean speakerphoneEnabled;
    private int volumeIndicationInterval;

    private final Runnable volumeIndication = new Runnable() {
        @Override
        public void run() {
            reportVolumeIndication();
            if (channelId != null && volumeIndicationInterval > 0) {
                mainHandler.postDelayed(this, volumeIndicationInterval);
            }
        }
    };

    /** Bumped by each start and stop, so a late probe or end of an older file is ignored. */
    private int mixingGeneration;
    private int mixingState = MIXING_STATE_STOPPED;
    /** Length of one play of the file and the number of plays (-1: endless). */
    private long mixingLengthMs;
    private int mixingCycles;
    /** Position in the whole run (all cycles) when last paused or started, and the clock then. */
    private long mixingPositionMs;
    private long mixingResumedAt;
    private final Runnable mixingEnd = new Runnable() {
        @Override
        public void run() {
            mixingGeneration++;
            mixingState = MIXING_STATE_COMPLETED;
            handler.onAudioMixingStateChanged(MIXING_STATE_COMPLETED, MIXING_REASON_ALL_LOOPS_COMPLETED);
        }
    };

    private RtcEngine(Context context, IRtcEngineEventHandler handler) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId,
            IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty() || handler == null) {
            throw new IllegalArgumentException("context, appId and handler are required");
        }
        if (instance == null) {
            instance = new RtcEngine(context, handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance == null) {
            return;
        }
        instance.channelId = null;
        instance.mixingGeneration++;
        instance.mainHandler.removeCallbacksAndMessages(null);
        instance.worker.shutdownNow();
        instance = null;
    }

    public int setAudioProfile(int profile, int scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphoneEnabled = enabled;
        return 0;
    }

    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        clientRole = role;
        return 0;
    }

    /**
     * The token and options are ignored in this stub, and the join succeeds at once with no server
     * involved, whereas Agora's SDK checks them with its servers before reporting the join.
     */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (this.channelId != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        this.channelId = channelId;
        // uid 0 asks the engine to pick one.
        localUid = uid != 0 ? uid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinedAt = SystemClock.elapsedRealtime();
        final String channel = channelId;
        final int joinedUid = localUid;
        mainHandler.post(() -> {
            if (channel.equals(RtcEngine.this.channelId) && joinedUid == localUid) {
                handler.onJoinChannelSuccess(channel, joinedUid,
                        (int) (SystemClock.elapsedRealtime() - joinedAt));
            }
        });
        restartVolumeIndication();
        return 0;
    }

    public int leaveChannel() {
        channelId = null;
        mainHandler.removeCallbacks(volumeIndication);
        return 0;
    }

    /**
     * Here only the volume reports change, while Agora's SDK stops sending the local audio to the
     * channel.
     */
    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    /** 0..400, 100 being the level as captured. */
    public int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return ERR_INVALID_ARGUMENT;
        }
        recordingSignalVolume = volume;
        return 0;
    }

    /** 0..400, 100 being the level as received. */
    public int adjustPlaybackSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return ERR_INVALID_ARGUMENT;
        }
        playbackSignalVolume = volume;
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int disableAudio() {
        audioEnabled = false;
        return 0;
    }

    /** interval in ms; 0 or less turns the reports off. */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeIndicationInterval = Math.max(interval, 0);
        restartVolumeIndication();
        return 0;
    }

    private void restartVolumeIndication() {
        mainHandler.removeCallbacks(volumeIndication);
        if (channelId != null && volumeIndicationInterval > 0) {
            mainHandler.postDelayed(volumeIndication, volumeIndicationInterval);
        }
    }

    /** The local user alone can be heard: an unmuted broadcaster with audio on and a capture level. */
    private void reportVolumeIndication() {
        if (channelId == null) {
            return;
        }
        boolean speaking = audioEnabled && clientRole == Constants.CLIENT_ROLE_BROADCASTER
                && !localAudioMuted && recordingSignalVolume > 0;
        if (!speaking) {
            handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[0], 0);
            return;
        }
        // The local speaker is reported under the joined uid in this stub, whereas Agora's SDK
        // reports the local user with uid 0.
        IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
        info.uid = localUid;
        // With no microphone read, the level comes from the recording volume alone: 100 gives
        // 100*255/400 = 63, and 400 gives 255.
        info.volume = Math.min(255, recordingSignalVolume * 255 / 400);
        handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[] {info}, info.volume);
    }

    /**
     * Reads the file's length off the main thread and then counts it down; loopback and the
     * volumes change nothing here since nothing is played. cycle: plays, -1 for endless.
     */
    public int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        if (cycle == 0 || cycle < -1 || startPos < 0) {
            return ERR_INVALID_ARGUMENT;
        }
        stopMixingTimer();
        final int generation = ++mixingGeneration;
        worker.execute(() -> {
            final long length = readLengthMs(filePath);
            mainHandler.post(() -> {
                if (generation != mixingGeneration) {
                    return;
                }
                if (length <= 0) {
                    mixingState = MIXING_STATE_FAILED;
                    handler.onAudioMixingStateChanged(MIXING_STATE_FAILED, MIXING_REASON_CAN_NOT_OPEN);
                    return;
                }
                mixingLengthMs = length;
                mixingCycles = cycle;
                mixingPositionMs = Math.min(startPos, length);
                startMixingTimer();
                handler.onAudioMixingStateChanged(MIXING_STATE_PLAYING, MIXING_REASON_STARTED_BY_USER);
            });
        });
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixingState != MIXING_STATE_PLAYING) {
            return ERR_NOT_READY;
        }
        mixingPositionMs += SystemClock.elapsedRealtime() - mixingResumedAt;
        mainHandler.removeCallbacks(mixingEnd);
        mixingState = MIXING_STATE_PAUSED;
        handler.onAudioMixingStateChanged(MIXING_STATE_PAUSED, MIXING_REASON_PAUSED_BY_USER);
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingState != MIXING_STATE_PAUSED) {
            return ERR_NOT_READY;
        }
        startMixingTimer();
        handler.onAudioMixingStateChanged(MIXING_STATE_PLAYING, MIXING_REASON_RESUMED_BY_USER);
        return 0;
    }

    public int stopAudioMixing() {
        mixingGeneration++;
        boolean wasMixing = stopMixingTimer();
        if (wasMixing) {
            handler.onAudioMixingStateChanged(MIXING_STATE_STOPPED, MIXING_REASON_STOPPED_BY_USER);
        }
        return 0;
    }

    /** 0..100 */
    public int adjustAudioMixingPlayoutVolume(int volume) {
        if (volume < 0 || volume > 100) {
            return ERR_INVALID_ARGUMENT;
        }
        audioMixingPlayoutVolume = volume;
        return 0;
    }

    /** 0..100 */
    public int adjustAudioMixingPublishVolume(int volume) {
        if (volume < 0 || volume > 100) {
            return ERR_INVALID_ARGUMENT;
        }
        audioMixingPublishVolume = volume;
        return 0;
    }

    private void startMixingTimer() {
        mixingState = MIXING_STATE_PLAYING;
        mixingResumedAt = SystemClock.elapsedRealtime();
        if (mixingCycles > 0) {
            long left = mixingLengthMs * mixingCycles - mixingPositionMs;
            mainHandler.postDelayed(mixingEnd, Math.max(left, 0));
        }
    }

    /** Returns whether a file was playing or paused. */
    private boolean stopMixingTimer() {
        mainHandler.removeCallbacks(mixingEnd);
        boolean wasMixing = mixingState == MIXING_STATE_PLAYING || mixingState == MIXING_STATE_PAUSED;
        mixingState = MIXING_STATE_STOPPED;
        return wasMixing;
    }

    /** The file's length in ms, or 0 when it cannot be opened or its length cannot be read. */
    private long readLengthMs(String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Uri uri = Uri.parse(filePath);
            String scheme = uri.getScheme();
            if (scheme == null || "file".equals(scheme)) {
                File file = scheme == null ? new File(filePath) : new File(uri.getPath());
                if (!file.canRead()) {
                    return 0;
                }
                retriever.setDataSource(file.getAbsolutePath());
            } else if ("http".equals(scheme) || "https".equals(scheme)) {
                retriever.setDataSource(filePath, new HashMap<>());
            } else {
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    if (in == null) {
                        return 0;
                    }
                }
                retriever.setDataSource(context, uri);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
