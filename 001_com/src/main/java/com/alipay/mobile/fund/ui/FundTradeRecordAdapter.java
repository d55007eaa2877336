/*
 * Renders fund trade records in an auto-scroll-more list and routes item taps by record type.
 * getItemView reuses rows through a FundTradeRecordViewHolder stored as the row tag. It formats
 * the amount with a sign that depends on the amount text and on the activity's recordType, shows a
 * memo or weekly-rate line, and hides the last row's divider. itemClick opens a transfer detail,
 * bill detail or freeze detail screen, but only for records that
 * FundTradeRecordActivity.canRedirect accepts.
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
import com.alipay.mobile.fund.util.RecordTypeEnum;
import com.alipay.mobile.wealth.common.component.DefaultAutoScrollMoreListAdapter;
import com.alipay.mobilewealth.core.model.models.mfund.FundTradeRecord;

/**
 * 基金交易记录列表适配器
 */
final class FundTradeRecordAdapter extends DefaultAutoScrollMoreListAdapter {
	
    final FundTradeRecordActivity activity;

	public FundTradeRecordAdapter(FundTradeRecordActivity tradeRecordActivity, Context context, ListView lv) {
        super(context, lv);
        activity = tradeRecordActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final View getItemView(int position, View convertView, ViewGroup parent) {
        FundTradeRecordViewHolder viewHolder;
        // A new row is inflated and its views are looked up once. A recycled row gets its holder
        // back from the tag, so the tag must be set on this branch.
        if (null == convertView) {
            viewHolder = new FundTradeRecordViewHolder(this, (byte) 0);
            convertView = LayoutInflater.from(activity).inflate(R.layout.fund_trade_record_item, null);
            viewHolder.tradeDate = (TextView) convertView.findViewById(R.id.trade_date);
            viewHolder.tradeType = (TextView) convertView.findViewById(R.id.trade_type);
            viewHolder.tradeAmount = (TextView) convertView.findViewById(R.id.trade_amount);
            viewHolder.weekRate = (TextView) convertView.findViewById(R.id.week_rate);
            viewHolder.tradeArrow = convertView.findViewById(R.id.trade_arrow);
            viewHolder.divider = convertView.findViewById(R.id.divider);
            // The arrow is kept from taking focus so that tapping the row still fires the list's
            // item click.
            viewHolder.tradeArrow.setFocusable(false);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (FundTradeRecordViewHolder)convertView.getTag();
        }
        
        FundTradeRecord tradeRecord = (FundTradeRecord) this.mListDatas.get(position);
        viewHolder.tradeDate.setText(tradeRecord.transDate);
        
        String transAmount = tradeRecord.transAmount;
        // Any "-" in the text marks the amount as negative, and the first character is removed
        // before formatting. For example, "-12.5" shows as "-" followed by formatMoney("12.5").
        if(transAmount != null && transAmount.indexOf("-") != -1){
        	viewHolder.tradeAmount.setText("-" + MoneyUtil.formatMoney(transAmount.substring(1)));
        }else{
        	// A non-negative freeze record shows no sign, and a blank amount is shown as
        	// formatMoney("0"). Every other record type gets a leading "+".
        	if(StringUtils.equals(RecordTypeEnum.FREEZE.code, activity.recordType.code)){
        		if(StringUtils.isBlank(transAmount)){
        			transAmount = "0";
        		}
        		viewHolder.tradeAmount.setText(MoneyUtil.formatMoney(transAmount));
        	}else{
	        	viewHolder.tradeAmount.setText("+" + MoneyUtil.formatMoney(transAmount));
        	}
        }
        
        // The line is reset first because a recycled row may still show a memo or rate from an
        // earlier record.
        viewHolder.weekRate.setVisibility(View.GONE);
        viewHolder.weekRate.setText("");
        // The memo takes priority over WEEKRATE_CONTENT from contextMap. With no memo and a null
        // contextMap, the line stays hidden.
        if(StringUtils.isNotBlank(tradeRecord.memo)){
        	viewHolder.weekRate.setVisibility(View.VISIBLE);
        	viewHolder.weekRate.setText(tradeRecord.memo);
        }else if(tradeRecord.contextMap != null){
        	String weekRateText = tradeRecord.contextMap.get("WEEKRATE_CONTENT");
        	if(StringUtils.isNotBlank(weekRateText)){
        		viewHolder.weekRate.setVisibility(View.VISIBLE);
        		viewHolder.weekRate.setText(weekRateText);
        	} else {
        		viewHolder.weekRate.setVisibility(View.GONE);
        	}
        }
        
        // Falls back to transType only when transItemName is null, so an empty transItemName shows
        // as empty text.
        viewHolder.tradeType.setText(tradeRecord.transItemName == null ? tradeRecord.transType : tradeRecord.transItemName);
        
        // Only the row at getCount() - 1 hides its divider; with 5 rows that is position 4.
        if (position == this.getCount() - 1)
            viewHolder.divider.setVisibility(View.GONE);
        else
            viewHolder.divider.setVisibility(View.VISIBLE);
        
        if(FundTradeRecordActivity.canRedirect(tradeRecord)){
        	viewHolder.tradeArrow.setVisibility(View.VISIBLE);
        } else {
        	viewHolder.tradeArrow.setVisibility(View.GONE);
        }

        return convertView;
    }
    
    /**
     * Does nothing unless canRedirect accepts the record and itemPosition is non-negative. The
     * record's filterCondition then chooses the screen through RecordTypeEnum.fromCode. An unknown
     * code, or any type not handled below, is ignored.
     */
    protected final void itemClick(AdapterView<?> parent, View view, final int position, final long itemPosition) {
    	final FundTradeRecord tradeRecord = (FundTradeRecord)getItem(position);
    	
    	if(FundTradeRecordActivity.canRedirect(tradeRecord)){
    		if(itemPosition >= 0){
		    	RecordTypeEnum recordType = RecordTypeEnum.fromCode(tradeRecord.filterCondition);
		    	if(recordType != null){
			    	if(RecordTypeEnum.PURCHASE == recordType || RecordTypeEnum.REDEEM == recordType){
			    		activity.openTransferRecordDetail(tradeRecord);
			    	} else if(RecordTypeEnum.CONSUME == recordType){
			    		activity.openBillDetail(tradeRecord);
			    	} else if(RecordTypeEnum.FREEZE == recordType){
			    		// Freeze details are started through the micro application context, with
			    		// the freeze type and item name as extras.
			    		Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), FundFreezeDetailAcitvity_.class);
						intent.putExtra("fundFreezeType", tradeRecord.freezeType);
						intent.putExtra("fundFreezeName", tradeRecord.transItemName);
						activity.mApp.getMicroApplicationContext().startActivity(activity.mApp, intent);
			    	}
		    	}
    		}
    	}
    }
}
