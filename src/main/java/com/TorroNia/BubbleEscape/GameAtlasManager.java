package com.TorroNia.BubbleEscape;

import com.TorroNia.BubbleEscape.gameplay.CharacterSelectScreen;
import com.TorroNia.BubbleEscape.gameplay.HomeScreen;
import com.TorroNia.BubbleEscape.gameplay.HomeScreen2;
import com.TorroNia.BubbleEscape.gameplay.IntroScreen;
import com.TorroNia.BubbleEscape.gameplay.LevelEditorScreen;
import com.TorroNia.BubbleEscape.gameplay.LevelSelectScreen;
import com.TorroNia.BubbleEscape.gameplay.PlayScreen;
import com.TorroNia.BubbleEscape.gameplay.SeasonSelectorScreen;
import com.TorroNia.BubbleEscape.objects.TiledMapActor;
import com.TorroNia.entity.ScreenBase;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;

/**
 * Manager class for TextureAtlases
 *
 */
public class GameAtlasManager
{
	/**
	 * Atlases are loaded on demand by register and are null while not loaded.
	 */
	public TextureAtlas bigCharactersAtlas;
	public TextureAtlas charactersAtlas;
	public TextureAtlas backgroundAtlas;
	final EffectsManager host;
	int backgroundType;
	
	/**
	 * Atlases swapped out by register wait here until release runs, so they
	 * are not disposed while the outgoing screen may still draw with them.
	 */
	ArrayList retiredAtlases;
	
	public GameAtlasManager (EffectsManager host)
	{
		this.host = host;
		retiredAtlases = new ArrayList();
		// Starts at -1 so the first register loads a background, unless the season id is
		// itself -1.
		backgroundType = -1;
	}
	
	/**
	 * Disposes only the live atlases, not retired ones. Nulling them makes the next
	 * register load them again.
	 */
	public void disposeAtlases ()
	{
		if (bigCharactersAtlas != null)
			bigCharactersAtlas.dispose();
		bigCharactersAtlas = null;
		if (charactersAtlas != null)
			charactersAtlas.dispose();
		charactersAtlas = null;
		if (backgroundAtlas != null)
			backgroundAtlas.dispose();
		backgroundAtlas = null;
	}
	
	/**
	 * Checks which TextureAtlases are needed by a Screen, and loads them if needed
	 */
	public void register (ScreenBase sb)
	{
		// The match is on the exact class, so subclasses of these screens and other screens leave
		// the character atlases as they are.
		Class c = sb.getClass();
		
		if (c.equals(HomeScreen.class) || c.equals(CharacterSelectScreen.class) || c.equals(IntroScreen.class) || c.equals(HomeScreen2.class))
		{
			if (bigCharactersAtlas == null)
				bigCharactersAtlas = new TextureAtlas(Gdx.files.internal("charactersBig-TexAtlas.atlas"));
			// Home-style screens use only the big character atlas, so the small one is retired.
			if (charactersAtlas != null)
			{
				retiredAtlases.add(charactersAtlas);
				charactersAtlas = null;
			}
		}
		else if (c.equals(SeasonSelectorScreen.class) || c.equals(LevelSelectScreen.class) || c.equals(PlayScreen.class) 
				|| c.equals(LevelEditorScreen.class))
		{
			// Level-style screens use only the small character atlas, so the big one is retired.
			if (bigCharactersAtlas != null)
			{
				retiredAtlases.add(bigCharactersAtlas);
				bigCharactersAtlas = null;
			}
			if (charactersAtlas == null)
				charactersAtlas = new TextureAtlas(Gdx.files.internal("characters-TexAtlas.atlas"));
		}
		int seasonID = ((BubbleEscapeGame) sb.app).getSeasonId();
		// The background is reloaded only when the season changes or it is not loaded, not on every screen switch.
		if (backgroundType != seasonID || backgroundAtlas == null)
		{
			backgroundType = seasonID;
			if (backgroundAtlas != null)
			{
				retiredAtlases.add(backgroundAtlas);
				backgroundAtlas = null;
			}
			// Case 1 must stay in step with the case in createBackground.
			switch(backgroundType)
			{
				case 1:
					backgroundAtlas = new TextureAtlas(Gdx.files.internal("sbgtilteitbg-TexAtlas.atlas"));
					break;
				default:
					backgroundAtlas = new TextureAtlas(Gdx.files.internal("sbgpentagonbg-TexAtlas.atlas"));
					break;
			}
		}
	}
	
	/**
	 * Retired TextureAtlases are not linked to a Screen, they should be disposed of when a new Screen is ready
	 */
	public void release ()
	{
		TextureAtlas atlas;
		// Empties the list from the front. Null entries are skipped but still removed.
		while (retiredAtlases.size() > 0)
		{
			atlas = (TextureAtlas) retiredAtlases.get(0);
			if (atlas != null)
				atlas.dispose();
			retiredAtlases.remove(0);
		}
	}

	/**
	 * Creates an appropriate Background Actor for the current season
	 */
	public TiledMapActor createBackground()
	{
		TiledMapActor tactor;
		// Reads backgroundType and backgroundAtlas, so call this after register has loaded
		// the atlas for the current season.
		switch(backgroundType)
		{
			case 1:
				tactor = new TiledMapActor(null,new TextureAtlas[]{backgroundAtlas},"{\"name\":\"tilteitbg\",\"repx\":\"6\",\"repy\":\"4\"}",null);
				break;
			default:
				tactor = new TiledMapActor(null,new TextureAtlas[]{backgroundAtlas},"{\"name\":\"pentagonbg\",\"repx\":\"6\",\"repy\":\"6\"}",null);
				break;
		}
		return tactor;
	}
}
