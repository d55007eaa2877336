/*
 * Drives the switch between the soft keyboard and the emotion panel for an edit box through
 * editState: 0 means neither is shown, 1 the keyboard, 2 the emotion panel. Keyboard callbacks and
 * toggleEmotionPanel update the state. refreshEmotionState maps the state onto the tip view, the
 * bottom bar's emotion button, the panel container and the window's soft-input mode. Touches on
 * the edit text and clicks on the bottom bar go to listeners built with this instance.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.emotion.view.EmotionsLayout;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.view.EditBottomView;
import com.alipay.mobile.socialcommonsdk.api.widget.KeyBoardRelativeLayout;

public class PCEMontionUtil {
    /**
     * Read and written by those listeners and by onTouchEditing as well as by the methods here;
     * refresh and toggle leave any value other than 0, 1 or 2 alone.
     */
    public int editState = 0;
    protected Activity activity;
    protected APEditText editText;
    /**
     * This is null after construction, and the keyboard callbacks forward to it only when it has
     * been set.
     */
    protected KeyBoardRelativeLayout.OnSoftKeyboardListener softKeyboardListener;
    protected EmotionsLayout emotionsLayout;
    protected EditBottomView editBottomView;
    protected APFrameLayout editLayout;
    protected APTextView tipView;
    private View.OnClickListener clickListener = new PCEMontionClickListener(this);

    private PCEMontionUtil(Activity activity, EmotionsLayout emotionsLayout, APFrameLayout editLayout, APEditText editText, EditBottomView editBottomView, int height) {
        this.activity = activity;
        this.emotionsLayout = emotionsLayout;
        this.editLayout = editLayout;
        this.editText = editText;
        this.editBottomView = editBottomView;
        this.editBottomView.setOnClickListener(this.clickListener);
        this.softKeyboardListener = null;
        // The panel container gets the fixed height passed in; its layout params must be
        // RelativeLayout.LayoutParams or the cast fails.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editLayout.getLayoutParams();
        layoutParams.height = height;
        this.editLayout.setLayoutParams(layoutParams);
        this.editText.setOnTouchListener(new PCEMontionTouchListener(this));
    }

    /**
     * setEmotionImage gets true only while the panel is closed.
     */
    private void setEmotionVisible(boolean showTip, boolean emotionShown) {
        boolean showEmotionImage = false;
        if (this.tipView != null) {
            APTextView tip = this.tipView;
            int visibility;
            if (showTip) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }

            tip.setVisibility(visibility);
        }

        this.editBottomView.getEmotionView().setVisibility(View.VISIBLE);
        EditBottomView bottomView = this.editBottomView;
        if (!emotionShown) {
            showEmotionImage = true;
        }

        bottomView.setEmotionImage(showEmotionImage);
    }

    // Switches to the keyboard state and returns the new state.
    static int onTouchEditing(PCEMontionUtil util) {
        util.editState = 1;
        return 1;
    }

    public final void hideKeyboard() {
        PCUtilz.showKeyBoardDelayed(this.activity, this.editText);
    }

    /**
     * Returns true in states 0 and 1, and false only while the emotion panel is open.
     */
    public final boolean isKeyboardMode() {
        boolean keyboardMode;
        if (this.editState != 2) {
            keyboardMode = true;
        } else {
            keyboardMode = false;
        }

        return keyboardMode;
    }

    public final void onKeyboardHidden() {
        SocialLogger.info("tm_TLEMontionUtil", "键盘隐藏 mEditState = " + this.editState);
        // Only state 1 falls back to 0. State 2 is kept, so a keyboard hide reported while the
        // panel is open leaves the panel open.
        if (this.editState == 1) {
            this.editState = 0;
        }

        PCUtilz.setSoftInputAdjustResize(this.activity, true);
        this.refreshEmotionState();
        if (this.softKeyboardListener != null) {
            this.softKeyboardListener.onKeyBoardHidden();
        }

    }

    public final void onKeyboardShown(int keyboardHeight) {
        SocialLogger.info("tm_TLEMontionUtil", "键盘展示 mEditState = " + this.editState);
        // Any state becomes 1, so a keyboard appearing while the panel is open closes the panel on
        // the refresh below.
        this.editState = 1;
        this.refreshEmotionState();
        PCUtilz.setSoftInputAdjustResize(this.activity, true);
        if (this.softKeyboardListener != null) {
            this.softKeyboardListener.onKeyBoardShown(keyboardHeight);
        }

    }

    public final void refreshEmotionState() {
        SocialLogger.info("tm_PCEMontionUtil", "刷新表情展示 mEditState = " + this.editState);
        // States 0 and 1 both keep the panel gone under resize mode with the emotion image set; 0
        // hides the tip and 1 shows it. State 2 shows the tip and the panel, clears the emotion
        // image, switches to pan mode and logs an emotion click.
        switch (this.editState) {
            case 0:
                PCUtilz.setSoftInputAdjustResize(this.activity, true);
                this.setEmotionVisible(false, false);
                this.editLayout.setVisibility(View.GONE);
                break;
            case 1:
                PCUtilz.setSoftInputAdjustResize(this.activity, true);
                this.setEmotionVisible(true, false);
                this.editLayout.setVisibility(View.GONE);
                break;
            case 2:
                PCUtilz.setSoftInputAdjustResize(this.activity, false);
                this.setEmotionVisible(true, true);
                this.editLayout.setVisibility(View.VISIBLE);
                PCBurryAgent.logEmotionClick();
            default:
                break;
        }

    }

    public final void setTipView(APTextView tipView) {
        this.tipView = tipView;
    }

    public final void toggleEmotionPanel() {
        switch (this.editState) {
            case 0:
            case 1:
                // Pan mode is set before the keyboard is hidden, and the state is already 2 when
                // the refresh runs, so a later onKeyboardHidden for this hide keeps the panel.
                PCUtilz.setSoftInputAdjustResize(this.activity, false);
                PCUtilz.hideKeyBoard(this.activity, this.editText);
                this.editState = 2;
                this.refreshEmotionState();
                break;
            case 2:
                PCUtilz.setSoftInputAdjustResize(this.activity, true);
                // Leaving the panel sets state 1 without calling refreshEmotionState here, so the
                // panel's views stay as they are until a later refresh, such as the one in
                // onKeyboardShown.
                this.hideKeyboard();
                this.editState = 1;
        }

    }

    /**
     * The marker argument is ignored; this public constructor only forwards to the private one.
     */
    public PCEMontionUtil(Activity activity, EmotionsLayout emotionsLayout, APFrameLayout editLayout, APEditText editText, EditBottomView editBottomView, int height, byte marker) {
        this(activity, emotionsLayout, editLayout, editText, editBottomView, height);
    }
}
