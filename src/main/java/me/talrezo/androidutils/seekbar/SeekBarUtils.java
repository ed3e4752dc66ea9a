/*
 * Recolours an AppCompatSeekBar. setProgressBarColor tints its existing progress drawable and
 * thumb. setProgressBarDrawable replaces the track with a two-layer drawable built from one
 * GradientDrawable and then tints the thumb.
 */
package me.talrezo.androidutils.seekbar;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class SeekBarUtils {

    public static void setProgressBarColor(AppCompatSeekBar seekBar, int color) {
        seekBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static void setProgressBarDrawable(AppCompatSeekBar seekBar, GradientDrawable progressDrawable, int color) {
        // The background is built from a new drawable created from the mutated progressDrawable's
        // constant state, not from progressDrawable itself; 0x7F below is 127 of 255, roughly half
        // opacity.
        SeekBarBackgroundDrawable backgroundDrawable = new SeekBarBackgroundDrawable(progressDrawable.mutate().getConstantState().newDrawable());
        backgroundDrawable.setAlpha(0x7F);

        LayerDrawable layerDrawable = new LayerDrawable(
            new Drawable[] { backgroundDrawable, new SeekBarDrawable(progressDrawable)}
        );

        // ProgressBar locates layers by these ids: the background layer draws in full, and the
        // progress layer is the one drawn according to the current progress level.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);

        seekBar.setProgressDrawable(layerDrawable);
        seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

}
