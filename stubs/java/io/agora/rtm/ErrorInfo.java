// Stand-in for io.agora.rtm.ErrorInfo of the Agora RTM 1.x SDK (not served by Maven Central): why a
// request of the RtmClient stand-in failed.
package io.agora.rtm;

public class ErrorInfo {

    private final String errorDescription;

    ErrorInfo(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
