/*
 * Defines the five recommendation entries. Each binds a drawable id for its icon, a string id for
 * its title and a string id for its search hint. RecommendAdapter reads these package-private
 * fields to draw its rows and to fill the hint of the search it opens.
 */
package com.alipay.android.phone.businesscommon.globalsearch.home;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.StringIds;

public enum RecommendType {

	App(DrawableIds.icon_app, StringIds.recommend_app, StringIds.hint_app),
	Contact(DrawableIds.icon_contact, StringIds.recommend_friend,
			StringIds.hint_friend),
	O2O(DrawableIds.icon_o2o, StringIds.recommend_o2o, StringIds.hint_o2o),
	PublicPlatform(DrawableIds.icon_public_service,
			StringIds.public_service_title, StringIds.hint_lift),
	News(DrawableIds.icon_news, StringIds.recommend_news, StringIds.hint_news);

	/**
	 * Set only in the constructor; they hold resource ids, not resolved values.
	 */
	int iconRes;
	int titleRes;
	int hintRes;
	
	private RecommendType(int iconRes, int titleRes, int hintRes) {
		this.iconRes = iconRes;
		this.titleRes = titleRes;
		this.hintRes = hintRes;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
