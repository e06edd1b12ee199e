package app.request;

public class LoadParams {

    public String packageName;

    public int loadMode = 1;
    public String gamePath;

    public String filePath;

    public String fileName;

    /**
     * DownloadHandler.checkInstalled fills this from the record's lastUsed timestamp.
     */
    public long fileSize = 0L;

    public long loadTime = 0;

    public String md5;

    public InstallTarget gameListener;
}
