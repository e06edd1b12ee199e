// Stand-in for com.ishumei.smrtasr.SmAsrSessionListener (vendor speech SDK, not bundled):
// receives a session's errors and recognition results.
package com.ishumei.smrtasr;

public interface SmAsrSessionListener {
    void onError(String sessionId, String sessionName, int errorCode, String errorMessage);

    void onReceived(String sessionId, String sessionName, SmAsrResponse response);
}
