/*
 * Level-clear summary screen drawn over the play screen. loadAssets blocks until both atlases are
 * loaded, creates three sounds and calls buildUi. buildUi lays out the scoreboard, buttons, labels
 * and one bubble per still-active collectible, then computes the final score in four steps. It
 * schedules chained tweens that count that score up and saves level, season and character progress
 * to preferences. render draws everything, then advances the bubbles, scoreboard, tween manager
 * and actors. buildUi casts `current` to PlayScreen, so the play screen must be current when it
 * runs.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.LevelFactory;
import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.BubbleEscape.objects.LevelEnd;
import com.TorroNia.BubbleEscape.objects.LineWall;
import com.TorroNia.BubbleEscape.objects.PhysicsSprite;
import com.TorroNia.actor.ActorGroup;
import com.TorroNia.actor.FloatArrayAccessor;
import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.LayeredActor;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.actor.TouchDispatcher;
import com.TorroNia.entity.Bubble;
import com.TorroNia.entity.Event;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonValue;
import com.TorroNia.tween.Tween;

import java.util.ArrayList;

//================================================================================
// Summary screen
//
public class GameScreen extends BaseScreen
{
    LayeredActor levelSelectButton;
    LayeredActor restartButton;
    LayeredActor nextButton;
    LayeredActor backButton;
    BitmapFont font;
    /**
     * Running score after each bonus step: time bonus, level clear, continue penalty, escapes. The
     * four entries are the targets of the count-up tweens, in that order.
     */
    ArrayList bonusScores = new ArrayList();
    PlayScreen world;
    TextureAtlas gameAtlas;
    LevelEnd scoreBoard;
    LineWall timer;
    LabelActor timeBonusLabel;
    LabelActor scoreLabel;
    LabelActor levelLabel;
    LabelActor highscoreLabel;
    /**
     * Two-value accessor shared by all four score tweens; each tween moves its pair from (step
     * amount, previous total) to (0, new total).
     */
    FloatArrayAccessor bonusGroup;
    PatchItem background;
    ActorGroup highscoreGroup;
    Sound highscoreSound;
    Sound scoreCountingSound;
    Sound fireworkSound;
    ArrayList bubbles = new ArrayList();
    /**
     * Number of collectibles still active at level end. It sets the time-bonus divisor, the extra
     * tween repeats and whether character progress is saved.
     */
    int selectedCount;
    boolean newHighscore = false;
//--------------------------------------------------------------------------------
    public GameScreen(BubbleEscapeGame game)
    {
        super(game);
        Gdx.gl.glClearColor (0, 0, 0, 1);
    }
//--------------------------------------------------------------------------------
    @Override
    public void loadAssets()
    {
        assets.load("uiskin.atlas", TextureAtlas.class);
        assets.load("gamescore-TexAtlas.atlas", TextureAtlas.class);
        // finishLoading blocks, so buildUi can call assets.get on the atlases right away; isReady
        // can therefore return true unconditionally.
        assets.finishLoading();
        // These sounds are created directly rather than through the asset manager, so
        // releaseResources must dispose them.
        highscoreSound = Gdx.audio.newSound(Gdx.files.internal("Sounds/highscore.mp3"));
        scoreCountingSound = Gdx.audio.newSound(Gdx.files.internal("Sounds/scoreCounting.mp3"));
        fireworkSound = Gdx.audio.newSound(Gdx.files.internal("Sounds/fireworkBlast.mp3"));
        buildUi();
    }
//--------------------------------------------------------------------------------
    @Override
    public boolean isReady()
    {
        return true;
    }
//--------------------------------------------------------------------------------
    @Override
    public void buildUi()
    {
        TouchDispatcher uiDispatcher = new TouchDispatcher(game.camera);
        // The dispatcher becomes the screen's only input processor (see getInputProcessors); the
        // bubbles and the four buttons are added to it below.
        this.inputProcessor = uiDispatcher;

		font = game.scene.font;
		// The font is the scene's shared object, so these scale changes apply to it directly.
		// Scale 1 is used for the score, highscore and level labels, and 0.75 only for the later
		// time-bonus label.
		this.font.getData().setScale(1);
        gameAtlas = assets.get("gamescore-TexAtlas.atlas", TextureAtlas.class);
		world = (PlayScreen)current;
		
		background = new PatchItem (gameAtlas.createPatch("smallwhitebox"));
		background.setSize (game.designWidth, game.designHeight);
		background.setColor (0, 0, 0, 0.5f);
		levelSelectButton = game.createIconButton ("butlevelselect", gameAtlas, tweenManager, this); 
		restartButton = game.createIconButton ("butrestart", gameAtlas, tweenManager, this); 
		nextButton = game.createIconButton ("butnext", gameAtlas, tweenManager, this); 
		backButton = game.createIconButton ("butback", gameAtlas, tweenManager, this); 
		
		// The scoreboard and timer strip are built without a world or JSON data and are only
		// positioned and drawn here.
		scoreBoard = new LevelEnd (null, world.atlases, new JsonValue(), null);	
		
		timer = new LineWall (null, world.atlases, new JsonValue(), null);
		
		scoreLabel = new LabelActor(this.font);
		scoreLabel.setAlign (Align.center);
		
		highscoreLabel = new LabelActor(this.font, "");
		highscoreLabel.setBaseScale (0.65f);
		highscoreLabel.setAlign (Align.right);
		highscoreLabel.setPosition2 (game.designWidth - 40, game.designHeight - highscoreLabel.getHeight() - 40);
		
		// Shows the current page's season name over the number of seasons.
		levelLabel = new LabelActor(this.font, "Level "+game.seasonNames.get(game.currentPage)+"/"+game.seasonNames.size());
		levelLabel.setPosition2 (40, game.designHeight - levelLabel.getHeight() - 40);
		
		this.font.getData().setScale(0.75f);
		timeBonusLabel = new LabelActor(this.font);
		
		//show existing item
		for (int i=0; i<world.collectibles.size(); i++)
		{
			PhysicsSprite b = world.collectibles.get(i);
			// Each displayed bubble is recreated from the collectible's state, so its look matches
			// what was actually collected.
			if (b.active)	bubbles.add(LevelFactory.createLevel (b.getState(), null, world.atlases, "", world.theme));
		}	
		
		scoreBoard.setPosition2 ((game.designWidth - scoreBoard.getWidth())/2, (game.designHeight - scoreBoard.getHeight())/2);
		// Next sits 30 px right of the scoreboard and restart 30 px left of it, both vertically
		// centred on it.
		nextButton.setPosition2 (scoreBoard.getX() + scoreBoard.getWidth() + 30, scoreBoard.getY()+(scoreBoard.getHeight()-nextButton.getHeight())/2);
		restartButton.setPosition2 (scoreBoard.getX() - restartButton.getWidth() - 30, scoreBoard.getY()+(scoreBoard.getHeight()-nextButton.getHeight())/2);
		backButton.setPosition2 (20, 20);
		levelSelectButton.setPosition2 (game.designWidth - levelSelectButton.getWidth() - 20, 20);
		
		timer.setWidth (650);
		// Centres the 650 px strip, allowing 8 px, and places it 260 px below the scoreboard.
		timer.setPosition2 ((game.designWidth - timer.getWidth() - 8)/2, scoreBoard.getY()-260);
		
		scoreLabel.setPosition2 (game.designWidth/2, scoreBoard.getY() + scoreBoard.getHeight() + 50);
		
		timeBonusLabel.setPosition2 (scoreLabel.getX(), scoreLabel.getY()+scoreLabel.getHeight()+120);
		
		float areaW;
		float offsetS;
		// Spreads bubbles over the strip width W=650. With 0 or 1 bubble the offset is 321 (the
		// centre) and the step is 0. With 2, span 260 gives offset 191 and step 260. With 3, span
		// 455 gives offset 93.5 and step 227.5, so x = 93.5, 321, 548.5.
		switch (bubbles.size())
		{
			case 0:
			case 1:
				offsetS = (timer.getWidth() - 8) / 2;
				areaW = 0;
				break;			
			case 2:
				areaW = 0.4f*timer.getWidth();
				offsetS = (timer.getWidth() - 8 - areaW) / 2;
				areaW = areaW / (bubbles.size()-1);
				break;
			default:
				areaW = 0.7f*timer.getWidth();
				offsetS = (timer.getWidth() - 8 - areaW) / 2;
				areaW = areaW / (bubbles.size()-1);
		}
		
		BubbleTouchListener bubbleListener = new BubbleTouchListener(this);
		
		for (int i=0; i<bubbles.size(); i++)
		{
			GameObject b = (GameObject)bubbles.get(i);
			float fx = 0+timer.getX() + offsetS + i*areaW;
			float fy = 0+timer.getY();
			// Bubbles rest on top of the strip, each raised or lowered by its own offset.
			fy += timer.getHeight();
			b.setPosition2 (fx, fy+((Bubble)b).getOffsetY());
			b.setController (bubbleListener);
			uiDispatcher.addActor (b);
		}
		
		nextButton.setFilter (new NextLevelClickListener(this));
		// On the last page, next is disabled by removing its listener and filter and halving its
		// alpha.
		if (game.currentPage >= game.seasonNames.size()-1)
		{
			//disable button
			nextButton.setListener(null);
			nextButton.setFilter (null);
			nextButton.setAlpha (0.5f);
			
		}
		
		restartButton.setFilter (new RestartClickListener(this));
		backButton.setFilter (new MenuClickListener(this));
		levelSelectButton.setFilter (new ReturnClickListener(this));
		uiDispatcher.addActor (restartButton);
		uiDispatcher.addActor (nextButton);
		uiDispatcher.addActor (backButton);
		uiDispatcher.addActor (levelSelectButton);

        //save latest info
        PlayScreen prev = (PlayScreen)this.current;
        String key = (String)game.seasonNames.get(game.currentPage);
        // Stored record for this level, or a new empty one if none exists yet.
        JsonValue p = game.seasonData.getJson (key, new JsonValue());
        int oldscore = p.getInt("score", 0);
        // Best count of active collectibles previously saved for this level.
        int chars = p.getInt("param13",0);

        // The play screen's score is rebuilt from zero here.
        prev.score = 0;
        selectedCount = 0;

        float total = 0;
        //check free bubbles "chars"
        for (int i=0; i<prev.collectibles.size(); i++)
        {
            PhysicsSprite ps = prev.collectibles.get(i);
            if (ps.active)
            {
                // Each active collectible is worth 10000 escape points.
                total += 10000;
                selectedCount++;
            }
        }
        String debugInfo = "Chars:"+total;

        // The divisor shrinks with more escapes (0→4, 1→3, 2→2, 3+→1) and never drops below 1.
        float div = 4 - selectedCount;
        if (div < 1)
            div = 1;

        // Time left against highscoreTime+60, floored at 0. Example: highscoreTime 90, elapsed
        // 100, one escape gives 50/3≈16.67, so 16666 points.
        float bonusT = (prev.highscoreTime + 60 - prev.elapsedTime)/div;
        if (bonusT < 0) bonusT = 0;
        debugInfo += " bonusT:"+bonusT;
        prev.score += (int)(1000 * bonusT);
        bonusScores.add ((float)prev.score);
        debugInfo += " bonusScore:"+ (int)(1000 * bonusT);
        prev.score += 10000; //level clear
        bonusScores.add ((float)prev.score);
        // 500 is deducted per continue, clamped at 0 before escape points are added. For example,
        // two continues subtract 1000.
        prev.score -= prev.continues * 500;
        if (prev.score < 0) prev.score = 0;
        bonusScores.add ((float)prev.score);
        prev.score += total;
        bonusScores.add ((float)prev.score);
        bonusGroup = new FloatArrayAccessor(2);
        int min = (int)(prev.elapsedTime / 60);
        // Formats elapsed time as m:ss, for example 75.4 s becomes "1:15".
        int sec = (int)(prev.elapsedTime - 60 * min);
        timeBonusLabel.setText("Time Bonus : "+min+":"+ ((sec<10) ? ("0"+sec) : (""+sec)));
        timeBonusLabel.setX ((game.designWidth - timeBonusLabel.getWidth()) / 2);
        
        scoreLabel.setText ("0");
        // Each step starts 1.1 s after the previous one: 0.8 s, 1.9 s, then 3.0 s for the penalty,
        // then 3.0 s or 4.1 s for escapes.
        float delay = 0.8f;
        Tween t = Tween.create (bonusGroup, -1, 0.3f).from(prev.elapsedTime, 0).target (0, (Float)bonusScores.get(0));
        // User data is the text the listener shows once this step ends, announcing the next step.
        t.setCallback (new TimeBonusListener(this)).setListener (new MessageTween(this)).setUserData("Level Clearing Bonus : 10000");
        t.setDelay (delay);
        t.start (tweenManager);
        delay += 0.3f;
        
        delay += 0.8f;
        t =Tween.create (bonusGroup, -1, 0.3f).from (10000, (Float)bonusScores.get(0)).target (0, (Float)bonusScores.get(1));
        t.setCallback (new LevelBonusListener(this)).setListener (new StatusTween(this));
        // Without continues this step announces escapes directly; with continues it announces the
        // penalty, and the penalty step announces escapes.
        t.setUserData (prev.continues>0 ? "Continued Penalty : "+(-prev.continues*500) : "Escapes Bonus : "+(int)total); 
        t.setDelay (delay);
        t.start (tweenManager);
        delay += 0.3f;
        
        
        if ( prev.continues >0)
        {
            delay += 0.8f;        
            t =Tween.create (bonusGroup, -1, 0.3f).from (-prev.continues*500, (Float)bonusScores.get(1)).target (0, (Float)bonusScores.get(2));
            // BonusTextTweenListener plays the counting sound on start and shows this user data
            // when it completes.
            t.setCallback (new PenaltyScoreListener(this)).setListener (new BonusTextTweenListener(this));
            t.setUserData ("Escapes Bonus : "+(int)total); 
            t.setDelay (delay);
            t.start (tweenManager);
            delay += 0.3f;
        }
        
        delay += 0.8f;
        // The last step moves the escape total to 0 while the score reaches its final value.
        t =Tween.create (bonusGroup, -1, 0.3f).from (total, (Float)bonusScores.get(2)).target (0, (Float)bonusScores.get(3));
        t.setCallback (new EscapeBonusListener(this)).setListener (new LevelClearedTween(this));
        t.setDelay (delay);
        t.start (tweenManager);
        //check for highscore
        highscoreGroup = new ActorGroup();

        // A new highscore needs more than 100000 points and more than the stored score.
        if (prev.score > 100000 && prev.score > oldscore)
        {
            newHighscore = true;
            SpriteItem banner = new SpriteItem (gameAtlas.createSprite("highscoresign"));
            SpriteItem ring = new SpriteItem (gameAtlas.createSprite("highscoresignbg"));
            ring.setColor (LevelTheme.getLevelColor(0, game.getSeasonId()));
            highscoreGroup.addChild (ring);
            highscoreGroup.addChild (banner);
            // The final score is set only to measure the label for placing the banner. The text is
            // reset to "0" below so the count-up starts from zero.
            scoreLabel.setText (""+world.score);
            float sx = scoreLabel.getX() - scoreLabel.getWidth()*0.4f;
            highscoreGroup.setPosition2 (sx+scoreLabel.getWidth()/2-20, scoreLabel.getY()+(scoreLabel.getHeight()-ring.getHeight())/2);
            delay += 0.3f;
            Tween.create (highscoreGroup, 12,  4).from (-360).setDelay (delay).repeat (-1).start (tweenManager);

            // The group stays invisible until its delayed tweens start.
            highscoreGroup.setAlpha (0);

            t = Tween.create (scoreLabel, 0, 0.5f).from (sx).setDelay (delay);
            t.setEasing (Interpolation.pow2Out);
            t.start (tweenManager);

            t= Tween.create (highscoreGroup, 3, 0.5f).from (1);
            t.setDelay (delay);
            t.start (tweenManager);

            t= Tween.create (highscoreGroup, 9, 0.5f).from (3, 3).target (1,1);
            t.setEasing (Interpolation.pow2Out);
            t.setDelay (delay);
            t.start (tweenManager).setListener (new ExitSoundTween(this));

            scoreLabel.setText ("0");
        }
        else if (oldscore > 100000)
        {
            // Without a new record, a stored score above the threshold is shown at top right.
            highscoreLabel.setText("Highscore "+oldscore);
        }
        int repeat = 0;
        // Only exactly three escapes trigger the repeated BubbleSpawnTween: 11 repeats with a new
        // highscore, 6 otherwise. Counts above three fall through with 0.
        switch (selectedCount)
        {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                if (newHighscore) repeat = 11;
                else repeat = 6;
                break;
        }
        if (repeat > 0)
            Tween.create (timeBonusLabel, -1, 0.25f).setDelay(prev.continues>0 ? 2.3f : 1.5f).repeat(repeat).setListener (new BubbleSpawnTween(this)).start (tweenManager);

        boolean newProgress = false;
        
        // Character progress is saved only when more collectibles escaped than the stored best;
        // this also enables the season-wide update below.
        if (selectedCount > chars)
        {
            //save progress
            p.putInt ("param13", selectedCount);
            p.putFloat ("playtime", prev.elapsedTime);
            game.seasonData.putJson (key, p);
            newProgress = true;
        }
        // The score and playtime are saved under the same condition that shows the highscore
        // banner.
        if (prev.score > 100000 && prev.score > oldscore)
        {
            //save progress
            p.putInt ("score", prev.score);
            p.putFloat ("playtime", prev.elapsedTime);
            game.seasonData.putJson (key, p);
        }
        //unlock next level (just set param[7]=false)
        int next = game.currentPage+1;
        if (next < game.seasonNames.size())
        {
            String nextKey = (String)game.seasonNames.get (next);
            JsonValue n = game.seasonData.getJson (nextKey, new JsonValue());
            // A missing param7 counts as locked, so the next level's record is created and
            // unlocked on first clear.
            if (n.getBoolean("param7",true))
            {
                n.putBoolean("param7",false);
                game.seasonData.putJson (nextKey, n);
            }
        }
        
        if (newProgress)
        {
            //save progress to preferences
            //try to unlock next season and/or characters
            //compute total chars
            int totalChars = 0;
            // Sums param13 over all season entries whose type is 4, then stores that total under
            // the current season id.
            for (int i=0; i<game.seasonData.size(); i++)
                if (game.seasonData.getType(i) == 4)
                    totalChars += game.seasonData.getJsonAt(i).getInt("param13",0);
            String seasonKey = ""+game.getSeasonId();
            JsonValue root = game.progressData.getJson (seasonKey, new JsonValue());
            root.putInt("param13", totalChars);
            game.progressData.putJson (seasonKey, root);
            //total score for next season unlocking cost
            int sum = 0;
            // The grand total across all seasons in progressData is what unlock costs are compared
            // against.
            for (int i=0; i<game.progressData.size(); i++)
                if (game.progressData.getType(i) == 4)
                    sum += game.progressData.getJsonAt(i).getInt("param13",0);
            game.progressPrefs.putInteger("param3", sum);
            //check for unlocking which one?
            ArrayList list = new ArrayList();

            // Season 1 is the only unlock candidate checked.
            list.add (1);

            JsonValue v = null;
            String msg = null;
            for (int i=0; i<list.size(); i++)
            {
                v = game.progressData.getJson (""+list.get(i), new JsonValue());
                if (v.getBoolean("param7", true))
                {
                    // The season unlocks once the total reaches LevelTheme.getTimeLimit for it;
                    // its title is kept for the dialog.
                    if (sum >= LevelTheme.getTimeLimit((Integer)(list.get(i))))
                    {
                    //removed lock
                        v.putBoolean("param7", false);
                        msg = LevelTheme.getLevelTitle((Integer)(list.get(i)), false);
                        game.progressData.putJson (""+list.get(i), v);
                    }
                }
             }

             //char unlock
            list.clear();
            // Characters 4 and 5 unlock when the sum reaches their LevelFactory.getSpawnInterval.
            // "charL" keys count as locked when absent.
            list.add (4);
            list.add (5);
            boolean newchar = false;
            for (int i=0; i<list.size(); i++)
             {
                int level = (Integer)(list.get(i));
                if (game.progressData.getBoolean("charL"+level, true))
                    if (sum >= LevelFactory.getSpawnInterval(level))
                    {
                        game.progressData.putBoolean("charL"+level, false);
                        newchar = true;
                    }
             }

             if (!game.proVersion)
             {
                // Dialogs appear only when proVersion is false. A season unlock takes precedence
                // over a character unlock, and only the character dialog gets the
                // PlayAgainCallback listener.
                if (msg != null)
                {
                    System.out.println ("Unlocked Season "+msg);
                    ConfirmDialogScreen cf = new ConfirmDialogScreen(game, "Congratulations! You unlocked a new Season\n"+msg);
                    enterScreenWith (cf, game.createPopTransition (true));
                }
                else if (newchar)
                {
                    ConfirmDialogScreen cf = new ConfirmDialogScreen(game, "Congratulations! You unlocked a new Character\nDo you want to select it?");
                    cf.setListener(new PlayAgainCallback(this));
                    enterScreenWith (cf, game.createPopTransition (true));
                }
            }
            
             // progressData is stored only when progress grew, while seasonData is stored on every
             // clear.
             game.progressPrefs.putString ("param11", game.progressData.toJson());
             game.progressPrefs.flush();
        }
        // The level data is written and flushed on every visit to this screen, whether or not
        // anything changed.
        game.seasonPrefs.putString ("content", game.seasonData.toJson());
        game.seasonPrefs.flush();
		game.dispatchEvent (new Event (7, true));
        game.dispatchEvent (new Event (6, null));
    }
//--------------------------------------------------------------------------------
    @Override
    public InputProcessor[] getInputProcessors()
    {
        // Only the UI dispatcher set in buildUi receives input.
        return new InputProcessor[] {inputProcessor};
    }
    @Override
    public boolean onBack()
    {
        // If the base class does not handle back, the screen goes to the main menu when the game
        // is initialized, or to level select otherwise. Back is always reported as handled.
        if (super.onBack() == false)
        {
            game.dispatchEvent (new Event (7, false));
            if (game.initialized)
                game.setScreen (new MainMenuScreen(game), game.createTransition (false));
            else
                game.setScreen (new LevelSelectScreen(game), game.createTransition (false));
        }
        return true;
    }
//============================================================================
    @Override
    public void releaseResources()
    {
        // The null checks cover release before loadAssets has created the sounds.
        if (highscoreSound != null)
            highscoreSound.dispose();
        if (scoreCountingSound != null)
            scoreCountingSound.dispose();
        if (fireworkSound != null)
            fireworkSound.dispose();
    }
//============================================================================
// Rendering
//
    @Override
    public boolean isOpaque() {return true;}
//--------------------------------------------------------------------------------
    @Override
    public void render(float dt)
    {  
        batch.begin();
		// Draw order is back to front: the half-transparent black background covers whatever is
		// behind it, and the highscore group and extra actors are drawn last.
		background.draw (batch);
		levelSelectButton.draw (batch);
		restartButton.draw (batch);
		nextButton.draw (batch);
		levelLabel.draw (batch);
		
		backButton.draw (batch);
		
		scoreBoard.draw (batch);
		for (int i=0; i<bubbles.size(); i++)
		{
			GameObject go = (GameObject)bubbles.get(i);
			go.draw (batch);
			
			// Bubbles are stepped inside the draw loop, so they only animate while this screen
			// renders.
			go.onTimeStep (dt);
		}
		timer.draw (batch);
		scoreLabel.draw (batch);
		timeBonusLabel.draw (batch);
		highscoreLabel.draw (batch);
		highscoreGroup.draw (batch);

        for (int i=0; i<actors.size(); i++)
            actors.get(i).draw (batch);

		batch.end();
		
		scoreBoard.onTimeStep (dt);
        // Tweens advance after drawing, so their new values appear on the next frame.
        tweenManager.update (dt);
        act (dt);
    }
//--------------------------------------------------------------------------------
    @Override
    public void resize (int width, int height)
    {
        super.resize (width, height);
    }
//============================================================================
}
