package com.alipay.android.phone.wallet.profileapp.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.wallet.profileapp.ProfileAppColor;
import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.android.phone.wallet.profileapp.ProfileAppLayout;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for displaying a list of messages. Each message is a string whose
 * label part, up to the form feed delimiter, is shown in light black.
 */
public class MessageListAdapter extends BaseAdapter {

    /**
     * Entries must be Strings, because getView casts each item to String.
     */
    public List items = new ArrayList();

    private final Context context;

    private ForegroundColorSpan textColorSpan;

    public MessageListAdapter(Context context) {
        this.context = context;
        textColorSpan = new ForegroundColorSpan(context.getResources().getColor(
                ProfileAppColor.text_light_black));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View messageView = view;
        if (messageView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            messageView = inflater.inflate(ProfileAppLayout.item_friend_request_message, null);
        }
        // The character "\f" (form feed) separates the label from the message.
        // It is replaced by " \uff1a" and the label, including that separator,
        // is displayed in a different color.
        APTextView textView = (APTextView) messageView.findViewById(ProfileAppId.message_item);
        String text = (String) getItem(i);
        int labelEnd = text.indexOf('\f') + 2;
        // Every "\f" is replaced, but only the first one bounds the colored label.
        text = text.replace("\f", " \uff1a");
        SpannableString spannableText = new SpannableString(text);
        if (labelEnd >= 2) {
            spannableText.setSpan(textColorSpan, 0, labelEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableText);

        return messageView;
    }
}
