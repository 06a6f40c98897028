package com.TorroNia.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;

/**
 * Draws text using a BitmapFont.
 * 
 * setPosition2 positions the bottom-left of the text; text cannot
 * be rotated.
 * 
 * Width and height cannot be set directly; the text size is changed
 * with the font size and scale.
 */
public class LabelActor implements SceneActor{

	/**
	 * The font used to draw.
	 */
	public BitmapFont font;

	/**
	 * The height of a line of text at font scale 1.
	 */
	float lineHeight;


	/**
	 * The font size: the line height at scale 1.
	 */
	float fontSize;


	/**
	 * The font scale at scale 1.
	 */
	float baseScaleX;
	/**
	 * The draw scale is the base scale times the user scale. setFontSize and setBaseScale change
	 * the base; the setScale methods change the user part.
	 */
	float baseScaleY;


	/**
	 * The layout stores letter locations and how they
	 * fit in a rectangle.
	 */
	GlyphLayout layout;

	/**
	 * The color of the text.
	 */
	public Color color;

	/**
	 * Extra user data associated with the actor-object.
	 */
	public Object userData;

	/**
	 * The horizontal position of the label.
	 */
	float positionX = 0;

	/**
	 * The vertical position of the label.
	 */
	float positionY = 0;

	/**
	 * The width to fit the text inside...
	 */
	float wrapWidth = 0;

	/**
	 * The horizontal scale of the label.
	 */
	float scaleX = 1;

	/**
	 * The vertical scale of the label.
	 */
	float scaleY = 1;

	/**
	 * The horizontal origin, relative to the label position.
	 * It is kept in place when the label is scaled.
	 */
	float originX = 0;

	/**
	 * The vertical origin, relative to the label position.
	 * It is kept in place when the label is scaled.
	 */
	float originY = 0;

	/**
	 * The scale applied to the font when drawing.
	 */

	float drawScaleX = 1f; //scaleX * baseScaleX
	float drawScaleY = 1f; //scaleY * baseScaleY
	
	/**
	 * Default alignment is left
	 */
	public int align = Align.left;
	
	
	/**
	 * Indicates if the actor can be tapped.
	 */
	boolean touchable = true;

	/**
	 * This actor can be sent events from a specific input pointer.
	 * This is the ID of the the last pointer to touch the
	 * actor.
	 */
	int pointer = -1;

	/**
	 * This is the index of the actor in the touch dispatcher.
	 */
	int index = -1;

	/**
	 * The repeat level of the actor.
	 */
	int layer = 0;


	/**
	 * The string drawn by the label. 
	 */
	public String text = "";

	/**
	 * Receives input events for the actor.
	 */
	public TouchListener inputListener = null;

	/**
	 * Receives click events (not just tap events)
	 */
	public ActorFilter clickListener = null;

	/**
	 * The name of the actor.
	 */
	String name = null;

	
	

	/**
	 * Creates a text draw item.
	 */
	public LabelActor(BitmapFont nextFont){
		setFont(nextFont);
	}

	/**
	 * Creates a text-draw item from a font and string.
	 */
	public LabelActor(BitmapFont nextFont, String nextText){
		// text is set before setFont because setFont lays out the text through setFontSize.
		text = nextText;
		setFont(nextFont);
	}

	/**
	 * Returns 0.
	 */
	public float getValue(int index){
		return 0f;
	}

	/**
	 * Return the text of the label
	 */
	public String getText(){
		return text;
	}

	/**
	 * The width cannot be set.
	 */
	@Override
	public void setWidth(float width){
	}

	/**
	 * Set the bottom-left position of the label.
	 */
	@Override
	public void setPosition2(float x, float y){
		positionX = x;
		positionY = y;
	}

	/**
	 * Does nothing.
	 */
	@Override
	public void applyDepth(float zoomFactor, int layer){
	}

	/**
	 * Receives click events (not just tap events)
	 */
	public void setClickListener(ActorFilter nextClickListener){
		this.clickListener = nextClickListener;
	}

	/**
	 * Set the font used to draw...
	 */
	public void setFont(BitmapFont nextFont){
		this.font = nextFont;
		// Each setFont call resets the color to opaque white and replaces the layout, discarding
		// any color set earlier.
		this.color = new Color(1,1,1,1);
		this.layout = new GlyphLayout();
		// Dividing by the current font scale gives the line height at scale 1: a line height of 24
		// at scale 2 gives 12.
		lineHeight = (font.getLineHeight()/font.getScaleY());
		// Using the font's current line height makes the base scale equal the font's current
		// scale: 24 / 12 gives 2.
		setFontSize(font.getLineHeight());
	}

	/**
	 * Set the string to draw.
	 */
	public void setText(String nextText){
		text = nextText;
		updateLayout();
	}

	/**
	 * Ignored for labels.
	 */
	public void setTouchable(boolean touchable){
	}

	/**
	 * Text labels are touch-able...
	 */
	public boolean contains(Vector3 inTouch){
		// Hit testing uses the last computed layout; points on the edges count as inside.
		float touchX = inTouch.x;
		float touchY = inTouch.y;

		//see if the point is inside the label
		return (positionX <= touchX && 
				positionX + layout.width >= touchX &&
				positionY <= touchY && 
				positionY + layout.height >= touchY);
	}


	/**
	 * Apply the draw scale to the font and lay out the text with
	 * the color, wrap width and alignment.
	 */
	public void updateLayout(){

		//apply the draw scale to the font
		if(font.getScaleY() != drawScaleY || font.getScaleX() != drawScaleX){
			// Scale is stored on the font's data, which every label using this BitmapFont shares.
			// Each label therefore reapplies its own scale before laying out or drawing.
			font.getData().setScale(drawScaleX, drawScaleY);
		}

		layout.setText(font, text, color, wrapWidth, align, wrapWidth > 0);
	}



	/**
	 * The height cannot be set; to change the size of the
	 * text, use setScale.
	 */
	public void setHeight(float width){
	}

	
	/**
	 * Set alignment of text.  The layout is updated.
	 * @param nextAlign The alignment to use.
	 */
	public void setAlign(int nextAlign){
		align = nextAlign;
		
		updateLayout();
	}
	
	
	/**
	 * Set the horizontal scale.  The position is adjusted so
	 * that the origin stays in place.
	 * 
	 * @param scaleX The new scale of the actor.
	 */
	public void setScaleX(float scaleX){
		

		this.scaleX = scaleX;
		
		//update layout
		updateLayout();
		
		// This is measured at the old draw scale: assigning scaleX alone does not change
		// drawScaleX.
		float oldWidth = layout.width;
		
		drawScaleX = baseScaleX * this.scaleX;
		
		// A zero or negative scale is clamped to 0.001 so the font keeps a positive scale.
		if(drawScaleX <= 0f){
			drawScaleX = 0.001f;
		}
		
		updateLayout();
		
		//adjust position to take into account the scale change
		float newWidth = layout.width;
		// The origin scales with the width, and the position moves back by the same amount,
		// keeping position plus origin fixed. Width 100 to 200 with origin 20 gives origin 40 and
		// moves x left by 20. With a zero old width, such as empty text, nothing moves.
		float scaleOrigin = oldWidth != 0 ? newWidth*originX/oldWidth : originX;
		positionX = positionX - (scaleOrigin-originX);
		originX = scaleOrigin;
		
		
	}

	/**
	 * Set the vertical scale.  The position is adjusted so
	 * that the origin stays in place.
	 * @param scaleY The new scale of the actor.
	 */
	public void setScaleY(float scaleY){
		

		this.scaleY = scaleY;
		
		updateLayout();

		float oldHeight = layout.height;

		drawScaleY = baseScaleY * this.scaleY;
		
		if(drawScaleY <= 0f){
			drawScaleY = 0.001f;
		}

		updateLayout();

		//adjust position to take into account the scale change
		float newHeight = layout.height;
		// Same origin-preserving step as setScaleX, using the height.
		float scaleOrigin = oldHeight != 0 ? newHeight*originY/oldHeight : originY;
		positionY = positionY - (scaleOrigin-originY);
		originY = scaleOrigin;

	}

	@Override
	public boolean isVisible() {
		return touchable;
	}


	/**
	 * The position is the bottom-left of the text; the font
	 * draws from the top, so the layout height is added.
	 */
	@Override
	public void draw(Batch batch) {

		//apply the draw scale to the font
		if(font.getScaleY() != drawScaleY || font.getScaleX() != drawScaleX){
			// Another label sharing the font may have changed its scale since this layout was
			// made.
			font.getData().setScale(drawScaleX, drawScaleY);
		}
		// font.draw takes the top of the text, while positionY is its bottom.
		font.draw(batch, layout, positionX, positionY+layout.height);
	}


	@Override
	public int getIndex() {
		return index;
	}

	/**
	 * Set the width of the text in the label.  Setting this
	 * recalculates the word-wrap for the label.
	 * @param nextWidth The width to fit words in.
	 */
	public void setWrapWidth(float nextWidth){
		wrapWidth = nextWidth;
		updateLayout();
	}

	@Override
	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public TouchListener getListener() {
		return inputListener;
	}


	@Override
	public int getRepeat() {
		return layer;
	}



	/**
	 * Set the line height of the text at scale 1.  Changes the
	 * draw scale of the label.
	 */
	public void setFontSize(float targetSize){
		fontSize = targetSize;

		//change the base scale...
		baseScaleX = fontSize/lineHeight;
		// Scale is uniform: a font size of 36 over a line height of 12 gives a base scale of 3 on
		// both axes.
		baseScaleY = baseScaleX;
		
		// The user scale is kept, so a label at scale 2 stays twice the new font size.
		drawScaleX = baseScaleX * scaleX;
		drawScaleY = baseScaleY * scaleY;

		//layout is updated
		updateLayout();

	}


	@Override
	public void setRepeat(int layer) {
		this.layer = layer;
	}


	/**
	 * Return the alpha of the text color.
	 */
	@Override
	public float getAlpha() {
		return this.getColor().a;
	}


	/**
	 * Set the base scale of the text: the font scale at scale 1.
	 * 
	 * Changes the draw scale of the label.
	 */
	public void setBaseScale(float nextBaseScale){

		//change the base scale...
		baseScaleY = nextBaseScale;
		baseScaleX = nextBaseScale;
		
		// fontSize is not updated here, so after this call it no longer describes the drawn size.
		drawScaleX = baseScaleX * scaleX;
		drawScaleY = baseScaleY * scaleY;

		//layout is updated
		updateLayout();
	}



	@Override
	public void setTag(int touchIndex) {
		this.pointer = touchIndex;
	}



	/**
	 * Return the click filter applied to this actor.
	 */
	public ActorFilter getFilter() {
		return clickListener;
	}


	@Override
	public Color getColor() {
		return color;
	}

	/**
	 * The height is the bounds of the layout, which is wrapped text.
	 */
	@Override
	public float getHeight() {
		// Includes every wrapped line, so it grows when wrapWidth shortens lines.
		return layout.height;
	}

	/**
	 * The horizontal origin, kept in place when scaling.
	 */
	@Override
	public float getOriginX() {
		return originX;
	}

	/**
	 * The vertical origin, kept in place when scaling.
	 */
	@Override
	public float getOriginY() {
		return originY;
	}


	public float getRotation() {
		return 0f; 
	}



	/**
	 * Get the horizontal scale.  A scale of 1 indicates no additional
	 * modification to the font size.
	 */
	@Override
	public float getScaleX() {
		return scaleX;
	}

	/**
	 * Get the vertical scale.  A scale of 1 indicates no additional
	 * modification to the font size.
	 */
	@Override
	public float getScaleY() {
		return scaleY;
	}

	/**
	 * The bounds of the layout is returned.
	 */
	@Override
	public float getWidth() {
		return layout.width;
	}

	@Override
	public float getX() {
		return positionX;
	}


	@Override
	public float getY() {
		return positionY;
	}

	@Override
	public int getTag() {
		return pointer;
	}

	/**
	 * Return the name of the actor.
	 */
	public String getName(){
		return name;
	}


	/**
	 * Return user data associated with the actor.
	 */
	public Object getUserData(){
		return userData;
	}


	/**
	 * Set the alpha of the text color.
	 */
	@Override
	public void setAlpha(float alpha) {
		this.color.a=alpha;

		// The layout stores glyph colors, so it must be rebuilt for the change to show.
		updateLayout();
	}


	@Override
	public void setColor(float r, float g, float b, float a) {
		this.color.set(r,g,b,a);
		
		updateLayout();
	}

	/**
	 * Set the color of the text.
	 * @param nextColor The color to color the text with.
	 */
	@Override
	public void setColor(Color nextColor) {
		// Values are copied into the label's own Color, so later changes to nextColor do not
		// affect the label.
		this.color.set(nextColor);
		
		updateLayout();
	}


	/**
	 * The origin is kept in place when the label is scaled.
	 * @param newOriginX The new origin in the horizontal direction.
	 * @param newOriginY The new origin in the vertical direction.
	 */
	@Override
	public void setOrigin(float newOriginX, float newOriginY) {
		// The label does not move; the origin only matters for later scaling.
		this.originX = newOriginX;
		this.originY = newOriginY;
	}

	/**
	 * Text cannot be rotated.
	 */
	@Override
	public void setRotation(float grad) {
		
	}


	/**
	 * Set the scale of the text.  The position is adjusted so that
	 * the origin stays in place.
	 */
	@Override
	public void setScale(float newScaleX, float newScaleY) {
		this.scaleX = newScaleX;
		this.scaleY = newScaleY;

		// Measures the layout at the old draw scale, before the new one is computed.
		updateLayout();

		float oldWidth = layout.width;
		float oldHeight = layout.height;

		drawScaleX = baseScaleX * this.scaleX;
		drawScaleY = baseScaleY * this.scaleY;

		if(drawScaleX <= 0f){
			drawScaleX = 0.001f;
		}
		if(drawScaleY <= 0f){
			drawScaleY = 0.001f;
		}

		updateLayout();

		//adjust position to take into account the scale change
		float newWidth = layout.width;
		float newHeight = layout.height;
		float scaleOriginX = oldWidth != 0 ? newWidth*originX/oldWidth : originX;
		positionX = positionX - (scaleOriginX-originX);
		originX = scaleOriginX;
		// Same origin-preserving shift as in setScaleX, applied to each axis.
		float scaleOriginY = oldHeight != 0 ? originY*newHeight/oldHeight : originY;
		positionY = positionY - (scaleOriginY-originY);
		originY = scaleOriginY;
	}

	/**
	 * The size cannot be set directly.
	 */
	@Override
	public void setSize(float x, float y) {
		
	}

	/**
	 * Set the horizontal position of the label.
	 * @param start The new x-coordinate for the object.
	 */
	@Override
	public void setX(float start) {
		positionX = start;
	}

	/**
	 * Set the vertical position of the label.
	 * @param start The new y-coordinate for the object.
	 */
	@Override
	public void setY(float start) {
		positionY = start;
	}


}
