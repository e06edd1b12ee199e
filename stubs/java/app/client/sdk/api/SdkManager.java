// Stand-in for the game SDK's manager, which fetches game info from the vendor's service.
// No service is reached here: every request fails with code -1.
package app.client.sdk.api;

import app.sdk.core.settings.SettingsProvider;
import tech.sud.mgp.core.ISudListenerGetMGInfo;

/** AppConfig.provider is cast to this. */
public class SdkManager implements SettingsProvider {
    public static final String NO_SERVICE = "no game info service";

    public boolean initialized;
    public String appId;

    public void getMGInfo(long mgId, ISudListenerGetMGInfo listener) {
        listener.onFailure(-1, NO_SERVICE);
    }

    public void runTask(AuthTask task) {
        task.run();
    }
}
