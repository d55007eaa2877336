/*
 * A bar that offers to follow a named life account and shows the result. show fills in the name,
 * wraps the caller's AddFollowBlock in the add button's click listener and makes the bar visible.
 * The caller reports back through onFollowFinish. On success the name, label and button give way
 * to a success label, and a FollowBarDismissRunnable is posted half a second later.
 * dismissWithAnim slides the bar off to the left.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.scan.arplatform.R;

public class LifeFollowBar extends FrameLayout {

    private TextView lifeNameTv;
    private TextView lifeLabelTv;
    APButton addButton;
    private TextView successLabelTv;

    public LifeFollowBar(Context context) {
        super(context);
        init();
    }

    public LifeFollowBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LifeFollowBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.life_follow_bar, this, true);

        lifeNameTv = (TextView) findViewById(R.id.life_bar_name);
        lifeLabelTv = (TextView) findViewById(R.id.life_bar_label);
        addButton = (APButton) findViewById(R.id.life_bar_add);
        successLabelTv = (TextView) findViewById(R.id.life_bar_success);
    }

    /**
     * 执行消失的动画
     *
     * @param listener
     */
    public void dismissWithAnim(Animation.AnimationListener listener) {
        // Slides from the current spot one full width to the left over 600 ms. The view's layout
        // position does not change, so after the animation it draws back in place unless the
        // listener hides or removes it.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -getWidth(),
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0);
        animation.setDuration(600);

        if(listener != null) {
            animation.setAnimationListener(listener);
        }

        startAnimation(animation);
    }

    /**
     * 添加关注完成，返回结果
     *
     * @param success
     */
    public void onFollowFinish(boolean success, String message) {
        // The button is re-enabled on either outcome, so a failed follow can be tried again.
        if(addButton != null) {
            addButton.setEnabled(true);
        }
        if(success) {
            lifeNameTv.setVisibility(View.INVISIBLE);
            lifeLabelTv.setVisibility(View.INVISIBLE);
            addButton.setVisibility(View.INVISIBLE);
            successLabelTv.setVisibility(View.VISIBLE);
            // The 500 ms delay lets the success label show before FollowBarDismissRunnable runs.
            postDelayed(new FollowBarDismissRunnable(this), 500);
        }else {
            // A failure leaves the bar as it was, and an empty or null message shows no toast.
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     *
     * @param lifeName life name
     */
    public void show(String lifeName, AddFollowBlock addFollowRunnable) {
        lifeNameTv.setText(lifeName);
        // Each call replaces the click listener, so only the latest AddFollowBlock is used.
        addButton.setOnClickListener(new FollowButtonClickListener(this,addFollowRunnable));
        setVisibility(View.VISIBLE);

        // FollowBarPreDrawListener runs just before the next draw after the bar becomes visible.
        getViewTreeObserver().addOnPreDrawListener(new FollowBarPreDrawListener(this));
    }

    public interface AddFollowBlock {
        void addFollow();
    }
}
