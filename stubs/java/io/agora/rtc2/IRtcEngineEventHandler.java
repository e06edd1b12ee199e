// Stand-in for io.agora.rtc2.IRtcEngineEventHandler of the Agora RTC SDK (native, does not load on
// the JVM): the callbacks that the RtcEngine stand-in reports on the main thread. Each does nothing
// unless overridden.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    /** speakers: who was heard in the last interval; totalVolume: the mixed level, 0..255. */
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onAudioMixingStateChanged(int state, int reasonCode) {
    }

    public static class AudioVolumeInfo {
        public int uid;
        /** 0..255 */
        public int volume;
    }
}
