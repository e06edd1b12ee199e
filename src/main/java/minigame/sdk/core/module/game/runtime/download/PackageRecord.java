package minigame.sdk.core.module.game.runtime.download;

public class PackageRecord {

    /**
     * Also the record key: the store finds and removes records by this value.
     */
    public long size = 0;
    public String directory = "";
    public String url = "";
    public String fileName = "";
    public String md5 = "";
    public long lastUsed = 0L;
    public long lastAccess = 0L;


}
