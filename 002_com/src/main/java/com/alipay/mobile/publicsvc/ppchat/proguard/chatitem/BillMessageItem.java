/*
 * Draws a bill bubble in the public chat list. createView inflates the bill layout, finds its
 * subviews once into a BillViewHolder and stores that holder as the view's tag. bindView reads the
 * holder back, tints it from the account's base color, wires the click, shows the title only when
 * present and rebuilds one name/value row per data entry. bindView casts the tag, so it needs a
 * view made by createView.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.pubsvc.ui.PPChatActivity;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageRenderer;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.client.message.BaseMsgEntry;
import com.alipay.publiccore.client.message.ConsuBillMsgEntry;
import com.alipay.publiccore.client.message.MsgNameValuePair;

import java.util.List;

/**
 * public 聊天账单气泡工作类
 */
public class BillMessageItem extends MessageRenderer {
	@Override
	public final View createView(Activity activity) {
		BillViewHolder holder = new BillViewHolder();
		View convertView = inflateLayout(activity, LayoutIds.pub_bill_msg_item);

		holder.titleView = (TextView) convertView.findViewById(ViewIds.pub_rich_title);
		holder.rowContainer = (LinearLayout) convertView.findViewById(ViewIds.pub_rich_multiple_row_layout);
		holder.itemLayout = convertView.findViewById(ViewIds.pub_message_item_layout);
		holder.dividerLayout = convertView.findViewById(ViewIds.pub_message_month_devider_layout);
		holder.dividerView = (TextView) convertView.findViewById(ViewIds.pub_message_month_devider);
		holder.firstLine = convertView.findViewById(ViewIds.line1);
		holder.secondLine = convertView.findViewById(ViewIds.line2);
		// Keeping the holder in the tag lets bindView reach every subview on reuse without
		// searching the view tree again.
		convertView.setTag(holder);

		return convertView;
	}

	@Override
	public final void initViews(View convertView) {
		recycleHolder(convertView);
	}

	@Override
	public final void bindView(View convertView, ExtendedChatMessage msg) {
		BillViewHolder viewHolder = (BillViewHolder) convertView.getTag();
		viewHolder.itemView = convertView;

		if (activity instanceof PPChatActivity) {
			PPChatActivity ppChatActivity = (PPChatActivity)activity;
			// Null when the account or its layout info is missing; then no tint is applied and the
			// backgrounds keep whatever they already had.
			String baseColor = ppChatActivity.publicAccount != null && ppChatActivity.publicAccount.mAccountLayoutInfo != null ?
			        ppChatActivity.publicAccount.mAccountLayoutInfo.baseColor : null;
			if (!TextUtils.isEmpty(baseColor)) {
				// When baseColor holds six hex digits, the prefix adds an alpha byte: for example
				// 1E90FF becomes #591E90FF, about 35% opaque for the lines, and #0d1E90FF, about
				// 5% opaque, for the row area.
				viewHolder.firstLine.setBackgroundColor(Color.parseColor("#59" + baseColor));
				viewHolder.secondLine.setBackgroundColor(Color.parseColor("#59" + baseColor));
				viewHolder.rowContainer.setBackgroundColor(Color.parseColor("#0d" + baseColor));
			}
		}

		BaseMsgEntry baseEntry = msg.baseMsgEntry;
		// The cast expects every message routed to this renderer to carry a ConsuBillMsgEntry; any
		// other entry type throws ClassCastException here.
		ConsuBillMsgEntry billMessage = (ConsuBillMsgEntry)baseEntry;
        // Counts as a link only when actionType is exactly "link" and actionParam is non-empty.
        boolean isLink = TextUtils.equals(billMessage.actionType, "link") && !TextUtils.isEmpty(billMessage.actionParam);
		bindClickListeners(viewHolder.itemLayout, billMessage.actionType, billMessage.actionParam, billMessage.actionParam,
				msg, 0, isLink, viewHolder, null);

		// 根据title内容展示标题
		if (TextUtils.isEmpty(billMessage.title)) {
			viewHolder.titleView.setVisibility(View.GONE);
		} else {
			viewHolder.titleView.setVisibility(View.VISIBLE);
			setRichText(msg, viewHolder.source, viewHolder.titleView, billMessage.title);
		}

		// 单行/多行容器清空
		List<MsgNameValuePair> dataList = billMessage.data;
		// Cleared on every bind because a reused view still holds the previous message's rows;
		// without this the rows would pile up.
		viewHolder.rowContainer.removeAllViews();

		// 多行信息显示
		if (dataList != null && !dataList.isEmpty()) {
			for (int i = 0; i < dataList.size(); i++) {
				MsgNameValuePair nvp = dataList.get(i);

				// One row is inflated per pair, in list order; for example three pairs give three
				// name/value rows.
				View rowView = inflateView(LayoutIds.pub_bill_row_item, null);
				TextView rowText = (TextView) rowView.findViewById(ViewIds.row_text);
				TextView valueView = (TextView) rowView.findViewById(ViewIds.row_value);
				rowText.setText(nvp.name);
				valueView.setText(nvp.value);

				viewHolder.rowContainer.addView(rowView);
			}
		}
	}
}
