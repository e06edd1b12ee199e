// Stand-in for the mini-game SDK's GameInfo: the description of one game that the
// loaders pass along (id, engine, version, package URL, paths, loading pictures).
package tech.sud.mgp.core;

public class GameInfo {
    public long mgId;
    public int engine;
    public String version;
    public String hash;
    public String eUrl;
    public String gamePath;
    public String etCorePath;
    public boolean isInstalled;
    public String bigLoadingPic;
    public String loadingPic;
    public String dynamicConfig;
    public int unityFrameworkType;
}
