package app.sdk;

import app.listener.DownloadedFileHandler;
import app.request.GamePackageRequest;
import app.request.InstallTarget;
import app.request.LoadParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicLong;

import tech.sud.mgp.core.PkgDownloadStatus;

/**
 * Downloads a request's url into a directory, hands the file to a DownloadedFileHandler to
 * install, and reports to a LoadListener from its worker thread.
 */
public class MgpSdk {

    public static class Holder {
        public static final MgpSdk INSTANCE = new MgpSdk();
    }

    public interface LoadListener {
        void onStart();

        void onInfo(long totalSize);

        void onProgressChanged(long downloadedSize, long totalSize);

        void onStatus(long downloadedSize, long totalSize, PkgDownloadStatus status);

        void onSuccess(String path, long size, Object extendInfo);

        void onFailure(int errorCode, Throwable error);

        InstallTarget getTarget();
    }

    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final AtomicLong nextId = new AtomicLong();
    private final Map<Long, Future<?>> tasks = new ConcurrentHashMap<>();

    /**
     * Starts the download and returns its task id, which cancel takes to stop it.
     */
    public long download(GamePackageRequest request, String dir, String fileName, LoadListener listener, DownloadedFileHandler fileHandler) {
        final long taskId = nextId.incrementAndGet();
        FutureTask<Void> task = new FutureTask<>(() -> {
            try {
                listener.onStart();
                File file = fetch(request.url, new File(dir), fileName, listener);
                if (file == null) {
                    return;
                }
                fileHandler.onDownloaded(file, file.length(), request.extendInfo,
                        (LoadCallback) result -> listener.onSuccess(file.getPath(), file.length(), result));
            } catch (Exception e) {
                if (!Thread.currentThread().isInterrupted()) {
                    listener.onFailure(-1, e);
                }
            } finally {
                tasks.remove(taskId);
            }
        }, null);
        tasks.put(taskId, task);
        pool.execute(task);
        return taskId;
    }

    // Returns null when the task was stopped or the server answered with an error.
    private File fetch(String url, File dir, String fileName, LoadListener listener) throws IOException {
        dir.mkdirs();
        File part = new File(dir, fileName + ".part");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                listener.onFailure(code, new IOException("HTTP " + code + " for " + url));
                return null;
            }
            long total = conn.getContentLengthLong();
            listener.onInfo(total);
            long done = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[16384];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (Thread.currentThread().isInterrupted()) {
                        return null;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    listener.onProgressChanged(done, total);
                }
            }
        } finally {
            conn.disconnect();
        }
        File file = new File(dir, fileName);
        file.delete();
        if (!part.renameTo(file)) {
            throw new IOException("cannot move " + part + " to " + file);
        }
        return file;
    }

    /**
     * The loaders call this from cancel() with a download's task id: the task is stopped and
     * reports nothing more.
     */
    public void cancel(long taskId) {
        Future<?> task = tasks.remove(taskId);
        if (task != null) {
            task.cancel(true);
        }
    }

    /**
     * Installed when the recorded version (installedVersion) is the one asked for (wantedVersion)
     * and gamePath holds fileName with fileSize bytes, and also secondFileName with secondFileSize
     * bytes when secondFileName names a second file.
     */
    public boolean isInstalled(LoadParams params) {
        if (params.installedVersion == null || !params.installedVersion.equals(params.wantedVersion)) {
            return false;
        }
        File file = new File(params.gamePath, params.fileName);
        if (!file.isFile() || file.length() != params.fileSize) {
            return false;
        }
        if (params.secondFileName != null) {
            File second = new File(params.gamePath, params.secondFileName);
            return second.isFile() && second.length() == params.secondFileSize;
        }
        return true;
    }
}
