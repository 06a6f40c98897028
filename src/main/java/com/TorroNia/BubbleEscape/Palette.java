/*
 * Holds shared static colors plus pixel scale factors, which create sets from the screen height
 * compared with 1440.
 */
package com.TorroNia.BubbleEscape;

import com.badlogic.gdx.graphics.Color;

public class Palette
{
	public static float pixelScaleX;
	public static float pixelScaleY;
	
	public final static Color lightColor = Color.valueOf("F8F8F8");
	public final static Color darkColor = new Color (0.1f,0.1f,0.1f,1.0f);
}
