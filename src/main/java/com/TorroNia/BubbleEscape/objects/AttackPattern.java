package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.math.MathUtils;

/**
 * Random attack patterns of the old man's eyes.
 */
class AttackPattern extends TweenListener 
{
	/**
	 * Only the host's eye groups and eye parts are animated; every step tween runs on
	 * host.tweenManager.
	 */
	final OldMan host;
	
	/**
	 * Require an host
	 * 
	 * @param host The old man whose eyes are animated
	 */
	AttackPattern( OldMan host )
	{
		this.host = host;
	}

	@Override
	public void onComplete(Tween t) 
	{
	}

	/**
	 * Runs once per repeat of the driving tween. It picks one of six patterns, starts its tweens,
	 * then sets the delay before the next repeat to cover them.
	 */
	@Override
	public void onRepeatStart( Tween t, int current ) 
	{
		// Base pause between patterns is 1 to 3 seconds; each case adds its own running time.
		float off = 1.0f + MathUtils.random( 2.0f );
		
		// random(5) is inclusive, so it gives 0 to 5, one value per case.
		switch( MathUtils.random( 5 ) )
		{
		// engage/release
		case 0:		
			{
				if( MathUtils.random( 1 ) == 0 )
				{
					host.eyesGroup1.setFrame( 1 );			// engage y axis eyes
				
					// Zero-length tween used only as a 0.2 s timer; its completion puts the pose
					// back.
					Tween.create( host.root, 0, 0.0f )		// release y axis eyes (after delay)
						.setDelay( 0.2f )
						.setListener( new ReleaseYStep( this ) )
						.start( host.tweenManager );
					
					off += 0.2f;
				}
				else
				{
					host.eyesGroup2.setFrame( 1 );			// engage z axis eyes
				
					Tween.create( host.root, 0, 0.0f )		// release z axis eyes (after delay)
						.setDelay( 0.2f )
						.setListener( new ReleaseZStep( this ) )
						.start( host.tweenManager );
					
					off += 0.2f;
				}
			}	
			break;
			
		// engage/engage both release both
		case 1: 
			{
				host.eyesGroup1.setFrame( 1 );
				host.eyesGroup2.setFrame( 1 );
				
				Tween.create( host.root, 0, 0.0f )		// release both axis eyes (after delay)
					.setDelay( 0.1f )
					.setListener( new ReleaseBothStep( this ) )
					.start( host.tweenManager );
				
				// Timeline: release at 0.1 s, engage again at 0.2 s, last release at 0.3 s. off
				// grows by 0.3.
				float time = 0.1f + 0.1f;
				Tween.create( host.root, 0, 0.0f )			// engage both eyes (after delay)
					.setDelay( time )
					.setListener( new EngageBothStep( this ) )
					.start( host.tweenManager );
				
				time += 0.1f;
				Tween.create( host.root, 0, 0.0f )		// release both axis eyes (after delay)
					.setDelay( time )
					.setListener( new ReleaseBothLateStep( this ) )
					.start( host.tweenManager );
				
				off += time;
			}		
			break;
			
		// x shift
		case 2: 
			{
				// Hold at the far point for 0.5 to 3.5 s.
				float wait = 0.5f + MathUtils.random( 3.0f );
				float center = host.eyesL.getWidth() / 2.0f;
				
				Tween.create( host.eyesL, 13, 0.1f )	// shift x eyes over and back
					.from2( center )
					.from(  center + ( host.eyesL.getWidth() * 2.2f ) )		
					.setRepeatDelay( wait )
					.setYoyo( true )
					.repeat( 1 )
					.start( host.tweenManager );
				
				Tween.create( host.eyesR, 13, 0.1f )	// shift x eyes over and back
					.from2( center )
					.from(  center + ( host.eyesL.getWidth() * 1.6f ) )		
					.setRepeatDelay( wait )
					.setYoyo( true )
					.repeat( 1 )
					.start( host.tweenManager );				
				
				// Two 0.1 s legs plus the hold; a wait of 1.0 adds 1.2 s.
				off += wait + 0.1f + 0.1f;
			}
			break;
			
		// x shift alt
		case 3:
			{
				float wait = 0.5f + MathUtils.random( 3.0f );
				float center = host.eyesL.getWidth() / 2.0f;
		
				Tween.create( host.eyesL, 13, 0.1f )	// shift x eyes over and back
					.from2( center )
					.from(  center - ( host.eyesL.getWidth() * 1.6f )  )		
					.setRepeatDelay( wait )
					.setYoyo( true )
					.repeat( 1 )
					.start( host.tweenManager );
				
				Tween.create( host.eyesR, 13, 0.1f )	// shift x eyes over and back
					.from2( center )
					.from(  center - ( host.eyesL.getWidth() * 2.2f )  )		
					.setRepeatDelay( wait )
					.setYoyo( true )
					.repeat( 1 )
					.start( host.tweenManager );	
				
				off += wait + 0.1f + 0.1f;
			}
			break;
	
		// xy shift diff
		case 4: 
			{
				float wait = 0.5f + MathUtils.random( 3.0f );
				float center = host.eyesL.getWidth() / 2.0f;
				float x = 0.0f, x2 = 0.0f, y = 0.0f, y2 = 0.0f;
				
				// Picks the side at random; the two eyes travel different distances, 1.3 and 2.2
				// eye widths.
				if( MathUtils.random( 1 ) == 0 )
				{
					x =	-( host.eyesL.getWidth() * 1.3f );	
					x2 = -( host.eyesL.getWidth() * 2.2f );
				}
				else
				{
					x = ( host.eyesL.getWidth() * 2.2f );
					x2 = ( host.eyesL.getWidth() * 1.3f );
				}	
				
				// The vertical offset is the same for both eyes and always negative here.
				y = -( host.eyesL.getHeight() * 1.5f );
				y2 = -( host.eyesL.getHeight() * 1.5f );
				
				Tween.create( host.eyesL, 15, 0.1f )	// shift eyes along x and y and back
					.from( center, center )
					.target( center + x, center + y )		
					.setRepeatDelay( wait )
					.setYoyo( true )
					.repeat( 1 )
					.start( host.tweenManager );
				
				Tween.create( host.eyesR, 15, 0.1f )	// shift eyes along x and y and back
					.from( center, center )
					.target( center + x2, center + y2 )		
					.setRepeatDelay( wait )
					.setYoyo( true )
					.repeat( 1 )
					.start( host.tweenManager );					
				
				off += wait + 0.1f + 0.1f;
			}
			break;
			
		// y shift
		case 5:
			{
				float wait = 0.5f + MathUtils.random( 3.0f );
				float center = host.eyesL.getWidth() / 2.0f;
				
				Tween.create( host.eyesL, 14, 0.1f )	// shift y eyes over and back
					.from2( center )
					.from(  center + ( host.eyesL.getHeight() * 1.25f )  )		
					.setRepeatDelay( wait )
					.setYoyo( true )
					.repeat( 1 )
					.start( host.tweenManager );
				
				Tween.create( host.eyesR, 14, 0.1f )	// shift y eyes over and back
					.from2( center )
					.from(  center   + ( host.eyesL.getHeight() * 1.25f )  )		
					.setRepeatDelay( wait )
					.setYoyo( true )
					.repeat( 1 )
					.start( host.tweenManager );					
				
				// spin the eyes for as long as the shift lasts
				float spinTime = 0.1f + 0.1f + wait;
				float angleTime = 0.4f;
				// spinTime spans 0.7 to 3.7 s, so count is at least 1 and the division below never
				// divides by zero. With wait 1.5, spinTime is 1.7, count is 4 and each turn takes
				// 0.425 s.
				int count = ( int )( spinTime / angleTime );
				float rTimex = spinTime / count;
				
				// One full turn per repeat; each eye picks its direction independently.
				float angle = MathUtils.random( 1 ) == 0 ? 360.0f: -360.0f;
				
				Tween.create( host.eyesL, 12, rTimex )	// spin eyes
					.from2( angle ).from( 0.0f ).repeat( count )		
					.start( host.tweenManager );
				
				angle = MathUtils.random( 1 ) == 0 ? 360.0f: -360.0f;
				
				Tween.create( host.eyesR, 12, rTimex )	// spin eyes
					.from2( angle ).from( 0.0f ).repeat( count )		
					.start( host.tweenManager );
				
				off += spinTime;		
			}
		}			
		
		// Pushes the next repeat back so the pattern just started can finish first.
		t.setRepeatDelay( off );
	}
};
