/*
 * Chat input bar built from a layout with an edit field, a more-type button, a send button and a
 * switch button. Each is wired to a small listener class that keeps a reference back to this view.
 * Those listeners read and write its package-private fields (callback, listener, public id,
 * clicked flag, base height), so these fields are state shared among them. Keyboard requests
 * report to irr, whose processor posts a reset of isClicked to the main thread; the processor is
 * removed on detach. findEmojiCutPos picks where to split over-long text without cutting an emoji
 * tag.
 */
package com.alipay.mobile.pubsvc.ui.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.publicsvc.common.R;
import android.text.Editable;

public class ChatInputer extends RelativeLayout {

    // 主线程Handler
    final Handler               uiHandler        = new Handler(Looper.getMainLooper());
    /**
     * Set through setOnButtonMoreTypeListener and may stay null; MoreButtonClickListener checks it
     * before calling.
     */
    ChatInputer$onButtonMoreTypeListener    mListener;
    
    /**
     * 输入法隐藏显示任务返回的ResultReceiver
     */
    ChatInputImmResultReceiver  irr              = new ChatInputImmResultReceiver(null);

    /**
     * Gets text changes, send clicks and switch clicks; without it the send and switch buttons do
     * nothing.
     */
    ChatInputer.ChatInputerCallback         chatInputerCallback;

    /**
     * Sent as extParam1 in the log written on a more-type click; null until setPublicId.
     */
    String                      publicId;
    /**
     * Set true by a more-type click on blank input; cleared on the main thread after the next
     * keyboard result.
     */
    boolean                     isClicked        = false;
    /**
     * 键盘弹出状态 true：弹出 false：收起
     */
    boolean                     iskeyBoardShown  = false;

    /* view在软键盘隐藏的情况下的初始高度 */
    int                         baseHeight;

    /**
     * Every constructor ends in initView, so the layout and listeners exist however the view is
     * built.
     */
    public ChatInputer(Context context) {
        super(context);
        initView(context);
    }

    public ChatInputer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public ChatInputer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The processor is set before any keyboard request can happen. The layout must contain each id
     * looked up here, since the results are used without null checks.
     */
    private void initView(Context context) {
        irr.setProcessor(new ImmResultProcessor(this));
        // With this as root, inflate attaches the layout to this view and returns this view, so
        // rootView is the ChatInputer itself.
        View rootView = inflate(context, R.layout.chat_inputer, this);
        final APEditText editText = (APEditText) findViewById(R.id.input_edit);
        final ImageView subTypeBtn = (ImageView) this.findViewById(R.id.input_more_type);
        final TextView sendBtn = (TextView) findViewById(R.id.sendBtn);
        this.findViewById(R.id.input_edit_container);
        final APView etSeperator = (APView) findViewById(R.id.chat_msg_edit_seprator);
        // The more-type and send listeners share one edit field, and its trimmed text decides
        // which of the two buttons is visible.
        subTypeBtn.setOnClickListener(new MoreButtonClickListener(this, editText));

        sendBtn.setOnClickListener(new SendTextClickListener(this, editText, context));

        editText.setOnFocusChangeListener(new EditFocusChangeListener(this, editText, etSeperator));

        subTypeBtn.setImageResource(R.drawable.chat_add_media_selector);
        editText.addTextChangedListener(new SendButtonTextWatcher(this, sendBtn, subTypeBtn));
        View switchInput = findViewById(R.id.switch_input);
        switchInput.setOnClickListener(new SwitchInputClickListener(this));

        // 监听整个view的变化，其实就是在监听界面的变化
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new BaseHeightLayoutListener(this, rootView));

    }

    /**
     * The flag is set before the request, so it reads true even if the input method declines; the
     * outcome goes to irr.
     */
    void showInputMethod(APEditText editText) {
        iskeyBoardShown = true;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                (Context.INPUT_METHOD_SERVICE));
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT, irr);
    }


    /**
     * Setting empty text fires SendButtonTextWatcher, which passes the change to the callback and
     * brings back the more-type button.
     */
    public void clearText() {
        EditText input = (EditText) findViewById(R.id.input_edit);
        input.setText("");
    }

    /**
     * Uses HIDE_NOT_ALWAYS on the edit field's window. The flag is cleared after the request,
     * whatever the input method does.
     */
    public void closeInputBoard() {
        // 收起键盘
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                (Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(findViewById(R.id.input_edit).getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS, irr);
        iskeyBoardShown = false;
    }

    /**
     * Returns a cut position at most cutMaxPos that does not split an [emoji]...[/emoji] tag; null
     * gives 0. SendTextClickListener calls it only for text longer than 300 characters.
     */
    public static int findEmojiCutPos(String info, int cutMaxPos) {
        int cutPos = cutMaxPos;
        if (info == null) {
            return 0;
        }
        // Strings of 8 characters or fewer come back whole: their length is the cut position.
        if (info.length() <= 8) {
            return info.length();
        }
        // Starting 7 characters before the limit finds an 8-character closing tag that straddles
        // the limit, as well as any later one.
        int fromIndex = cutMaxPos - 7;
        int endIndex = info.indexOf("[/emoji]", fromIndex);
        if (endIndex == -1) {
            return cutMaxPos;
        }
        // Only an opening tag within 55 characters before that closing tag counts. The minimum
        // keeps the cut at or before the limit. Example: limit 300, [emoji] at 290, [/emoji] at
        // 305: the search starts at 293 and finds 305; the gap is 15, so the cut is 290.
        int beginIndex = info.lastIndexOf("[emoji]", endIndex);
        if (beginIndex != -1 && (endIndex - beginIndex <= 55)) {
            return Math.min(cutMaxPos, beginIndex);
        }
        return cutPos;
    }

    /**
     * Falls back to the current height until BaseHeightLayoutListener records a positive base
     * height.
     */
    public int getBaseHeight() {
        if (baseHeight > 0)
            return baseHeight;
        else
            return getHeight();
    }

    public APEditText getInputEditText() {
        return (APEditText) findViewById(R.id.input_edit);
    }

    public boolean getKeyBoardShowState() {
        return iskeyBoardShown;
    }

    /**
     * GONE on both the button and its divider frees their layout space.
     */
    public void hideSwitchButton() {
        this.findViewById(R.id.switch_input).setVisibility(View.GONE);
        this.findViewById(R.id.switch_input_devider).setVisibility(View.GONE);
    }

    /**
     * Clearing the processor keeps keyboard results that come after detach from posting resets for
     * this view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (irr != null) {
            LoggerFactory.getTraceLogger().debug(
                    "ChatInputer", "remove ImmInputResultReceiver Process");
            irr.removeProcessor();
        }
    }

    /**
     * Requesting focus can also trigger EditFocusChangeListener, which calls showInputMethod, so
     * the keyboard may be requested twice.
     */
    public void openInputBoard() {
        final APEditText editText = (APEditText) findViewById(R.id.input_edit);
        editText.requestFocus();
        showInputMethod(editText);
    }

    /**
     * 弹出键盘，结果回调至irr
     * 
     * @param mEt
     */
    public void openKeyBoardWithIrr(EditText mEt) {
        // Unlike showInputMethod, this leaves iskeyBoardShown unchanged; callers tracking the
        // state use setKeyBoardShowState.
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEt, InputMethodManager.SHOW_IMPLICIT, irr);
    }

    public void setChatInputerCallback(ChatInputer.ChatInputerCallback inputerCallback) {
        this.chatInputerCallback = inputerCallback;
    }

    /**
     * Lets callers correct the flag, which otherwise only showInputMethod and closeInputBoard
     * change.
     */
    public void setKeyBoardShowState(boolean keyboardeState) {
        iskeyBoardShown = keyboardeState;
    }

    public void setOnButtonMoreTypeListener(ChatInputer$onButtonMoreTypeListener listener) {
        this.mListener = listener;
    }

    public void setPublicId(String pid) {
        publicId = pid;
    }

    /**
     * Host hooks: every edit arrives in afterTextChanged; onSendTextClick gets text in emoji-tag
     * form, at most 300 characters per call; onSwitchMenuClick comes after the keyboard is closed.
     */
    public interface ChatInputerCallback {

        void afterTextChanged(Editable s);

        void onSendTextClick(String msg);

        void onSwitchMenuClick();

    }
}
