/*
 * Maps an integer layout type to the ClickActionHandler that serves it. getHandler builds a
 * handler on the first request for a type and caches it in a HashMap keyed by that type, so later
 * requests for the same type get the same instance. Handlers are built with the activity held at
 * that moment. release releases every cached handler and empties the cache, so a later getHandler
 * builds fresh handlers, now with a null activity.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.Releasable;
import com.alipay.android.phone.globalsearch.adapter2.AppItemAdapter;
import com.alipay.android.phone.globalsearch.adapter2.BillAdapter;
import com.alipay.android.phone.globalsearch.adapter2.ChatItemView;
import com.alipay.android.phone.globalsearch.adapter2.CouponItemView;
import com.alipay.android.phone.globalsearch.adapter2.DefaultItemView;
import com.alipay.android.phone.globalsearch.adapter2.FlyBirdItemView;
import com.alipay.android.phone.globalsearch.adapter2.FriendItemView;
import com.alipay.android.phone.globalsearch.adapter2.FriendSuggestAdapter;
import com.alipay.android.phone.globalsearch.adapter2.GiftAdapter;
import com.alipay.android.phone.globalsearch.adapter2.HelpAdapter;
import com.alipay.android.phone.globalsearch.adapter2.HotNewsAdapter;
import com.alipay.android.phone.globalsearch.adapter2.LoadingFooterAdapter;
import com.alipay.android.phone.globalsearch.adapter2.MessageBoxAdapter;
import com.alipay.android.phone.globalsearch.adapter2.MoreItemFactory;
import com.alipay.android.phone.globalsearch.adapter2.PaddingAdapter;
import com.alipay.android.phone.globalsearch.adapter2.PublicPlatformAdapter;
import com.alipay.android.phone.globalsearch.adapter2.RelatedSearchAdapter;
import com.alipay.android.phone.globalsearch.adapter2.SplitLineItemView;
import com.alipay.android.phone.globalsearch.adapter2.StockAdapter;
import com.alipay.android.phone.globalsearch.adapter2.SuggestAdapter;
import com.alipay.android.phone.globalsearch.adapter2.TitleAdapter;

import java.util.HashMap;
import java.util.Map;

public final class SearchHandlerFactory implements Releasable {
    private Activity activity;
    /**
     * Holds at most one handler per layout type key; every switch branch assigns a new object, so
     * no null value is ever stored.
     */
    private Map<Integer, ClickActionHandler> handlers;

    public SearchHandlerFactory(Activity activity) {
        this.handlers = new HashMap();
        this.activity = activity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // Creates and caches one handler per layout type.
    public final ClickActionHandler getHandler(int layoutType) {
        // The cache is keyed by the exact value, so paired types share a class but not an
        // instance: getHandler(21) and then getHandler(11) create two separate DefaultItemView
        // objects, while a second getHandler(21) returns the first one.
        if (!this.handlers.containsKey(Integer.valueOf(layoutType))) {
            ClickActionHandler handler = null;
            // Values 11 to 16 and the matching 21 to 26 map pairwise to the same class, 106 and
            // 112 both map to PublicPlatformAdapter, and the other cases from 100 to 114 each have
            // their own class.
            switch (layoutType) {
                case 11:
                case 21:
                    handler = new DefaultItemView(this.activity);
                    break;
                case 12:
                case 22:
                    handler = new TitleAdapter(this.activity);
                    break;
                case 13:
                case 23:
                    handler = new MoreItemFactory(this.activity);
                    break;
                case 14:
                case 24:
                    handler = new CouponItemView(this.activity);
                    break;
                case 15:
                case 25:
                    handler = new ChatItemView(this.activity);
                    break;
                case 16:
                case 26:
                    handler = new MessageBoxAdapter(this.activity);
                    break;
                case 100:
                    handler = new HelpAdapter(this.activity);
                    break;
                case 101:
                    handler = new StockAdapter(this.activity);
                    break;
                case 102:
                    handler = new BillAdapter(this.activity);
                    break;
                case 103:
                    handler = new GiftAdapter(this.activity);
                    break;
                case 104:
                    handler = new PaddingAdapter(this.activity);
                    break;
                case 105:
                    handler = new FriendItemView(this.activity);
                    break;
                case 106:
                case 112:
                    handler = new PublicPlatformAdapter(this.activity);
                    break;
                case 107:
                    handler = new SuggestAdapter(this.activity);
                    break;
                case 108:
                    handler = new AppItemAdapter(this.activity);
                    break;
                case 109:
                    handler = new HotNewsAdapter(this.activity);
                    break;
                case 110:
                    handler = new SplitLineItemView(this.activity);
                    break;
                case 111:
                    handler = new FriendSuggestAdapter(this.activity);
                    break;
                case 113:
                    handler = new RelatedSearchAdapter(this.activity);
                    break;
                case 114:
                    handler = new LoadingFooterAdapter(this.activity);
                    break;
                // Any value not listed, for example 0, 17 or 120, falls back to a FlyBirdItemView,
                // and that fallback is also cached under the value it was asked for.
                default:
                    handler = new FlyBirdItemView(this.activity);
                    break;
            }
            this.handlers.put(Integer.valueOf(layoutType), handler);
        }
        return this.handlers.get(Integer.valueOf(layoutType));
    }

    @Override
    public final void release() {
        this.activity = null;
        // Releases every cached handler first; clearing afterwards means the next getHandler call
        // builds new instances instead of returning released ones.
        for (ClickActionHandler h : this.handlers.values()) {
            h.release();
        }
        this.handlers.clear();
    }
}
