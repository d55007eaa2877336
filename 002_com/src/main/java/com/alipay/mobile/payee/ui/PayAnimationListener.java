/*
 * Second stage of the payment notice. When the floating notice's fade-in ends, it fades the notice
 * layer out and shrinks the floating image while moving it onto the payer's status text in the
 * list. When that row is not visible, the image moves toward the screen-size point instead. Both
 * animations start after 2000 ms and run 600 ms.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.util.ViewUtils;

final class PayAnimationListener implements Animation.AnimationListener {
    /**
     * Adapter position of the paid entry, used to find its row among the list's visible children.
     */
    final int index;
    final PayeeQRActivity activity;

    PayAnimationListener(PayeeQRActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        final PayeeQRActivity activity = this.activity;
        final int index = this.index;
        float fromXDelta = 0.0f;
        final float toYDelta;

        // 获取当前屏幕上第一个可见 item 的索引，position 从 0 开始
        final int first = activity.payerListView.getFirstVisiblePosition();
        // 获取悬浮支付成功提示的右下角坐标(窗口坐标系)
        final int[] leftTopOfLayerImage = new int[2];
        activity.floatingLayerImageLayout.getLocationInWindow(leftTopOfLayerImage);
        // Despite the array name, it now holds the image layout's bottom-right corner in window
        // coordinates.
        leftTopOfLayerImage[0] += activity.floatingLayerImageLayout.getWidth();
        leftTopOfLayerImage[1] += activity.floatingLayerImageLayout.getHeight();
        // Children count from the first visible item, so the position is shifted by first and then
        // by one more. For example, index 5 with first 3 reads child 3; a row off screen gives
        // null.
        final View view = activity.payerListView.getChildAt(index - first + 1);
        // 需要获取显示收款状态的 TextView
        final AUTextView textView;
        if (view != null) {
            textView = (AUTextView) view.findViewById(R.id.payStatus);
        } else {
            textView = null;
        }
        // 获取收款状态 TextView 的坐标(窗口坐标系)
        final int[] leftTopOfTextView = new int[2];
        final float toXDelta;
        if (textView != null) {
            final int textHeight = textView.getHeight();
            final int textWidth = textView.getWidth();
            textView.getLocationInWindow(leftTopOfTextView);
            // Deltas run from the image's bottom-right corner to the centre of the text. For
            // example, corner (300, 400) and a 100x40 text at (500, 900) give (250, 520).
            toXDelta = leftTopOfTextView[0] - leftTopOfLayerImage[0] + textWidth / 2;
            toYDelta = leftTopOfTextView[1] - leftTopOfLayerImage[1] + textHeight / 2;
        } else {
            final int[] screenSize = ViewUtils.getScreenSize(activity);
            leftTopOfTextView[0] = screenSize[0];
            leftTopOfTextView[1] = screenSize[1];
            toXDelta = leftTopOfTextView[0] - leftTopOfLayerImage[0];
            toYDelta = leftTopOfTextView[1] - leftTopOfLayerImage[1];
        }

        //　文字变透明的动画
        final Animation animLayer = new AlphaAnimation(1.0f, 0.0f);
        animLayer.setInterpolator(new DecelerateInterpolator());
        //动画持续时间
        animLayer.setDuration(600);
        //循环播放 0表示只放一次
        animLayer.setRepeatCount(0);
        //延迟 2 秒开始
        animLayer.setStartOffset(2000);
        //结束时回到开始状态
        animLayer.setFillAfter(false);

        //下面代码是动画由各种动画组合

        //平移动画
        final TranslateAnimation animTran = new TranslateAnimation(TranslateAnimation.ABSOLUTE, fromXDelta, TranslateAnimation.ABSOLUTE, toXDelta, TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, toYDelta);
        //动画先加速后减速
        animTran.setInterpolator(new AccelerateDecelerateInterpolator());
        animTran.setRepeatCount(0);
        //结束时停留在最后一帧
        animTran.setFillAfter(true);

        //缩放动画
        final ScaleAnimation animScale = new ScaleAnimation(1.0f, 0.01f, 1.0f, 0.01f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);

        //动画组合
        final AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        // The scale pivot of 1.0 relative to self is the bottom-right corner, the same point the
        // translation is measured from, so the image shrinks to 1% there.
        set.addAnimation(animScale);
        set.addAnimation(animTran);
        set.setDuration(600);
        set.setStartOffset(2000);
        // VibrateStopListener takes over when this set ends, stopping vibration and hiding the
        // floating layers.
        set.setAnimationListener(new VibrateStopListener(this.activity));
        // 目标item文字渐变(完成)
        this.activity.floatingLayerLayout.startAnimation(animLayer);
        this.activity.floatingLayerImageLayout.startAnimation(set);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // ignored
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // ignored
    }
}
