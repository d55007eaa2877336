/*
 * Runs the guide dialog's second step. It hides the first step's tips, shows the switch hint and
 * hand, and slides the hand left by 35 dp. It also slides the mock table data left by an amount
 * that depends on the screen, with both slides taking one second. The animating flag is raised at
 * the start and, if anything throws, is dropped again after logging.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.LogCatUtil;

final class GuideStepTwoAnimationTask implements Runnable {
    private static final String TAG = "PP_FrequentlyGuideDialog";

    final FrequentlyGuideDialog host;

    GuideStepTwoAnimationTask(FrequentlyGuideDialog dialog) {
        host = dialog;
    }

    @Override
    public void run() {
        try {
            LogCatUtil.debug(TAG, "onClick: step 2 animation start");
            host.animating = true;

            // 隐藏第一步的新特性提示及其他提示
            host.newFeatureTips.setVisibility(View.GONE);
            host.leftLine.setVisibility(View.GONE);
            host.tipsText.setVisibility(View.GONE);
            host.continueButton.setVisibility(View.GONE);

            // 第二步动画，切换面板提示出现，切换图标及动画，背景图Table及Table数据左移
            host.switchTipsText.setVisibility(View.VISIBLE);
            // 切换图标及动画
            host.switchHand.setVisibility(View.VISIBLE);
            TranslateAnimation handAnimation = new TranslateAnimation(0, -DensityUtil.dip2px(host.context, 35), 0, 0);
            handAnimation.setDuration(1000L);
            // fillAfter keeps the hand at its end position instead of letting it snap back.
            handAnimation.setFillAfter(true);
            handAnimation.setInterpolator(new AccelerateInterpolator());
            host.switchHand.startAnimation(handAnimation);
            // 背景图Table及虚拟的点击数据左移
            int translateY = DensityUtil.dip2px(host.context, 52 + 450) - DeviceInfo.getInstance().getScreenWidth();
            TranslateAnimation tableAnimation = new TranslateAnimation(0, -translateY, 0, 0);
            tableAnimation.setDuration(1000L);
            tableAnimation.setFillAfter(true);
            tableAnimation.setInterpolator(new FastOutSlowInInterpolator());
            tableAnimation.setAnimationListener(new AnimatingFlagListener(this));
            host.mockDataView.startAnimation(tableAnimation);

            LogCatUtil.debug(TAG, "onClick: step 2 animation end");
        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
            host.animating = false;
        }
    }
}
