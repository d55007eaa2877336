/*
 * Renders a trade or consumption record as one chat list item and logs clicks on messages.
 * createView tags the inflated view with a TradeRecordViewHolder. bindView reads a
 * ConsuRecordMsgEntry and fills amount, title, status, an optional order-number row and the time.
 * reportClick chooses a log call by message type and writes a detailed behaviour event only for
 * image-text messages that have articles.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageRenderer;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.BehaviorLogEvent;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.ui.R;
import com.alipay.publiccore.client.message.BaseMsgEntry;
import com.alipay.publiccore.client.message.ConsuRecordMsgEntry;
import com.alipay.publiccore.client.message.ImageMsgEntry;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TradeRecordRenderer extends MessageRenderer
{
	 /**
	  * One formatter per renderer is reused on every bind, with a fixed month-day and 24-hour time
	  * pattern in the China locale.
	  */
	 private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
	 
	@Override
	public final View createView(Activity activity)
	{
		TradeRecordViewHolder holder = new TradeRecordViewHolder();
		
		View view = inflateLayout(activity, LayoutIds.pub_trade_record_item);
		
		holder.descView = (TextView) view.findViewById(ViewIds.pub_trade_msg_num);
		holder.headerView = (APImageView) view.findViewById(ViewIds.pub_trade_msg_header_left);
		holder.rightHeaderView = (ImageView) view.findViewById(ViewIds.pub_trade_msg_header_right);
		holder.titleView = (TextView) view.findViewById(ViewIds.pub_trade_msg_title);
		holder.subTitleView = (TextView) view.findViewById(ViewIds.pub_trade_msg_time);
		holder.statusView = (TextView) view.findViewById(ViewIds.pub_trade_msg_status);
		holder.itemLayout = view.findViewById(ViewIds.pub_message_item_layout);
		holder.dividerLayout = view.findViewById(ViewIds.pub_message_month_devider_layout);
		holder.dividerView = (TextView) view.findViewById(ViewIds.pub_message_month_devider);
		holder.contentLayout = view.findViewById(ViewIds.pub_trade_msg_content_layout);
		holder.extraView = (TextView) view.findViewById(ViewIds.pub_trade_no_name);
		holder.rightView = (TextView) view.findViewById(ViewIds.pub_trade_no_info);
		holder.footerLayout = view.findViewById(ViewIds.pub_trade_no_content);
		
		view.setTag(holder);
		
		return view;
	}

	@Override
	public final void initViews(View item_view)
	{	
		recycleHolder(item_view);
	}


	@Override
	public final void bindView(View view, ExtendedChatMessage message_summery)
	{
		final TradeRecordViewHolder holder = (TradeRecordViewHolder) view.getTag();
		BaseMsgEntry base_message = message_summery.baseMsgEntry;
		
		ConsuRecordMsgEntry message = (ConsuRecordMsgEntry) base_message;
		
		// A null entry returns before anything is set, leaving the reused view with its old
		// content.
		if (message == null)
		{
			return;
		}
		
		holder.itemView = view;
		
		boolean isLink=false;
		if(TextUtils.equals(message.actionType, "link") && !TextUtils.isEmpty(message.actionParam))
			isLink = true;
		
		// Clicks go to the content layout rather than the whole row, at position 0 with no schema
		// parameter.
		this.bindClickListeners(holder.contentLayout, message.actionType, message.actionParam, message.actionParam, message_summery, 0, isLink, holder,null);	
		// inOut is copied onto the holder; nothing in this renderer reads it back.
		holder.inOut = message.inOut;
		
		// Both header images are hidden for every record.
		holder.headerView.setVisibility(View.GONE);
		holder.rightHeaderView.setVisibility(View.GONE);
		// The amount passes through stripLeadingMinus before display and is later drawn in
		// fake-bold black.
		holder.descView.setText(PubSvcUtil.stripLeadingMinus(message.amount));
		holder.titleView.setText(message.title);
		
		String status = message.status;
		
		holder.statusView.setText(status);
		holder.statusView.setVisibility(View.VISIBLE);
		
		// A consumeStatus of "1" in extInfo colours the status orange (0xffff7700); any other or
		// missing value uses grey (0xff666666).
		if("1".equals(message.extInfo.get("consumeStatus"))){
			holder.statusView.setTextColor(0xffff7700);
		}else{
			holder.statusView.setTextColor(0xff666666);
		}
		
		int color2 = this.activity.getResources().getColor(R.color.colorBlack);
		holder.descView.setTextColor(color2);
		holder.descView.getPaint().setFakeBoldText(true);
		holder.titleView.setTextColor(color2);
		
		// Without a bizOutNoDesc entry, the label keeps whatever text the view already shows. The
		// row appears only when bizOutNo is non-empty; for example, bizOutNo "123" shows the row
		// with that label and "123".
		String extName = message.extInfo.containsKey("bizOutNoDesc") ? message.extInfo.get("bizOutNoDesc") : holder.extraView.getText().toString();
		String extTid = message.extInfo.containsKey("bizOutNo") ? message.extInfo.get("bizOutNo") : null;
		
        if(TextUtils.isEmpty(extTid))
        {
            holder.footerLayout.setVisibility(View.GONE);
        }
        else
        {
            holder.footerLayout.setVisibility(View.VISIBLE);
            holder.extraView.setText(extName);
            holder.rightView.setText(extTid);
        }
		
		// bTime is turned into a string and formatted by formatTimestamp with the shared month-day
		// pattern.
		holder.subTitleView.setText(PubSvcUtil.formatTimestamp(String.valueOf(message_summery.bTime), dateFormat));
	}
	
    /**
     * Non-image-text messages get a plain see-message log with the message id. Image-text messages
     * without articles get the same call with actionType in the id slot. All others get a
     * behaviour event with a 1-based position.
     */
    @Override
    public final void reportClick(String targetUserId, ExtendedChatMessage chat_message, String pid,
    		String actionType, int position) 
    {
    	// A null message logs nothing.
    	if(chat_message!=null)
    	{
    		if(!TextUtils.equals(chat_message.mType, MessageType.ImageText.toString()))
    		{
    			LogAgentUtil2.logSeeMsg(targetUserId, String.valueOf(chat_message.mId), pid,chat_message.mType, actionType);
    			return;
    		}
    		
    		ImageMsgEntry entry = (ImageMsgEntry) chat_message.baseMsgEntry;
    		
    		if(entry==null || entry.articles==null || entry.articles.isEmpty())
    		{
    			LogAgentUtil2.logSeeMsg(targetUserId, actionType, pid, chat_message.mType, actionType);
    			return;
    		}
    		
    		//多图文
    		String msgId = String.valueOf(chat_message.mId);
    		String mType = chat_message.mType;

            BehaviorLogEvent event = new BehaviorLogEvent("YWUC-GZPT-C26", "clicked", "public", "", "publicContactView", "seeMsg", "");
            // position arrives 0-based; for position 2 and actionType "link" the label is "3^link"
            // and event.position is "3".
            String label = position+1+ "^"+actionType;
            event.label = label;
            event.userId = targetUserId;
            event.msgId = msgId;
            event.publicId = pid;
            event.msgType = mType;
            event.position = String.valueOf(position+1);
            
    	    LogAgentUtil2.writeLog5(event);
    	}
    }
}
