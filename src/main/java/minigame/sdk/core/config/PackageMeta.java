/*
 * Plain data holder for a package's integer version, path and name.
 */
package minigame.sdk.core.config;

public class PackageMeta {

    public int version;
    public String path;
    public String name;
}
