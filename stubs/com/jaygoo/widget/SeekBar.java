// Stands in for RangeSeekBar's SeekBar: one thumb of a RangeSeekBar, at a fraction of the track from 0 to 1.
package com.jaygoo.widget;

public class SeekBar {
    private final RangeSeekBar rangeSeekBar;
    float currPercent;

    SeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }

    /** Moves the thumb to the fraction, without telling the listener. */
    private void slide(float percent) {
        currPercent = Math.max(0f, Math.min(1f, percent));
        rangeSeekBar.invalidate();
    }

    /** A drag to the fraction, kept between {@code min} and {@code max} so the thumbs don't cross. */
    void dragTo(float percent, float min, float max) {
        slide(Math.max(min, Math.min(max, percent)));
    }
}
