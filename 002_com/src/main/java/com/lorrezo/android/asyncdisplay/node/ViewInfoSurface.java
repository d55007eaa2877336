/*
 * Records, while each frame is drawn, which views were placed where: code drawing into the canvas
 * casts it to ViewInfoHolder and calls addViewInfo. Each Buffer keeps its own list, restarted at
 * lockCanvas and trimmed at unlockCanvas, so it matches the frame in that buffer. When the front
 * buffer is drawn, the renderer is called once for each recorded view after the bitmap.
 */
package com.lorrezo.android.asyncdisplay.node;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewInfoSurface extends Surface {

	private ViewRenderer mRender;

	public ViewInfoSurface() {
	}

	@Override
	protected GraphicBuffer onCreateBuffer(int width, int height) {
		return new Buffer(width, height);
	}

	@Override
	protected void onDraw(GraphicBuffer buffer, Canvas canvas, Rect src, Rect dst, Paint paint) {
		super.onDraw(buffer, canvas, src, dst, paint);

		// Only the views recorded in the buffer being shown are rendered, so they follow the frame
		// on screen.
		if (mRender != null && buffer instanceof Buffer) {
			Buffer b = (Buffer) buffer;
			List views = b.mViews;
			if (views != null && !views.isEmpty()) {
				for (Object object : views) {
					ViewInfo info = (ViewInfo) object;
					mRender.renderView(info);
				}
			}
		}

	}

	void setViewRender(ViewRenderer render) {
		mRender = render;
	}

	interface ViewRenderer {

		public void renderView(ViewInfo info);

	}

	interface ViewInfoHolder {

		public void addViewInfo(View view, boolean visible, int left, int top, int right, int bottom);

	}

	static class ViewInfo {

		View view;
		Rect bounds = new Rect();
		boolean visible;

		ViewInfo(View view, boolean visible, int left, int top, int right, int bottom) {
			this.view = view;
			this.visible = visible;
			this.bounds.set(left, top, right, bottom);
		}

		void set(View view, boolean visible, int l, int t, int r, int b) {
			this.view = view;
			this.visible = visible;
			bounds.set(l, t, r, b);
		}

	}

	static class Buffer extends GraphicBuffer {

		int mViewCount = 0;
		List mViews;

		Buffer(int width, int height) {
			super(width, height);
		}

		@Override
		Canvas lockCanvas(Rect dirty) {
			Canvas canvas = super.lockCanvas(dirty);
			// Restarts the count of entries filled this frame; old entries stay to be reused.
			mViewCount = 0;
			return canvas;
		}

		@Override
		protected Canvas onCreateCanvas(Bitmap bitmap) {
			return new ViewInfoCanvas(bitmap);
		}

		@Override
		protected void onRelease() {
			super.onRelease();
			if (mViews != null) {
				mViews.clear();
			}
			mViewCount = 0;
		}

		@Override
		void unlockCanvas(Canvas canvas, Object dataId) {
			if (mViews != null) {
				// Drops entries left from a longer earlier frame: five views before and three now
				// leaves entries 0 to 2 overwritten and 3 and 4 removed.
				while (mViews.size() > mViewCount) {
					mViews.remove(mViewCount);
				}
			}
			super.unlockCanvas(canvas, dataId);
		}

		/**
		 * An inner class, so addViewInfo fills the list and count of the Buffer that created it.
		 */
		class ViewInfoCanvas extends Canvas implements ViewInfoHolder {

			ViewInfoCanvas(Bitmap bitmap) {
				super(bitmap);
			}

			public void addViewInfo(View view, boolean visible, int left, int top, int right, int bottom) {
				if (view == null) {
					return;
				}
				if (mViews == null) {
					mViews = new ArrayList();
				}
				// Reuse entries left over from a previous frame before adding new ones.
				if (mViewCount < mViews.size()) {
					Object object = mViews.get(mViewCount);
					ViewInfo info = (ViewInfo) object;
					info.set(view, visible, left, top, right, bottom);
				} else {
					mViews.add(new ViewInfo(view, visible, left, top, right, bottom));
				}
				mViewCount++;
			}

		}

	}

}
