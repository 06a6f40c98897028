/*
 * Wraps a level object, either queued or picked at random, as the drawn sprite and gives it a
 * static Box2D box body. load builds the sprite, places it from the "x" and "y" params, caches the
 * game and then creates the body and fixture. onReset restores that position and rebuilds the body
 * only when it is missing. Most getters and setters pass through to the wrapped sprite, with Y
 * shifted by the sprite's offsetY, and pixel values become physics units by multiplying by 0.01.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.LevelFactory;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.actor.HitTest;
import com.TorroNia.entity.Bubble;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

/**
 * Physics enabled static sprite.
 */
public class PhysicsSprite extends GameObject implements Bubble
{	
	float defaultSize = 40.0f;
	/**
	 * Raw list of Integer level types shared by every instance; createSprite takes entries from
	 * the front, and null or empty means a random pick.
	 */
	public static ArrayList pendingTypes;
	GameObject sprite;
	Bubble spriteInfo;
	/**
	 * Kept from load so onReset can put the sprite back at the stored x and y.
	 */
	JsonValue params;
	BubbleEscapeGame game;
	Fixture bodyFixture;
	public boolean  active;

	/**
	 * Class constructor.
	 */
	public PhysicsSprite(  World world, TextureAtlas[] atlases, JsonValue params, ThemeVariant theme )
	{	
		super( 15, world, atlases, params, theme );
	}
		
	public PhysicsSprite( World world, TextureAtlas[] atlases, String file, ThemeVariant theme  )
	{	
		super( 15, world, atlases, file, theme );
	}

	@Override
	public int handleEvent( int type, Object bundle ) 
	{
		return 0;
	}

	@Override
	public void createBody() 
	{	
		if ( world != null )
		{
			BodyDef bodyDef = new BodyDef();
		
			bodyDef.type = BodyType.StaticBody;
			// Uses the sprite's Y plus the body offset rather than getY; for example, a sprite X
			// of 250 gives a body X of 2.5.
			bodyDef.position.set( getX() * 0.01f, ( sprite.getY() + spriteInfo.getBodyOffsetY() ) * 0.01f );
		
			this.body = world.createBody( bodyDef );
		}
	}	
		
	@Override
	public void setWidth(float delta) 
	{
	}

	@Override
	public void setPosition2(float x, float y) 
	{
		// Callers pass the unshifted position; the sprite's own offset is added here, and getY
		// takes it off again.
		sprite.setPosition2( x, y + spriteInfo.getOffsetY() );	
	}
		
	@Override
	public void load( JsonValue params ) 
	{	
		super.load( params );
		
		this.params = params;
		// The sprite must exist before spriteInfo is read, and the cast below throws if
		// createSprite returns an object that is not a Bubble.
		this.sprite = createSprite();
		this.spriteInfo = ( Bubble ) sprite;

		sprite.setPosition2( params.getFloat( "x", 0.0f ), params.getFloat( "y", 0.0f ) + 
			spriteInfo.getOffsetY() );	
		
		// get game 
		ApplicationListener listener =Gdx.app.getApplicationListener();
		// Assumes the running listener is a BubbleEscapeGame; any other listener throws
		// ClassCastException here.
		game = ( BubbleEscapeGame )listener;	
		
		// Body comes before fixture because createFixture does nothing while body is null, which
		// is also the case when world is null.
		createBody();
		createFixture();	
	}
		
	@Override
	public void loadJson(String json) 
	{
		JsonCodec json2 = new JsonCodec();		
		load( json2.parseJson( json ) );
	}

	@Override
	public boolean contains(Vector3 coord) 
	{
		// The hit box is centred on the sprite X; with X 100 and bounds width 40 it runs from 80
		// to 120, starting at the unshifted Y.
		return HitTest.containsPoint( sprite.getX() - spriteInfo.getBoundsWidth() / 2.0f , 
			sprite.getY() - spriteInfo.getOffsetY(), 
			spriteInfo.getBoundsWidth(), spriteInfo.getBoundsHeight(), coord );
	}
		
	@Override
	public JsonValue save() 
	{
		JsonValue jsonObj = super.save();
		
		// X comes from the sprite but Y comes from getY, so the offset is stored removed and load
		// adds it back exactly once.
		jsonObj.putFloat( "x", sprite.getX() );
		jsonObj.putFloat( "y", getY() );
	
		return jsonObj;
	}
		
	@Override
	public void createFixture() 
	{ 
		if ( body != null )
		{
			FixtureDef fixtureDef = new FixtureDef();
	  
			PolygonShape shape = new PolygonShape();
			// setAsBox takes half extents: bounds of 80 by 60 pixels give 0.4 by 0.3, a box 0.8 by
			// 0.6 units across.
			shape.setAsBox( ( spriteInfo.getBoundsWidth() * 0.01f ) / 2.0f, 
				( spriteInfo.getBoundsHeight() * 0.01f ) / 2.0f );
	 
			fixtureDef.shape = shape;
			fixtureDef.density = 1.0f;
			fixtureDef.friction = 0.001f;
			fixtureDef.restitution = 0.25f;
		
			// create fixture
			bodyFixture = body.createFixture( fixtureDef );
		
			// The user data carries this object, its type and a BubbleContactListener, so contact
			// code can reach the bubble from the fixture.
			bodyFixture.setUserData( new CollisionBody( this, type, 
				new BubbleContactListener( this ) ) );
	
			// The shape can be freed at once because Box2D copies it into the fixture.
			shape.dispose();
		}
	}
	
	@Override
	public void setHeight(float delta) 
	{
	}
		
	@Override
	public String toJson() 
	{
		return save().toJson();
	}
		
	@Override
	public Body getBody() 
	{
		return body;
	}	
		
	@Override
	public void setScaleX(float delta) 
	{
		sprite.setScaleX( delta );
	}

	@Override
	public void setState(int min) 
	{
		spriteInfo.setState( min );
	}
	
	@Override
	public void onReset() 
	{
		// The origin is centred first so the rotation reset turns about the middle.
		sprite.setOrigin( sprite.getWidth() / 2.0f, sprite.getHeight() / 2.0f );
		sprite.setRotation( 0.0f );
		
		sprite.setPosition2( params.getFloat( "x", 0.0f ), params.getFloat( "y", 0.0f ) + 
			spriteInfo.getOffsetY() );	
		
		// The body is rebuilt only when absent, so repeated resets do not stack bodies.
		if ( body == null )
		{
			createBody();		
			createFixture();
		}
	}

	@Override
	public void setScaleY(float delta) 
	{
		sprite.setScaleY( delta );
	}

	@Override
	public void draw(Batch batch) 
	{
		sprite.draw( batch );
	}

	@Override
	public int getState() 
	{
		return spriteInfo.getState();
	}
	
	@Override
	public float getAlpha() 
	{
		return sprite.getAlpha();
	}

	@Override
	public Color getColor() 
	{
		return sprite.getColor();
	}

	@Override
	public float getHeight() 
	{
		return sprite.getHeight();
	}

	@Override
	public float getOriginX() 
	{
		return sprite.getOriginX();
	}

	@Override
	public float getOriginY() 
	{
		return sprite.getOriginY();
	}

	@Override
	public float getRotation() 
	{
		return sprite.getRotation();
	}

	@Override
	public float getScaleX() 
	{
		return sprite.getScaleX();
	}

	@Override
	public float getScaleY() 
	{
		return sprite.getScaleY();
	}

	@Override
	public float getWidth() 
	{
		return sprite.getWidth();
	}

	@Override
	public float getX() 
	{
		return sprite.getX();
	}

	@Override
	public float getY()
	{
		return sprite.getY() - spriteInfo.getOffsetY();
	}

	@Override
	public float getOffsetY() 
	{
		// This wrapper reports zero for its own offsets and bounds; the code above reads the real
		// values from spriteInfo.
		return 0;
	}

	@Override
	public float getBoundsWidth() 
	{
		return 0;
	}

	@Override
	public float getBoundsHeight() 
	{
		return 0;
	}

	@Override
	public float getBodyOffsetY() 
	{
		return 0;
	}
	
	/**
	 * Create the wrapped sprite, using the next queued type if one
	 * is pending, else a random one.
	 * 
	 * @return The new object
	 */
	public GameObject createSprite()
	{
		if ( pendingTypes != null && pendingTypes.size() > 0 )
		{
			// Entries must be Integers, and each one is removed as soon as it is read, even when
			// it is not used.
			int pending = (Integer)pendingTypes.get( 0 );
			pendingTypes.remove( 0 );
			
			// A queued value of 6 or more is dropped and the random branch below is used instead.
			if ( pending < 6 )
			{
				return LevelFactory.createLevel( pending, world, atlases, "", theme );				
			}
		}

		// MathUtils.random(5) is inclusive, giving 0 to 5.
		int index = MathUtils.random( 5 );			// randomly chose a sprite
		return LevelFactory.createLevel( index, world, atlases, "", theme );
	}
	
	/**
	 * Get the wrapped sprite.
	 * 
	 * @return The gameObject associated with the bubble.
	 */
	public GameObject getSprite()
	{
		return sprite;
	}

	@Override
	public void setAlpha(float alpha) 
	{
		sprite.setAlpha( alpha );
	}	
	
	@Override
	public void setColor(float r, float g, float b, float a) 
	{
		sprite.setColor( r, g, b, a );
	}

	@Override
	public void setColor(Color color) 
	{
		sprite.setColor( color );
	}

	@Override
	public void setOrigin(float originX, float originY) 
	{
		sprite.setOrigin( originX, originY );
	}

	@Override
	public void setRotation(float degrees) 
	{
		sprite.setRotation( degrees );
	}

	@Override
	public void setScale(float scaleX, float scaleY)
	{
		sprite.setScale( scaleX, scaleY );
	}

	@Override
	public void setSize(float width, float height) 
	{
	}

	@Override
	public void setX(float x) 
	{
		sprite.setX( x );
	}

	@Override
	public void setY(float y) 
	{
		// Adds the offset, the inverse of getY.
		sprite.setY( y + spriteInfo.getOffsetY() );
	}
}
