/*
 * Slices one sprite into a grid of sprite copies along column and row edges, each cell mapped to
 * its own part of the texture, so chosen segments stretch while the rest keep their pixel size.
 * The constructor frames the edges with 0 and the sprite size, computeScales splits any size
 * change among the odd-numbered segments, and buildCells creates, sizes and lays out the cells.
 * Every change to position, size or origin ends in layoutCells. Color, rotation and scale are
 * applied to every non-null cell and read back from the first.
 */
package com.TorroNia.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;

/**
 * Una grilla de multiples sprites. Es usada tipicamente para hacer que un sprite se adapte a cualquier tamaño
 */
public class SpriteGrid implements SceneActor {
	/**
	 * Indexed [column][row]; a cell stays null when its column or row segment has zero or negative
	 * size.
	 */
	Sprite[][] cells;
	float x, y, width, height, originX, originY;
	/**
	 * Share of a width or height change given to each odd-numbered segment; each array sums to 1
	 * when its segments have a nonzero total.
	 */
	float[] columnScales, rowScales;
	Object userObject;
	float alpha = 0;
	int layer = -1;
	int order = -1;
	int mask = 0;
	boolean enabled = true;
	TouchListener inputListener = null;
	ActorFilter dragListener = null;
	/**
	 * El sprite principal usado.
	 */
	public Sprite sprite;
	/**
	 * Pixel edges starting at 0 and ending at the sprite's width or height; segment i lies between
	 * edges i and i+1.
	 */
	int[] columnEdges, rowEdges;
	@Override
	public float getValue(int index) { return 0; }
	
	public SpriteGrid(Sprite sprite, int[] columns, int[] rows) {
		this.sprite = sprite;
		// Two extra slots hold the outer edges, which are cast to int, so a fractional sprite size
		// is truncated.
		columnEdges = new int[columns.length + 2];
		rowEdges = new int[rows.length + 2];
		columnEdges[0] = 0;
		rowEdges[0] = 0;
		columnEdges[columnEdges.length - 1] = (int)sprite.getWidth();
		rowEdges[rowEdges.length - 1] = (int)sprite.getHeight();
		for (int i = 0; i < columns.length; i++) {
			columnEdges[i+1] = columns[i];
		}
		for (int i = 0; i < rows.length; i++) {
			rowEdges[i+1] = rows[i];
		}
		computeScales();
		buildCells();
	}
	
	private void computeScales() {
		int idx = 0;
		// Counts the odd-numbered segments, the ones that stretch. Example: width 30 and columns
		// {10, 20} give edges {0,10,20,30} and one stretchable segment, so columnScales is {1};
		// columns {5,10,20,30} on width 40 give segments 5 and 10 wide, scales 1/3 and 2/3.
		int width2 = (columnEdges.length -1)/2;
		int height2 = (rowEdges.length -1)/2;
		columnScales = new float[width2];
		rowScales = new float[height2];
		idx = 1;
		float totalW = 0; 
		for (int i = 0; i < width2; i++) {
			totalW += columnEdges[idx+1] - columnEdges[idx];
			idx += 2;
		}
		idx = 1;
		for (int i = 0; i < width2; i++) {
			columnScales[i] = (columnEdges[idx+1] - columnEdges[idx]) / totalW;
			idx += 2;
		}
		idx = 1; 
		float totalH = 0;
		for (int i = 0; i < height2; i++) {
			totalH += rowEdges[idx+1] - rowEdges[idx];
			idx += 2;
		}
		idx = 1;
		for (int i = 0; i < height2; i++) {
			rowScales[i] = (rowEdges[idx+1] - rowEdges[idx]) / totalH;
			idx += 2;
		}
	}
	
	private void buildCells() {
		int cw = columnEdges.length - 1, ch = rowEdges.length - 1;
		cells = new Sprite[cw][ch];
		for (int i = 0; i < cw; i++) {
			int w = columnEdges[i+1] - columnEdges[i];
			if (w > 0)
				for (int j = 0; j < ch; j++) {
					int h = rowEdges[j+1] - rowEdges[j];
					if (h > 0) {
						cells[i][j] = new Sprite(sprite);
						// U follows the column edges left to right: with u 0, u2 1 and width 30,
						// edge 10 maps to U 1/3.
						cells[i][j].setU(sprite.getU() + (sprite.getU2() - sprite.getU()) * (columnEdges[i] / sprite.getWidth()));
						cells[i][j].setU2(sprite.getU() + (sprite.getU2() - sprite.getU()) * (columnEdges[i+1] / sprite.getWidth()));
						// Rows count upward from the sprite's bottom while V runs the other way,
						// so row j takes the V span between height minus its top edge and height
						// minus its bottom edge.
						cells[i][j].setV(sprite.getV() + (sprite.getV2() - sprite.getV()) * ((sprite.getHeight() - rowEdges[j+1]) / sprite.getHeight()));
						cells[i][j].setV2(sprite.getV() + (sprite.getV2() - sprite.getV()) * ((sprite.getHeight() - rowEdges[j]) / sprite.getHeight()));
						cells[i][j].setSize(w, h);
					}
				}
		}
		// Size must be known before the origin is centered, and the origin before layoutCells sets
		// per-cell origins.
		computeSize();
		originX = width/2;
		originY = height/2;
		layoutCells();
	}

	private void layoutCells() {
		// Columns are placed left to right with cells stacked upward from y; vx advances by the
		// width of a column's first non-null cell, so an all-null column takes no space.
		float vx = x;
		for (int i = 0; i < cells.length; i++) {
			float vy = y;
			for (int j = 0; j < cells[i].length; j++) {
				if (cells[i][j] != null) {
					cells[i][j].setPosition(vx, vy);
					// Cell origin is the grid origin minus the cell's offset, so all cells rotate
					// and scale about one point. Example: originX 15 and a cell 10 to the right
					// give 5.
					cells[i][j].setOrigin(originX - (vx - x), originY - (vy - y));
					vy += cells[i][j].getHeight();
				}
			}
			for (int j = 0; j < cells[i].length; j++) {
				if (cells[i][j] != null) {
					vx += cells[i][j].getWidth();
					break;
				}
			}
		}
	}

	public void computeSize() {
		// Width sums the first non-null cell of each column; height sums the non-null cells of the
		// first column that has any, so all columns are taken to share the same row heights.
		width = 0;
		height = 0;
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells[i].length; j++) {
				if (cells[i][j] != null) {
					width += cells[i][j].getWidth();
					break;
				}
			}
		}
		for (int i = 0; i < cells.length; i++) {
			boolean found = false;
			for (int j = 0; j < cells[i].length; j++) {
				if (cells[i][j] != null) {
					height += cells[i][j].getHeight();
					found = true;
				}
			}
			if (found) break;
		}
	}

	@Override
	public void setWidth(float width) {
		float dw = width - this.width;
		// Only odd columns, the stretchable ones, change width, each by its share of the
		// difference. Example: width 30 to 50 with columnScales {1} turns a 10 wide middle column
		// into 30.
		for (int i = 1, row = 0; i < cells.length; i+=2,row++) {
			for (int j = 0; j < cells[i].length; j++) {
				if (cells[i][j] != null) cells[i][j].setSize(cells[i][j].getWidth() + columnScales[row] * dw, cells[i][j].getHeight());
			}
		}
		computeSize();
		layoutCells();
	}

	@Override
	public void setPosition2(float x, float y) {
		this.x = x;
		this.y = y;
		layoutCells();
	}

	@Override
	public void applyDepth(float p2pScale, int participation) {}
	
	public void setInputListener(TouchListener l) { inputListener = l; }
	@Override
	public void setTouchable(boolean t) {}

	@Override
	public boolean contains(Vector3 point) {
		return HitTest.containsPoint(x, y, width, height, point);
	}

	
	@Override
	public void setHeight(float height) {
		float dh = height - this.height;
		// As in setWidth, but over the odd rows of every column, using rowScales.
		for (int j = 0; j < cells.length; j++) {
			for (int i = 1, row = 0; i < cells[j].length; i+=2,row++) {
				if (cells[j][i] != null) cells[j][i].setSize(cells[j][i].getWidth(), cells[j][i].getHeight() + rowScales[row] * dh);
			}
		}
		computeSize();
		layoutCells();
	}

	@Override
	public void setScaleX(float scaleX) {
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells[i].length; j++) {
				if (cells[i][j] != null) {
					cells[i][j].setScale(scaleX, cells[i][j].getScaleY());
				}
			}
		}
	}

	@Override
	public void setScaleY(float scaleY) {
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells[i].length; j++) {
				if (cells[i][j] != null) {
					cells[i][j].setScale(cells[i][j].getScaleX(), scaleY);
				}
			}
		}
	}

	@Override
	public boolean isVisible() {
		return enabled;
	}

	@Override
	public void draw(Batch batch) {
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells[i].length; j++) {
				if (cells[i][j] != null) cells[i][j].draw(batch);
			}
		}
	}

	@Override
	public int getIndex() {
		return order;
	}

	@Override
	public void setIndex(int index) {
		order = index;
	}

	@Override
	public TouchListener getListener() {
		return inputListener;
	}

	@Override
	public int getRepeat() {
		return mask;
	}

	@Override
	public void setRepeat(int repeat) {
		mask = repeat;
	}

	@Override
	public float getAlpha() {
		// getColor gives null for a grid without cells, which throws here.
		return getColor().a;
	}

	@Override
	public void setTag(int tag) {
		layer = tag;
	}

	@Override
	public ActorFilter getFilter() {
		return dragListener;
	}

	@Override
	public Color getColor() {
		// Reads the first non-null cell in column-major order; getRotation and the scale getters
		// read the same cell and fall back to 0 or 1.
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells[i].length; j++) {
				if (cells[i][j] != null) return cells[i][j].getColor();
			}
		}
		return null;
	}

	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public float getOriginX() {
		return originX;
	}

	@Override
	public float getOriginY() {
		return originY;
	}

	@Override
	public float getRotation() {
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells[i].length; j++) {
				if (cells[i][j] != null) return cells[i][j].getRotation();
			}
		}
		return 0;
	}

	@Override
	public float getScaleX() {
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells[i].length; j++) {
				if (cells[i][j] != null) return cells[i][j].getScaleX();
			}
		}
		return 1;
	}

	@Override
	public float getScaleY() {
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells[i].length; j++) {
				if (cells[i][j] != null) return cells[i][j].getScaleY();
			}
		}
		return 1;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}

	@Override
	public int getTag() {
		return layer;
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public Object getUserData() {
		return userObject;
	}

	@Override
	public void setAlpha(float alpha) {
		// The first cell's Color is changed and then passed to setColor, so every cell, that one
		// included, gets the new alpha.
		Color c = getColor();
		if (c != null) {
			c.a = alpha;
			setColor(c);
		}
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells[i].length; j++) {
				if (cells[i][j] != null) cells[i][j].setColor(r, g, b, a);
			}
		}
	}

	@Override
	public void setColor(Color c) {
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells[i].length; j++) {
				if (cells[i][j] != null) cells[i][j].setColor(c);
			}
		}
	}

	@Override
	public void setOrigin(float x, float y) {
		originX = x;
		originY = y;
		layoutCells();
	}

	@Override
	public void setRotation(float angle) {
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells[i].length; j++) {
				if (cells[i][j] != null) cells[i][j].setRotation(angle);
			}
		}
	}

	@Override
	public void setScale(float x, float y) {
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells[i].length; j++) {
				if (cells[i][j] != null) cells[i][j].setScale(x, y);
			}
		}
	}

	@Override
	public void setSize(float x, float y) {
		setWidth(x);
		setHeight(y);
	}

	@Override
	public void setX(float x) {
		this.x = x;
		layoutCells();
	}

	@Override
	public void setY(float y) {
		this.y = y;
		layoutCells();
	}
}
