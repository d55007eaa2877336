package com.alipay.android.shareassist.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.share.R;

/**
 * The weibo edit box: the text to post, a counter of the characters left, a send button and an
 * "@" button that picks a friend.
 */
public class WeiboEditView extends LinearLayout {
    /**
     * Text put in front of a retweet; it is taken off again before the text is sent.
     */
    static String retweetPrefix = "//";
    /**
     * A weibo post holds at most this many characters.
     */
    static final int MAX_LENGTH = 140;

    EditText contentEdit;
    TextView notifyView;
    ShareListener shareListener;

    /**
     * Gets the clicks of the edit box.
     */
    interface ShareListener {
        /** The send button was clicked with this text. */
        void onShare(String text);

        /** The "@" button was clicked. */
        void onAction();
    }

    public WeiboEditView(Context context) {
        super(context);
    }

    public WeiboEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentEdit = (EditText) findViewById(R.id.share_content);
        notifyView = (TextView) findViewById(R.id.edit_text_box_notify_view);
        contentEdit.addTextChangedListener(new WeiboEditTextWatcher(this));
        findViewById(R.id.title_bar_right_button).setOnClickListener(new WeiboEditSendClickListener(this));
        findViewById(R.id.at_frind_view).setOnClickListener(new WeiboEditActionClickListener(this));
        setNotifyText(contentEdit.getText().length());
    }

    final void setShareListener(ShareListener listener) {
        shareListener = listener;
    }

    final void setText(String text) {
        contentEdit.setText(text);
        contentEdit.setSelection(contentEdit.getText().length());
    }

    /**
     * Appends "@name " at the cursor.
     */
    final void insertAt(String name) {
        int start = Math.max(contentEdit.getSelectionStart(), 0);
        contentEdit.getText().insert(start, "@" + name + " ");
    }

    /**
     * Shows how many characters are left; a negative count means the text is too long.
     */
    final void setNotifyText(int length) {
        if (notifyView != null) {
            notifyView.setText(String.valueOf(MAX_LENGTH - length));
        }
    }
}
