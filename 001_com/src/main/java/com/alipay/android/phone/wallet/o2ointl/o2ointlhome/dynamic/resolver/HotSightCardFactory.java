/*
 * Supplies the two child views of one card's ViewSwitcher: first an image page, then, if the card
 * has info to show, an info page. The constructor finds which info keys the card has and stacks
 * the pages so that successive makeView calls pop page 0 and then page 1. Any call after that gets
 * an empty View. Each page is tagged under TAG_CONTENT, either with "img" or with the card's info
 * key list, and HotSightFlipper and HotSightResolver.showView read that tag later. The constructor
 * also adds the card's position to the resolver's image pool.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher.ViewFactory;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.PutiLog;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlImageBrowserHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.R;

import java.util.LinkedList;

class HotSightCardFactory implements ViewFactory {
    private ViewGroup mContainer;
    private JSONObject mData;
    private int mIndex;
    /**
     * Indexes into INFO_KEYS that this card has data for. The same list becomes the info page's
     * TAG_CONTENT, and showView rotates it in place.
     */
    private LinkedList<Integer> mInfoKeySet = new LinkedList<Integer>();
    private String[] mLayout;
    /**
     * Pages still to hand out, top first. resolve checks size() > 1 before calling setFactory,
     * because that call pops the stack.
     */
    LinkedList<Integer> mPageStack = new LinkedList<Integer>();
    final HotSightResolver resolver;

    public HotSightCardFactory(HotSightResolver resolver, ViewGroup container, JSONObject data, int index) {
        this.resolver = resolver;
        this.mContainer = container;
        this.mData = data;
        this.mIndex = index;
        // Position 0 is the big card. The "big" flag is written into the card JSON, which resolve
        // passes as a clone, before any binding.
        boolean big = index == 0;
        this.mData.put("big", Boolean.valueOf(big));
        // Both pages' layout names come from _config as read in resolve. The big and small arrays
        // share the page 0 layout.
        this.mLayout = big ? resolver.mBigCardLayout : resolver.mSmallCardLayout;
        // The big card offers all three info keys; small cards offer only key 0, the tags.
        int keySize = index == 0 ? 3 : 1;
        for (int i = 0; i < keySize; i++) {
            if (data.containsKey(HotSightResolver.INFO_KEYS[i])) {
                Object value = data.get(HotSightResolver.INFO_KEYS[i]);
                // A key counts unless its value is an empty JSON array. Non-array values count,
                // even a null value under a present key.
                if (!(value instanceof JSONArray) || !((JSONArray) value).isEmpty()) {
                    this.mInfoKeySet.add(Integer.valueOf(i));
                }
            }
        }
        // Push order matters: page 1 goes under page 0, so the first makeView call yields the
        // image page. A card with no info keys gets only page 0, and its switcher's second child
        // is a blank View.
        if (!this.mInfoKeySet.isEmpty()) {
            this.mPageStack.push(Integer.valueOf(1));
        }
        this.mPageStack.push(Integer.valueOf(0));
        resolver.mImagePool.addLast(String.valueOf(index));
    }

    public View makeView() {
        if (this.mPageStack.isEmpty()) {
            return new View(this.mContainer.getContext());
        }
        Actor actor = new Actor();
        int page = this.mPageStack.pop().intValue();
        View view = PutiInflater.from(this.mContainer.getContext()).inflate(this.mLayout[page], this.mContainer, false, "hot_sight", "");
        TextView numberView = (TextView) view.findViewWithTag("cardIndex");
        // Cards are numbered from 1 on screen.
        numberView.setText(String.valueOf(this.mIndex + 1));
        if (this.resolver.mFont != null) {
            numberView.setTypeface(this.resolver.mFont);
            // Below 300 dpi the number is drawn 1 dp smaller.
            if (numberView.getResources().getDisplayMetrics().densityDpi < 300) {
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberView.getTextSize() - ((float) CommonUtils.dp2Px(1.0f)));
            }
        }
        PutiBinder.from().bind("com.alipay.android.phone.wallet.o2ointl.o2ointlhome", view, this.mData, actor);
        // BG_COLOR has five entries, one per position, so mIndex must stay below 5; mLimit keeps
        // it there.
        view.setBackgroundColor(HotSightResolver.BG_COLOR[this.mIndex]);
        PutiLog.d("makeView mIndex=" + this.mIndex + " page=" + page);
        if (page == 0) {
            view.setTag(HotSightResolver.TAG_CONTENT, "img");
            // Small cards halve the index block's top margin; the big card instead lets the shop
            // name wrap to two lines.
            if (this.mIndex > 0) {
                ((MarginLayoutParams) view.findViewWithTag("indexContainer").getLayoutParams()).topMargin /= 2;
            } else {
                TextView shopName = (TextView) view.findViewWithTag("shopName");
                if (shopName != null) {
                    shopName.setSingleLine(false);
                    shopName.setMaxLines(2);
                }
            }
            // The container's measured size is the image target. resolve measures the root view
            // before setFactory so these sizes are set.
            O2oIntlImageBrowserHelper.getInstance().bindImage((ImageView) view.findViewWithTag("shop_image"), this.mData.getString(HotSightAttrs.imageUrl), R.drawable.intl_home_default_ad_theme, this.mContainer.getMeasuredWidth(), this.mContainer.getMeasuredHeight(), "O2OIntl_home_mc");
            LinearLayout bottomIconContainer = (LinearLayout) view.findViewWithTag("bottomIconContainer");
            LinearLayout rightIconContainer = (LinearLayout) view.findViewWithTag("rightIconContainer");
            // The big card shows its icons in a horizontal row at the bottom; small cards show
            // them in a column on the right.
            if (this.mIndex == 0) {
                rightIconContainer.setVisibility(View.GONE);
                this.resolver.showIconList(bottomIconContainer, true, this.mData);
            } else {
                bottomIconContainer.setVisibility(View.GONE);
                this.resolver.showIconList(rightIconContainer, false, this.mData);
            }
        } else {
            // The info page keeps its Actor for promotion binding in showView, plus the key list
            // that showView rotates. noAnimation true forces the first key to render.
            view.setTag(HotSightResolver.TAG_ACTOR, actor);
            view.setTag(HotSightResolver.TAG_CONTENT, this.mInfoKeySet);
            this.resolver.showView(view, this.mData, this.mIndex, true);
        }
        return view;
    }
}
