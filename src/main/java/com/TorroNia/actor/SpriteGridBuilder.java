/*
 * Collects column and row edges as pairs in call order and hands them to SpriteGrid, where the
 * segment between each pair's two edges is one that stretches.
 */
package com.TorroNia.actor;

import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.ArrayList;

/**
 * Crea SpriteGrid basado en las barras de recorte laterales o bordes
 * @see SpriteGrid
 */
public class SpriteGridBuilder {
	Sprite sprite;
	/**
	 * Lists are passed unsorted, so pairs must be added in ascending order without overlap.
	 */
	ArrayList columnEdges = new ArrayList(), rowEdges = new ArrayList();
	
	public SpriteGridBuilder(Sprite sprite) {
		this.sprite = sprite;
	}
	
	public SpriteGrid build() {
		int[] columns = new int[columnEdges.size()];
		int[] rows = new int[rowEdges.size()];
		for (int i = 0; i < columns.length; i++) 
		{	
			columns[i] = (Integer) columnEdges.get(i);
		}
		for (int i = 0; i < rows.length; i++) {
			rows[i] = (Integer) rowEdges.get(i);
		}
		SpriteGrid g = new SpriteGrid(sprite, columns, rows);
		return g;
	}
	
	public SpriteGridBuilder addRowFraction(float begin, float height) {
		// Fractions of sprite height, truncated: height 64, begin 0.25 and height 0.5 give edges
		// 16 and 48.
		int gridWidth = (int)(sprite.getHeight() * begin);
		rowEdges.add(gridWidth);
		gridWidth += (int)(sprite.getHeight() * height);
		rowEdges.add(gridWidth);
		return this;
	}
	
	public SpriteGridBuilder addCenteredColumn(int width) {
		// Centers the segment: sprite width 30 and width 10 give edges 10 and 20.
		int gridWidth = (int)((sprite.getWidth() - width)/2f);
		columnEdges.add(gridWidth);
		gridWidth += width;
		columnEdges.add(gridWidth);
		return this;
	}
	
	public SpriteGridBuilder addColumn(int start, int width) {
		columnEdges.add(start);
		columnEdges.add(start + width);
		return this;
	}
	
	public SpriteGridBuilder addCenteredRow(int height) {
		int gridHeight = (int)((sprite.getHeight() - height)/2f);
		rowEdges.add(gridHeight);
		gridHeight += height;
		rowEdges.add(gridHeight);
		return this;
	}
	
	public SpriteGridBuilder addColumnEdges(int start, int end) {
		columnEdges.add(start);
		columnEdges.add(end);
		return this;
	}
	
	public SpriteGridBuilder addRow(int start, int end) {
		rowEdges.add(start);
		// The second value is added to start, so it acts as a length: addRow(4, 8) gives 4 and 12.
		rowEdges.add(start + end);
		return this;
	}
	
	public SpriteGridBuilder addRowEdges(int start, int end) {
		rowEdges.add(start);
		rowEdges.add(end);
		return this;
	}
}
