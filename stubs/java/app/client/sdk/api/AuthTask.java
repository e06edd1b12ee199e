// Stand-in for the game SDK's cross-app authorized game-info request. No service is reached:
// it fails with code -1 on the given looper.
package app.client.sdk.api;

import android.os.Handler;
import android.os.Looper;

import tech.sud.mgp.core.ISudListenerGetMGInfo;

public class AuthTask implements Runnable {
    public final SdkManager sdk;
    public final long mgId;
    public final String appId;
    public final String jsonParam;
    public final Looper looper;
    public final ISudListenerGetMGInfo listener;

    public AuthTask(SdkManager sdk, long mgId, String appId, String jsonParam, Looper looper,
                    ISudListenerGetMGInfo listener) {
        this.sdk = sdk;
        this.mgId = mgId;
        this.appId = appId;
        this.jsonParam = jsonParam;
        this.looper = looper;
        this.listener = listener;
    }

    @Override
    public void run() {
        new Handler(looper).post(() -> listener.onFailure(-1, SdkManager.NO_SERVICE));
    }
}
