// Stand-in for io.agora.rtc2.Constants of the Agora RTC SDK (its engine is native and does not load
// on the JVM): the constants that the app passes to and compares with the engine.
package io.agora.rtc2;

public class Constants {

    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public static final int CONNECTION_CHANGED_BANNED_BY_SERVER = 3;

    private Constants() {
    }
}
