package minigame.sdk.core.module.game.runtime.download.dispatch;

import android.content.Context;

import app.sdk.MgpSdk;
import app.request.GamePackageRequest;
import minigame.sdk.core.module.game.runtime.download.DownloadTask;
import app.mgp.loader.MgpPackageLoader;
import minigame.sdk.core.module.game.runtime.download.handler.rpk.DownloadHandler;
import minigame.sdk.core.module.game.runtime.store.GamePackageStore;

// Routes each call by package type: 1 to the rpk handler, 5 to the package loader.
public class DownloadTaskImpl implements DownloadTask {

    public final DownloadHandler rpkHandler;
    public final MgpPackageLoader engine5Loader;

    /**
     * Both handlers get the same store instance, so rpk and loader records live together.
     */
    public DownloadTaskImpl(Context context, GamePackageStore cacheStore) {
        this.rpkHandler = new DownloadHandler(context, cacheStore);
        this.engine5Loader = new MgpPackageLoader(context, cacheStore);
    }

    @Override
    public long download(GamePackageRequest request, DownloadListener listener) {
        // Any engine other than 1 or 5 starts no download and returns 0.
        if (1 == request.engine) {
            return rpkHandler.download(request, listener);
        } else if (5 == request.engine) {
            return engine5Loader.download(request, listener);
        }
        return 0;
    }

    @Override
    public void cancel(int engine, long taskId) {
        // Both routed engines cancel through the same MgpSdk; other engines cancel nothing.
        if (1 == engine) {
            MgpSdk.Holder.INSTANCE.cancel(taskId);
        } else if (5 == engine) {
            MgpSdk.Holder.INSTANCE.cancel(taskId);
        }
    }

    @Override
    public void checkInstalled(int type, long id, String key, InstallCallback callback) {
        // For unrouted types the callback is never invoked, so a waiting caller gets no result.
        if (1 == type) {
            rpkHandler.checkInstalled(type, id, key, callback);
        } else if (5 == type) {
            engine5Loader.checkInstalled(type, id, key, callback);
        }
    }

    @Override
    public void install(int engine, String path, StatusCallback callback) {
        // For unrouted engines the callback is left untouched.
        if (1 == engine) {
            rpkHandler.install(engine, path, callback);
        } else if (5 == engine) {
            engine5Loader.install(engine, path, callback);
        }
    }
}
