package app.request;

public class GamePackageRequest {
    public long packageUrl;
    public String packageId;
    public String fileName;
    public String packageName;
    public InstallTarget listener;
    public Object extendInfo;
    /**
     * DownloadTaskImpl routes on this: 1 goes to the rpk handler, 5 to the package loader.
     */
    public int versionCode;
}
