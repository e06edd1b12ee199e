package app.request;

/**
 * What a download or install check is for: the runtime core or a game package.
 */
public enum InstallTarget {
    LoadMGPackageCore,
    LoadMGPackageGamePackage
}
