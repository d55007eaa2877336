/*
 * Backs a suggestion list where each row shows a suggestion's word on the left and its desc on the
 * right. The constructor reads the screen width and margin once, and getView uses them to split
 * the row width between the two texts. The right text gets its full measured width unless that
 * would leave the left text less than a fixed minimum. The list set through addDatas is read by
 * getCount, getItem and getView.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oSuggestInfo;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.List;

public class O2oIntlSearchTipsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List datas;
	private int horizontalMargin;
	private int screenWidth;

	public O2oIntlSearchTipsAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		// two 10dp side margins plus 1px
		horizontalMargin = 2 * CommonUtils.dp2Px(10) + 1;
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
	}

	/**
	 * Replaces the current list with the one given and redraws; null makes getCount return 0, so
	 * no rows show.
	 */
	public void addDatas(List datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
    public int getCount() {
	    return datas == null ? 0 : datas.size();
    }

	/**
	 * Casts without checks, so position must be below getCount and the list must hold only
	 * O2oSuggestInfo items.
	 */
	@Override
    public O2oSuggestInfo getItem(int position) {
	    return (O2oSuggestInfo) datas.get(position);
    }

	@Override
    public long getItemId(int position) {
	    return position;
    }

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		O2oIntlSearchTipsAdapter$ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_search_suggest, parent, false);
			// Turned off so the row itself does not take focus or clicks.
			convertView.setFocusable(false);
			convertView.setClickable(false);
			holder = new O2oIntlSearchTipsAdapter$ViewHolder();
			holder.leftTextView = (TextView) convertView.findViewById(R.id.left_textview);
			holder.rightTextView = (TextView) convertView.findViewById(R.id.right_textview);
			convertView.setTag(holder);
		} else {
			holder = (O2oIntlSearchTipsAdapter$ViewHolder) convertView.getTag();
		}
		// If measuring fails, the error is only logged and setText is
		// never reached, so a recycled row keeps its previous text.
		try {
			int rightTextIdealWidth = ((O2oSuggestInfo)datas.get(position)).desc == null ? 0 : (int) holder.rightTextView.getPaint().measureText(((O2oSuggestInfo)datas.get(position)).desc); 	// ideal width of the right text
		    // Minimum width kept for the left text, measured from a fixed sample string in the
		    // right view's paint.
		    int rightTextMinWidth = (int) holder.rightTextView.getPaint().measureText("\u6d4b\u6d4b\u6d4b");	// minimum width of the right text
		    int leftWidth = screenWidth - rightTextIdealWidth - horizontalMargin;	// width left for the left text
		    // Example with screenWidth 1080, horizontalMargin 61 and minimum 120: a right text of
		    // 900 gives 1081 > 1080, so right is capped at 899 and left at 120; a right text of
		    // 300 fits, so left gets 1080 - 300 - 61 = 719.
		    if (rightTextIdealWidth + horizontalMargin + rightTextMinWidth > screenWidth) {
		    	holder.rightTextView.setMaxWidth(screenWidth - horizontalMargin - rightTextMinWidth);     // right max width
		    	holder.leftTextView.setMaxWidth(rightTextMinWidth);      // left max width
		    } else {
		    	holder.rightTextView.setMaxWidth(rightTextIdealWidth);     // right max width
		    	holder.leftTextView.setMaxWidth(leftWidth);      // left max width
		    }
		    holder.leftTextView.setText(((O2oSuggestInfo)datas.get(position)).word);
		    holder.rightTextView.setText(((O2oSuggestInfo)datas.get(position)).desc);
		} catch (Exception e) {
			LogCatLog.e("SearchTipsAdapter", "Exceptin Happened : " + e);
		}
		return convertView;
    }
	
}
