/*
 * Provides a comment input bar with a text field, a send button and a toggle between the soft
 * keyboard and an emoji panel. Construction inflates the layout and wires the helper listeners. A
 * text watcher gates the send button, a focus listener shows the keyboard, an emoji listener edits
 * the text, and a layout listener scrolls the bar above the keyboard. The host must call
 * setActivity before panel toggling takes effect, and setSendCommentCallback before the send
 * button is pressed.
 */
package com.alipay.android.phone.publicplatform.common.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.emotion.view.EmotionsLayout;
import com.alipay.mobile.publicsvc.common.R;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;

public class AUCommentWidgets extends AURelativeLayout implements View.OnClickListener {

    private static final String TAG = "AUCommentWidgets";
	
    /**
     * Host activity whose window soft-input mode is switched as the panel opens and closes; while
     * it is null, setEmotionContainerStatus does nothing.
     */
    private Activity activity;
    /**
     * Tracks whether the emoji panel was last opened; in this class it is read only by the debug
     * log in onClick.
     */
    private boolean isEmotionPanelShow = false;
    private boolean isKeyBoardShow = false;
    /**
     * Package-visible so the helper listeners in this package can read and edit the text directly.
     */
    APEditText commentEditText;
    TextView commentSendTv;
    private ImageView emotionLauncher;
    private FrameLayout emotionContainer;
    private SendCommentCallback sendCommentCallback;
    private boolean supportEmoji = true;

    public AUCommentWidgets(Context context){
        this(context, null);
    }

    public AUCommentWidgets(Context context, AttributeSet attributeSet){
        this(context, attributeSet, 0);
    }

    public AUCommentWidgets(Context context, AttributeSet attributeSet, int defStyle){
        super(context, attributeSet, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_commont_widgets, this, true);
        this.commentEditText = (APEditText) findViewById(R.id.feed_detail_comment_edit);
        this.commentSendTv = (TextView) findViewById(R.id.feed_detail_comment_submit);
        this.emotionLauncher = (ImageView)findViewById(R.id.feed_detail_comment_emotion);
        this.emotionContainer = (FrameLayout) findViewById(R.id.feed_detail_comment_emotion_container);
        // If the inflated layout lacks any of the four views, no listeners are attached and the
        // widget stays inert.
        if(commentEditText != null && commentSendTv != null && emotionLauncher != null
                && emotionContainer != null)
        {
            initWidget();
            controlKeyboardLayout(this, this
                    .commentEditText);
        }
    }
    
    public void hideKeyboardAndKeepText() {
        hideKeyBoard();
    }
    
    private void initWidget(){
        emotionLauncher.setOnClickListener(this);
        commentSendTv.setOnClickListener(this);
        commentEditText.setOnClickListener(this);
        EmotionsLayout emotionLayout = new EmotionsLayout(getContext(), null, new EmotionClickListener(this),
                1);
        emotionContainer.addView(emotionLayout);
        // The cast requires the container's parent to be a LinearLayout; its height is set to the
        // default keyboard height so the panel fills the same space as the keyboard.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)emotionContainer
                .getLayoutParams();
        params.height = KeyBoardUtil
                .getDefaultKeyBoardHeight(getContext());
        emotionContainer.setLayoutParams(params);
        commentEditText
                .setOnFocusChangeListener(new FocusChangeListener(this));
        commentEditText
                .addTextChangedListener(new CommentTextWatcher(this));

        // Starts disabled when the field is empty; from then on CommentTextWatcher keeps the
        // enabled state in step with the text.
        if (TextUtils.isEmpty(commentEditText.getText()))
            commentSendTv.setEnabled(false);
    }
    
    public void onClick(View paramView){
    	try {
	        int id = paramView.getId();
	        if(id == R.id.feed_detail_comment_emotion){
	            // Panel visible: return focus to the text field, which through FocusChangeListener
	            // brings up the keyboard, and re-enable adjust-resize.
	            if(emotionContainer.getVisibility() == View.VISIBLE){
	            	isEmotionPanelShow = false;
	                setActiveKeyBoard(commentEditText.getHint().toString());
	                KeyBoardUtil.setSoftInputAdjustResize(this.activity, true);
	            }
	            else{
	                if(isKeyBoardShow){    
	                    hideKeyBoard();
	                }
	                else{
	                    // setEmotionContainerStatus turns adjust-resize off before the panel
	                    // appears, so the window does not shrink again when the keyboard goes
	                    // away.
	                    setEmotionContainerStatus(this.activity, true);
	                    hideKeyBoard();
	                }
	                isEmotionPanelShow = true;
	            }
	        }
	        else if(id == R.id.feed_detail_comment_submit){//发送
	            // Closes whichever input surface is open before handing the text to the callback.
	            if(emotionContainer.getVisibility() == View.VISIBLE){
	            	isEmotionPanelShow = false;
	                setEmotionContainerStatus(this.activity, false);
	            }
	            else
	                hideKeyBoard();
	            
	            // If no callback was set this throws; the catch below logs it and the text is not
	            // cleared.
	            sendCommentCallback.onSendClick(commentEditText.getText().toString());
	            if(commentEditText != null){
	                // Leaves the field unfocusable until activeKeyBoard restores focusability;
	                // clearing the text fires CommentTextWatcher, which also disables send.
	                commentEditText.setFocusable(false);
	                commentEditText.setFocusableInTouchMode(false);
	                commentEditText.setClickable(false);
	                commentEditText.getText().clear();
	            }
	            commentSendTv.setEnabled(false);
	        }
	        LogCatUtil.debug(TAG, "value if isEmotionPanelShow is: " + isEmotionPanelShow);
    	} catch (Throwable e) {
    		LogCatUtil.error(TAG, e);
    	}
    }
    
    public void setActiveKeyBoard(String hint) {
        activeKeyBoard(hint);
    }
    
    /**
     * The hint argument is only logged. Clearing focus before requesting it makes sure a
     * focus-gained event fires even if the field already had focus, so FocusChangeListener shows
     * the keyboard each time.
     */
    private void activeKeyBoard(String hint) {
    	LogCatUtil.debug(TAG, "activeKeyBoard， hint is: " + hint);
        commentEditText.setFocusable(true);
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.clearFocus();//先取消焦点再获得焦点
        commentEditText.requestFocus();
    }
    
    /**
     * Showing disables adjust-resize first, and hiding re-enables it last, so the layout does not
     * resize while the panel and keyboard swap places.
     */
    private void setEmotionContainerStatus(Activity activity, boolean isEmotionShown) 
    {
    	if (activity != null) {
    		LogCatUtil.debug(TAG, "setEmotionContainerStatus: " + isEmotionShown);
    		
	    	if (isEmotionShown) {
	            KeyBoardUtil.setSoftInputAdjustResize(activity, false);
	            emotionContainer.setVisibility(View.VISIBLE);
	            emotionLauncher.setImageResource(R.drawable.keyboard);
	        }
	        else {
	            emotionContainer.setVisibility(View.GONE);
	            emotionLauncher.setImageResource(R.drawable.expression_normal);
	            KeyBoardUtil.setSoftInputAdjustResize(activity, true);
	        }
    	}
    }
    
    /**
     * Here root is this widget and scrollToView is its text field; the listener runs on every
     * layout pass of the tree.
     */
    private void controlKeyboardLayout(final View root, final View scrollToView) {
    	// Scrolls root so that scrollToView stays above the soft keyboard
        root.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, root, scrollToView));
    }
    
    private void hideKeyBoard(){
        // Failures from the input method service are logged, not thrown.
        try{
            ((InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
        }
        catch(Exception e){
            LogCatUtil.error(TAG, e.getMessage(), e);
        }
    }
    
    public void setActivity(Activity activity){
        if(activity != null){
            this.activity = activity;
            // 16 is the platform value of SOFT_INPUT_ADJUST_RESIZE, so by default the window
            // shrinks to fit the keyboard.
            this.activity.getWindow().setSoftInputMode(16);
        }
    }
    
    public void setSendCommentCallback(SendCommentCallback callback){
        sendCommentCallback = callback;
    }
    
    public void setSupportEmoji(boolean supportEmoji){
    	this.supportEmoji = supportEmoji;
        if (emotionLauncher != null)
        	emotionLauncher.setVisibility(this.supportEmoji ? View.VISIBLE : View.GONE);
        
        // Also focuses the text field, which raises the keyboard.
        setActiveKeyBoard("");
    }
    
    /**
     * Sets the placeholder hint, not the text; the emoji toggle passes this hint back to
     * setActiveKeyBoard.
     */
    public void setTextOnEdit(String msg) {
    	commentEditText.setHint(msg);
    }

    public abstract interface SendCommentCallback{
        public abstract void onSendClick(String comment);
    }
}
