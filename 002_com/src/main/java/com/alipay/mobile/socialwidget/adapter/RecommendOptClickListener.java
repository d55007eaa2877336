/*
 * Single click handler shared by the cells and buttons of the recommendation grid: it reads the
 * option type and person stored as view tags and passes both to the owning adapter's option
 * listener.
 */
package com.alipay.mobile.socialwidget.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;
import com.alipay.mobile.socialwidget.R;

final class RecommendOptClickListener implements OnClickListener {

	RecommendOptClickListener(TaHorizontalListAdapter adapter) {
		owner = adapter;
	}

	@Override
	public final void onClick(View view) {
		int optType = (Integer) view.getTag(R.id.ta_recommend_opt_type);
		RecommendPerson recommendPerson = (RecommendPerson) view.getTag(R.id.ta_recommend_opt_data);
		owner.optListener.onOptionClick(optType, recommendPerson);
	}

	final TaHorizontalListAdapter owner;
}
