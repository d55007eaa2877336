package com.alipay.android.launcher.title;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;

/**
 * The launcher's title bar: a switch area on the left and one on the right, each with a small
 * red tip that tells the user something new is behind it, and the title advert below when it is
 * enabled.
 */
public class LauncherTitleBar extends APRelativeLayout {

    private APLinearLayout leftSwitchContainer;
    private APLinearLayout rightSwitchContainer;
    private View leftSwitchBtnTips;
    private View rightSwitchBtnTips;
    private boolean titleAdvertiseEnable = true;

    public LauncherTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        leftSwitchContainer = new APLinearLayout(context);
        leftSwitchContainer.setOrientation(LinearLayout.HORIZONTAL);
        leftSwitchContainer.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        addView(leftSwitchContainer, leftParams);

        rightSwitchContainer = new APLinearLayout(context);
        rightSwitchContainer.setOrientation(LinearLayout.HORIZONTAL);
        rightSwitchContainer.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(rightSwitchContainer, rightParams);

        leftSwitchBtnTips = newTips(context);
        leftSwitchContainer.addView(leftSwitchBtnTips);
        rightSwitchBtnTips = newTips(context);
        rightSwitchContainer.addView(rightSwitchBtnTips);
    }

    private View newTips(Context context) {
        int size = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
        View tips = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        tips.setBackgroundDrawable(dot);
        tips.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        tips.setVisibility(View.GONE);
        return tips;
    }

    public APLinearLayout getLeftSwitchContainer() {
        return leftSwitchContainer;
    }

    public APLinearLayout getRightSwitchContainer() {
        return rightSwitchContainer;
    }

    public void updateLeftSwitchBtnTips(boolean show) {
        leftSwitchBtnTips.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void updateRightSwitchBtnTips(boolean show) {
        rightSwitchBtnTips.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean isTitleAdvertiseEnable() {
        return titleAdvertiseEnable;
    }

    public void setTitleAdvertiseEnable(boolean enable) {
        this.titleAdvertiseEnable = enable;
    }
}
