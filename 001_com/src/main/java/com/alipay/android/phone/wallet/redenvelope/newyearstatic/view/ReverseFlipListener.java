/*
 * Finishes a card flip: when the animation this listener is attached to ends, the ReverseLayout's
 * front view is hidden, its back view is shown, and the layout runs a second Rotate3dAnimation.
 * That second rotation starts at -85, ends at 0 and uses the stored centre point.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;

/**
 * 3D翻转到反面的启动侦听器
 *
 */
final class ReverseFlipListener implements AnimationListener {

  final int centerX, centerY; // 中心点坐标
  final ReverseLayout reverseLayout; // 包含动画的容器

  ReverseFlipListener(ReverseLayout reverseLayout, int centerX, int centerY) {
    this.reverseLayout = reverseLayout;
    this.centerX = centerX;
    this.centerY = centerY;
  }

  @Override
public final void onAnimationStart(Animation animation) {
    // no impl
  }

@Override
public final void onAnimationEnd(Animation animation) {
    // The views are swapped before the return rotation starts, so the back face is the one that
    // turns into view.
    this.reverseLayout.forwardView
        .setVisibility(View.GONE); // 结束时隐藏正面
    this.reverseLayout.backView.setVisibility(View.VISIBLE); // 显示反面

    // 3d动画集
    final AnimationSet anim = new AnimationSet(true);
    // 200 ms with deceleration, so the turn slows as it settles flat.
    anim.setDuration(200);
    anim.setInterpolator(new DecelerateInterpolator());
    // 由起始角(负数)开始旋转
    anim.addAnimation(new Rotate3dAnimation(-85, 0, this.centerX, this.centerY, this.centerX, 0f, 0.2f, 1.0f, 1.0f,
        1.0f));
    this.reverseLayout.startAnimation(anim);
  }

  @Override
public final void onAnimationRepeat(Animation animation) {
    // no impl
  }

}
