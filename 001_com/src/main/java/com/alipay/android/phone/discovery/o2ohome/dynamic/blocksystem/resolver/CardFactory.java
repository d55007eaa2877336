/*
 * Builds the two pages of one shop's ViewSwitcher slot. The constructor decides which pages exist
 * by filling pageStack, and each makeView call pops one, so the first child is the image page and
 * the second is the info page or a blank View. Slot 0 is the big card, with its own layouts and up
 * to four info keys; the other slots use the small layouts and one key.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.TextView;
import android.widget.ViewSwitcher.ViewFactory;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.PutiLog;

import java.util.LinkedList;

class CardFactory implements ViewFactory {
    String[] layouts;
    ViewGroup container;
    JSONObject data;
    int index;
    /**
     * Pages still to build, top first: 0 is the image layout and 1 is the info layout.
     */
    LinkedList<Integer> pageStack;
    /**
     * Indexes into INFO_KEYS that this shop has data for; HotSightResolver.showView rotates this
     * list to choose what the info page shows.
     */
    LinkedList<Integer> infoKeySet;
    final HotSightResolver resolver;

    CardFactory(HotSightResolver res, ViewGroup container, JSONObject data, int index) {
        this.resolver = res;
        pageStack = new LinkedList<Integer>();
        infoKeySet = new LinkedList<Integer>();
        this.container = container;
        this.data = data;
        this.index = index;
        // Seen by the bound templates; data is the clone made in resolve, so the shop list itself
        // keeps no "big" key.
        data.put("big", index == 0);
        layouts = index == 0 ? res.layout : res.layout_s;
        int base;
        // Only the big card checks all four keys; small cards check just the first, so their info
        // page can only show displayGoodsNames.
        if (index == 0) {
            base = 4;
        } else {
            base = 1;
        }
        for (int i = 0; i < base; i++) {
            if (data.containsKey(HotSightResolver.INFO_KEYS[i])) {
                infoKeySet.add(i);
            }
        }
        if (!infoKeySet.isEmpty()) {
            pageStack.push(1);
        }
        // Pushed last so it pops first: a shop with info keys gets [0,1], one without gets [0].
        pageStack.push(0);
        // Every new card starts counted as showing its image; resolve then moves one index to
        // infoPool.
        res.imagePool.addLast(String.valueOf(index));
    }

    @Override
    public View makeView() {
        // Reached on the second call for a shop with no info keys, so the switcher's second child
        // is empty.
        if (pageStack.isEmpty()) {
            return new View(container.getContext());
        }
        Actor actor = new Actor();
        int selector = pageStack.pop();
        View card = PutiInflater.from(container.getContext()).inflate(layouts[selector], null,
                "hot_sight", "");
        // Bound first, so the length read below is that of the shop's own score.
        PutiBinder.from().bind("com.alipay.android.phone.discovery.o2ohome", card, data, actor);
        TextView hotScore = (TextView) card.findViewWithTag("hotScore");
        if (resolver.font != null) {
            hotScore.setTypeface(resolver.font);
            // A score longer than two characters, such as "9.8", drops to 21dp; screens under 300
            // dpi then take another 1dp off.
            if (hotScore.getText().length() > 2) {
                hotScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtils.dp2Px(21));
            }
            if (hotScore.getResources().getDisplayMetrics().densityDpi < 300) {
                hotScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, hotScore.getTextSize() - CommonUtils.dp2Px(1));
            }
        }
        card.setBackgroundColor(HotSightResolver.BGCOLOR[index]);
        PutiLog.d("makeView index=" + index + " page=" + selector);
        // Flipper reads this "img" marker to tell which page a switcher is about to show.
        if (selector == 0) {
            card.setTag(HotSightResolver.TAG_CONTENT, "img");
            if (index > 0) {
                View fix = card.findViewWithTag("hotScoreBlock");
                MarginLayoutParams lp = (MarginLayoutParams) fix.getLayoutParams();
                // Small cards halve the score block's top margin; the big card instead lets the
                // shop name wrap to two lines.
                lp.topMargin = lp.topMargin / 2;
            } else {
                TextView shopName = (TextView) card.findViewWithTag("shopName");
                if (shopName != null) {
                    shopName.setSingleLine(false);
                    shopName.setMaxLines(2);
                }
            }
        } else {
            //Tag 67108865
            card.setTag(HotSightResolver.TAG_ACTOR, actor);
            // The live key list is shared with showView, and the first fill passes sync true so
            // that a single key is still drawn.
            card.setTag(HotSightResolver.TAG_CONTENT, infoKeySet);
            resolver.showView(card, data, index, true);
        }
        return card;
    }
}
