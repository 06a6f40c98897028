/*
 * Lookup tables keyed by level id, with defaults for unknown ids.
 */
package com.TorroNia.BubbleEscape;

import com.badlogic.gdx.graphics.Color;

/**
 * Theme configuration for each level. Provides atlas files, colors, titles.
 */
public class LevelTheme {

    /**
     * Every branch of an inner switch returns, so level 0 never falls through to level 1. Level 0
     * gives the same colour for positions 0 and 1, level 1 gives two different purples, and every
     * other level or position gives gray.
     */
    public static Color getLevelColor(int positionInLevel, int levelid) {
        switch (levelid) {
            default:
                return Color.GRAY;

            case 0:
                switch (positionInLevel) {
                    default:
                        return Color.GRAY;

                    case 0:
                        return Color.valueOf("00DDDD");

                    case 1:
                        return Color.valueOf("00DDDD");
                }

            case 1:
                switch (positionInLevel) {
                    default:
                        return Color.GRAY;

                    case 0:
                        return Color.valueOf("9966FF");

                    case 1:
                        return Color.valueOf("9933CC");
                }
        }
    }

    public static String getAtlasName(int levelid) {
        switch (levelid) {
            default:
                return "";

            case 0:
                return "firstescape";

            case 1:
                return "purpleescape";

        }
    }

    /**
     * With wordwrap, a newline replaces the first space; unknown ids give an empty string.
     */
    public static String getLevelTitle(int levelid, boolean wordwrap) {
        switch (levelid) {
            default:
                return "";

            case 0:
                return wordwrap ? "First\nEscape" : "First Escape";

            case 1:
                return wordwrap ? "Don't\nPanic 0" : "Don't Panic 0";

        }
    }

    /**
     * Only level 1 has a limit, of 60; every other id returns 0.
     */
    public static int getTimeLimit(int levelid) {
        switch (levelid) {
            default:
                return 0;

            case 1:
                return 60;
        }
    }

    /**
     * Unknown ids return null, not an empty array.
     */
    public static String[] getAtlasFiles(int levelid) {
        switch (levelid) {
            default:
                return null;

            case 0:
                return new String[]{"firstescape-TexAtlas.atlas"};
            case 1:
                return new String[]{"purpleescape-TexAtlas.atlas"};
        }
    }
}
