// Stand-in for io.agora.rtc2.ChannelMediaOptions of the Agora RTC SDK (native, does not load on the
// JVM): the options handed to RtcEngine.joinChannel.
package io.agora.rtc2;

public class ChannelMediaOptions {

    public Boolean autoSubscribeAudio;
}
