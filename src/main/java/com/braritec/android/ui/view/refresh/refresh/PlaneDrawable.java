/*
 * Draws a pull-to-refresh indicator that cycles through 24 bitmap frames, scaled by how far the
 * user has pulled. setPercent sizes a rectangle centred horizontally and sitting just above y = 0.
 * offsetTopAndBottom shifts that rectangle down, and draw picks the frame from the wall clock.
 * start posts a self-repeating 100 ms callback that keeps invalidating the drawable until stop
 * clears the flag and removes the pending post.
 */
package com.braritec.android.ui.view.refresh.refresh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import com.braritec.android.ui.R;

import java.util.ArrayList;
import java.util.List;

public class PlaneDrawable extends RefreshDrawable implements Runnable {

	/**
	 * Handler() binds to the Looper of the constructing thread, so the drawable must be created on
	 * a thread that has one, normally the UI thread.
	 */
	private Handler mHandler = new Handler();
	private boolean isRunning;

	protected float mPercent;
	/**
	 * Taken from the first frame only; every frame is stretched into the rectangle sized from this
	 * value.
	 */
	protected int drawableMinddleWidth;
	protected List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	protected RectF rectF = new RectF();
	/**
	 * Running sum of every delta passed to offsetTopAndBottom; draw translates the canvas by this
	 * total.
	 */
	protected int mOffset;

	public PlaneDrawable(Context context, PullRefreshLayout layout) {
		super(context, layout);

		loadBitmaps(context);
	}

	/**
	 * The order of the adds matters because list index equals frame number, which draw selects by
	 * index.
	 */
	private void loadBitmaps(Context context) {
		BitmapDrawable drawable0 = (BitmapDrawable) context.getResources().getDrawable(
				R.mipmap.down_loading_00);
		drawableMinddleWidth = drawable0.getMinimumWidth();

		bitmaps.add(drawable0.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_01))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_02))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_03))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_04))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_05))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_06))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_07))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_08))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_09))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_10))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_11))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_12))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_13))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_14))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_15))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_16))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_17))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_18))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_19))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_20))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_21))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_22))
				.getBitmap());
		bitmaps.add(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.down_loading_23))
				.getBitmap());
	}

	@Override
	public void setPercent(float percent) {
		this.mPercent = percent;

		// Reads the current bounds, so this only centres correctly after setBounds has been
		// called.
		int x = getBounds().centerX();

		// Example: with a centre of 200, a width of 40 and a percent of 0.5, the rectangle spans
		// 180 to 220 horizontally and -40 to 0 vertically. It therefore lies above the top edge
		// until mOffset translates it into view.
		rectF.left = x - drawableMinddleWidth * mPercent;
		rectF.right = x + drawableMinddleWidth * mPercent;
		rectF.top = -drawableMinddleWidth * 2 * mPercent;
		rectF.bottom = 0;
	}

	/**
	 * Left empty because the frames are bitmaps that carry their own colours.
	 */
	@Override
	public void setColorSchemeColors(int[] colors) {
	}

	@Override
	public void offsetTopAndBottom(int offset) {
		mOffset += offset;
		invalidateSelf();
	}

	@Override
	public void start() {
		isRunning = true;
		// The first redraw happens 100 ms after start; the interval matches the frame period used
		// in draw.
		mHandler.postDelayed(this, 100);
	}

	@Override
	public void run() {
		// Without this check, a callback that runs after stop would re-post itself and the
		// animation would never end.
		if (isRunning) {
			mHandler.postDelayed(this, 100);
			invalidateSelf();
		}
	}

	@Override
	public void stop() {
		isRunning = false;
		mHandler.removeCallbacks(this);
	}

	@Override
	public boolean isRunning() {
		return isRunning;
	}

	@Override
	public void draw(Canvas canvas) {
		// Pick the animation frame from the current time, one frame per 100 ms
		int i = (int) (System.currentTimeMillis() / 100 % bitmaps.size());
		// Saving and restoring keeps the translation from leaking into later drawing on the same
		// canvas.
		int saveCount = canvas.save();
		canvas.translate(0, mOffset);
		// Example: at 1234567 ms, 1234567 / 100 = 12345, and 12345 % 24 = 9, so frame 9 is drawn.
		// The frame advances only when something invalidates the drawable.
		canvas.drawBitmap(bitmaps.get(i), null, rectF, null);
		canvas.restoreToCount(saveCount);
	}
}
