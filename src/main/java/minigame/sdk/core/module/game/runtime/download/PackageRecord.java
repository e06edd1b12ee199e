/*
 * Stored record of one downloaded package, keyed by mgId; lastAccess is refreshed on save and on a
 * successful install check.
 */
package minigame.sdk.core.module.game.runtime.download;

public class PackageRecord {

    public long mgId = 0;
    public String url = "";
    public String version = "";
    public String fileName = "";
    public String md5 = "";
    public long fileSize = 0L;
    public long lastAccess = 0L;


}
