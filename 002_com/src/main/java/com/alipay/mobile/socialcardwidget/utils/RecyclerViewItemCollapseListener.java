/*
 * Collapses a group of views as a ValueAnimator update listener. The animated Float is the
 * progress from 0 to 1, and each view's starting height is the entry at the same index in a
 * parallel list. Once progress reaches 1 or more, every view gets height 0 and GONE, and the
 * helper is notified with the animator.
 */
package com.alipay.mobile.socialcardwidget.utils;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Iterator;
import java.util.List;

  final class RecyclerViewItemCollapseListener implements ValueAnimator.AnimatorUpdateListener {
    final RecyclerViewItemDeleteAnimationHelper helper;
    final List animatedViews;
    final List startHeights;

    RecyclerViewItemCollapseListener(RecyclerViewItemDeleteAnimationHelper deleteAnimationHelper, List list, List list1) {
      this.helper = deleteAnimationHelper;
      this.animatedViews = list;
      this.startHeights = list1;
    }

    public final void onAnimationUpdate(android.animation.ValueAnimator valueAnimator) {
      Float f = (Float)valueAnimator.getAnimatedValue();
      float fValue = f.floatValue();
      if (fValue >= 1.0F) {
        Iterator viewIterator = animatedViews.iterator();
        while (viewIterator.hasNext()) {
          View view = (View)viewIterator.next();
          view.getLayoutParams().height = 0;
          view.setVisibility(View.GONE);
        }
        this.helper.onAnimationEnd(valueAnimator);
      } else {
        for (int i = 0; i < animatedViews.size(); i++) {
          View view = (View) animatedViews.get(i);
          int Height = ((Integer) startHeights.get(i)).intValue();
          // A progress of 0 or a start height of 0 leaves the view unchanged; otherwise, for
          // example, 120 at progress 0.5 becomes 60.
          if (fValue > 0.0F && Height > 0) {
            int newSize = Height - (int) (Height * fValue);
            view.getLayoutParams().height = newSize;
            view.requestLayout();
          }
        }
      }
    }
  }
