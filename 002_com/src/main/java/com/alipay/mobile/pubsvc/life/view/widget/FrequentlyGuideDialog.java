package com.alipay.mobile.pubsvc.life.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.common.utils.DensityUtil;

/**
 * Guide laid over the whole window the first time the frequently used list is shown. Step one
 * points at the new feature; its continue button fades it out (GuideStepOneAnimationListener) and
 * starts step two (GuideStepTwoAnimationTask), where a hand swipes the mock table to the left to
 * show the switch between panels. The close button of step two calls the listener given by
 * setListener.
 */
public class FrequentlyGuideDialog extends FrameLayout {
    private static final long STEP_ONE_DURATION = 300L;

    Context context;
    public boolean animating;
    View newFeatureTips;
    View leftLine;
    TextView tipsText;
    public Button continueButton;
    TextView switchTipsText;
    ImageView switchHand;
    View mockDataView;
    Button closeButton;

    public FrequentlyGuideDialog(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(Color.parseColor("#B3000000"));

        mockDataView = new LinearLayout(context);
        addView(mockDataView, new LayoutParams(DensityUtil.dip2px(context, 52 + 450), DensityUtil.dip2px(context, 90), Gravity.TOP));

        LinearLayout stepOne = new LinearLayout(context);
        stepOne.setOrientation(LinearLayout.VERTICAL);
        stepOne.setGravity(Gravity.CENTER_HORIZONTAL);
        newFeatureTips = new TextView(context);
        ((TextView) newFeatureTips).setTextColor(Color.WHITE);
        ((TextView) newFeatureTips).setText("NEW");
        stepOne.addView(newFeatureTips);
        leftLine = new View(context);
        leftLine.setBackgroundColor(Color.WHITE);
        stepOne.addView(leftLine, new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 1), DensityUtil.dip2px(context, 40)));
        tipsText = new TextView(context);
        tipsText.setTextColor(Color.WHITE);
        tipsText.setText("常用的生活号在这里");
        stepOne.addView(tipsText);
        continueButton = new Button(context);
        continueButton.setText("继续");
        continueButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startStepOne();
            }
        });
        stepOne.addView(continueButton);
        addView(stepOne, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout stepTwo = new LinearLayout(context);
        stepTwo.setOrientation(LinearLayout.VERTICAL);
        stepTwo.setGravity(Gravity.CENTER_HORIZONTAL);
        switchTipsText = new TextView(context);
        switchTipsText.setTextColor(Color.WHITE);
        switchTipsText.setText("左右滑动切换面板");
        switchTipsText.setVisibility(View.GONE);
        stepTwo.addView(switchTipsText);
        switchHand = new ImageView(context);
        switchHand.setImageResource(android.R.drawable.ic_media_rew);
        switchHand.setVisibility(View.GONE);
        stepTwo.addView(switchHand);
        closeButton = new Button(context);
        closeButton.setText("知道了");
        closeButton.setVisibility(View.GONE);
        stepTwo.addView(closeButton);
        addView(stepTwo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setListener(OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    void startStepOne() {
        if (animating) {
            return;
        }
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(STEP_ONE_DURATION);
        fadeOut.setAnimationListener(new GuideStepOneAnimationListener(this));
        newFeatureTips.startAnimation(fadeOut);
        tipsText.startAnimation(fadeOut);
        postDelayed(new GuideStepTwoAnimationTask(this), STEP_ONE_DURATION);
    }
}
