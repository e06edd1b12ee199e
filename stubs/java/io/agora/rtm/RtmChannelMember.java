// Stand-in for io.agora.rtm.RtmChannelMember of the Agora RTM 1.x SDK (not served by Maven Central):
// a user in a channel, as seen by the other members.
package io.agora.rtm;

public class RtmChannelMember {

    private final String userId;

    RtmChannelMember(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
