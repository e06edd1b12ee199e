/*
 * Parameters that DownloadHandler.checkInstalled fills in for MgpSdk.isInstalled: the directory,
 * file name and size, and the wanted and installed versions.
 */
package app.request;

public class LoadParams {

    public String installedVersion;

    public int loadMode = 1;
    public String gamePath;

    public String wantedVersion;

    public String fileName;

    /**
     * DownloadHandler.checkInstalled fills this from the record's fileSize.
     */
    public long fileSize = 0L;

    public long secondFileSize = 0;

    public String secondFileName;

    public InstallTarget target;
}
