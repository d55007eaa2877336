/*
 * Drives drag and pinch zoom of the cropper's image by editing its imageMatrix on each touch
 * event. After every handled event it remaps baseRect into imageRect and redraws. A one-finger
 * press inside the image starts a drag. A second finger more than 10 px from the first starts
 * scaling about their midpoint. On release, a copy of the matrix is checked against the scale
 * bounds and the clip rect, and any correction is handed to the cropper's MatrixAnimator.
 */
package com.alipay.mobile.android.security.avatar.view;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ImageCropperTouchListener implements View.OnTouchListener {
	// 0: 无操作, 1: 拖动, 2: 缩放
	int mode;
	/**
	 * Pivot of the pinch, set when the second finger goes down and reused on release as the centre
	 * of the scale correction.
	 */
	private PointF midPoint;
	private PointF lastPoint;
	/**
	 * Finger distance at the previous pinch step. Each move scales by new/last, so the steps
	 * multiply to the overall ratio: 100→150→200 gives 1.5 × 1.333 = 2.0.
	 */
	private float lastSpacing;
	final ImageCropperView cropper;

	ImageCropperTouchListener(ImageCropperView cropperView) {
		cropper = cropperView;
		lastPoint = new PointF();
		midPoint = new PointF();
		lastSpacing = 1.0F;
		mode = 0;
	}

	/**
	 * 两指间的距离
	 */
	private static float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}


	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		// If checkNotNull throws a RuntimeException, the event is declined and the matrix is left
		// untouched.
		try {
			cropper.checkNotNull(cropper.bitmap, cropper.imageRect, cropper.imageMatrix, cropper.clipRectCache, cropper.animator);
		} catch (RuntimeException e) {
			return false;
		}
		
		float f;
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {// 与运算 取第一个点的touch 以及判断多点时候的down.
		case MotionEvent.ACTION_DOWN:
			// 首先终止动画
			cropper.animator.cancelAnimation();

			// A press outside the image's on-screen rect leaves mode at 0, so later moves do
			// nothing.
			if (!cropper.imageRect.contains(ev.getX(), ev.getY())) {
				mode = 0; // 无操作
				break;
			}
			lastPoint.set(ev.getX(), ev.getY());
			mode = 1; // 拖动
			break;
		case MotionEvent.ACTION_POINTER_DOWN:// 多点触控down时候
			cropper.animator.cancelAnimation();
			// Only the first pointer is tested; the second finger may land anywhere.
			if (!cropper.imageRect.contains(ev.getX(0), ev.getY(0))) {
				break;
			}
			lastSpacing = spacing(ev);
			// Fingers 10 px apart or less do not start a pinch, which keeps lastSpacing from being
			// tiny when it is later divided.
			if (lastSpacing > 10F) {
				midPoint.set((ev.getX(0) + ev.getX(1)) / 2F, (ev.getY(0) + ev.getY(1)) / 2F);
				mode = 2; // 缩放
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == 1) {
				// Moves by the delta since the previous event, then updates lastPoint so each
				// delta is counted once.
				cropper.imageMatrix.postTranslate(ev.getX() - lastPoint.x, ev.getY() - lastPoint.y);
				lastPoint.set(ev.getX(), ev.getY());
			} else {
				if (mode == 2) {
					// 指间缩放
					float spacing = spacing(ev);
					if (spacing > 10F) {
						// Scale for this step; for example, a spacing change from 200 to 220 gives
						// f = 1.1 about midPoint.
						f = spacing / lastSpacing;
						lastSpacing = spacing;
						cropper.imageMatrix.postScale(f, f, midPoint.x, midPoint.y);
					}
				}
			}
			break;
			
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			MatrixAnimator animator;
			RectF imageRect;
			RectF clipRect;
			Matrix upMatrix;
			PointF mid;
			TransformSource source;
			TransformCallback callback;

			// Maps the pinch midpoint back into image coordinates through the inverse matrix and
			// keeps a copy in mappedPoints.
			cropper.imageMatrix.invert(cropper.inverseMatrix);
			cropper.sourcePoints[0] = midPoint.x;
			cropper.sourcePoints[1] = midPoint.y;
			cropper.inverseMatrix.mapPoints(cropper.sourcePoints, cropper.sourcePoints);
			System.arraycopy(cropper.sourcePoints, 0, cropper.mappedPoints, 0, 2);

			animator = cropper.animator;
			imageRect = cropper.imageRect;
			clipRect = cropper.clipRectCache;
			upMatrix = cropper.imageMatrix;
			mid = midPoint;
			source = new CropperScaleBounds(this);
			callback = cropper.transformCallback;

			// The checks run on the animator's buffers, so the live matrix and rects stay
			// unchanged until the animation applies the correction.
			animator.rectBuffer.set(imageRect);
			animator.rectBuffer2.set(clipRect);
			animator.matrixBuffer.set(upMatrix);

			// 需要的矩阵操作
			boolean needTransform = false;
			boolean needTranslate = false;
			boolean needScale = false;
			// getMinScale (cropper.maxScale) caps the scale from above and getMaxScale
			// (cropper.initialScale) from below. With bounds 1 and 4, a scale of 5 gives newscale
			// 4 and ratio 0.8. A scale of 2 gives ratio 1 and no scale step.
			float scale = animator.getScaleFactor(animator.matrixBuffer);
			float newscale = scale > source.getMinScale() ? source.getMinScale()
					: (scale < source.getMaxScale() ? source.getMaxScale() : scale);
			float scaleRatio = newscale / scale;
			if (1.0F != scaleRatio) {
				needScale = true;
				LoggerFactory.getTraceLogger().debug("BounceAnimationHelper",
						"onTouch scale wrong");
				animator.matrixBuffer.postScale(scaleRatio, scaleRatio, mid.x,
						mid.y);
			}
			// Recomputes the image rect under the corrected matrix so the edge checks see the
			// position after scaling.
			source.mapRect(animator.rectBuffer, animator.matrixBuffer);
			float deltaX = 0F;
			float deltaY = 0F;

			// 竖向直接校准剪裁高度
			if (animator.rectBuffer2.top - animator.rectBuffer.top >= 0F
					&& animator.rectBuffer2.bottom - animator.rectBuffer.bottom < 0F) {

			} else {
				// 只有当不在中间的时候进行校准
				if (animator.rectBuffer2.top - animator.rectBuffer.top < 0F) {
					// The image's top edge lies below the clip's top edge, so the image is pulled
					// up by the gap; a clip top of 100 and an image top of 130 give deltaY -30.
					deltaY = animator.rectBuffer2.top - animator.rectBuffer.top;

				} else {
					// Otherwise the image's bottom edge is at or above the clip's bottom edge, so
					// the image is pushed down to meet it; equal edges give 0.
					if (animator.rectBuffer2.bottom - animator.rectBuffer.bottom >= 0F) {
						deltaY = animator.rectBuffer2.bottom
								- animator.rectBuffer.bottom;
					}
				}

			}

			// 横向直接校准剪裁宽度
			if (animator.rectBuffer2.left - animator.rectBuffer.left >= 0
					&& animator.rectBuffer2.right - animator.rectBuffer.right < 0F) {
			} else {
				// 只有当不在中间的时候进行校准
				if (animator.rectBuffer2.left - animator.rectBuffer.left < 0F) {
					// The same rule applies horizontally: a negative deltaX pulls the left edge
					// back to the clip's left edge, and the positive case below pushes the right
					// edge out to the clip's right edge.
					deltaX = animator.rectBuffer2.left - animator.rectBuffer.left;

				} else {
					if (animator.rectBuffer2.right - animator.rectBuffer.right >= 0F) {
						deltaX = animator.rectBuffer2.right
								- animator.rectBuffer.right;
					}
				}
			}
			needTranslate = deltaX != 0F || deltaY != 0F;

			// 判断是否需要动画
			needTransform = needTranslate | needScale;
			if (needTransform) {
				animator.cancelAnimation();
				// The correction is split into tenths: each step translates by a tenth of the
				// delta and scales by the tenth root. Ten steps therefore add up to deltaX and
				// deltaY and multiply to scaleRatio; for example, 0.8^0.1 ≈ 0.978.
				animator.stepX = deltaX / 10F;
				animator.stepY = deltaY / 10F;
				animator.stepScale = (float) Math.pow(scaleRatio, 0.1F);
				animator.callback = callback;
				animator.animator.addUpdateListener(animator.updateListener);
				animator.animator.start();
			}

			mode = 0; // 无操作
			break;

		default:
			break;
		}
		
		// Runs after every handled action, keeping imageRect in step with imageMatrix for the next
		// contains test and for drawing.
		cropper.imageMatrix.mapRect(cropper.imageRect, cropper.baseRect);
		cropper.invalidate();
		return true;
	}


}
