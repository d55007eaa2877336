package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageRenderer;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.client.message.ConsuStatistMsgEntry;

public class MonthDivideItem extends MessageRenderer {

    @Override
    public final View createView(Activity activity) {
        View view = inflateLayout(activity, LayoutIds.pub_item_monthdivide);
        TodoViewHolder holder = new TodoViewHolder();
        holder.titleView = (TextView)view.findViewById(ViewIds.pub_monthDivide);
        view.setTag(holder);
        return view;
    }

    @Override
    public final void initViews(View convertView) {
        recycleHolder(convertView);
    }

    @Override
    public final void bindView(View convertView, ExtendedChatMessage chatMessage) {
        TodoViewHolder holder = (TodoViewHolder)convertView.getTag();
        holder.itemView = convertView;
        // The cast throws a ClassCastException for any other entry type, so this renderer must be
        // used only for ConsuStatistMsgEntry messages.
        ConsuStatistMsgEntry msgEntry = (ConsuStatistMsgEntry) chatMessage.baseMsgEntry;
        setRichText(chatMessage, holder.source, holder.titleView, msgEntry.getStatistDesc());
    }
}
