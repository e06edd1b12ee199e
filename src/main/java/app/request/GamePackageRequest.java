/*
 * Download request. DownloadHandler.download overwrites extendInfo with a PackageRecord, and
 * engine picks the handler.
 */
package app.request;

public class GamePackageRequest {
    public long mgId;
    public String url;
    public String version;
    public String hash;
    public InstallTarget target;
    public Object extendInfo;
    public int engine;
}
