/*
 * Runs the game at a design resolution of 1440 units high and a width that follows the screen's
 * aspect ratio. create loads settings and progress preferences, reads the saved season's level
 * list, registers tween accessors, builds the shared EffectsManager and then shows the splash
 * screen. Events sent with dispatchEvent go straight to the launcher. Events given to handleEvent
 * are queued and then delivered to the current screen after each render. The class also builds the
 * button actors and transition listeners that screens use, tinted with the current season's color.
 */
package com.TorroNia.BubbleEscape;

import com.TorroNia.BubbleEscape.gameplay.SplashScreen;
import com.TorroNia.BubbleEscape.objects.BoyCharacter;
import com.TorroNia.BubbleEscape.objects.GirlCharacter;
import com.TorroNia.BubbleEscape.objects.LilGuy;
import com.TorroNia.BubbleEscape.objects.OldMan;
import com.TorroNia.BubbleEscape.objects.Ragdoll;
import com.TorroNia.BubbleEscape.objects.RagdollPlayer;
import com.TorroNia.accessor.ActorAccessor;
import com.TorroNia.accessor.BodyAccessor;
import com.TorroNia.accessor.CameraAccessor;
import com.TorroNia.accessor.Vector2Accessor;
import com.TorroNia.actor.ActorGroup;
import com.TorroNia.actor.ActorSequence;
import com.TorroNia.actor.ActorWrapper;
import com.TorroNia.actor.FloatArrayAccessor;
import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.LayeredActor;
import com.TorroNia.actor.NinePatchActor;
import com.TorroNia.actor.ParentedActor;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.actor.ToggleActor;
import com.TorroNia.entity.Event;
import com.TorroNia.entity.EventHandler;
import com.TorroNia.entity.GameApp;
import com.TorroNia.entity.ScreenBase;
import com.TorroNia.entity.TransitionListener;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.TorroNia.timer.DelayedTask;
import com.TorroNia.transition.FadeTransition;
import com.TorroNia.transition.PanelTransition;
import com.TorroNia.transition.PushTransition;
import com.TorroNia.transition.SlideTransition;
import com.TorroNia.transition.SpriteTransition;
import com.TorroNia.transition.ZoomTransition;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenManager;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;
import java.util.Collections;

public class BubbleEscapeGame extends GameApp implements EventHandler
{
	public OrthographicCamera camera;
	/**
	 * Created in create; playMusic and both touch handlers use it, so they need create to have run
	 * first.
	 */
	public EffectsManager scene;

	/**
	 * loadSeason resets this to 0 each time it runs.
	 */
	public int currentPage;
	
	/**
	 * Opened by loadPreferences. loadSeason writes to it when the season id changes, so it must be
	 * open before then.
	 */
	public Preferences settingsPrefs;
	public Preferences progressPrefs;
	/**
	 * Opened again by loadProgress for each season, because its name includes seasonId.
	 */
	public Preferences seasonPrefs;
	
	public JsonValue progressData;
	public JsonValue seasonData;
	
	/**
	 * create replaces 2562 with a width that keeps the screen's aspect ratio at a height of 1440.
	 */
	public int designWidth = 2562;
	public int designHeight = 1440;
	/**
	 * One hundredth of designWidth, for example 2562 gives 25.62. create recomputes it, but
	 * scaledHeight stays at 14.4.
	 */
	public float unitScale;
	public float scaledHeight;
	
	/**
	 * When true, season files come from an absolute desktop path or external storage instead of
	 * internal assets. create forces false on Android.
	 */
	public boolean useExternalFiles = false;
	public boolean initialized = false;
	
	public boolean proVersion = false;
	
	/**
	 * Set by create from the stored value under param6 and then by each loadSeason call.
	 */
	private int seasonId = 0;
	
	/**
	 * Level names without extension, sorted numerically by loadSeason. getSeasonFilePath reads
	 * them by index.
	 */
	public ArrayList seasonNames = new ArrayList();
	GameHost launcher;
	/**
	 * The launcher. dispatchEvent hands events to it synchronously.
	 */
	EventHandler eventListener;
	
	/**
	 * Holds DelayedTask objects in arrival order. render drains it after each frame.
	 */
	public ArrayList pendingEvents = new ArrayList();
	
	public int selectedLevel = -1;
	
	/**
	 * These 0.7 defaults apply until create reads param8 and param4.
	 */
	public float musicVolume = 0.7f;
	public float soundVolume = 0.7f;
	
	public BubbleEscapeGame (GameHost launcher)
	{
		// This uses the initial design size, so unitScale is 25.62 and scaledHeight is 14.4 here.
		unitScale = designWidth * 0.01f;
		scaledHeight = designHeight * 0.01f;
		this.launcher = launcher;
		eventListener = launcher;
	}

	/**
	 * Lets Tween animate these types. All actor and character classes share a single
	 * ActorAccessor, while Body, Vector2 and the camera each get their own accessor. create calls
	 * this before it builds the EffectsManager and the first screen.
	 */
	private void registerSerializers()
	{
		ActorAccessor actorAccessor = new ActorAccessor();
		Tween.registerAccessor(SpriteItem.class, actorAccessor);
		Tween.registerAccessor(SceneActor.class, actorAccessor);
		Tween.registerAccessor(ToggleActor.class, actorAccessor);
		Tween.registerAccessor(LabelActor.class, actorAccessor);
		Tween.registerAccessor(PatchItem.class, actorAccessor);
		Tween.registerAccessor(NinePatchActor.class, actorAccessor);
		
		Tween.registerAccessor(ActorGroup.class, actorAccessor);
		Tween.registerAccessor(ParentedActor.class, actorAccessor);
		Tween.registerAccessor(ActorWrapper.class, actorAccessor);
		Tween.registerAccessor(ActorSequence.class, actorAccessor);
		Tween.registerAccessor(SpriteGrid.class, actorAccessor);
		Tween.registerAccessor(LayeredActor.class, actorAccessor);
		
		Tween.registerAccessor(FloatArrayAccessor.class, new FloatArrayAccessor());
		
		Tween.registerAccessor(Body.class, new BodyAccessor());
		Tween.registerAccessor(Vector2.class, new Vector2Accessor());
		Tween.registerAccessor(OrthographicCamera.class, new CameraAccessor());
		
		Tween.registerAccessor(BoyCharacter.class, actorAccessor);
		Tween.registerAccessor(GirlCharacter.class, actorAccessor);
		Tween.registerAccessor(OldMan.class, actorAccessor);
		Tween.registerAccessor(RagdollPlayer.class, actorAccessor);
		Tween.registerAccessor(LilGuy.class, actorAccessor);
		Tween.registerAccessor(Ragdoll.class, actorAccessor);
	}
	
	/**
	 * The normal layer is the "butbg" background in the season's level-0 color with the icon in
	 * its sprite color. The highlight layer is "butbgh" with the icon tinted dark. It reads
	 * seasonId, so call it after loadSeason to get the right season's color. cpy gives each actor
	 * its own Color instead of the shared static one.
	 */
	public LayeredActor createIconButton (String name,TextureAtlas atlas,TweenManager manager,ScreenBase listener)
	{
		SpriteItem bgNormal,bgHighlight,iconNormal,iconHighlight;
		ActorGroup aNormal,aHighlight;
		
		iconNormal = new SpriteItem (atlas.createSprite(name));
		iconHighlight = new SpriteItem (atlas.createSprite(name));
		iconHighlight.setColor(Palette.darkColor.cpy());
		
		bgNormal = new SpriteItem (atlas.createSprite("butbg"));
		bgNormal.setColor(LevelTheme.getLevelColor(0, seasonId));
		bgHighlight = new SpriteItem (atlas.createSprite("butbgh"));
		
		aNormal = new ActorGroup();
		aHighlight = new ActorGroup();
		
		aNormal.addChild(bgNormal);
		aNormal.addChild(iconNormal);
		aHighlight.addChild(bgHighlight);
		aHighlight.addChild(iconHighlight);
		
		return new LayeredActor(aNormal,aHighlight,manager,listener);
	}
	
	/**
	 * Returns a LayeredActor with a Text button Actor
	 * @param name String indicating the name of the Button
	 * @param iconName String indicating the icon name of the Button
	 * @param height The height of the button to be built
	 * @param atlas TextureAtlas used to find sprite
	 * @param bmf BitmapFont used to generate label
	 * @param manager Tween manager passed along to LayeredActor
	 * @param listener Listener ScreenBase
	 * @return LayeredActor
	 */
	public LayeredActor createTextButton (String name,String iconName,float height,TextureAtlas atlas,BitmapFont bmf,TweenManager manager,ScreenBase listener)
	{
		SpriteGrid bgNormal,bgHighlight;
		SpriteGrid tbgNormal,tbgHighlight;
		SpriteItem iconNormal,iconHighlight;
		LabelActor labNormal,labHighlight;
		ActorGroup aNormal,aHighlight;
		SpriteGridBuilder sgb;
		float w;
		float offset = 5.0f;
		
		iconNormal = new SpriteItem (atlas.createSprite(iconName));
		iconHighlight = new SpriteItem (atlas.createSprite(iconName));
		
		labNormal = new LabelActor (bmf,name);
		labHighlight = new LabelActor (bmf,name);
		
		// All four backgrounds are built the same way. The two text backgrounds use the same
		// sprite and differ only by the tint set below.
		sgb = new SpriteGridBuilder (atlas.createSprite("texticonbuttonbg"));
		sgb.addCenteredColumn(16);
		sgb.addCenteredRow(16);
		
		bgNormal = sgb.build();
		
		sgb = new SpriteGridBuilder (atlas.createSprite("texticonbuttonbgh"));
		sgb.addCenteredColumn(16);
		sgb.addCenteredRow(16);
		
		bgHighlight = sgb.build();
		
		sgb = new SpriteGridBuilder (atlas.createSprite("texticonbuttontextbg"));
		sgb.addCenteredColumn(16);
		sgb.addCenteredRow(16);
		
		tbgNormal = sgb.build();
		
		sgb = new SpriteGridBuilder (atlas.createSprite("texticonbuttontextbg"));
		sgb.addCenteredColumn(16);
		sgb.addCenteredRow(16);
		
		tbgHighlight = sgb.build();
		
		// Normal state: icon and text strip in the season color with a light label. Highlight
		// swaps them: a light icon and strip with a dark label.
		iconNormal.setColor(LevelTheme.getLevelColor(0, seasonId));
		iconHighlight.setColor(Palette.lightColor.cpy());

		labNormal.setColor(Palette.lightColor.cpy());
		labHighlight.setColor(Palette.darkColor.cpy());
		
		tbgNormal.setColor(LevelTheme.getLevelColor(0, seasonId));
		tbgHighlight.setColor(Palette.lightColor.cpy());
		
		// label width with a margin of 0.3 * height on each side
		w = 0.3f * height;
		w = w + (labNormal.getWidth() + w);
		// The text strip is 20 units wider than the padded label. For height 100 and a label 200
		// wide, w is 30 + 230 = 260 and the strip is 280 wide.
		tbgNormal.setSize(offset * 4.0f + w, height);
		tbgHighlight.setSize(offset * 4.0f + w, height);
		// The full background adds a height-sized square for the icon, so in the example it
		// becomes 360 wide.
		w = w+height;
		bgNormal.setSize(w,height);
		bgHighlight.setSize(w,height);

		// Centers the icon in the left height-by-height square, shifted right by offset. For
		// height 100 and a 60-wide icon, x = 20 + 5 = 25.
		iconNormal.setPosition2((height - iconNormal.getWidth()) / 2.0f + offset, (height - iconNormal.getHeight()) / 2.0f);
		iconHighlight.setPosition2(iconNormal.getX(), iconNormal.getY());
		
		// The strip starts at height - 20 and is offset*4 + w wide, so its right edge ends at w +
		// height, the background's right edge. In the example it runs from 80 to 360.
		tbgNormal.setX(height - offset * 4.0f);
		tbgHighlight.setX(tbgNormal.getX());
		
		// Centers the label inside the strip. In the example x = 80 + (280 - 200) / 2 = 120.
		labNormal.setPosition2(tbgNormal.getX() + (tbgNormal.getWidth() - labNormal.getWidth()) / 2.0f, (height - labNormal.getHeight()) / 2.0f);
		labHighlight.setPosition2(labNormal.getX(), labNormal.getY());

		aNormal = new ActorGroup();
		aHighlight = new ActorGroup();
		
		aNormal.addChild(bgNormal);
		aNormal.addChild(tbgNormal);
		aNormal.addChild(iconNormal);
		aNormal.addChild(labNormal);
		
		aHighlight.addChild(bgHighlight);
		aHighlight.addChild(tbgHighlight);
		aHighlight.addChild(iconHighlight);
		aHighlight.addChild(labHighlight);
		
		return new LayeredActor(aNormal,aHighlight,manager,listener);
	}
	
	/**
	 * Returns a new TransitionListener for a screen change
	 * @param out boolean indicating whether the transition is going out or in
	 * @return TransitionListener
	 */
	public TransitionListener createTransition(boolean out)
	{
		float t;
		
		// x selects the style. At 2 the result is a 0.5 PanelTransition with pow2 interpolation,
		// with out passed as both boolean arguments and true as the third.
		int x = 2;
		
		switch (x)
		{
			case 0:
				t = 0.5f;
				return createSimpleTransition(out);
			case 1:
				t = 0.5f;
				if (out == true)
					return SlideTransition.create(t, 1, Interpolation.pow2Out);
				else
					return SlideTransition.create(t, 2, Interpolation.pow2Out);
			case 2:
				t = 0.5f;
				return PanelTransition.create(t, out,out,true,Interpolation.pow2);
			case 3:
				t = 0.6f;
				if (out == true)
					return SpriteTransition.create(t, 4, 0.7f, -0.5f).setInterpolation(Interpolation.pow2);
				else
					return SpriteTransition.create(t, 3, 0.7f, -0.5f).setInterpolation(Interpolation.pow2);
			case 4:
				t = 0.6f;
				if (out == true)
					return SpriteTransition.create(t, 1, 0.9f, 0.3f).setInterpolation(Interpolation.pow2);
				else
					return SpriteTransition.create(t, 2, 0.9f, 0.3f).setInterpolation(Interpolation.pow2);
			case 5:
				t = 0.5f;
				if (out == true)
					return PushTransition.create(t, 1, Interpolation.pow2Out);
				else
					return PushTransition.create(t, 2, Interpolation.pow2Out);
			case 6:
				t = 0.5f;
				return ZoomTransition.create(t, 0.5f, 0.3f, out, Interpolation.pow2Out);
			case 7:
				t = 0.5f;
				return FadeTransition.create(t);
			default:
				return null;
		}
	}

	/**
	 * Returns a TransitionListener combining a panel with a TransitionSprite
	 */
	public TransitionListener createPopTransition(boolean in)
	{
		float t;
		int i;
		
		// With i at 3, the listener returned is the one built by PanelTransition.create(0, 3.0f).
		i = 3;
		TransitionListener tl;
		
		switch (i)
		{
			case 0:
				t = 0.5f;
				return FadeTransition.create(t);
			case 1:
				t = 0.4f;
				if (in)
					return SlideTransition.create(t, 4, Interpolation.pow2Out);
				else
					return SlideTransition.create(t, 2, Interpolation.pow2Out);
			case 2:
				t = 0.3f;
				return PanelTransition.create(t, in,in,true,Interpolation.pow2Out);
			case 3:
				t = 0.4f;
				tl = PanelTransition.create(t, in,!in,true,in?Interpolation.pow2:Interpolation.pow2In);
				tl = PanelTransition.create(0,3.0f);
				return tl;
			case 4:
				t = 0.5f;
				return ZoomTransition.create(t, 0.5f, 0.3f, in, Interpolation.pow2Out);
			case 5:
				t = 0.5f;
				if (in)
					return PushTransition.create(t, 1, Interpolation.pow2Out);
				else
					return PushTransition.create(t, 1, Interpolation.pow2Out);
			case 6:
				t = 0.3f;
				if (in)
					return PushTransition.create(t, 4, Interpolation.pow2Out);
				else
					return PushTransition.create(t, 4, Interpolation.pow2Out);
			default:
				return null;
		}
	}
	
	/**
	 * Returns a TransitionListener with a TransitionSprite going up or Down
	 * @param out boolean indicating whether transition is going out or in
	 * @return TransitionListener
	 */
	public TransitionListener createSimpleTransition(boolean out)
	{
		if (out == true)
			return SpriteTransition.create(0.6f, 4, 0.4f, 0.0f).setInterpolation(Interpolation.pow2);
		else
			return SpriteTransition.create(0.6f, 3, 0.4f, 0.0f).setInterpolation(Interpolation.pow2);
	}
	
	/**
	 * Returns the file path of a level in the currently loaded Season
	 * @param n index of the level name
	 */
	public String getSeasonFilePath(int n)
	{
		// The path uses the current seasonId, not a parameter. n must index seasonNames, which
		// loadSeason fills, or get throws IndexOutOfBoundsException. With internal files and
		// sorted names 1, 2, 10, n = 2 gives "Seasons/<atlas name>/10.beljs".
		String mainpath;
		
		if (useExternalFiles == true)
		{
			if (Gdx.app.getType() == Application.ApplicationType.Desktop)
				mainpath = "F:/GameGraphics/BubbleEscapeGraphics/";
			else
				mainpath = "BubbleEscape/";
		}
		else
			mainpath = "";
		return mainpath + "Seasons/" + LevelTheme.getAtlasName(seasonId) + "/" + (String) seasonNames.get(n) + ".beljs";
	}
	
	/**
	 * Loads the level names of a Season, in ascending numeric order
	 * @param id int indicating the new Season Id
	 */
	public void loadSeason (int id)
	{
		// Lists the season directory for files ending in "beljs" and keeps their names without
		// extension. If the directory is missing, seasonNames stays empty. The comparator sorts
		// "10", "2", "1" into 1, 2, 10, where string order would give 1, 10, 2.
		String s;
		FileHandle file,list[];
		String alinkString;
		
		s = LevelTheme.getAtlasName(id);
		seasonNames.clear();
		if (useExternalFiles == true)
		{
			if (Gdx.app.getType() == Application.ApplicationType.Desktop)
				file = Gdx.files.absolute("F:/GameGraphics/BubbleEscapeGraphics/Seasons/" + s);
			else
				file = Gdx.files.external("BubbleEscape/Seasons/" + s);
		}
		else
			file = Gdx.files.internal("Seasons/" + s);
		if (file.exists() == true)
		{
			list = file.list("beljs");
			for (FileHandle eachFile : list)
			{
				alinkString = eachFile.nameWithoutExtension();
				seasonNames.add(alinkString);
			}
			Collections.sort(seasonNames,new NumericNameComparator(this));
		}
		currentPage = 0;
		// This compares against the old seasonId before the field is assigned below. The order
		// matters: swapping the two steps would never persist a new season.
		if (seasonId != id)
		{
			settingsPrefs.putInteger("param6", id);
			settingsPrefs.flush();
		}
		seasonId = id;
	}
	
	/**
	 * Loads all the basic preferences
	 */
	public void loadPreferences()
	{
		// The null checks let this run more than once without reopening either store.
		if (settingsPrefs == null)
			settingsPrefs = Gdx.app.getPreferences("TorroNia_BE_File1_SAI");
		if (progressPrefs == null)
			progressPrefs = Gdx.app.getPreferences("TorroNia_BE_File3_SAI");
		// The default is drawn from 31..60, so with no stored value proVersion is false.
		proVersion = settingsPrefs.getFloat("param9", MathUtils.random(31,60)) < 30;
	}
	
	/**
	 * Loads the progress for the currently selected Season
	 */
	public void loadProgress()
	{
		// Reads the season stored in seasonId, so call it after loadSeason to get the new season's
		// data.
		seasonPrefs = Gdx.app.getPreferences("TorroNia_BE_File2" + seasonId + "_SAI");
		seasonData = new JsonCodec().parseJson(seasonPrefs.getString("content", ""));
	}
	
	@Override
	public void create ()
	{
		// Integer math that multiplies before dividing. A 1920x1080 screen gives 1920*1440/1080 =
		// 2560, pixelScaleY 0.75, pixelScaleX about 1.333 and unitScale 25.6.
		designWidth = Gdx.graphics.getWidth()*designHeight/Gdx.graphics.getHeight();
		Palette.pixelScaleY = (float) Gdx.graphics.getHeight() / (float) designHeight;
		Palette.pixelScaleX = (float) designHeight / (float) Gdx.graphics.getHeight();
		unitScale = designWidth * 0.01f;
		
		int n1,n2,n3;
		// These convert design units to screen pixels for event 3. For the 1920x1080 example, n1 =
		// 2060*1920/2560 = 1545, n2 = 918 and n3 = 316*1920/2560 = 237.
		n1 = (designWidth - 500)*Gdx.graphics.getWidth()/designWidth;
		n2 = (int) (Gdx.graphics.getHeight() * 0.85f);
		n3 = 316*Gdx.graphics.getWidth()/designWidth;
		
		dispatchEvent(new Event(3,new Object[]{n1,n2,n3}));
		
		// The camera must come after designWidth is recomputed, so the viewport uses the adjusted
		// width.
		camera = createCamera();
		// Catching the back key lets BACK reach keyUp, which routes it to the screen's onBack.
		Gdx.input.setCatchBackKey(true);
		
		if (Gdx.app.getType() == Application.ApplicationType.Android)
			useExternalFiles = false;
		
		loadPreferences();
		
		// On first launch there is no param11. A default with key "0" holding param7 = false is
		// written and flushed, so later launches take the parse branch.
		if (progressPrefs.contains("param11"))
			progressData = new JsonCodec().parseJson(progressPrefs.getString("param11"));
		else
		{
			JsonValue jv;
			
			progressData = new JsonValue();
			jv = new JsonValue();
			jv.putBoolean("param7",false);
			progressData.putJson("0",jv);
			progressPrefs.putString("param11",progressData.toJson());
			progressPrefs.flush();
		}
		musicVolume = settingsPrefs.getFloat("param8", 0.7f);
		soundVolume = settingsPrefs.getFloat("param4", 0.7f);
		selectedLevel = settingsPrefs.getInteger("param10", -1);
		// Setting seasonId before loadSeason makes the ids equal there, so the stored value is not
		// written back.
		seasonId = settingsPrefs.getInteger("param6", 0);
		
		loadSeason(seasonId);
		registerSerializers();
		scene = new EffectsManager(this);
		scene.load();
		// Centers the label within the design-sized area.
		scene.label.setPosition2((designWidth - scene.label.getWidth())/2.0f,(designHeight - scene.label.getHeight())/2.0f);
		
		setScreen(new SplashScreen(this));
		// Event 4 is sent only after the splash screen has been set.
		dispatchEvent(new Event(4, null));
	}
	
	/**
	 * Plays the bubble sound at half the sound volume
	 */
	public void playMusic()
	{
		scene.bubbleBlast.play(soundVolume*0.5f);
	}
	
	/**
	 * Creates a new OrthographicCamera
	 * @return The camera instance
	 */
	public OrthographicCamera createCamera()
	{
		OrthographicCamera c;
		
		c = new OrthographicCamera();
		// Uses a y-up projection with the origin at the bottom left, covering designWidth by
		// designHeight world units.
		c.setToOrtho(false,designWidth,designHeight);
		c.update();
		return c;
	}
	
	/**
	 * Returns the top Screen
	 * @return The top Screen
	 */
	public ScreenBase getTopScreen()
	{
		ScreenBase sb;
		
		sb = getScreen();
		// Follows the parentScreen chain to the innermost screen. A current screen must exist.
		while (sb.parentScreen != null)
		{
			sb = sb.parentScreen;
		}
		return sb;
	}
	
	@Override
	public boolean keyUp (int key)
	{
		switch (key)
		{
		case Input.Keys.BACK:
		case Input.Keys.ESCAPE:
			if (getScreen() != null)
				getScreen().onBack();
			break;
		}
		// BACK and ESCAPE both go to onBack. The key is still passed to the superclass.
		return super.keyUp(key);
	}

	@Override
	public void render ()
	{
		// The current screen renders first, then queued tasks run oldest first. size() is checked
		// on every pass, so a task queued while draining still runs in the same frame. Each task
		// is removed only after its run returns.
		super.render();
		while (pendingEvents.size() > 0)
		{
			((DelayedTask) pendingEvents.get(0)).run();
			pendingEvents.remove(0);
		}
	}
	
	@Override
	public boolean handleEvent(Event e)
	{
		DelayedTask dt;
		
		// Delivery is deferred. The event rides in tag and reaches whichever screen is current
		// when render drains the queue, not the screen current when the event arrived. This method
		// always returns true.
		dt = new ScreenEventTask(this);
		dt.tag = e;
		pendingEvents.add(dt);
		return true;
	}
	
	public int getSeasonId()
	{
		return seasonId;
	}
	
	public boolean dispatchEvent(Event e)
	{
		// The listener's result is ignored, so this method always returns true.
		eventListener.handleEvent(e);
		return true;
	}
	
	/**
	 * Cycles through 0, 1, 2 across all pointers, so only one drag event in three can spawn a
	 * burst.
	 */
	int touchCounter = 0;
	
	@Override
	public boolean touchDown (int x, int y, int pointer, int button)
	{
		ScreenBase sb;
		Vector3 v;
		
		sb = getTopScreen();
		// The burst plays only when the top screen's queryState(2, true) returns true. unproject
		// turns window pixels into camera world coordinates.
		if ((Boolean) sb.queryState(2, true) == true)
		{
			v = new Vector3(x,y,0.0f);
			camera.unproject(v);
			scene.playBurst(v.x,v.y , sb, 0.3f, Color.WHITE,3);
		}
		return false;
	}
	
	@Override
	public boolean touchDragged (int x, int y, int pointer)
	{
		ScreenBase sb;
		Vector3 v;
		
		// Only the drag event that finds the counter at 0 checks the top screen and may spawn a
		// burst.
		if (touchCounter == 0)
		{
			sb = getTopScreen();
			if ((Boolean) sb.queryState(2, true) == true)
			{
				v = new Vector3(x,y,0.0f);
				camera.unproject(v);
				scene.playBurst(v.x,v.y , sb, 0.3f, Color.WHITE,1);
			}
		}
		touchCounter += 1;
		if (touchCounter >= 3)
			touchCounter = 0;
		return false;
	}
}
