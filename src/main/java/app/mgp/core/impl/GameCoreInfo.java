/*
 * Version, source and file sizes of an installed core, saved as JSON in preferences.
 */
package app.mgp.core.impl;

/**
 * 游戏库运行库的版本的信息
 */
public class GameCoreInfo {
    public String version = "";
    public String url = "";
    public String nameMd5 = "";
    public long totalSize = 0;
    public long sudDexJarSize = 0;
    public long libSudSoSize = 0;
}
