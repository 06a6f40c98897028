package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.math.MathUtils;

/**
 * Random attack patterns of the ragdoll player's eyes.
 */
class HardAttackPattern extends TweenListener 
{
	/**
	 * Uses the same scheduling as AttackPattern, on the ragdoll player's eye groups and eye parts.
	 */
	final RagdollPlayer host;
	
	HardAttackPattern( RagdollPlayer host )
	{
		this.host = host;
	}

	@Override
	public void onComplete(Tween t) 
	{
	}

	/**
	 * Once per repeat it picks one of six patterns, starts its tweens and sizes the next repeat
	 * delay to cover them.
	 */
	@Override
	public void onRepeatStart( Tween t, int current ) 
	{
		// Base gap of 1 to 3 seconds; each case adds its own running time.
		float off = 1.0f + MathUtils.random( 2.0f );
		
		// The bound is inclusive, giving 0 to 5, one value per case.
		switch( MathUtils.random( 5 ) )
		{
		// engage/release
		case 0:		
			{
				if( MathUtils.random( 1 ) == 0 )
				{
					host.eyeGroup1.setFrame( 1 );			// engage y axis eyes
				
					// Zero-length tween used only as a 0.2 s timer whose completion resets
					// eyeGroup1.
					Tween.create( host.root, 0, 0.0f )		// release y axis eyes (after delay)
						.setDelay( 0.2f )
						.setListener( new HardReleaseYStep( this ) )
						.start( host.timeline );
					
					off += 0.2f;
				}
				else
				{
					host.eyeGroup2.setFrame( 1 );			// engage z axis eyes
				
					Tween.create( host.root, 0, 0.0f )		// release z axis eyes (after delay)
						.setDelay( 0.2f )
						.setListener( new HardReleaseZStep( this ) )
						.start( host.timeline );
					
					off += 0.2f;
				}
			}	
			break;
			
		// engage/engage both release both
		case 1: 
			{
				host.eyeGroup1.setFrame( 1 );
				host.eyeGroup2.setFrame( 1 );
				
				Tween.create( host.root, 0, 0.0f )		// release both axis eyes (after delay)
					.setDelay( 0.1f )
					.setListener( new HardReleaseBothStep( this ) )
					.start( host.timeline );
				
				// Release at 0.1 s, engage at 0.2 s and last release at 0.3 s, so off gains 0.3.
				float time = 0.1f + 0.1f;
				Tween.create( host.root, 0, 0.0f )			// engage both eyes (after delay)
					.setDelay( time )
					.setListener( new HardEngageBothStep( this ) )
					.start( host.timeline );
				
				time += 0.1f;
				Tween.create( host.root, 0, 0.0f )		// release both axis eyes (after delay)
					.setDelay( time )
					.setListener( new HardReleaseBothLateStep( this ) )
					.start( host.timeline );
				
				off += time;
			}		
			break;
			
		// x shift
		case 2: 
			{
				// Hold at the far point for 0.5 to 3.5 s.
				float wait = 0.5f + MathUtils.random( 3.0f );
				float center = host.eyeLPart.getWidth() / 2.0f;
				
				Tween.create( host.eyeLPart, 13, 0.1f )	// shift x eyes over and back
					.from2( center )
					.from(  center + ( host.eyeLPart.getWidth() * 2.2f ) )		
					.setRepeatDelay( wait )
					.setYoyo( true )
					.repeat( 1 )
					.start( host.timeline );
				
				Tween.create( host.eyeRPart, 13, 0.1f )	// shift x eyes over and back
					.from2( center )
					.from(  center + ( host.eyeLPart.getWidth() * 1.3f ) )		
					.setRepeatDelay( wait )
					.setYoyo( true )
					.repeat( 1 )
					.start( host.timeline );				
				
				// Two 0.1 s legs plus the hold; a wait of 2.0 adds 2.2 s.
				off += wait + 0.1f + 0.1f;
			}
			break;
			
		// x shift alt
		case 3:
			{
				float wait = 0.5f + MathUtils.random( 3.0f );
				float center = host.eyeLPart.getWidth() / 2.0f;
		
				Tween.create( host.eyeLPart, 13, 0.1f )	// shift x eyes over and back
					.from2( center )
					.from(  center - ( host.eyeLPart.getWidth() * 1.3f )  )		
					.setRepeatDelay( wait )
					.setYoyo( true )
					.repeat( 1 )
					.start( host.timeline );
				
				Tween.create( host.eyeRPart, 13, 0.1f )	// shift x eyes over and back
					.from2( center )
					.from(  center - ( host.eyeLPart.getWidth() * 2.2f )  )		
					.setRepeatDelay( wait )
					.setYoyo( true )
					.repeat( 1 )
					.start( host.timeline );	
				
				off += wait + 0.1f + 0.1f;
			}
			break;
	
		// xy shift diff
		case 4: 
			{
				float wait = 0.5f + MathUtils.random( 3.0f );
				float center = host.eyeLPart.getWidth() / 2.0f;
				float x = 0.0f, x2 = 0.0f, y = 0.0f, y2 = 0.0f;
				
				// The side is random; the eyes travel 0.9 and 1.8 eye widths.
				if( MathUtils.random( 1 ) == 0 )
				{
					x =	-( host.eyeLPart.getWidth() * 0.9f );	
					x2 = -( host.eyeLPart.getWidth() * 1.8f );
				}
				else
				{
					x = ( host.eyeLPart.getWidth() * 1.8f );
					x2 = ( host.eyeLPart.getWidth() * 0.9f );
				}	
				
				// The vertical direction is random too, with unequal distances of 1.4 and 1.1
				// heights.
				if ( MathUtils.random( 1 ) == 0 )
				{
					y = -( host.eyeLPart.getHeight() * 1.4f );
					y2 = -( host.eyeLPart.getHeight() * 1.4f );
				}
				else
				{
					y = ( host.eyeLPart.getHeight() * 1.1f );
					y2 = ( host.eyeLPart.getHeight() * 1.1f );
				}
				
				Tween.create( host.eyeLPart, 15, 0.1f )	// shift eyes along x and y and back
					.from( center, center )
					.target( center + x, center + y )		
					.setRepeatDelay( wait )
					.setYoyo( true )
					.repeat( 1 )
					.start( host.timeline );
				
				Tween.create( host.eyeRPart, 15, 0.1f )	// shift eyes along x and y and back
					.from( center, center )
					.target( center + x2, center + y2 )		
					.setRepeatDelay( wait )
					.setYoyo( true )
					.repeat( 1 )
					.start( host.timeline );					
				
				off += wait + 0.1f + 0.1f;
			}
			break;
			
		// y shift
		case 5:
			{
				float wait = 0.5f + MathUtils.random( 3.0f );
				float center = host.eyeLPart.getWidth() / 2.0f;
				
				Tween.create( host.eyeLPart, 14, 0.1f )	// shift y eyes over and back
					.from2( center )
					.from(  center + ( host.eyeLPart.getHeight() * 1.25f )  )		
					.setRepeatDelay( wait )
					.setYoyo( true )
					.repeat( 1 )
					.start( host.timeline );
				
				Tween.create( host.eyeRPart, 14, 0.1f )	// shift y eyes over and back
					.from2( center )
					.from(  center   + ( host.eyeLPart.getHeight() * 1.25f )  )		
					.setRepeatDelay( wait )
					.setYoyo( true )
					.repeat( 1 )
					.start( host.timeline );					
				
				// spin the eyes for as long as the shift lasts
				float spinTime = 0.1f + 0.1f + wait;
				float angleTime = 0.4f;
				// spinTime spans 0.7 to 3.7 s, so count is at least 1 and never zero below. With
				// wait 1.5, spinTime is 1.7, count is 4 and each turn takes 0.425 s.
				int count = ( int )( spinTime / angleTime );
				float rTimex = spinTime / count;
				
				// One full turn per repeat; each eye picks its direction independently.
				float angle = MathUtils.random( 1 ) == 0 ? 360.0f: -360.0f;
				
				Tween.create( host.eyeLPart, 12, rTimex )	// spin eyes
					.from2( angle ).from( 0.0f ).repeat( count )		
					.start( host.timeline );
				
				angle = MathUtils.random( 1 ) == 0 ? 360.0f: -360.0f;
				
				Tween.create( host.eyeRPart, 12, rTimex )	// spin eyes
					.from2( angle ).from( 0.0f ).repeat( count )		
					.start( host.timeline );
				
				off += spinTime;		
			}
		}			
		
		// Delays the next repeat until the steps of this pattern are done.
		t.setRepeatDelay( off );
	}
}
