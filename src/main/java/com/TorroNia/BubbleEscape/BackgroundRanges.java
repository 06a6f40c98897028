/*
 * Maps a background texture name to two int arrays, returning a default pair for any unrecognised
 * name.
 */
package com.TorroNia.BubbleEscape;

public class BackgroundRanges {

    /**
     * Each result has two rows. Some named textures have an empty second row, and the default's
     * second row holds four values. A null name throws, because equals is called on the argument.
     */
    public static int[][] getBackgroundRanges(String bgTexture) {
        if (bgTexture.equals("rockbg")) {
            return new int[][]{{200, 400}, {200, 400}};
        } else if (bgTexture.equals("pentagonbg")) {
            return new int[][]{{16, 441}, {16, 266}};
        } else if (bgTexture.equals("tilesbg")) {
            return new int[][]{{16, 441}, {}};
        } else if (bgTexture.equals("circlesbg")) {
            return new int[][]{{32, 498}, {32, 738}};
        } else if (bgTexture.equals("circlesground")) {
            return new int[][]{{16, 336}, new int[0]};
        } else if (bgTexture.equals("curvelinesbg")) {
            return new int[][]{{16, 196}, {16, 401}};
        } else if (bgTexture.equals("tilteitbg")) {
            return new int[][]{{20, 444}, {20, 445}};
        } else if (bgTexture.equals("tilteitground")) {
            return new int[][]{{16, 336}, {}};
        } else {
            return new int[][]{{0, 1}, {0, 1, 10, 20}};
        }
    }
}
