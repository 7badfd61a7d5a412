/*
 * Decodes the logo resource once into a Movie, sizes the view to the movie's own width and height,
 * and draws the frame for the time since the first draw. Each draw asks for the next, so the
 * animation loops for as long as the view is drawn.
 */
package com.ye.study.dongwu.gifview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.view.View;

import com.ye.study42.dongwu25wh435qswdwsfygz2.R;

/**
 * Plays the logo GIF (R.drawable.logo) frame by frame. When the GIF can't be decoded the view
 * stays empty.
 */
public class GIFView extends View {
    private Movie mMovie;
    private long mMovieStart = 0;

    public GIFView(Context context) {
        super(context);
        mMovie = Movie.decodeStream(getResources().openRawResource(R.drawable.logo));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMovie == null) {
            setMeasuredDimension(0, 0);
        } else {
            setMeasuredDimension(mMovie.width(), mMovie.height());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMovie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Zero means not started, so the first draw fixes the start time.
        if (mMovieStart == 0) {
            mMovieStart = now;
        }
        int duration = mMovie.duration();
        // A zero duration would make the modulo below divide by zero.
        if (duration == 0) {
            duration = 1000;
        }
        mMovie.setTime((int) ((now - mMovieStart) % duration));
        mMovie.draw(canvas, 0, 0);
        invalidate();
    }
}
