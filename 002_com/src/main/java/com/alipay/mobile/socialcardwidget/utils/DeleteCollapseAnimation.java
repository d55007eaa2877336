/*
 * Shrinks a group of views to zero height as a view Animation, reading each view's starting height
 * from a parallel list at the same index. At the final frame it sets the views to GONE, tells the
 * helper the animation ended, and cancels itself.
 */
package com.alipay.mobile.socialcardwidget.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Iterator;
import java.util.List;

/**
 * 删除卡片后卡片塌陷的动画类
 */
final class DeleteCollapseAnimation extends Animation {
	final DeleteAnimationHelper deleteHelper;
	final List animatedViews;
	final List startHeights;

	DeleteCollapseAnimation(DeleteAnimationHelper deleteAnimationHelper,
			List list, List list1) {
		super();
		deleteHelper = deleteAnimationHelper;
		animatedViews = list;
		startHeights = list1;
	}

	@Override
	protected final void applyTransformation(float normalizedTime, Transformation transformation) {
		if (normalizedTime == 1.0F) {
			Iterator viewIterator = animatedViews.iterator();
			View view;
			while (viewIterator.hasNext()) {
				view = (View) viewIterator.next();
				view.setVisibility(View.GONE);
			}
			deleteHelper.onAnimationEnd(this);
			cancel();
			return;
		} else {
			for (int i = 0; i < animatedViews.size(); i++) {
				View view = (View) animatedViews.get(i);
				int Height = ((Integer) startHeights.get(i)).intValue();
				// Heights fall linearly with time, for example a start height of 200 at time 0.25
				// gives 200 - 50 = 150.
				int newSize = Height - (int) (Height * normalizedTime);
				view.getLayoutParams().height = newSize;
				view.requestLayout();
			}
		}
	}

	@Override
	public final boolean willChangeBounds() {
		return true;
	}
}
