package com.alipay.mobile.socialtimelinesdk.view;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.alipay.mobile.personalbase.share.inner.TopicObject;

final class TopicInputConnection extends InputConnectionWrapper {
    final PublishEditText editText;

    public TopicInputConnection(PublishEditText publishEditText, InputConnection inputConnection) {
        // The second argument marks the wrapped connection as mutable.
        super(inputConnection, true);
        this.editText = publishEditText;
    }

    // A single-character backward delete is turned into DEL key events so sendKeyEvent sees it
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        boolean ret;
        // Any other request, such as a two-character delete or one that also removes text after
        // the cursor, goes to the wrapped connection unchanged.
        if (beforeLength != 1 || afterLength != 0) {
            ret = super.deleteSurroundingText(beforeLength, afterLength);
        } else if (!sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) || !sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))) {
            ret = false;
        } else {
            ret = true;
        }
        return ret;
    }

    // Backspace right after a topic selects the whole topic and reports it as deleted
    public final boolean sendKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            PublishEditText editText = this.editText;
            if (!(editText.topicListener == null || editText.topicListener.getTopics() == null || editText.topicListener.getTopics().isEmpty())) {
                int selectionStart = editText.getSelectionStart();
                int selectionEnd = editText.getSelectionEnd();
                if (!(selectionStart == 0 && selectionEnd == 0)) {
                    String textStr = editText.getText().toString();
                    // The substring has length one only when the selection is collapsed, so range
                    // selections never match.
                    if (!TextUtils.isEmpty(textStr) && selectionStart > 0 && TextUtils.equals(textStr.substring(selectionStart - 1, selectionEnd), "\u2006")) {
                        int index = -1;
                        int i = 0;
                        while (true) {
                            if (editText.topicListener == null || i >= editText.topicListener.getTopics().size()) {
                                i = -1;
                                break;
                            } else {
                                String specialChar = ((TopicObject) editText.topicListener.getTopics().get(i)).getNameSpecialChar();
                                int specialCharLen = ((TopicObject) editText.topicListener.getTopics().get(i)).getNameSpecialChar().length();
                                // The search starts specialCharLen characters before the cursor,
                                // where a topic ending at the cursor would begin.
                                if (selectionStart - specialCharLen >= 0) {
                                    index = textStr.indexOf(specialChar, selectionStart - specialCharLen);
                                }
                                if (index != -1 && selectionStart == specialCharLen + index) {
                                    // Selecting the topic makes the DEL that follows remove all of
                                    // it.
                                    editText.setSelection(index, specialCharLen + index);
                                    break;
                                }
                                i++;
                            }
                        }
                        // i stays -1 when no topic ends at the cursor.
                        if (i != -1) {
                            editText.topicListener.onTopicDeleted((TopicObject) editText.topicListener.getTopics().get(i));
                        }
                    }
                }
            }
        }
        return super.sendKeyEvent(keyEvent);
    }
}
