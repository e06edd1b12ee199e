/*
 * Handles type-1 (rpk) packages. download hands the job to MgpSdk, naming the file after the url's
 * MD5 and posting each event to the listener through IoUtils.runOnMainThread. When the file
 * arrives, fileHandler saves its PackageRecord on the shared single-thread executor, deletes a
 * replaced file and trims the store to 20 records. checkInstalled looks for an embedded path
 * first, then a stored record confirmed by MgpSdk.isInstalled. install only reports stages to the
 * PackageLoader step.
 */
package minigame.sdk.core.module.game.runtime.download.handler.rpk;

import android.content.Context;
import android.text.TextUtils;

import common.io.IoUtils;
import app.sdk.LoadCallback;
import app.sdk.MgpSdk;
import app.executor.SingleExecutor;
import app.listener.DownloadedFileHandler;
import app.request.GamePackageRequest;
import app.request.LoadParams;
import app.request.InstallTarget;
import app.sdk.core.logging.AppLogger;
import app.loading.GameLoadingView;
import app.loading.PackageLoader;
import minigame.sdk.core.module.game.runtime.download.DownloadTask;
import minigame.sdk.core.module.game.runtime.download.PackageRecord;
import minigame.sdk.core.module.game.runtime.store.GamePackageStore;
import minigame.sdk.core.settings.ConfigHolder;
import app.util.FileUtils;
import app.util.Md5Utils;
import tech.sud.mgp.R;
import tech.sud.mgp.core.PkgDownloadStatus;

import java.io.File;
import java.util.ArrayList;

public class DownloadHandler implements DownloadTask {
    public static final String TAG = "LorraDor do";
    /**
     * Directory under the app's files dir that holds every downloaded package file; trimming and
     * replacement delete files here by record file name.
     */
    public final String utappDir;
    public final GamePackageStore store;

    public DownloadHandler(Context context, GamePackageStore store) {
        this.store = store;
        this.utappDir = new File(context.getFilesDir(), "sud/mgp/sudapp").getAbsolutePath();
    }

    /**
     * MgpSdk calls this with the downloaded file and the request's extendInfo. The callback must
     * be a LoadCallback, or the cast throws ClassCastException.
     */
    public final DownloadedFileHandler fileHandler = new DownloadedFileHandler() {
        @Override
        public void onDownloaded(File file, long fileSize, Object object, Callback callback) {
            // A missing file, or an object that is not a PackageRecord, ends with onLoaded(null)
            // and nothing is stored.
            if (file == null || !(object instanceof PackageRecord)) {
                ((LoadCallback) callback).onLoaded(null);
                return;
            }

            ExtendInfo extendInfo = new ExtendInfo();
            PackageRecord record = (PackageRecord) object;
            record.fileSize = fileSize;
            // The save runs on the shared single-thread executor, so saves queued there never
            // overlap and run in submission order.
            SingleExecutor.executor.execute(() -> saveRecord(record, file, callback, extendInfo));
        }

        // Existing record first, then the update, then trimming: the old file is looked up before
        // updateRecord replaces its record.
        private void saveRecord(PackageRecord record, File file, Callback callback, ExtendInfo extendInfo) {
            long key = record.mgId;
            PackageRecord existingRecord = store.findRecord(String.valueOf(key));
            if (existingRecord != null && !TextUtils.isEmpty(existingRecord.fileName)) {
                File oldFile = new File(utappDir, existingRecord.fileName);
                // A re-download of the same url gives the same file name, so the file just written
                // is not deleted.
                if (!oldFile.equals(file)) {
                    FileUtils.deleteFile(oldFile.getAbsolutePath());
                }
            }

            record.lastAccess = System.currentTimeMillis();
            store.updateRecord(record);
            long mgId = record.mgId;
            // Cast assumes the store returns an ArrayList. Example: with 23 records, removeCount
            // is 3 and the first three entries are checked. If the just-saved mgId is among them
            // it is skipped, leaving 21 records.
            ArrayList<PackageRecord> allRecords = (ArrayList<PackageRecord>) store.getRecords();
            int MAX_RECORDS = 20;
            if (allRecords.size() > MAX_RECORDS) {
                int removeCount = allRecords.size() - MAX_RECORDS;

                // Drop the oldest records beyond the limit, except the one just saved.
                for (PackageRecord rec : allRecords.subList(0, removeCount)) {
                    long recordMgId = rec.mgId;
                    if (recordMgId != mgId) {
                        store.removeRecord(recordMgId);
                        FileUtils.deleteFile(utappDir + "/" + rec.fileName);
                    }
                }
            }
            ((LoadCallback) callback).onLoaded(extendInfo);
        }
    };

    /**
     * Returns MgpSdk's task id, which cancel later takes to stop the job.
     */
    @Override
    public long download(GamePackageRequest request, DownloadListener listener) {
        // The file name is the MD5 of url plus ".rpk", so the same url always maps to the
        // same file.
        String fileName = Md5Utils.md5(request.url) + ".rpk";
        PackageRecord extendInfo = new PackageRecord();
        // mgId is this record's key in the store; checkInstalled passes version on as
        // installedVersion.
        extendInfo.mgId = request.mgId;
        extendInfo.version = request.version;
        extendInfo.fileName = fileName;
        // The fileHandler above saves only when it is given a PackageRecord as its object.
        request.extendInfo = extendInfo;

        AppLogger.logDebug(TAG, "downloadPackage");
        // fileHandler is passed with the request, so the post-download save and trimming run
        // before the result comes back.
        return MgpSdk.Holder.INSTANCE.download(request, utappDir, fileName, new MgpSdk.LoadListener() {
            @Override
            public void onStart() {
                IoUtils.runOnMainThread(() -> {
                    AppLogger.logDebug(TAG, "onDownloadStart");
                    listener.onStart();
                });
            }

            @Override
            public void onInfo(long totalSize) {
                IoUtils.runOnMainThread(() -> {
                    AppLogger.logDebug(TAG, "onDownloadInfo totalSize=" + totalSize);
                    listener.onInfo(totalSize);
                });
            }

            @Override
            public void onProgressChanged(long downloadedSize, long totalSize) {
                IoUtils.runOnMainThread(() -> listener.onProgressChanged(downloadedSize, totalSize));
            }

            @Override
            public void onStatus(long downloadedSize, long totalSize, PkgDownloadStatus status) {
                IoUtils.runOnMainThread(() -> listener.onStatus(downloadedSize, totalSize, status));
            }

            // Success is reported only when obj is an ExtendInfo. Otherwise the listener gets
            // failure code -1 with an "extendInfo empty" error.
            @Override
            public void onSuccess(String downloadPath, long downloadedTime, Object obj) {
                IoUtils.runOnMainThread(() -> {
                    if (obj instanceof ExtendInfo) {
                        AppLogger.logDebug(TAG, "onDownloadSuccess path=" + downloadPath);
                        listener.onSuccess(downloadPath);
                    } else {
                        listener.onFailure(-1, new Throwable("extendInfo empty"));
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, Throwable er) {
                IoUtils.runOnMainThread(() -> {
                    AppLogger.logDebug(TAG, "onDownloadFailure error" + er.toString());
                    listener.onFailure(errorCode, er);
                });
            }

            // MgpSdk reads the install target from the original request.
            @Override
            public InstallTarget getTarget() {
                return request.target;
            }
        }, fileHandler);
    }

    @Override
    public void cancel(int engine, long taskId) {
        // engine is ignored; every taskId is cancelled in MgpSdk.
        MgpSdk.Holder.INSTANCE.cancel(taskId);
    }

    @Override
    public void checkInstalled(int type, long id, String value, InstallCallback callback) {
        // With no callback there is no one to tell, so nothing is looked up.
        if (callback == null) {
            return;
        }

        // An embedded package path from ConfigHolder wins: it is reported installed without
        // consulting the store or versions.
        String embeddedPath = ConfigHolder.config.getEmbeddedMGPkgPath(id);
        if (embeddedPath != null && !embeddedPath.isEmpty()) {
            callback.onResult(true, embeddedPath);
            return;
        }

        PackageRecord record = store.findRecord(String.valueOf(id));
        if (record != null) {
            AppLogger.logDebug(TAG, "isPackageInstalled gamePackageInfo != null");
            // A record without a file name counts as not installed.
            if (record.fileName != null && !record.fileName.isEmpty()) {
                File resultFile = new File(utappDir, record.fileName);
                String path = resultFile.getAbsolutePath();
                LoadParams loadParams = new LoadParams();
                loadParams.target = InstallTarget.LoadMGPackageGamePackage;
                loadParams.wantedVersion = value;
                loadParams.installedVersion = record.version;
                loadParams.gamePath = utappDir;
                loadParams.fileName = record.fileName;
                loadParams.fileSize = record.fileSize;
                // MgpSdk decides from the LoadParams, comparing wanted with installed version and
                // checking the stored file and size.
                boolean ret = MgpSdk.Holder.INSTANCE.isInstalled(loadParams);
                AppLogger.logDebug(TAG, "isPackageInstalled isOk=" + ret);
                // A confirmed install refreshes lastAccess, so the record is saved again.
                if (ret) {
                    record.lastAccess = System.currentTimeMillis();
                    store.updateRecord(record);
                    callback.onResult(true, path);
                    return;
                }
            }
        }
        // Reached on every non-installed path, always with an empty path.
        callback.onResult(false, "");
    }

    /**
     * callback must be a PackageLoader.LoadingStep, or the cast throws. This method touches no
     * files: it reports start, a status message unless the loader is cancelled, then success, in
     * that order.
     */
    @Override
    public void install(int engine, String path, StatusCallback callback) {
        ((PackageLoader.LoadingStep) callback).onInstallStart();
        PackageLoader loader = ((PackageLoader.LoadingStep) callback).loader;
        if (!loader.cancelled) {
            GameLoadingView view = loader.stageCallback;
            String message = loader.context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_install_game_package_downloading);
            view.onStatusMessage(message);
        }
        ((PackageLoader.LoadingStep) callback).onInstallSuccess();
    }

    /**
     * Empty type; one instance is created per saved download and handed to onLoaded.
     */
    public static class ExtendInfo {

    }
}
