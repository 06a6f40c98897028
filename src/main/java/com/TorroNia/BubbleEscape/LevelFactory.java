/*
 * Maps a level index from 0 to 5 to a character object, either in a physics world for play or as a
 * preview without one, and gives each index a spawn interval.
 */
package com.TorroNia.BubbleEscape;

import com.TorroNia.BubbleEscape.objects.BoyCharacter;
import com.TorroNia.BubbleEscape.objects.GirlCharacter;
import com.TorroNia.BubbleEscape.objects.LilGuy;
import com.TorroNia.BubbleEscape.objects.OldMan;
import com.TorroNia.BubbleEscape.objects.Ragdoll;
import com.TorroNia.BubbleEscape.objects.RagdollPlayer;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Factory for creating level characters by index.
 */
public class LevelFactory {

    /**
     * Index 4 gives 5, index 5 gives 40, and every other index gives 0.
     */
    public static int getSpawnInterval(int index) {
        int spawnInterval = 0;
        switch (index) {
            case 4:
                spawnInterval = 5;
                break;
            case 5:
                spawnInterval = 40;
                break;
        }
        return spawnInterval;
    }

    /**
     * Indexes 0 to 5 each build one character type with the given world, atlases, parameter string
     * and variant; any other index returns null, so callers must check the result.
     */
    public static com.TorroNia.entity.GameObject createLevel(int index, World world, TextureAtlas[] atlases, String param, ThemeVariant variant) {
        com.TorroNia.entity.GameObject level = null;

        switch (index) {
            case 0:
                level = new RagdollPlayer(world, atlases, param, variant);
                break;
            case 1:
                level = new OldMan(world, atlases, param, variant);
                break;
            case 2:
                level = new GirlCharacter(world, atlases, param, variant);
                break;
            case 3:
                level = new BoyCharacter(world, atlases, param, variant);
                break;
            case 4:
                level = new LilGuy(world, atlases, param, variant);
                break;
            case 5:
                level = new Ragdoll(world, atlases, param, variant);
                break;
        }
        return level;
    }

    /**
     * Builds the same characters as createLevel but with a null world and variant and a fixed
     * parameter string asking for the big size; unknown indexes return null.
     */
    public static com.TorroNia.entity.GameObject createPreviewLevel(int index, TextureAtlas[] atlases) {
        com.TorroNia.entity.GameObject level = null;
        String param = "{\"size\":\"Big\"}";

        switch (index) {
            case 0:
                level = new RagdollPlayer(null, atlases, param, null);
                break;
            case 1:
                level = new OldMan(null, atlases, param, null);
                break;
            case 2:
                level = new GirlCharacter(null, atlases, param, null);
                break;
            case 3:
                level = new BoyCharacter(null, atlases, param, null);
                break;
            case 4:
                level = new LilGuy(null, atlases, param, null);
                break;
            case 5:
                level = new Ragdoll(null, atlases, param, null);
                break;
        }
        return level;
    }
}
