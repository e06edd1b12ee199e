// Stand-in for com.ishumei.smrtasr.SessionConfig, the settings of one speech session (vendor SDK, not bundled).
// The service that would read them is not bundled, so the values are not kept.
package com.ishumei.smrtasr;

import java.util.List;

public class SessionConfig {
    public void setLanguage(String language) {}

    public void setEnableMatch(boolean enableMatch) {}

    public void setMatchMode(String matchMode) {}

    public void setKeywords(List<String> keywords) {}

    public void setReturnText(boolean returnText) {}

    public void setReturnNumbers(boolean returnNumbers) {}

    public void setExtra(String extra) {}

    public void setListener(SmAsrSessionListener listener) {}
}
