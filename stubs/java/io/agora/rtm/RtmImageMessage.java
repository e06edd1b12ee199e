// Stand-in for io.agora.rtm.RtmImageMessage of the Agora RTM 1.x SDK (not served by Maven Central).
// The stand-in sends text only, so none is ever made; the listeners name the type.
package io.agora.rtm;

public class RtmImageMessage extends RtmMessage {

    private RtmImageMessage() {
    }
}
