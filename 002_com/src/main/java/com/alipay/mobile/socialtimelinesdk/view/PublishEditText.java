/*
 * Edit text for composing a post that embeds topics as colored runs of text. A topic's text comes
 * from TopicObject.getNameSpecialChar and is inserted at the cursor with a color span. The topic
 * list itself belongs to topicListener, which onSelectionChanged, TopicInputConnection and
 * TopicTextWatcher query on every event. Selection changes are snapped so the cursor never sits
 * inside a topic, and the input connection turns backspace into whole-topic deletion. The watcher
 * strips the topic color from new text and reports topics that are removed.
 */
package com.alipay.mobile.socialtimelinesdk.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.personalbase.share.inner.TopicObject;

import java.util.Iterator;
import java.util.List;

public class PublishEditText extends APEditText {
    private int topicColor = Color.parseColor("#108ee9");
    /**
     * Source of the topic list; while it is null or its list is empty, selection snapping and
     * topic deletion handling do nothing.
     */
    public PublishEditText$PubEditTextTopicListener topicListener;
    private ClipboardManager clipboardManager;
    public TextWatcher textWatcher = new TopicTextWatcher(this);

    public PublishEditText(Context context) {
        super(context);
        initClipboard(context);
    }

    public PublishEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClipboard(context);
    }

    public PublishEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClipboard(context);
    }

    private void initClipboard(Context context) {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public final void setTopics(List topics) {
        if (topics != null && !topics.isEmpty()) {
            // Topics are inserted starting at position 0, each at the current cursor.
            setSelection(0);
            Iterator it = topics.iterator();
            while (it.hasNext()) {
                setTopic((TopicObject) it.next());
            }
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        return new TopicInputConnection(this, super.onCreateInputConnection(editorInfo));
    }

    // Keeps the cursor and selection from landing inside a topic
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (topicListener != null && topicListener.getTopics() != null && !topicListener.getTopics().isEmpty()) {
            Editable text = getText();
            String text2 = text.toString();
            for (int i = 0; i < topicListener.getTopics().size(); i++) {
                String specialChar = ((TopicObject) topicListener.getTopics().get(i)).getNameSpecialChar();
                int indexOf = text2.indexOf(specialChar);
                // length is the exclusive end of the topic's first occurrence; only that
                // occurrence is checked.
                int length = specialChar.length() + indexOf;
                if (indexOf >= 0) {
                    if (selStart != selEnd) {
                        int i2;
                        // A range selection whose ends fall strictly inside the topic is widened
                        // to the topic's bounds. For example, with the topic at 10..16, a
                        // selection of 12..20 becomes 10..20.
                        if (selStart <= indexOf || selStart >= length) {
                            i2 = selStart;
                        } else {
                            i2 = indexOf;
                        }
                        if (selEnd <= indexOf || selEnd >= length) {
                            length = selEnd;
                        }
                        if (i2 != selStart || length != selEnd) {
                            setSelection(i2, length);
                            return;
                        }
                    } else if (indexOf != -1 && selStart > indexOf && selStart <= length) {
                        // A collapsed cursor inside the topic moves to the nearer edge. With the
                        // topic at 10..16 (half length 3), a cursor at 12 goes to 10, and one at
                        // 14 goes to 16.
                        if (selStart > (specialChar.length() / 2) + indexOf) {
                            setSelection(length);
                        } else {
                            setSelection(indexOf);
                        }
                        return;
                    } else {
                        continue;
                    }
                }
            }
        }
    }

    // On paste (android.R.id.paste), topic separator characters in the clipboard become plain spaces
    public boolean onTextContextMenuItem(int id) {
        if (id == 16908322) {
            if (!(clipboardManager == null || clipboardManager.getText() == null)) {
                // The clipboard content itself is rewritten, so the replaced text stays in the
                // clipboard after this paste.
                clipboardManager.setText(clipboardManager.getText().toString().replace("\u2006", " "));
            }
        }
        return super.onTextContextMenuItem(id);
    }

    public void setTopic(TopicObject topic) {
        if (topic != null && !TextUtils.isEmpty(topic.topicName)) {
            int selectionStart = getSelectionStart();
            Editable text = getText();
            // A negative selection start means there is no cursor, and nothing is inserted.
            if (selectionStart >= 0) {
                text.insert(selectionStart, topic.getNameSpecialChar());
                // The color span covers exactly the inserted topic text.
                text.setSpan(new ForegroundColorSpan(topicColor), selectionStart, selectionStart + topic.getNameSpecialChar().length(), 33);
            }
        }
    }
}
