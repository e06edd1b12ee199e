// Stand-in for the mini-game SDK's package download status; the download listeners
// only pass it along, so it has no members here.
package tech.sud.mgp.core;

public class PkgDownloadStatus {
}
