/*
 * Downloads a core archive, unpacks it into a cache directory, copies the ABI-specific libsud.so
 * and the sud-dex.jar into a per-ABI core directory, and records what was installed in shared
 * preferences. loadPackage starts the download through MgpSdk, passing a GameCoreInfo as extra
 * data and fileHandler as the post-download step. fileHandler unzips and copies on SingleExecutor,
 * then hands an InstallResult, or null, back through the callback. The LoadListener built in
 * loadPackage turns that result into listener success or failure on the main thread.
 * checkCoreInstalled reads the saved JSON back and asks MgpSdk whether the installed files match
 * the wanted core key.
 */
package app.mgp.core.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.executor.SingleExecutor;
import app.listener.DownloadedFileHandler;
import app.sdk.core.logging.AppLogger;
import app.loading.CoreLoader;
import app.mgp.core.CoreManager;
import app.request.GamePackageRequest;
import app.request.InstallTarget;
import app.request.LoadParams;
import app.sdk.LoadCallback;
import app.sdk.MgpSdk;
import minigame.sdk.core.module.game.runtime.store.GamePackageStore;
import app.util.FileUtils;
import app.util.Md5Utils;

import common.io.IoUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import tech.sud.mgp.core.PkgDownloadStatus;

public class CoreInstaller implements CoreManager {

    public static final String TAG = "LorraDor do";

    public final GamePackageStore store;
    public final String coreDir;
    public final String cacheDir;

    public CoreInstaller(Context context, GamePackageStore store) {
        this.store = store;
        // Putting the ABI in the path gives each ABI its own core directory, e.g.
        // filesDir/sud/mgp/sudcore/arm64-v8a; the same getCpuAbi value later picks the .so inside
        // the archive.
        coreDir = new File(context.getFilesDir(), "sud/mgp/sudcore/" + getCpuAbi()).getAbsolutePath();
        // Shared scratch area: the core zip is downloaded into this directory and unpacked here
        // too, so the archive and its dynamic_load tree sit side by side.
        cacheDir = new File(context.getCacheDir(), "sud/mgp/sudcache").getAbsolutePath();
    }

    /**
     * Outcome handed from fileHandler to the callback: success is the unzip result, copied is true
     * only when both files were copied, and the two sizes stay 0 unless copied is true.
     */
    public static class InstallResult {
        public boolean success;
        public boolean copied;
        public long dexSize;
        public long soSize;
    }

    /**
     * Runs once the archive has been downloaded; a null file, or extra data that is not a
     * GameCoreInfo, reports null to the callback without touching any files.
     */
    public final DownloadedFileHandler fileHandler = new DownloadedFileHandler() {
        @Override
        public void onDownloaded(File file, long size, Object extendInfo, Callback callback) {
            if (file == null || !(extendInfo instanceof GameCoreInfo)) {
                ((LoadCallback) callback).onLoaded(null);
                return;
            }

            GameCoreInfo info = ((GameCoreInfo) extendInfo);
            // The downloaded size is kept on the shared info object so it can be saved as
            // fTotalSize below.
            info.totalSize = size;
            String filePath = file.getPath();
            // Unzipping and copying run on SingleExecutor, off the caller's thread, and the
            // callback is invoked from that executor task when the work ends.
            SingleExecutor.executor.execute(() -> {
                InstallResult result = new InstallResult();
                boolean ok = FileUtils.unzip(filePath, cacheDir);
                result.success = ok;

                if (ok) {
                    // The archive must hold dynamic_load/<abi>/libsud.so and
                    // dynamic_load/sud-dex.jar for the copy to succeed; see the static installCore
                    // for the exact paths and order.
                    boolean copied = installCore(CoreInstaller.this, getCpuAbi(), cacheDir + "/dynamic_load", coreDir);

                    result.copied = copied;

                    if (copied) {
                        // Sizes are measured on the copied files in coreDir rather than in the
                        // cache, so the values checkCoreInstalled later passes to isInstalled
                        // describe the installed files.
                        long dexSize = FileUtils.sizeOf(new File(coreDir + "/sud-dex.jar"));
                        long soSize = FileUtils.sizeOf(new File(coreDir + "/libsud.so"));
                        info.sudDexJarSize = dexSize;
                        info.libSudSoSize = soSize;

                        // If building the JSON fails, coreInfoJson stays null and the saved entry
                        // is removed below, so a later checkCoreInstalled reports not installed.
                        String coreInfoJson = null;
                        try {
                            JSONObject object = new JSONObject();
                            // These keys must match the ones checkCoreInstalled reads back;
                            // version holds the coreKey set in loadPackage.
                            object.put("version", info.version);
                            object.put("url", info.url);
                            object.put("fNameMd5", info.nameMd5);
                            object.put("fTotalSize", info.totalSize);
                            object.put("fTotalSizeSudDexJar", info.sudDexJarSize);
                            object.put("fTotalSizeLibSudSo", info.libSudSoSize);
                            coreInfoJson = object.toString();
                        } catch (JSONException e) {
                        }
                        SharedPreferences.Editor editor = store.preferences.edit();
                        if (coreInfoJson != null && !coreInfoJson.isEmpty()) {
                            editor.putString("sudrt_game_core_info", coreInfoJson);
                        } else {
                            editor.remove("sudrt_game_core_info");
                        }
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so the new entry is visible before the callback runs.
                        editor.apply();

                        result.dexSize = dexSize;
                        result.soSize = soSize;
                    }

                }
                // Runs after both the success and the failure paths, just before the result is
                // reported.
                IoUtils.prepareDir(cacheDir);
                ((LoadCallback) callback).onLoaded(result);
            });
        }
    };

    @Override
    public long loadPackage(int engine, InstallTarget target, String abiKey, String url, String coreKey, String version, String hash, DownloadListener listener) {
        // The zip name comes from the URL hash, so the same URL always maps to the same file name
        // in cacheDir.
        String md5key = Md5Utils.md5(url);
        String zipName = md5key + ".zip";

        GameCoreInfo gameCoreInfo = new GameCoreInfo();
        // coreKey is what gets saved as the installed version, and checkCoreInstalled later passes
        // it to isInstalled as installedVersion.
        gameCoreInfo.version = coreKey;
        gameCoreInfo.nameMd5 = zipName;

        // Both directories must exist before the download and the unzip write into them.
        IoUtils.mkdirs(coreDir);
        IoUtils.mkdirs(cacheDir);

        GamePackageRequest request = new GamePackageRequest();
        request.target = target;
        request.url = url;
        request.hash = hash;
        request.extendInfo = gameCoreInfo;

        // Returns the MgpSdk task id that cancelDownload takes; fileHandler is passed as the step
        // that unpacks and copies the core after the download.
        return MgpSdk.Holder.INSTANCE.download(request, cacheDir, zipName, new MgpSdk.LoadListener() {
            @Override
            public void onStart() {
                // Each callback to the caller's listener is posted with runOnMainThread rather
                // than called on the download thread.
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
                });
            }

            @Override
            public void onProgressChanged(long done, long total) {
                IoUtils.runOnMainThread(() -> listener.onProgress(done, total));
            }

            // Status updates are ignored for the core download.
            @Override
            public void onStatus(long done, long total, PkgDownloadStatus status) {
            }

            @Override
            public void onSuccess(String path, long packageVersion, Object extendInfo) {
                IoUtils.runOnMainThread(() -> {
                    if (extendInfo instanceof InstallResult) {
                        InstallResult installResult = (InstallResult) extendInfo;
                        if (installResult.success) {
                            if (installResult.copied) {
                                listener.onSuccess(coreDir, installResult.dexSize, installResult.soSize);
                                AppLogger.logDebug(
                                        TAG,
                                        "onDownloadSuccess success"
                                );
                            } else {
                                // This calls the anonymous listener's own onFailure, which posts
                                // again to the main thread, so listener.onFailure runs in a later
                                // main-thread task, after the log line below.
                                onFailure(-1, new Throwable("copy runtime fail"));
                                AppLogger.logDebug(
                                        TAG,
                                        "onDownloadSuccess copy runtime fail"
                                );
                            }

                        } else {
                            onFailure(-1, new Throwable("unzip fail"));
                            AppLogger.logDebug(
                                    TAG,
                                    "onDownloadSuccess unzip fail"
                            );
                        }
                    } else {
                        onFailure(-1, new Throwable("core info empty"));
                        AppLogger.logDebug(
                                TAG,
                                "onDownloadSuccess core info empty"
                        );
                    }
                });
            }

            @Override
            public InstallTarget getTarget() {
                return target;
            }
        }, fileHandler);
    }

    @Override
    public void checkCoreInstalled(int engine, String coreKey, InstallCallback callback) {
        // Without a callback there is no one to answer, so the preferences are not read.
        if (callback == null) return;

        // Reads the JSON that fileHandler saved after the last successful copy; empty data,
        // unparsable data or any missing key all count as not installed.
        String coreInfoJson = store.preferences.getString("sudrt_game_core_info", "");
        GameCoreInfo gameCoreInfo;
        if (coreInfoJson != null && !coreInfoJson.isEmpty()) {
            try {
                JSONObject object = new JSONObject(coreInfoJson);
                gameCoreInfo = new GameCoreInfo();
                gameCoreInfo.version = object.getString("version");
                gameCoreInfo.url = object.getString("url");
                gameCoreInfo.nameMd5 = object.getString("fNameMd5");
                gameCoreInfo.totalSize = object.getInt("fTotalSize");
                gameCoreInfo.sudDexJarSize = object.getInt("fTotalSizeSudDexJar");
                gameCoreInfo.libSudSoSize = object.getInt("fTotalSizeLibSudSo");
            } catch (JSONException e) {
                gameCoreInfo = null;
            }
        } else {
            gameCoreInfo = null;
        }
        if (gameCoreInfo != null) {
            AppLogger.logDebug(
                    TAG,
                    "isCoreInstalled gameCoreInfo != null"
            );
            // Describes both installed files in coreDir, with the sizes measured at install time,
            // so MgpSdk.isInstalled can check them against the wanted coreKey.
            LoadParams params = new LoadParams();
            params.target = InstallTarget.LoadMGPackageCore;
            params.wantedVersion = coreKey;
            params.installedVersion = gameCoreInfo.version;
            params.gamePath = coreDir;
            params.fileName = "sud-dex.jar";
            params.fileSize = gameCoreInfo.sudDexJarSize;
            params.secondFileName = "libsud.so";
            params.secondFileSize = gameCoreInfo.libSudSoSize;
            boolean isOk = MgpSdk.Holder.INSTANCE.isInstalled(params);
            if (isOk) {
                callback.onResult(true, getCpuAbi(), coreDir);
                return;
            }
        }
        // Reached when no saved info exists or isInstalled returns false; coreDir is passed in
        // both outcomes.
        callback.onResult(false, getCpuAbi(), coreDir);
    }

    @Override
    public void cancelDownload(int engine, long taskId) {
        MgpSdk.Holder.INSTANCE.cancel(taskId);
    }

    @Override
    public void installCore(int engine, String path, LoaderSession session) {
        CoreLoader.CoreInstallStep step = (CoreLoader.CoreInstallStep) session;
        AppLogger.logInfo(CoreLoader.TAG, "core install progress: 100.0");
        step.onSuccess(path);
    }

    /**
     * Copies the .so first and the jar second, deleting each target beforehand, and returns false
     * before the jar is touched if the .so copy fails. Example: abi arm64-v8a and fromDir
     * cache/dynamic_load copy cache/dynamic_load/arm64-v8a/libsud.so to core/libsud.so and
     * cache/dynamic_load/sud-dex.jar to core/sud-dex.jar.
     */
    public static boolean installCore(CoreInstaller installer, String abi, String fromDir, String toDir) {
        fromDir += "/";
        toDir += "/";
        String fromLibSoPath = fromDir + abi + "/libsud.so";
        String toLibSoPath = toDir + "libsud.so";
        File targetLibFile = new File(toLibSoPath);
        if (targetLibFile.exists()) {
            targetLibFile.delete();
        }
        if (!IoUtils.copyFile(fromLibSoPath, toLibSoPath)) {
            return false;
        }

        String fromDexPath = fromDir + "sud-dex.jar";
        String toDexPath = toDir + "sud-dex.jar";
        File targetDexFile = new File(toDexPath);
        if (targetDexFile.exists()) {
            targetDexFile.delete();
        }
        return IoUtils.copyFile(fromDexPath, toDexPath);
    }

    /**
     * Returns the first of the four listed ABIs that matches Build.CPU_ABI, then Build.CPU_ABI2,
     * and otherwise arm64-v8a. Example: CPU_ABI armeabi with CPU_ABI2 armeabi-v7a gives
     * armeabi-v7a; mips with an unlisted second ABI gives arm64-v8a.
     */
    public String getCpuAbi() {
        String abi = Build.CPU_ABI;
        if (abi != null) {
            if (abi.equals("armeabi-v7a")) {
                return "armeabi-v7a";
            }
            if (abi.equals("arm64-v8a")) {
                return "arm64-v8a";
            }
            if (abi.equals("x86")) {
                return "x86";
            }
            if (abi.equals("x86_64")) {
                return "x86_64";
            }
        }

        String abi2 = Build.CPU_ABI2;
        if (abi2 != null) {
            if (abi2.equals("armeabi-v7a")) {
                return "armeabi-v7a";
            }
            if (abi2.equals("arm64-v8a")) {
                return "arm64-v8a";
            }
            if (abi2.equals("x86")) {
                return "x86";
            }
            if (abi2.equals("x86_64")) {
                return "x86_64";
            }
        }

        return "arm64-v8a";
    }
}
