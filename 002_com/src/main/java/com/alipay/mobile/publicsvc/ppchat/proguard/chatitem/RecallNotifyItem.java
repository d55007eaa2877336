/*
 * Renders the notice shown in place of a recalled message. createView inflates the layout and
 * stores a RecallViewHolder as the view's tag. bindView reads that tag back and shows the recall
 * text, but only when the message entry is a RecallMsgEntry. The timestamp line is left to the
 * holder's own bindMessage.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageRenderer;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.client.message.RecallMsgEntry;

public class RecallNotifyItem extends MessageRenderer {
    /**
     * Shared with RecallViewHolder, which logs time-format failures under this tag.
     */
    static final String TAG = PpChatUtils.getLogTag(RecallNotifyItem.class);

    @Override // com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageRenderer
    public final View createView(Activity activity) {
        // The byte argument only reaches the holder's private constructor; its value is unused.
        RecallViewHolder viewHolder = new RecallViewHolder((byte) 0);
        View view = inflateLayout(activity, LayoutIds.pub_recall_item);
        viewHolder.recallText = (TextView) view.findViewById(ViewIds.pub_recall_text);
        viewHolder.timeView = (APTextView) view.findViewById(ViewIds.pub_chat_msg_time);
        view.setTag(viewHolder);
        return view;
    }

    @Override // com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageRenderer
    public final void initViews(View convertView) {
        recycleHolder(convertView);
    }

    @Override // com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageRenderer
    public final void bindView(View convertView, ExtendedChatMessage message) {
        RecallViewHolder itemHolder = (RecallViewHolder) convertView.getTag();
        itemHolder.itemView = convertView;
        // The instanceof test already fails for null, so any other entry type, or none, falls
        // through to hide the text.
        if (message.baseMsgEntry != null && (message.baseMsgEntry instanceof RecallMsgEntry)) {
            RecallMsgEntry recallMsgEntry = (RecallMsgEntry) message.baseMsgEntry;
            itemHolder.recallText.setText(recallMsgEntry.recallText);
            itemHolder.recallText.setVisibility(View.VISIBLE);
            return;
        }
        // Hiding here keeps a recycled row from showing a recall text left by an earlier message.
        itemHolder.recallText.setVisibility(View.GONE);
    }
}
