/*
 * Binds a list of PayChannel rows to list rows, showing each channel's description and amount, or
 * a reward button in place of the amount for channels whose extInfo has chBizType equal to SV. A
 * config switch read once in the constructor can turn the reward button off for the adapter's
 * whole life. Rows are recycled through a ChannelViewHolder kept in the view tag. For a clickable
 * reward button, a HitAreaExpander is posted to the row; it enlarges the touch area and attaches
 * the reward click, whose listener and result callback read the adapter's bizNo and context.
 */
package com.alipay.mobile.onsitepay.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.onsitepay.Color2;
import com.alipay.mobile.onsitepay.Dimen;
import com.alipay.mobile.onsitepay.Drawable2;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay.Layout2;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay9.utils.AppServices;

import java.util.List;

public final class ChannelAdapter extends BaseAdapter {
	/**
	 * Starts true; only the constructor clears it, when the reward config switch reads YES.
	 */
	boolean rewardEnabled = true;
	/**
	 * Raw list whose elements getView casts to PayChannel; getCount returns its size, so it must
	 * not be null.
	 */
	List channels;
	Context context;
	String bizNo;
	/**
	 * When true, every reward-eligible row shows a disabled, already-rewarded button instead of a
	 * clickable one.
	 */
	public boolean rewarded;

	private LayoutInflater inflater;

	public ChannelAdapter(Context c, List list, String bizNo) {
		this.inflater = LayoutInflater.from(c);
		this.channels = list;
		context = c;
		this.bizNo = bizNo;

		String switchOn = AppServices.getConfigService().getConfig("ONSITEPAY_REWARD_INVALID_SWITCH");
		// The comparison is case-insensitive, so "yes" also disables rewards; a missing key
		// returns null and leaves them on.
		if (switchOn != null && TextUtils.equals(switchOn.toUpperCase(), "YES"))
			rewardEnabled = false;
	}

	@Override
	public final int getCount() {
		return this.channels.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ChannelViewHolder holder;
		// Only a freshly inflated row looks up its three text views; a recycled row reuses the
		// holder saved in its tag.
		if(convertView == null){
			holder = new ChannelViewHolder(this);
			convertView = inflater.inflate(Layout2.pay_chanel_layout, null);
			holder.nameView=(APTextView)convertView.findViewById(Id.channel_name);
			holder.amountView=(APTextView)convertView.findViewById(Id.channel_amount);
			holder.rewardView=(APTextView)convertView.findViewById(Id.reward);

			convertView.setTag(holder);
		}
		else
			holder = (ChannelViewHolder)convertView.getTag();

		final PayChannel channel = (PayChannel) this.channels.get(position);
		holder.nameView.setText(channel.payToolDesc);
		holder.amountView.setText(channel.payAmount);

		if (rewardEnabled) {
			// A channel with null extInfo is treated as not reward-eligible.
			boolean valid = channel.extInfo != null && TextUtils.equals("SV", channel.extInfo.get("chBizType"));
			if (valid) {
				holder.amountView.setVisibility(View.GONE);
				holder.rewardView.setVisibility(View.VISIBLE);
				if (rewarded) {
					holder.rewardView.setClickable(false);          // disable reward clicking
					holder.rewardView.setText(OnsitePayStrings.already_rewarded);
					holder.rewardView.setBackgroundDrawable(context.getResources().getDrawable(Drawable2.reward_btn_bg_disabled));
				} else {
					// The expander below is posted so it runs in a later UI-thread pass, when the
					// button has bounds for getHitRect.
					holder.rewardView.setClickable(true);
					holder.rewardView.setText(OnsitePayStrings.reward_txt);
					holder.rewardView.setBackgroundDrawable(context.getResources().getDrawable(Drawable2.reward_btn_bg));

					// expand hit area of reward view for touch delegate
					convertView.post(new HitAreaExpander(this, holder, convertView, channel));
				}
			} else {
				// Both non-reward branches reset visibility, because a recycled row may still show
				// the reward button.
				holder.amountView.setVisibility(View.VISIBLE);
				holder.rewardView.setVisibility(View.GONE);
			}
		} else {
			holder.amountView.setVisibility(View.VISIBLE);
			holder.rewardView.setVisibility(View.GONE);
		}

		Resources resources = context.getResources();
		// A cutOff channel uses another colour for both name and amount; the reward view keeps its
		// own colour.
		int color = !channel.cutOff ? Color2.pay_info_color : Color2.cutoff_info_color ;
		color = resources.getColor(color);
		holder.nameView.setTextColor(color);
		holder.amountView.setTextColor(color);

		// Every row except the first gets top padding from channel_list_migration_top; the first
		// is reset to zero because a recycled view may still carry that padding.
		if (position != 0) {
			convertView.setPadding(0,context.getResources().getDimensionPixelOffset(Dimen.channel_list_migration_top), 0, 0);
		} else {
			convertView.setPadding(0, 0, 0, 0);
		}
		return convertView;
	}
}
