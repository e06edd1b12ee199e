// Stand-in for io.agora.rtm.RtmChannelAttribute of the Agora RTM 1.x SDK (not served by Maven
// Central). The stand-in keeps no channel attributes, so none is ever made; the listener names it.
package io.agora.rtm;

public class RtmChannelAttribute {

    private RtmChannelAttribute() {
    }
}
