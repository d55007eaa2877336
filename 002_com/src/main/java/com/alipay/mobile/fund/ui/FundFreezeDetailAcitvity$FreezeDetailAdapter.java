package com.alipay.mobile.fund.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.misc.AutoScrollMoreListAdapter;
import com.alipay.mobile.common.misc.MoneyUtil;
import com.alipay.mobilewealth.core.model.models.mfund.FundFreezeDetail;

/**
 * 冻结资金明细适配器
 * 
 *
 */
public class FundFreezeDetailAcitvity$FreezeDetailAdapter extends AutoScrollMoreListAdapter {
	/**
	 * Gives access to the activity's rpcRunner and currentPage for paging.
	 */
	final FundFreezeDetailAcitvity activity;

	public FundFreezeDetailAcitvity$FreezeDetailAdapter(FundFreezeDetailAcitvity paramFundFreezeDetailAcitvity, ListView listView) {
		super(listView);
		activity = paramFundFreezeDetailAcitvity;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	@Override
    protected View getItemView(final int section, View convertView, final ViewGroup parent) {
	    FreezeDetailViewHolder viewHolder;
	    // New rows inflate the layout and store a holder in the tag. Recycled rows reuse that
	    // holder.
	    if (convertView == null) {
	        viewHolder = new FreezeDetailViewHolder(this, (byte) 0);
	        convertView = LayoutInflater.from(activity).inflate(R.layout.fund_freeze_record_item, null);
	        viewHolder.dateView=(TextView)convertView.findViewById(R.id.trade_date);
	        viewHolder.typeView=(TextView) convertView.findViewById(R.id.trade_type);
	        viewHolder.amountView=(TextView) convertView.findViewById(R.id.trade_amount);
	        viewHolder.arrowView=convertView.findViewById(R.id.trade_arrow);
	        viewHolder.arrowView.setFocusable(false);
	        convertView.setTag(viewHolder);
	    } else {
	        viewHolder=((FreezeDetailViewHolder) convertView.getTag());
	    }
	    // section indexes straight into mListDatas, so it must be within the loaded data.
	    FundFreezeDetail detail = (FundFreezeDetail) mListDatas.get(section);
	    viewHolder.typeView.setText(detail.freezeType);
	    viewHolder.dateView.setText(detail.freezeDate);
	    String freezeAmout = detail.freezeAmout;
	    viewHolder.amountView.setText(MoneyUtil.formatMoney(freezeAmout));
	    // The arrow is hidden on every row.
	    viewHolder.arrowView.setVisibility(View.GONE);
	    return convertView;
	}

	@Override
	protected View getLoadingView() {
	    return LayoutInflater.from(activity).inflate(R.layout.default_list_loading_more, null);
	}

	@Override
	protected View getFailView() {
	    return null;
	}

	@Override
	protected void onRetry() {
		// do nothing
	}

	@Override
	protected void onAutoLoadMore() {
	    // currentPage is incremented before the request, so after page 1 this asks for page 2 with
	    // size 15. The page number in the result then overwrites it.
	    activity.rpcRunner.start(new Object[]{
	              Integer.valueOf(++activity.currentPage), 
	              Integer.valueOf(15)
	        });
	}

	/**
	 * No row is enabled, so item clicks are never delivered, which matches the empty itemClick.
	 */
	public boolean isEnabled(int position) {
	    return false;
	}

	@Override
	protected void itemClick(AdapterView parent, View view,
			int position, long id) {
		// do nothing
	}
}
