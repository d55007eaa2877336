/*
 * A full-screen reply input that holds an edit box, a send button and an emotion panel that trades
 * places with the soft keyboard. Setup reads intent extras (button text, hint, key, maxlength),
 * wires the package's listener classes, which reach back into the package-visible fields, and
 * sizes the panel to the keyboard height. mIsKeyBoardShown and mNeedShowExpressionView are updated
 * by the keyboard callbacks and by onClick, and they decide whether showing the panel must wait
 * for the keyboard to close. Sending passes the text to a callback in the static map under the key
 * extra and then finishes; onDestroy removes that entry.
 */
package com.alipay.mobile.emotion.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.alipay.android.phone.emotion.R;
import com.alipay.mobile.beehive.compositeui.common.KeyBoardRelativeLayout;
import com.alipay.mobile.beehive.compositeui.common.KeyBoardRelativeLayout.OnSoftKeyboardListener;
import com.alipay.mobile.beehive.util.KeyBoardUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.emotion.util.OnSendBtnClickListener;
import com.alipay.mobile.emotion.view.EmotionsLayout;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.HashMap;
import java.util.Map;

@EActivity(resName = "emotion_input")
public class EmotionInputActivity extends BaseActivity implements OnClickListener, OnSoftKeyboardListener {

    /**
     * Set for keyboard heights of 150 or more, and cleared when the keyboard hides or when onClick
     * hides it; onClick reads it to decide whether the panel must wait.
     */
    private boolean mIsKeyBoardShown;
    /** 键盘高度 */
    private int mCurrentKeyBoardHeight;
    /**
     * onClick sets this while the keyboard is up; onKeyBoardHidden then shows the panel and clears
     * it, so each request is acted on once.
     */
    private boolean mNeedShowExpressionView; // 是否需要显示表情界面

    /** 表情图标的View */
    @ViewById(resName = "tl_reply_emotion")
    protected APImageView mEmotionIcon;

    /** 输入编辑框 */
    @ViewById(resName = "tl_reply_edit")
    protected APEditText mRepayEdit;

    /** 发送按钮 */
    @ViewById(resName = "sendBtn")
    protected APTextView mSendBtn;

    /** 表情的View */
    private EmotionsLayout mEmotionsLayout;

    /** 表情界面的容器 */
    @ViewById(resName = "emotionContent")
    protected APFrameLayout mEmotionContent;

    /** 主View */
    @ViewById(resName = "tl_main")
    protected KeyBoardRelativeLayout mTlMainView;

    private String mSendBtnName;
    /**
     * Static and shared by every instance; the send button reads it under the key extra, and
     * onDestroy removes that key's entry.
     */
    public static Map<String, OnSendBtnClickListener> sendBtnClickListenerMap = new HashMap<String, OnSendBtnClickListener>();

    private String mHint;

    /**
     * Posts mEmotionsRunnable; onDestroy removes pending callbacks so the runnable does not run
     * after the activity is gone.
     */
    private Handler mHandler = new Handler();

    private String key;

    /**
     * 0, the intent default, means init sets no length filter.
     */
    private int maxlength ;

    /**打开键盘表情UI的runnable*/
    private EmotionsRunnable mEmotionsRunnable = new EmotionsRunnable(EmotionInputActivity.this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden and is raised by EditFocusChangeListener once the edit box
        // gains focus; adjust-resize lets the window resize above it.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @AfterViews
    protected void init() {
        // Must run first, because maxlength, mSendBtnName and mHint are read below.
        initParams();
        mEmotionIcon.setOnClickListener(this);
        mEmotionIcon.setVisibility(View.GONE);


        mSendBtn.setOnClickListener(this);
        mTlMainView.setOnSoftKeyboardListener(this);
        initEmotionLayout();
        // For example, maxlength 140 caps input at 140 characters, while 0 or a negative value
        // leaves it unlimited.
        if(maxlength > 0){
            mRepayEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxlength)});
        }

        mRepayEdit.setOnTouchListener(new EditTextTouchListener(this));
        mRepayEdit.setOnFocusChangeListener(new EditFocusChangeListener(this));
        mRepayEdit.addTextChangedListener(new EditTextWatcher(this));

        mTlMainView.setOnClickListener(new MainViewClickListener(this));

        if (!TextUtils.isEmpty(mSendBtnName)) {
            mSendBtn.setText(mSendBtnName);
        }
        if (!TextUtils.isEmpty(mHint)) {
            mRepayEdit.setHint(mHint);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first back event (repeat count 0) finishes and is consumed; repeats from a held
        // key go on to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                finish();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        // Back key, send button and taps on the main view all close through here, so the keyboard
        // is always hidden first.
        KeyBoardUtil.hideKeyBoard(this, mRepayEdit);
        super.finish();
    }

    /*设置输入框参数*/
    private void initParams() {
        mSendBtnName = getIntent().getStringExtra("sendBtnName");
        mHint = getIntent().getStringExtra("hint");
        key = getIntent().getStringExtra("key");
        maxlength = getIntent().getIntExtra("maxlength", 0);
    }

    @Override
    protected void onDestroy() {
        // Drops this key's callback from the static map and cancels any pending panel toggle.
        sendBtnClickListenerMap.remove(key);
        mHandler.removeCallbacks(mEmotionsRunnable);
        super.onDestroy();
    }

    /** 键盘高度发生改变 */
    @Override
    public void onKeyBoardShown(int height) {
        // Only heights of at least 150 count as the keyboard being shown. Smaller changes do
        // not reach the resize step below.
        if (height >= 150) {
            // Keeps the panel and the keyboard from showing together.
            goneEmotionLayout();
            mIsKeyBoardShown = true;
        }
        // mCurrentKeyBoardHeight holds the default set in initEmotionLayout and is not changed
        // here, so any shown height other than that default resizes the panel.
        if(height >= 150 && mCurrentKeyBoardHeight != height){
            //设置键盘高度
            resetHeightEmotionLayout(height);
            // Example: with a default of 600 and a reported height of 700, the panel is resized to
            // 700, and 700 is stored through KeyBoardUtil.
            KeyBoardUtil.setConfigKeyBoardHeight(height);
        }
    }

    /**再设置下Emotion的高度*/
    private void resetHeightEmotionLayout(int height){
        // The container takes the keyboard's height, so the panel fills the same height as the
        // keyboard it replaces.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEmotionContent.getLayoutParams();
        layoutParams.height = height;
        mEmotionContent.setLayoutParams(layoutParams);
    }

    private void goneEmotionLayout(){
        // Acts only when the panel is visible, so the icon and resize mode are otherwise left
        // alone.
        if(mEmotionContent.getVisibility() == View.VISIBLE){
            setEmotionLayout(false);
        }
    }

    @Override
    public void onKeyBoardHidden() {
        mIsKeyBoardShown = false; //键盘隐藏了，设置false
        // Completes a request that onClick deferred, so the panel appears only after the keyboard
        // has gone.
        if (mNeedShowExpressionView) {
            setEmotionLayout(true);
            mNeedShowExpressionView = false;
        }
    }

    /** 点击事件的处理 */
    @Override
    public void onClick(View v) {
        if (v == mSendBtn) {
            // Null when no callback is registered for the key, and the activity still finishes.
            OnSendBtnClickListener listener = sendBtnClickListenerMap.get(key);
            if(listener != null){
                // The untrimmed text is passed, unlike the trimmed check that enables the button.
                String input = mRepayEdit.getText().toString();
                listener.onClick(input);
                LoggerFactory.getTraceLogger().info("emotion", "emotion input result:"+input);
            }
            finish();
        } else if (v == mEmotionIcon) {
            if (mEmotionContent.getVisibility() == View.VISIBLE) { // 是否显示中，显示中，直接切换为键盘
                // With the panel visible, this switches to the keyboard and hides the panel 150 ms
                // later through mEmotionsRunnable with visiable false.
                KeyBoardUtil.setSoftInputAdjustResize(this, true); //表情换键盘的时候，设置下
                KeyBoardUtil.showKeyBoard(this, mRepayEdit);
                mEmotionsRunnable.setVisiable(false);
                // Removing first keeps a single pending toggle, so quick repeated taps apply only
                // the latest target state.
                mHandler.removeCallbacks(mEmotionsRunnable);
                mHandler.postDelayed(mEmotionsRunnable, 150);
            } else {
                // With the keyboard up, showing waits for onKeyBoardHidden; otherwise the panel
                // shows at once.
                if (mIsKeyBoardShown) {
                    mNeedShowExpressionView = true;
                } else {
                    setEmotionLayout(true);
                    mNeedShowExpressionView = false;
                }
                //要先隐藏键盘
                KeyBoardUtil.hideKeyBoard(this, mRepayEdit);
                mIsKeyBoardShown = false;
                // The delayed run shows the panel if it is still hidden 150 ms later, which also
                // covers the deferred case.
                mEmotionsRunnable.setVisiable(true);
                mHandler.removeCallbacks(mEmotionsRunnable);
                mHandler.postDelayed(mEmotionsRunnable, 150);
            }
        }
    }

    /**
     * @param isVisible
     *          if true, shows the emotion panel, otherwise hides it <br/>
     */
    public void setEmotionLayout(final boolean isVisible) {
        if (isVisible) {
            // Resize mode is changed on the framework's top activity; the panel is shown with
            // adjust-resize off and the icon switched to the keyboard image.
            Activity activity = (Activity) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
            KeyBoardUtil.setSoftInputAdjustResize(activity, false); //输入转表情的时候，隐藏键盘设置下
            mEmotionIcon.setImageResource(R.drawable.keyboard);
            mEmotionContent.setVisibility(View.VISIBLE);
        } else {
            mEmotionContent.setVisibility(View.GONE);
            mEmotionIcon.setImageResource(R.drawable.expression_selector);
            // Hiding restores the expression icon and turns adjust-resize back on for the top
            // activity.
            Activity activity = (Activity) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
            KeyBoardUtil.setSoftInputAdjustResize(activity, true);
        }
    }

    private void initEmotionLayout() {
        // EmotionClickHandler routes taps on the panel into mRepayEdit.
        mEmotionsLayout = new EmotionsLayout(this, null, new EmotionClickHandler(this), 1);
        mEmotionContent.addView(mEmotionsLayout);

        mEmotionIcon.setOnClickListener(this);
        LayoutParams layoutParams = (LayoutParams) mEmotionContent.getLayoutParams();
        // The default is both the first panel height and the baseline that onKeyBoardShown
        // compares against.
        mCurrentKeyBoardHeight = KeyBoardUtil.getDefaultKeyBoardHeight(this);
        layoutParams.height = mCurrentKeyBoardHeight;
        mEmotionContent.setLayoutParams(layoutParams);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
