// Stand-in for com.ishumei.smrtasr.SmRtAsrClient, the vendor's real-time speech client (not bundled).
// The speech service is not rebuilt: a session starts and stops, but never reports a result.
package com.ishumei.smrtasr;

import android.content.Context;

public class SmRtAsrClient {

    /** Connection settings; the service that would use them is not bundled. */
    public static class AsrOption {
        public void setOrganization(String organization) {}

        public void setAccessKey(String accessKey) {}

        public void setAppId(String appId) {}

        public void setWsUrl(String wsUrl) {}

        public void setHttpUrl(String httpUrl) {}
    }

    public static SmRtAsrClient create(Context context, AsrOption option) {
        return new SmRtAsrClient();
    }

    public void startSession(SessionConfig config) {}

    public void stopSession() {}

    public void destroy() {}
}
