/*
 * Places words at random, without overlap, on a grid of square cells and draws each at one of
 * three sizes. A size change rebuilds the grid and runs layoutWords; setWords reruns the layout
 * only once a grid exists. layoutWords takes words from a working copy in three passes, largest
 * scale first. For each word, placeWord marks its cells as taken in grid and records a PlacedWord,
 * which onDraw later paints.
 */
package com.lanmetor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Word Group View similar to a word cloud
 */
public class WordGroupView extends View {
	public final int[] colors = {Color.parseColor("#333333")};
	public final List<PlacedWord> placedWords = new ArrayList<>();
	public List<String> words = new ArrayList<>();
	public int textSize;
	public int cellWidth, cellHeight;
	public int gridWidth, gridHeight;
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public int[][] grid;
	public int maxWordLength = 0;
	public int minWordLength = 0;

	public class PlacedWord {
		public int column, row;
		public String text;
		public float scale;

		public PlacedWord(int column, int row, String text, float scale) {
			this.column = column;
			this.row = row;
			this.text = text;
			this.scale = scale;
		}

		public void draw(Canvas canvas) {
			// Text size is (textSize - 8) times the scale, and x starts 4 * scale px into the
			// cell. The baseline sits scale rows below the word's top row, minus 4 * scale.
			paint.setTextSize((textSize * scale) - (8 * scale));
			// The colour is picked at random from colors, which holds one entry, so every word
			// gets that colour.
			paint.setColor(colors[(int) (Math.random() * colors.length)]);
			canvas.drawText(text, this.column * cellWidth + (4 * scale), cellHeight * (row + scale) - (4 * scale), paint);
			paint.setStyle(Paint.Style.FILL);
		}
	}

	public WordGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context
				.getResources().getDisplayMetrics());
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(textSize);
		Rect bounds = new Rect();
		paint.getTextBounds("\u6b63", 0, 1, bounds);
		// Both cell sides equal the bounds width of one sample glyph at the base size, which makes
		// the cells square.
		this.cellWidth = this.cellHeight = bounds.width();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (words == null || words.isEmpty()) {
			return;
		}
		for (PlacedWord word : placedWords) {
			word.draw(canvas);
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Integer division drops the partial cells at the right and bottom edges.
		gridWidth = w / cellWidth;
		gridHeight = h / cellHeight;
		grid = new int[gridWidth][gridHeight];
		placedWords.clear();
		for (int x = 0; x < grid.length; x++) {
			for (int y = 0; y < grid[x].length; y++) {
				grid[x][y] = 0;
			}
		}
		layoutWords();
	}

	public final void layoutWords() {
		List<String> aux = new ArrayList<>(words);
		float[] scales = {1f, 1.5f, 2f};
		for (int i = 3; i >= 1; i--) {
			// Each pass takes 60 percent of the remaining words, rounded down, and the last pass
			// takes all the rest. With 10 words, 6 go at scale 2, 2 of the remaining 4 go at 1.5,
			// and the last 2 go at 1.
			int number = (int) (aux.size() * 0.6f);
			if (i == 1) {
				number = aux.size();
			}
			String[] selectedWords = pickWords(aux, number);
			placeWord(grid, selectedWords, scales[i - 1], 0);
		}
	}

	public final void placeWord(int[][] blocks, String[] wordsList, float scale, int wordIdx) {
		if (wordIdx > wordsList.length - 1) {
			return;
		}
		boolean recurse = false;
		// If a word fits nowhere, the recursion stops here and every later word in this pass is
		// left out.
		if (!noSpaceFor(blocks, scale, wordsList[wordIdx])) {
			// Random cells are tried until one fits. noSpaceFor has just shown that a fitting cell
			// exists, so the loop ends, but the number of tries has no limit.
			while (!recurse) {
				int selectedX = (int) (Math.random() * gridWidth);
				int selectedY = (int) (Math.random() * gridHeight);
				if (isFree(blocks, selectedX, selectedY) && fitsAt(blocks, selectedX, selectedY,
						wordsList[wordIdx], scale)) {
					// A word covers length * scale columns and scale rows, each rounded up by the
					// < test. For example, 3 letters at 1.5 take columns x to x+4 and rows y and
					// y+1.
					for (int i = selectedX; i < selectedX + (wordsList[wordIdx].length() * scale); i++) {
						for (int j = selectedY; j < selectedY + scale; j++) {
							blocks[i][j] = 1;
						}
					}
					placedWords.add(new PlacedWord(selectedX, selectedY, wordsList[wordIdx], scale));
					recurse = true;
				} else {
					continue;
				}
			}
			if (recurse) {
				placeWord(blocks, wordsList, scale, wordIdx + 1);
			}
		}
	}

	public final boolean noSpaceFor(int[][] blocks, float scale, String word) {
		boolean result = true;
		for (int i = 0; i < blocks.length; i++) {
			for (int j = 0; j < blocks[i].length; j++) {
				if (fitsAt(blocks, i, j, word, scale)) {
					result = false;
					break;
				}
			}
		}
		return result;
	}

	public final String[] pickWords(List<String> wordsToPick, int number) {
		String[] result = new String[number];
		for (int i = 0; i < number; i++) {
			// remove shrinks the caller's list, so a word picked for one pass cannot be picked
			// again in a later pass.
			result[i] = wordsToPick.remove((Math.abs((int) (Math.random() * wordsToPick.size() * 1d))));
		}
		return result;
	}

	public final boolean fitsAt(int[][] blocks, int x, int y, String word, float scale) {
		boolean fits = true;
		// The casts truncate, so a word ending at x + 4.5 passes here when x + 4 <= gridWidth. The
		// loop below then rejects any column at or past gridWidth through isFree.
		if (!fitsWidth((int) (x + word.length() * scale)) || !fitsHeight((int) (y + scale))) {
			fits = false;
		} else {
			for (int i = x; i < x + (word.length() * scale); i++) {
				for (int j = y; j < y + scale; j++) {
					if (!isFree(blocks, i, j)) {
						fits = false;
						break;
					}
				}
			}
		}
		return fits;
	}

	public final boolean isFree(int[][] blocks, int x, int y) {
		return x < gridWidth && y < gridHeight && blocks[x][y] == 0;
	}

	public final boolean fitsWidth(int x) {
		return x <= gridWidth;
	}

	public final boolean fitsHeight(int y) {
		return y <= gridHeight;
	}

	public void setWords(List<String> val) {
		words = val;
		for (int i = 0; i < words.size(); i++) {
			if (i == 0) {
				maxWordLength = words.get(i).length();
				minWordLength = words.get(i).length();
			} else {
				if (words.get(i).length() > maxWordLength) {
					maxWordLength = words.get(i).length();
				}
				if (words.get(i).length() < minWordLength) {
					minWordLength = words.get(i).length();
				}
			}
		}
		placedWords.clear();
		if (grid == null) {
			// 尚未确定尺寸，布局在 onSizeChanged 中进行
			return;
		}
		// Clearing the cells keeps words from the previous list from blocking the new placement.
		for (int x = 0; x < grid.length; x++) {
			for (int y = 0; y < grid[x].length; y++) {
				grid[x][y] = 0;
			}
		}
		layoutWords();
		invalidate();
	}

	public static int getTextSize(WordGroupView wordGroupView){
		return wordGroupView.textSize;
	}

	public static Paint getPaint(WordGroupView wordGroupView){
		return wordGroupView.paint;
	}

	public static int[] getColors(WordGroupView wordGroupView){
		return wordGroupView.colors;
	}

	public static int getCellWidth(WordGroupView wordGroupView) {
		return wordGroupView.cellWidth;
	}

	public static int getCellHeight(WordGroupView wordGroupView) {
		return wordGroupView.cellHeight;
	}
}
