/*
 * Process-wide runtime holder, built once through init and read back through getInstance. One
 * GamePackageStore is created and shared by the download dispatcher and the core installer, so
 * both see the same package records. getInstance throws until init has run.
 */
package minigame.sdk.core.module.game.runtime;

import android.content.Context;

import minigame.sdk.core.config.PackageConfig;
import minigame.sdk.core.module.game.runtime.download.DownloadTask;
import minigame.sdk.core.module.game.runtime.download.dispatch.DownloadTaskImpl;
import app.mgp.core.CoreManager;
import app.mgp.core.impl.CoreInstaller;
import minigame.sdk.core.module.game.runtime.store.GamePackageStore;

public class GameRuntime {

    public static GameRuntime instance;
    public final CoreInstaller coreInstaller;
    public final DownloadTaskImpl downloadManager;

    public GameRuntime(Context context) {
        GamePackageStore cacheStore = new GamePackageStore(context);
        this.downloadManager = new DownloadTaskImpl(context, cacheStore);
        this.coreInstaller = new CoreInstaller(context, cacheStore);
    }

    /**
     * Not synchronized. Later calls are ignored, so a Context passed after the first call is never
     * used.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new GameRuntime(context);
        }
    }

    public static GameRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SudGameRuntime hasn't been initialized");
        }
        return instance;
    }

    /**
     * Returns the concrete CoreInstaller through its CoreManager interface.
     */
    public CoreManager getCoreInstaller() {
        return coreInstaller;
    }

    public DownloadTask getDownloadManager() {
        return downloadManager;
    }

    // Unknown ABIs fall back to the arm64 package.
    public static String selectAbiValue(PackageConfig.Asset asset, String ABI) {
        // ABI must be non-null, since equals is called on it. A null field becomes "", for example
        // an asset with no x86_64 value gives "" for "x86_64", so callers never get null.
        String value;
        if (ABI.equals("armeabi-v7a")) {
            value = asset.armeabiV7a;
        } else if (ABI.equals("arm64-v8a")) {
            value = asset.arm64;
        } else if (ABI.equals("x86")) {
            value = asset.x86;
        } else if (ABI.equals("x86_64")) {
            value = asset.x86_64;
        } else {
            value = asset.arm64;
        }
        if (value == null) {
            value = "";
        }
        return value;
    }
}
