/*
 * TextWatcher for PublishEditText that keeps topic coloring tied to topic text. onTextChanged
 * removes any color spans from the characters just inserted. beforeTextChanged runs while the text
 * still holds what is about to be replaced; it finds the topics whose marked text lies in that
 * range and reports each topic name through onTopicTextRemoved. afterTextChanged does nothing.
 */
package com.alipay.mobile.socialtimelinesdk.view;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import com.alipay.mobile.personalbase.share.inner.TopicObject;

import java.util.ArrayList;
import java.util.Iterator;

final class TopicTextWatcher implements TextWatcher {
    final PublishEditText editText;

    TopicTextWatcher(PublishEditText publishEditText) {
        editText = publishEditText;
    }

    // Newly typed or pasted text must not inherit the topic color
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (count > 0) {
            CharSequence data = charSequence.subSequence(start, start + count);
            // The inserted slice is searched for spans, and each one found is then removed from
            // the full text; both casts assume the text is Spannable, as an Editable is.
            ForegroundColorSpan[] spans = ((Spannable) data).getSpans(0, data.length(), ForegroundColorSpan.class);
            for (ForegroundColorSpan removeSpan : spans) {
                ((Spannable) charSequence).removeSpan(removeSpan);
            }
        }
    }

    // Reports every topic contained in the text that is about to be removed
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (count > 0 && editText.topicListener != null && editText.topicListener.getTopics() != null && !editText.topicListener.getTopics().isEmpty()) {
            String addString;
            CharSequence subSequence = charSequence.subSequence(start, start + count);
            ForegroundColorSpan[] spans = ((Spannable) subSequence).getSpans(0, subSequence.length(), ForegroundColorSpan.class);
            // If the removed range holds no color span, no topic is looked for.
            if (spans.length > 0) {
                int i;
                ArrayList arrayList = null;
                for (i = 0; i < editText.topicListener.getTopics().size(); i++) {
                    addString = ((TopicObject) editText.topicListener.getTopics().get(i)).getNameSpecialChar();
                    // A topic matches only when its full marked text appears somewhere in the
                    // removed range. Deleting a range that covers two topics reports both names,
                    // while deleting part of a single topic reports nothing.
                    if (subSequence.toString().indexOf(addString, 0) != -1) {
                        if (arrayList == null) {
                            arrayList = new ArrayList();
                        }
                        arrayList.add(((TopicObject) editText.topicListener.getTopics().get(i)).topicName);
                    }
                }
                if (arrayList != null && !arrayList.isEmpty()) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        addString = (String) it.next();
                        editText.topicListener.onTopicTextRemoved(addString);
                    }
                }
            }
        }
    }

    public final void afterTextChanged(Editable s) {
    }
}
