package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageRenderer;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.client.message.BaseMsgEntry;
import com.alipay.publiccore.client.message.TodoMsgEntry;

public class TodoRenderer extends MessageRenderer {

	@Override
	public final View createView(Activity activity) {

		View item_view = inflateLayout(activity, LayoutIds.pub_todo_message_item);
		
		TodoViewHolder holder = new TodoViewHolder();
		
		holder.descView = (TextView) item_view.findViewById(ViewIds.pub_todo_content);
		holder.headerView = (APImageView) item_view.findViewById(ViewIds.pub_todo_header);
		holder.titleView = (TextView) item_view.findViewById(ViewIds.pub_todo_title);
		holder.itemLayout = item_view.findViewById(ViewIds.pub_message_item_layout);
		holder.dividerLayout = item_view.findViewById(ViewIds.pub_message_month_devider_layout);
		holder.dividerView = (TextView) item_view.findViewById(ViewIds.pub_message_month_devider);
		
		item_view.setTag(holder);
		
		return item_view;
	}

	@Override
	public final void initViews(View item_view) {
		
		// Only recycling is needed here, since bindView sets the image, title and description
		// itself.
		recycleHolder(item_view);
		
	}


	@Override
	public final void bindView(View item_view,
			ExtendedChatMessage message_summery) {
		final TodoViewHolder holder = (TodoViewHolder) item_view.getTag();
		
		// itemView is refreshed on each bind so getView returns the view this holder currently
		// belongs to.
		holder.itemView = item_view;

		BaseMsgEntry base_message = message_summery.baseMsgEntry;
		
		TodoMsgEntry message = (TodoMsgEntry) base_message;
		
		boolean isLink=false;
		// actionType "link" with a non-empty actionParam gives isLink true; any other type or an
		// empty parameter gives false.
		if(TextUtils.equals(message.actionType, "link") && !TextUtils.isEmpty(message.actionParam))
			isLink = true;
		
		// Clicks go to the item layout, at position 0 and with no schema parameter.
		this.bindClickListeners(holder.itemLayout, message.actionType, message.actionParam, message.actionParam, message_summery, 0, isLink, holder,null);	
		
		 { 
			 String source_id =message.image;
			 // The header loads message.image on each bind, with the platform default icon as
			 // placeholder.
			 loadImageResource(source_id, holder.headerView, DrawableIds.public_platform_default_icon);
		 }
		
		// An empty description is hidden so a reused view does not show the previous message's
		// text.
		if (TextUtils.isEmpty(message.desc)) {
			holder.descView.setVisibility(View.GONE);

		} else {

			setRichText(message_summery, holder.source, holder.descView, message.desc);
			holder.descView.setVisibility(View.VISIBLE);

		}

		// The title is set on each bind, even when empty.
		setRichText(message_summery, holder.source, holder.titleView, message.title);


	}


}
