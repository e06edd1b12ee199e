// Stand-in for io.agora.rtm.RtmFileMessage of the Agora RTM 1.x SDK (not served by Maven Central).
// The stand-in sends text only, so none is ever made; the listeners name the type.
package io.agora.rtm;

public class RtmFileMessage extends RtmMessage {

    private RtmFileMessage() {
    }
}
