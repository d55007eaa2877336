/*
 * Renders a chat row that pairs a month divider and a time label with a content frame, whose child
 * view TemplateViewGenerator builds for each message. createView inflates the layout and stores
 * its subviews in a TimeDividerViewHolder set as the root view's tag. bindView reads that tag
 * back, so it works only on views that createView built.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageRenderer;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.TemplateViewGenerator;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;

public class CommonMessageItem extends MessageRenderer {
	/**
	 * A single generator per renderer instance, shared by every row this renderer binds.
	 */
	private TemplateViewGenerator helper = new TemplateViewGenerator();

	@Override
	public final View createView(Activity activity) {
		TimeDividerViewHolder holder = new TimeDividerViewHolder();
		holder.rootLayout = inflateLayout(activity, LayoutIds.pub_common_item_layout);
		holder.dividerLine = holder.rootLayout.findViewById(ViewIds.pub_message_month_devider_layout);
		holder.titleText = (TextView) holder.rootLayout.findViewById(ViewIds.pub_message_month_devider);
		holder.timeText = (TextView) holder.rootLayout.findViewById(ViewIds.pub_chat_msg_time);
		holder.frameLayout = (FrameLayout) holder.rootLayout.findViewById(ViewIds.pub_message_common_layout);
		holder.rootLayout.setTag(holder);
		return holder.rootLayout ;
	}

	@Override
	public final void initViews(View convertView) {
		recycleHolder(convertView);
	}

	@Override
    public final void bindView(View convertView, ExtendedChatMessage chatMessage) {
		TimeDividerViewHolder holder = (TimeDividerViewHolder)convertView.getTag();
		// The holder's previous extra view is passed in. A null result leaves the frame's current
		// child in place; a non-null one replaces everything in the frame, so the frame holds one
		// child.
		View view = helper.generateView(holder, this, holder.extraView, holder.rootLayout, chatMessage);
		if (view != null) {
			holder.extraView = view;
			holder.frameLayout.removeAllViews();
			holder.frameLayout.addView(holder.extraView);
		}
		holder.rootLayout.setTag(holder);
	}
}
