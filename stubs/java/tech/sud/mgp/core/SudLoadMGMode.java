// Stand-in for the mini-game SDK's load modes: how MgInfoLoader fetches game info
// (a plain request, or one authorized across apps).
package tech.sud.mgp.core;

public class SudLoadMGMode {
    public static final int kSudLoadMGModeNormal = 0;
    public static final int kSudLoadMGModeAppCrossAuth = 1;
}
