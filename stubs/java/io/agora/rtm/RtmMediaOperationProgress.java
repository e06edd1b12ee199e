// Stand-in for io.agora.rtm.RtmMediaOperationProgress of the Agora RTM 1.x SDK (not served by Maven
// Central). The stand-in uploads and downloads no media, so none is ever made; the listener names it.
package io.agora.rtm;

public class RtmMediaOperationProgress {

    private RtmMediaOperationProgress() {
    }
}
