/*
 * Downloads a game package archive into a directory named after its URL, unpacks it beside the
 * archive into StreamingAssets, and keeps a PackageRecord for it in the GamePackageStore. download
 * starts the transfer through MgpSdk, passing a PackageRecord as extra data and fileHandler as the
 * post-download step. fileHandler deletes a superseded archive, unzips on SingleExecutor, saves
 * the record and trims old packages. checkInstalled prefers an embedded package path; otherwise it
 * asks MgpSdk whether the recorded package matches the wanted version and refreshes its
 * lastAccess. install does no file work and only drives the loading step's callbacks.
 */
package app.mgp.loader;

import android.content.Context;
import android.text.TextUtils;

import app.executor.SingleExecutor;
import app.listener.DownloadedFileHandler;
import app.loading.GameLoadingView;
import app.loading.PackageLoader;
import app.sdk.core.logging.AppLogger;
import minigame.sdk.core.module.game.runtime.download.DownloadTask;
import minigame.sdk.core.module.game.runtime.download.PackageRecord;
import minigame.sdk.core.module.game.runtime.store.GamePackageStore;
import minigame.sdk.core.settings.ConfigHolder;
import app.request.GamePackageRequest;
import app.request.InstallTarget;
import app.request.LoadParams;
import app.sdk.LoadCallback;
import app.sdk.MgpSdk;
import app.util.FileUtils;
import app.util.Md5Utils;

import common.io.IoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tech.sud.mgp.R;
import tech.sud.mgp.core.PkgDownloadStatus;

/**
 * 小游戏包下载和解压
 */
public class MgpPackageLoader implements DownloadTask {

    public static final String TAG = "LorraDor do";

    public final GamePackageStore store;

    /**
     * Root for downloaded packages; each URL gets a subdirectory named by the MD5 of that URL.
     */
    public final String utappDir;

    public MgpPackageLoader(Context context, GamePackageStore store) {
        this.store = store;
        utappDir = new File(context.getFilesDir(), "sud/mgp/utapp").getAbsolutePath();
    }

    /**
     * Runs once a package archive has downloaded; a null file, or extra data that is not a
     * PackageRecord, reports null without touching any files.
     */
    public final DownloadedFileHandler fileHandler = new DownloadedFileHandler() {
        @Override
        public void onDownloaded(File file, long fileSize, Object extendInfo, Callback callback) {
            if (file == null || !(extendInfo instanceof PackageRecord)) {
                ((LoadCallback) callback).onLoaded(null);
                return;
            }
            PackageRecord gamePackageInfo = ((PackageRecord) extendInfo);
            // The archive size is stored on the record so that checkInstalled can later pass it to
            // isInstalled.
            gamePackageInfo.fileSize = fileSize;
            SingleExecutor.executor.execute(() -> {

                long id = gamePackageInfo.mgId;

                // If this mgId already has a package from a different URL, that archive sits in
                // another MD5 directory and is deleted here; a file equal to the new download is
                // kept.
                PackageRecord oldRecord = store.findRecord(String.valueOf(id));
                if (oldRecord != null && !TextUtils.isEmpty(oldRecord.fileName)) {
                    String md5Dir = Md5Utils.md5(oldRecord.url);
                    File oldFile = new File(utappDir + "/" + md5Dir, oldRecord.fileName);
                    if (!oldFile.equals(file)) {
                        FileUtils.deleteFile(oldFile.getAbsolutePath());
                    }
                }

                DownloadResult result = new DownloadResult();
                String path = file.getPath();
                // The unzip target is a sibling of the archive: .../utapp/abc/abc.aupk unpacks
                // into .../utapp/abc/StreamingAssets, the same path checkInstalled rebuilds from
                // the URL.
                String temp = path.substring(0, path.lastIndexOf('/'));
                String targetPath = temp + "/StreamingAssets";

                IoUtils.prepareDir(targetPath);

                boolean ok = FileUtils.unzip(path, targetPath);

                result.success = ok;
                // Only a successful unzip refreshes lastAccess, saves the record and trims old
                // packages, so a failed unzip leaves the stored records unchanged.
                if (ok) {
                    gamePackageInfo.lastAccess = System.currentTimeMillis();
                    store.updateRecord(gamePackageInfo);

                    intelligentDeletion(gamePackageInfo.mgId);
                }
                // The path is set even on failure; the listener uses it only when success is true.
                result.path = targetPath;
                ((LoadCallback) callback).onLoaded(result);
            });
        }
    };


    @Override
    public long download(GamePackageRequest request, final DownloadListener listener) {
        String md5key = Md5Utils.md5(request.url);
        String fileName = md5key + ".aupk";
        // 将获取到的游戏包信息
        PackageRecord gamePackageInfo = new PackageRecord();
        gamePackageInfo.url = request.url;
        gamePackageInfo.mgId = request.mgId;
        gamePackageInfo.version = request.version;
        gamePackageInfo.fileName = fileName;
        gamePackageInfo.md5 = md5key;

        AppLogger.logDebug(TAG, "downloadPackage");

        // The record is passed along as extra data so fileHandler can fill in the size and save it
        // once the archive is unpacked.
        request.extendInfo = gamePackageInfo;
        return MgpSdk.Holder.INSTANCE.download(request, utappDir + "/" + md5key, fileName, new MgpSdk.LoadListener() {
            @Override
            public void onStart() {
                IoUtils.runOnMainThread(() -> {
                    AppLogger.logDebug(
                            TAG,
                            "onDownloadStart"
                    );
                    listener.onStart();
                });
            }

            @Override
            public void onFailure(int errCode, Throwable error) {
                IoUtils.runOnMainThread(() -> {
                    AppLogger.logDebug(
                            TAG,
                            "onDownloadFailure error"
                                    + error.toString()
                    );
                    listener.onFailure(errCode, error);
                });
            }

            @Override
            public void onInfo(long totalSize) {
                IoUtils.runOnMainThread(() -> {
                    AppLogger.logDebug(
                            TAG,
                            "onDownloadInfo totalSize=" + totalSize
                    );
                    listener.onInfo(totalSize);
                });
            }

            @Override
            public void onProgressChanged(long done, long total) {
                IoUtils.runOnMainThread(() -> listener.onProgressChanged(done, total));
            }

            @Override
            public void onStatus(long done, long total, PkgDownloadStatus status) {
                IoUtils.runOnMainThread(() -> listener.onStatus(done, total, status));
            }

            @Override
            public void onSuccess(String path, long packageVersion, Object extendInfo) {
                IoUtils.runOnMainThread(() -> {
                    if (extendInfo instanceof DownloadResult) {
                        DownloadResult result = (DownloadResult) extendInfo;
                        boolean success = result.success;
                        String unzipPath = result.path;
                        if (success) {
                            AppLogger.logDebug(
                                    TAG,
                                    "onDownloadSuccess path=" + path
                            );
                            listener.onSuccess(unzipPath);
                            return;
                        }
                    }

                    AppLogger.logDebug(
                            TAG,
                            "unzip error"
                    );
                    listener.onFailure(-1, new Exception("unzip error"));
                });
            }

            @Override
            public InstallTarget getTarget() {
                return request.target;
            }
        }, fileHandler);
    }

    @Override
    public void cancel(int engine, long taskId) {
        MgpSdk.Holder.INSTANCE.cancel(taskId);
    }

    @Override
    public void install(int engine, String path, StatusCallback callback) {
        PackageLoader.LoadingStep step = (PackageLoader.LoadingStep) callback;
        step.onInstallStart();
        PackageLoader loader = step.loader;
        if (!loader.cancelled) {
            GameLoadingView loadingView = loader.stageCallback;
            String stageText = loader.context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_install_game_package_downloading);
            loadingView.onStatusMessage(stageText);
        }
        step.onInstallSuccess();
    }

    @Override
    public void checkInstalled(int engine, long mgId, String version, InstallCallback callback) {

        if (callback == null) return;
        // An embedded package path takes precedence over any downloaded record and is returned
        // without consulting the store.
        String filePath = ConfigHolder.config.getEmbeddedMGPkgPath(mgId);
        if (filePath != null && !filePath.isEmpty()) {
            callback.onResult(true, filePath);
            return;
        }
        PackageRecord gamePackageInfo = store.findRecord(String.valueOf(mgId));
        if (gamePackageInfo != null) {
            AppLogger.logDebug(
                    TAG,
                    "isPackageInstalled gamePackageInfo != null"
            );
            // A record without a file name is treated as not installed.
            if (gamePackageInfo.fileName != null && !gamePackageInfo.fileName.isEmpty()) {
                String gamePath = Md5Utils.md5(gamePackageInfo.url);
                String unzipPath = new File(utappDir + "/" + gamePath, "StreamingAssets").getAbsolutePath();

                LoadParams params = new LoadParams();
                params.target = InstallTarget.LoadMGPackageGamePackage;
                params.wantedVersion = version;
                params.installedVersion = gamePackageInfo.version;
                // gamePath is the URL's MD5 directory holding the archive, while the caller
                // receives the StreamingAssets directory inside it.
                params.gamePath = utappDir + "/" + gamePath;
                params.fileName = gamePackageInfo.fileName;
                params.fileSize = gamePackageInfo.fileSize;
                params.loadMode = 5;
                boolean isOk = MgpSdk.Holder.INSTANCE.isInstalled(params);

                AppLogger.logDebug(
                        TAG,
                        "isPackageInstalled isOk=" + isOk
                );
                // A hit refreshes lastAccess and saves the record before answering.
                if (isOk) {
                    gamePackageInfo.lastAccess = System.currentTimeMillis();
                    store.updateRecord(gamePackageInfo);

                    callback.onResult(true, unzipPath);
                    return;
                }
            }
        }
        // Not installed is reported with an empty path.
        callback.onResult(false, "");
    }

    /**
     * 下载包超过10个时，清理列表前面多出的包，gamePackageId对应的包除外
     */
    private void intelligentDeletion(long gamePackageId) {
        ArrayList<PackageRecord> packageList = (ArrayList<PackageRecord>) store.getRecords();

        if (packageList.size() > 10) {
            // Only the first size minus 10 entries in store order are candidates. With 13 records,
            // entries 0 to 2 are checked and any whose mgId equals gamePackageId is kept, so at
            // most 3 are removed, each together with its archive at utappDir/<md5>/<fileName>.
            List<PackageRecord> temp = packageList.subList(0, packageList.size() - 10);
            for (PackageRecord info : temp) {
                if (info.mgId != gamePackageId) {
                    store.removeRecord(info.mgId);
                    FileUtils.deleteFile(utappDir + "/" + info.md5 + "/" + info.fileName);
                }
            }
        }
    }

    /**
     * Unzip outcome passed from fileHandler to the download listener; path is the StreamingAssets
     * directory and is set whether or not success is true.
     */
    public static class DownloadResult {
        public boolean success;

        public String path;
    }

}
