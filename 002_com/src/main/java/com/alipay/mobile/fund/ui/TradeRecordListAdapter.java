/*
 * Renders each fund trade record in the trade-record list and sends taps on a row to the matching
 * detail screen. getItemView reuses rows through a TradeRecordViewHolder stored in the view tag.
 * It picks the amount's sign from the amount string and the activity's current record type, shows
 * a memo or weekly rate line when one is present, and hides the last row's divider. itemClick
 * reads the same record back and, based on its filter condition, opens the transfer, bill or
 * freeze detail.
 */
package com.alipay.mobile.fund.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.misc.MoneyUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobile.fund.util.RecordTypeEnum;
import com.alipay.mobile.wealth.common.component.DefaultAutoScrollMoreListAdapter;
import com.alipay.mobilewealth.core.model.models.mfund.FundTradeRecord;

import java.util.Map;

final class TradeRecordListAdapter extends DefaultAutoScrollMoreListAdapter {
	
	final FundTradeRecordActivity activity;
	
	public TradeRecordListAdapter(FundTradeRecordActivity activity, Context paramContext, ListView listview) {
		super(paramContext, listview);
		this.activity = activity;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		TradeRecordViewHolder holder;
        // Only a fresh row inflates the layout and looks up its children; a recycled convertView
        // already carries its holder in the tag, so those lookups are skipped.
        if (convertView == null) {
        	holder = new TradeRecordViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.fund_trade_record_item, null);
            holder.dateView = (TextView) convertView.findViewById(R.id.trade_date);
            holder.typeView = (TextView) convertView.findViewById(R.id.trade_type);
            holder.amountView = (TextView) convertView.findViewById(R.id.trade_amount);
            holder.rateView = (TextView) convertView.findViewById(R.id.week_rate);
            holder.arrowView = convertView.findViewById(R.id.trade_arrow);
            holder.dividerView = convertView.findViewById(R.id.divider);
            // Making the arrow unfocusable stops it from taking focus from the list row, so row
            // clicks still reach itemClick.
            holder.arrowView.setFocusable(false);
            convertView.setTag(holder);
        } else {
        	holder = (TradeRecordViewHolder) convertView.getTag();
        }
        String amount;
		FundTradeRecord ftr = (FundTradeRecord) mListDatas.get(position);
		holder.dateView.setText(ftr.transDate);
		amount = ftr.transAmount;
		// A minus anywhere in the amount marks it negative. The first character is removed and the
		// rest is formatted with a leading minus, e.g. "-12.5" becomes "-" plus
		// formatMoney("12.5"), so the minus is expected to come first.
		if (amount != null && amount.indexOf("-") != -1) {
			holder.amountView.setText(new StringBuilder("-").append(MoneyUtil.formatMoney(amount.substring(1))).toString());
		} else if (StringUtils.equals(RecordTypeEnum.FREEZE.code, activity.recordType.code)) {
			if (StringUtils.isBlank(amount)) {
				amount = "0";
			}
			holder.amountView.setText(MoneyUtil.formatMoney(amount));
		} else {
			holder.amountView.setText(new StringBuilder("+").append(MoneyUtil.formatMoney(amount)).toString());
		}
		// The rate line is reset first because the row may be recycled from a record that showed a
		// rate. Without the reset, an old rate could stay when this record has no memo and no
		// contextMap.
		holder.rateView.setVisibility(View.GONE);
		holder.rateView.setText("");
		String rate;
		Map context;
		// A non-blank memo takes priority; the WEEKRATE_CONTENT entry of contextMap is checked
		// only when there is no memo.
		if (StringUtils.isNotBlank(ftr.memo)) {
			holder.rateView.setVisibility(View.VISIBLE);
			holder.rateView.setText(ftr.memo);
		} else {
			context = ftr.contextMap;
			if (context != null) {
				rate = (String) context.get("WEEKRATE_CONTENT");
				if (StringUtils.isNotBlank(rate)) {
					holder.rateView.setVisibility(View.VISIBLE);
					holder.rateView.setText(rate);
				} else {
					holder.rateView.setVisibility(View.GONE);
				}
			}
		}
		// transItemName is preferred, and transType is used only when the name is null, not when
		// it is empty.
		holder.typeView.setText(
				ftr.transItemName == null ? ftr.transType : ftr.transItemName);
		// Only the final row, at position getCount() - 1, hides its divider; with 5 rows, position
		// 4 has none.
		if (position == getCount() - 1) {
			holder.dividerView.setVisibility(View.GONE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
		}
		// canRedirect decides both the arrow and whether itemClick opens a detail screen.
		if (FundTradeRecordActivity.canRedirect(ftr)) {
			holder.arrowView.setVisibility(View.VISIBLE);
			return convertView;
		} else {
			holder.arrowView.setVisibility(View.GONE);
			return convertView;
		}
	}

	@Override
	protected void itemClick(AdapterView adapterview, View view, int i, long j) {
		// The record comes from getItem at the clicked position, and the same canRedirect test
		// that controls the arrow decides whether anything happens.
		FundTradeRecord ftr = (FundTradeRecord) getItem(i);
		// A negative row id skips navigation, as does a record that canRedirect rejects.
		if (FundTradeRecordActivity.canRedirect(ftr) && j >= 0L) {
			FundSpmTracker.trackClickDefault("a124.b3595.c8310.d14629");
			// filterCondition is looked up as a RecordTypeEnum code, and a null result makes the
			// tap do nothing. PURCHASE and REDEEM share the transfer detail, CONSUME opens the
			// bill detail, FREEZE opens the freeze detail, and any other type does nothing.
			RecordTypeEnum recordtype = RecordTypeEnum.fromCode(ftr.filterCondition);
			if (recordtype != null) {
				if (RecordTypeEnum.PURCHASE == recordtype
						|| RecordTypeEnum.REDEEM == recordtype) {
					activity.openTransferRecordDetail(ftr);
					return;
				}
				if (RecordTypeEnum.CONSUME == recordtype) {
					activity.openBillDetail(ftr);
					return;
				}
				if (RecordTypeEnum.FREEZE == recordtype) {
					// The freeze detail is started through the app's micro-application context,
					// not through the activity itself, with the record's freezeType and
					// transItemName as extras.
					Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(),
							FundFreezeDetailAcitvity_.class);
					intent.putExtra("fundFreezeType", ftr.freezeType);
					intent.putExtra("fundFreezeName", ftr.transItemName);
					activity.mApp.getMicroApplicationContext().startActivity(activity.mApp, intent);
					return;
				}
			}
		}
	}
}
