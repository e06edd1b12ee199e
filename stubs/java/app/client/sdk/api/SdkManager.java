// Stand-in for the game SDK's manager, which fetches game info from the game platform's service.
// Here that service is the stand-in server at serviceUrl: its answer gives the game's info and
// the engine core's download, which the loaders read from AppConfig.config.
package app.client.sdk.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import app.config.AppConfig;
import app.sdk.core.settings.SettingsProvider;
import minigame.sdk.core.config.PackageConfig;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudListenerGetMGInfo;

/** AppConfig.provider is cast to this. */
public class SdkManager implements SettingsProvider {
    public static final String NO_SERVICE = "no game info service";

    public boolean initialized;
    public String appId;
    /** The platform's address, e.g. "http://127.0.0.1:8765/"; null leaves every request failing. */
    public String serviceUrl;

    /** Answers on the main thread: the game's info, or the service's status code and message. */
    public void getMGInfo(long mgId, ISudListenerGetMGInfo listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (serviceUrl == null) {
            main.post(() -> listener.onFailure(-1, NO_SERVICE));
            return;
        }
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(serviceUrl + "mini-games/" + mgId).openConnection();
                int status = connection.getResponseCode();
                InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                JSONObject answer = new JSONObject(new Scanner(body, "UTF-8").useDelimiter("\\A").next());
                if (status >= 400) {
                    main.post(() -> listener.onFailure(status, answer.optString("message")));
                    return;
                }
                JSONObject data = answer.getJSONObject("data");
                GameInfo info = new GameInfo();
                info.mgId = Long.parseLong(data.getString("mg_id"));
                info.engine = data.getInt("engine");
                info.version = data.getString("version");
                info.hash = data.getString("hash");
                info.eUrl = data.getString("e_url");
                info.loadingPic = data.optString("loading_pic", null);
                info.bigLoadingPic = data.optString("big_loading_pic", null);
                JSONObject core = data.getJSONObject("core");
                PackageConfig.Asset asset = new PackageConfig.Asset();
                asset.abiKey = core.getString("abi_key");
                asset.url = core.getString("url");
                asset.version = core.getString("version");
                asset.arm64 = core.getString("arm64");
                asset.armeabiV7a = core.getString("armeabi_v7a");
                asset.x86 = core.getString("x86");
                asset.x86_64 = core.getString("x86_64");
                main.post(() -> {
                    if (AppConfig.config.meta == null) AppConfig.config.meta = new PackageConfig.Resources();
                    AppConfig.config.meta.asset = asset;
                    listener.onSuccess(info);
                });
            } catch (Exception e) {
                main.post(() -> listener.onFailure(-1, e.toString()));
            }
        }).start();
    }

    public void runTask(AuthTask task) {
        task.run();
    }
}
