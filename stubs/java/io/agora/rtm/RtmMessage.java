// Stand-in for io.agora.rtm.RtmMessage of the Agora RTM 1.x SDK (not served by Maven Central): a
// text message, made by RtmClient.createMessage.
package io.agora.rtm;

public class RtmMessage {

    private String text;

    RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
