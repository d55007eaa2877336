/*
 * Feeds card models to a list view, building each row through a card template service for the
 * wealth tab. Each distinct alert string gets a view type number in order of first appearance, and
 * a recycled view is reused only when its stored alert tag matches the card's alert. A row that
 * fails to build is replaced by an empty view tagged "empty", so getView never returns null.
 */
package com.alipay.android.widget.fortune;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alipay.android.render.engine.CardTemplateService;
import com.alipay.android.render.engine.model.BaseCardModel;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.render.engine.viewbiz.EmptyItemView;
import com.alipay.android.widget.fortune.view.FortuneHomeView;
import com.alipay.android.widget.fortunehome.R;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 首页adapter
 */
public class FortuneWidgetAdapter extends BaseAdapter {
	/**
	 * Maps each alert string to its view type number; entries are only added, never removed, so a
	 * number stays the same across setCards calls.
	 */
	private HashMap alertTypes;
	private List cards;
	private FortuneHomeView homeView;
    CardTemplateService cardTemplateService;

	public FortuneWidgetAdapter(FortuneHomeView view) {
        cardTemplateService = new CardTemplateService("ALIPAY_WEALTH_TAB");
        alertTypes = new LinkedHashMap();
		homeView = view;
		cards = new LinkedList();
	}

	/**
	 * 替换空白view
	 */
	private View replaceNullView(View view, String alert) {
		if (view == null) {
			LoggerUtils.reportBizError("FortuneWidgetAdapter",
					"生成卡片异常,使用0高度的空view替位，alert = " + alert);
			view = new EmptyItemView(homeView.getContext());
			view.setTag("empty");
		}
		return view;
	}

	/**
	 * For cards with alerts A, B, A on an empty map, A gets 0 and B gets 1; the second A is
	 * skipped because containsKey is already true.
	 */
	private void updateAlertTypes() {
		Iterator iterator = cards.iterator();
		BaseCardModel baseCardModel;
		while (iterator.hasNext()) {
			baseCardModel = (BaseCardModel) iterator.next();
			String alert = baseCardModel.alert;
			if (!alertTypes.containsKey(alert)) {
				alertTypes.put(alert, alertTypes.size());
			}
		}
	}

	public BaseCardModel getCard(int position) {
		return (BaseCardModel) cards.get(position);
	}

	public void setCards(List newCards) {
		// A null list leaves the current cards untouched, while an empty list clears them.
		if (newCards == null)
			return;
		if (cards != null)
			cards.clear();

		cards.addAll(newCards);
		//更新view type
		updateAlertTypes();
		// View types are updated before the list is told to redraw, so getItemViewType finds every
		// alert.
		notifyDataSetChanged();
	}

	public int getCount() {
		return cards != null ? cards.size() : 0;
	}

	public Object getItem(int position) {
		return getCard(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * With the map A=0, B=1, a card with alert B returns type 1.
	 */
	public int getItemViewType(int i) {
		BaseCardModel card = getCard(i);
		String alert = card.alert;
		Integer type = (Integer) alertTypes.get(alert);
		// A card whose alert has no type is never recycled.
		if (type == null)
			type = AdapterView.ITEM_VIEW_TYPE_IGNORE;
		if (type < 0) {
			LoggerUtils.logDebug("FortuneWidgetAdapter", alert
					+ ":failed to get view type!!!");
			type = AdapterView.ITEM_VIEW_TYPE_IGNORE;
		}

		return type;
	}

	public int getViewTypeCount() {
		// A fixed count of 199; the numbers in alertTypes grow by one for each new alert seen.
		return 199;
	}

    public View getView(int i, View aview, ViewGroup viewgroup) {
        View mView = null;
        BaseCardModel card = getCard(i);
        String alert = card.alert;
        String convertViewAlterTag = null;
        Activity activity;
        // 仅复用alert相同的convertView
        if (aview != null) {
            // The tag set on the view in an earlier getView call; String.valueOf turns a missing
            // tag into "null".
            Object convertViewTag = aview.getTag(R.id.id_card_view_alert_tag);
            convertViewAlterTag = String.valueOf(convertViewTag);
            LoggerUtils.logInfo("FortuneWidgetAdapter", "convertViewAlterTag = " + convertViewAlterTag + ", currentAlert = " + alert);
            if (!TextUtils.equals(alert, convertViewAlterTag)) {
                aview = null;
                LoggerUtils.logInfo("FortuneWidgetAdapter", "Alert Tag not equal!!");
            }
        } else {
            LoggerUtils.logInfo("FortuneWidgetAdapter", "convertView Null!");
            aview = null;
        }
        // Any exception while building leaves mView null, so the empty replacement view is
        // returned instead.
        try {
            activity = (Activity) homeView.getContext();
            mView = cardTemplateService.createCardView(activity, aview, card);
            LoggerUtils.logInfo("FortuneWidgetAdapter", alert + " isReused ? " + (aview != null));
            mView.setTag(R.id.id_card_view_alert_tag, alert);
            LoggerUtils.logInfo("FortuneWidgetAdapter", "setTag = " + alert);
        } catch (Exception e) {
            LoggerUtils.reportBizError("FortuneWidgetAdapter", "生成卡片异常，alert = " + alert + "e = " + e);
        }
        // Falls back to the empty view when no card view was built.
        return replaceNullView(mView, alert);

    }
}
