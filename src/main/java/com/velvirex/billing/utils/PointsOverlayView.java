package com.velvirex.billing.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent view laid over the QR reader's camera view. It draws a dot on each point the reader
 * found in the last decoded frame (the corners of the code), so the user sees what was read.
 */
public class PointsOverlayView extends View {

	PointF[] points;
	private Paint paint;

	public PointsOverlayView(Context context) {
		super(context);
		init();
	}

	public PointsOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		paint = new Paint();
		paint.setColor(Color.YELLOW);
		paint.setStyle(Paint.Style.FILL);
	}

	/**
	 * Keeps the points of the last decoded frame (null clears them) and redraws.
	 */
	public void setPoints(PointF[] points) {
		this.points = points;
		invalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (points != null) {
			for (PointF pointF : points) {
				if (pointF != null)
					canvas.drawCircle(pointF.x, pointF.y, 10, paint);
			}
		}
	}
}
