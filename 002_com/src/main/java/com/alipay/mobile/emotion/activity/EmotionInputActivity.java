/*
 * A text-entry screen with an emoji panel that reports what was typed through a callback chosen by
 * a key from the launching Intent. The Intent also supplies the send-button label, the hint and an
 * optional length limit. Sending looks the callback up in the static sendBtnClickListenerMap,
 * passes it the text and closes the screen. The emotion icon switches between the soft keyboard
 * and the emoji panel. Keyboard show/hide callbacks, the mNeedShowExpressionView flag and a
 * delayed EmotionsRunnable together decide when the panel opens or closes. The views must be
 * assigned before init() runs, since init() and every handler dereference them.
 */
package com.alipay.mobile.emotion.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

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
import com.alipay.mobile.emotion.util.TLBaseSpanUtil;
import com.alipay.mobile.emotion.view.EmotionsLayout;
import com.alipay.mobile.emotion.view.EmotionsLayout.OnClickEmotionListener;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("deprecation")
public class EmotionInputActivity extends BaseActivity implements OnClickListener, OnSoftKeyboardListener {

    /**
     * Holds the emoji panel. Its visibility is the one state every toggle path reads to decide
     * whether the panel is open.
     */
    protected APFrameLayout                        mEmotionContent;

    protected APTextView                           mSendBtn;

    protected APEditText                           mRepayEdit;

    protected APImageView                          mEmotionIcon;

    protected KeyBoardRelativeLayout               mTlMainView;
    private String                                 mSendBtnName;
    private String                                 mHint;
    /**
     * Selects this screen's callback in sendBtnClickListenerMap on send; the same entry is removed
     * in onDestroy.
     */
    private String                                 key;
    /**
     * Zero or negative means no length filter, and 0 is also the value when the extra is absent.
     */
    private int                                    maxlength;
    private EmotionsLayout                         mEmotionsLayout;

    /**
     * One shared instance. Every post is preceded by removeCallbacks, so at most one
     * reconciliation is pending.
     */
    private EmotionsRunnable                       mEmotionsRunnable  = new EmotionsRunnable(this);

    private Handler                                mHandler           = new Handler();

    /**
     * Static and shared by all instances. Entries outlive a screen only until its onDestroy
     * removes the entry for its key.
     */
    public static Map<String, OnSendBtnClickListener> sendBtnClickListenerMap = new HashMap<String, OnSendBtnClickListener>();

    /**
     * Seeded with the default keyboard height and compared with each reported height in
     * onKeyBoardShown.
     */
    private int                                    mCurrentKeyBoardHeight;
    /**
     * Set only by keyboard reports of at least 150 px. It is cleared on hide, and when the icon
     * hides the keyboard itself.
     */
    private boolean                                mIsKeyBoardShown;
    /**
     * Set when the icon is tapped while the keyboard is up, so the panel opens only once
     * onKeyBoardHidden fires.
     */
    private boolean                                mNeedShowExpressionView;

    /**
     * Acts only when the panel is visible, so repeated keyboard reports do not re-run
     * setEmotionLayout(false) and reset adjustResize again.
     */
    private void goneEmotionLayout() {
        if (mEmotionContent.getVisibility() == View.VISIBLE) {
            setEmotionLayout(false);
        }

    }

    private void initEmotionLayout() {
        // Feeds emoji taps to OnEmotionClick, which edits mRepayEdit's text.
        mEmotionsLayout = new EmotionsLayout(this, null, new OnEmotionClick(this), 1);
        mEmotionContent.addView(mEmotionsLayout);
        mEmotionIcon.setOnClickListener(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEmotionContent.getLayoutParams();
        // Gives the panel the default keyboard height up front, so it fills roughly the space the
        // keyboard would before any real height is reported.
        mCurrentKeyBoardHeight = KeyBoardUtil.getDefaultKeyBoardHeight(this);
        layoutParams.height = mCurrentKeyBoardHeight;
        mEmotionContent.setLayoutParams(layoutParams);
    }

    private void initParams() {
        mSendBtnName = getIntent().getStringExtra("sendBtnName");
        mHint = getIntent().getStringExtra("hint");
        key = getIntent().getStringExtra("key");
        maxlength = getIntent().getIntExtra("maxlength", 0);
    }

    /**
     * Only changes the panel's layout height; mCurrentKeyBoardHeight is left untouched.
     */
    private void resetHeightEmotionLayout(int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEmotionContent.getLayoutParams();
        layoutParams.height = height;
        mEmotionContent.setLayoutParams(layoutParams);
    }

    /**
     * 处理bar上的返回键事件  
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back press with repeat count 0 closes the screen and consumes the event. Repeats from
        // a held key and all other keys go to the normal dispatch.
        int keyCode = event.getKeyCode();
        boolean ok = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            ok = true;
        }
        else {
            ok = super.dispatchKeyEvent(event);
        }
        return ok;
    }

    /**
     * 处理手机上的返回键事件，直接结束表情输入框界面
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        // Hides the keyboard bound to the edit box before the activity closes, whichever path led
        // to finish().
        KeyBoardUtil.hideKeyBoard(this, mRepayEdit);
        super.finish();
    }

    protected void init() {
        // Must come first, because maxlength, mSendBtnName and mHint are read further down.
        initParams();
        mEmotionIcon.setOnClickListener(this);
        mEmotionIcon.setVisibility(View.GONE);
        mSendBtn.setOnClickListener(this);
        mTlMainView.setOnSoftKeyboardListener(this);
        initEmotionLayout();
        if(maxlength>0) {
            // Example: maxlength 20 caps the edit box at 20 characters, including text inserted
            // from the emoji panel.
            mRepayEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlength)});
        }
        mRepayEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the edit box resets the icon to the emotion image. Returning false lets
                // the EditText still handle the touch for focus and cursor placement.
                mEmotionIcon.setImageResource(R.drawable.icon_basic_emotion);
                return false;
            }
        });


        mRepayEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean b) {
                if (view instanceof APEditText) {
                    if (b) {
                        // Posted rather than called directly, so the show request runs after the
                        // focus change has been dispatched.
                        mRepayEdit.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(mRepayEdit, InputMethodManager.SHOW_IMPLICIT);

                            }
                        }, 5);


                    }
                }
            }
        });


        mRepayEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-parses only the changed range [start, start+count) into emoji spans sized by
                // the edit box's emoji size. The cast holds because an EditText's text is an
                // Editable.
                TLBaseSpanUtil.parseEmotionEdit(EmotionInputActivity.this, (Spannable) s, start, count, mRepayEdit.getEmojiSize());


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims before checking, so whitespace-only text such as "  " disables sending.
                if(mRepayEdit.getText().toString().trim().length()==0) {
                    mSendBtn.setEnabled(false);
                }else {
                    mSendBtn.setEnabled(true);
                }

            }
        });

        // A tap on the root layout that no child consumes closes the screen.
        mTlMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!TextUtils.isEmpty(mSendBtnName)) {
            mSendBtn.setText(mSendBtnName);
        }

        if (!TextUtils.isEmpty(mHint)) {
            mRepayEdit.setHint(mHint);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mSendBtn) {
            // With no callback registered under key, the text is dropped, but the screen still
            // closes.
            OnSendBtnClickListener sendBtnClickListener = sendBtnClickListenerMap.get(key);
            if(null!=sendBtnClickListener) {
                String text = mRepayEdit.getText().toString();
                sendBtnClickListener.onClick(text);
                LoggerFactory.getTraceLogger().info("emotion", "emotion input result:" + text);

            }
            finish();
        }

        else if (v == mEmotionIcon) {
            // Panel open, so switch to the keyboard: restore adjustResize and show the keyboard.
            // The panel is then hidden 150 ms later by EmotionsRunnable, or earlier by
            // onKeyBoardShown.
            if (mEmotionContent.getVisibility() == View.VISIBLE) {
                KeyBoardUtil.setSoftInputAdjustResize(this, true);
                KeyBoardUtil.showKeyBoard(this, mRepayEdit);
                mEmotionsRunnable.setVisiable(false);
                mHandler.removeCallbacks(mEmotionsRunnable);
                mHandler.postDelayed(mEmotionsRunnable, 150);
            }
            else {
                // Panel closed. If the keyboard is up, opening is deferred to onKeyBoardHidden;
                // otherwise the panel opens right away.
                if (mIsKeyBoardShown) {
                    mNeedShowExpressionView = true;
                }
                else {
                    mNeedShowExpressionView = false;
                    setEmotionLayout(true);
                }
                KeyBoardUtil.hideKeyBoard(this, mRepayEdit);
                mIsKeyBoardShown = false;
                // If neither path has opened the panel after 150 ms, the runnable opens it. If it
                // is already open, the run does nothing.
                mEmotionsRunnable.setVisiable(true);
                mHandler.removeCallbacks(mEmotionsRunnable);
                mHandler.postDelayed(mEmotionsRunnable, 150);
            }
        }

    }

    /**
     * Resize mode is applied to the framework's current top activity, not necessarily this one.
     * The icon shows the keyboard image while the panel is open and the emotion image while it is
     * closed.
     */
    public void setEmotionLayout(boolean visiable) {
        if (visiable) {
            Activity activity = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
            // 打开表情面板时关闭adjustResize，关闭表情面板时恢复
            KeyBoardUtil.setSoftInputAdjustResize(activity, false);
            mEmotionIcon.setImageResource(R.drawable.keyboard);
            mEmotionContent.setVisibility(View.VISIBLE);
        }
        else {
            mEmotionContent.setVisibility(View.GONE);
            mEmotionIcon.setImageResource(R.drawable.icon_basic_emotion);
            KeyBoardUtil.setSoftInputAdjustResize(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get(),true);
        }
    }

    @Override
    protected void onDestroy() {
        /* 从映射中移除listener  */
        sendBtnClickListenerMap.remove(key);
        // Drops a pending reconciliation, so it cannot touch this activity's views after
        // destruction.
        mHandler.removeCallbacks(mEmotionsRunnable);
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No keyboard on entry, and the window shrinks when the keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Holds a target visibility and applies it only if the panel's current visibility differs. A
     * run that arrives after keyboard callbacks have already set that state is therefore a no-op.
     */
    static class EmotionsRunnable implements Runnable {

        final EmotionInputActivity activity;
        boolean                    visiable = false;

        EmotionsRunnable(EmotionInputActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            boolean status = false;
            if (activity.mEmotionContent.getVisibility() == View.VISIBLE) {
                status = true;
            }
            else {
                status = false;
            }
            if (visiable != status) {
                activity.setEmotionLayout(visiable);
            }
        }

        public void setVisiable(boolean visiable) {
            this.visiable = visiable;
        }

    }

    /**
     * Turns panel taps into edits. Type 1 inserts the word, type 2 with "del" (any case) deletes,
     * and every other type is ignored.
     */
    static class OnEmotionClick implements OnClickEmotionListener {

        final EmotionInputActivity activity;

        OnEmotionClick(EmotionInputActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(EmotionModelVO emoiPackageModelVO, String word, int type, int position, int count) {
            int start = activity.mRepayEdit.getSelectionStart();
            int end = activity.mRepayEdit.getSelectionEnd();
            switch (type) {
                case 1:
                    // Inserts at the selection start without removing a selected range, so the
                    // word lands before it. The text watcher then converts it into a span.
                    activity.mRepayEdit.getText().insert(start, word);
                    break;

                case 2:
                    if (word.equalsIgnoreCase("del")) {
                        Editable text = activity.mRepayEdit.getText();
                        // Needs text and a cursor past 0. Example: with the cursor at 0, nothing
                        // is deleted.
                        if (text.length() > 0 && end > 0) {
                            // Example: selection 2..5 deletes the three characters at indexes 2 to
                            // 4. With no selection, one element ending at the cursor is removed
                            // through TLBaseSpanUtil.
                            if (start != end) {
                                text.delete(start, end);
                            }
                            else {
                                TLBaseSpanUtil.deleteElement(text, end);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onKeyBoardShown(int height) {
        // Reported heights below 150 neither close the panel nor mark the keyboard as shown, nor
        // resize the panel.
        if(height>=150) {
            goneEmotionLayout();
            mIsKeyBoardShown = true;
            // Example: default 800, reported 900, so the panel becomes 900 high and 900 is saved
            // as the configured keyboard height.
            if (mCurrentKeyBoardHeight != height) {
                resetHeightEmotionLayout(height);
                KeyBoardUtil.setConfigKeyBoardHeight(height);
            }
        }
    }

    @Override
    public void onKeyBoardHidden() {
        // Consumes a deferred open request from onClick, opening the panel once the keyboard is
        // gone.
        mIsKeyBoardShown = false;
        if (mNeedShowExpressionView) {
            mNeedShowExpressionView = false;
            setEmotionLayout(true);
        }
    }
}
