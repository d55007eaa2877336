/*
 * Caches result-row view providers per Activity and builds each one lazily from an integer type
 * number. getInstance hands out the manager for an Activity and creates it on first request unless
 * that Activity is finishing. getItem asks FlybirdTemplateCache for the template kind of a type
 * number, constructs the matching renderer bound to the Activity, and stores it so later calls
 * with the same number get the same object. release disposes a manager and drops it from the
 * static map, and dispose disposes every cached provider and clears the cache. Until release is
 * called, the static map keeps the Activity as a key.
 */
package com.alipay.android.phone.globalsearch;

import android.app.Activity;

import com.alipay.android.phone.IDisposable;
import com.alipay.android.phone.globalsearch.result.ResultViewProvider;
import com.alipay.android.phone.globalsearch.adapter.AppAdapter;
import com.alipay.android.phone.globalsearch.adapter.BillAdapter;
import com.alipay.android.phone.globalsearch.adapter.ChatAdapter;
import com.alipay.android.phone.globalsearch.adapter.CouponItemRenderer;
import com.alipay.android.phone.globalsearch.adapter.FriendItemRenderer;
import com.alipay.android.phone.globalsearch.adapter.FriendSuggestItemRenderer;
import com.alipay.android.phone.globalsearch.adapter.GiftItemRenderer;
import com.alipay.android.phone.globalsearch.adapter.HelpItemRenderer;
import com.alipay.android.phone.globalsearch.adapter.HomeGlobalRenderer;
import com.alipay.android.phone.globalsearch.adapter.HotNewsRenderer;
import com.alipay.android.phone.globalsearch.adapter.MessageBoxRenderer;
import com.alipay.android.phone.globalsearch.adapter.PublicPlatformRenderer;
import com.alipay.android.phone.globalsearch.adapter.RelatedAdapter;
import com.alipay.android.phone.globalsearch.adapter.StockAdapter;
import com.alipay.android.phone.globalsearch.adapter.SuggestAdapter;
import com.alipay.android.phone.globalsearch.core.FlybirdTemplateCache;
import com.alipay.android.phone.globalsearch.home.AppItemAdapter;
import com.alipay.android.phone.globalsearch.home.GridAdapter;
import com.alipay.android.phone.globalsearch.home.HomeListAdapter;
import com.alipay.android.phone.globalsearch.home.PileUpView;
import com.alipay.android.phone.globalsearch.home.SplitUnitView;
import com.alipay.android.phone.globalsearch.hybrid.view.AboutSearchRenderer;
import com.alipay.android.phone.globalsearch.hybrid.view.BaseItemRenderer;
import com.alipay.android.phone.globalsearch.hybrid.view.HorizontalScrollRenderer;
import com.alipay.android.phone.globalsearch.hybrid.view.MovieRenderer;
import com.alipay.android.phone.globalsearch.hybrid.view.SmallIconRenderer;
import com.alipay.android.phone.globalsearch.hybrid.view.StockRenderer;
import com.alipay.android.phone.globalsearch.item.BottomPaddingItem;
import com.alipay.android.phone.globalsearch.item.FlyBirdItem;
import com.alipay.android.phone.globalsearch.item.LoadingFooterItem;
import com.alipay.android.phone.globalsearch.item.MoreItem;
import com.alipay.android.phone.globalsearch.item.SearchResultItem;
import com.alipay.android.phone.globalsearch.item.SplitLineItem;
import com.alipay.android.phone.globalsearch.item.TitleItem;
import com.alipay.android.phone.globalsearch.items.MovieMoreView;
import com.alipay.android.phone.globalsearch.items.MovieView;
import com.alipay.android.phone.globalsearch.items.NormalMoreView;
import com.alipay.android.phone.globalsearch.items.NormalSiView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ItemViewManager implements IDisposable {

    /**
     * Static registry from each Activity instance to its manager. It is filled by getInstance and
     * emptied per Activity only by release.
     */
    private static Map instances = new HashMap();
    private Activity activity;
    /**
     * Providers cached by boxed type number. Only getItem adds to it, and only dispose empties it.
     */
    private Map items = new HashMap();

    /**
     * Private, so managers exist only through getInstance and each registered Activity has at most
     * one.
     */
    private ItemViewManager(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The finishing check comes first, so a finishing Activity gets null even if a manager is
     * already registered for it. For example, two calls with the same live Activity return one
     * shared manager, and a later call after it starts finishing returns null. Callers must handle
     * null.
     */
    public static ItemViewManager getInstance(Activity activity) {
        if (!activity.isFinishing()) {
            if (!instances.containsKey(activity))
                instances.put(activity, new ItemViewManager(activity));
            return (ItemViewManager) instances.get(activity);
        } else {
            return null;
        }
    }

    /**
     * Does nothing when no manager is registered, so calling it twice is harmless. The manager is
     * disposed before it is removed, so its cached providers are disposed too.
     */
    public static void release(Activity activity) {
        if (instances.containsKey(activity)) {
            ((ItemViewManager) instances.get(activity)).dispose();
            instances.remove(activity);
        }
    }

    /**
     * Builds at most one provider per type number while the cache holds it. For example,
     * getItem(5) called twice constructs a renderer on the first call and returns that same
     * instance on the second. The stored object is cast to ResultViewProvider, so every class
     * built here must implement it.
     */
    public final ResultViewProvider getItem(int i) {
        if (!items.containsKey(i)) {
            Map map1 = items;
            Integer k = i;
            Object item;
            // The switch runs on the template kind looked up for i, but the cache is keyed by i.
            // Two numbers that map to the same kind therefore each get their own instance. A null
            // kind would throw NullPointerException here.
            switch (FlybirdTemplateCache.getInstance().getTemplateByType(i)) {
                case Header:
                    item = new TitleItem(activity);
                    break;
                case More:
                    item = new MoreItem(activity);
                    break;
                case Divier:
                    item = new SplitLineItem(activity);
                    break;
                case Loading:
                    item = new LoadingFooterItem(activity);
                    break;
                case Padding:
                    item = new BottomPaddingItem(activity);
                    break;
                case Help:
                    item = new HelpItemRenderer(activity);
                    break;
                case Chat:
                    item = new ChatAdapter(activity);
                    break;
                case StockOld:
                    item = new StockAdapter(activity);
                    break;
                case Bill:
                    item = new BillAdapter(activity);
                    break;
                case Coupon:
                    item = new CouponItemRenderer(activity);
                    break;
                case MessageBox:
                    item = new MessageBoxRenderer(activity);
                    break;
                case Gift:
                    item = new GiftItemRenderer(activity);
                    break;
                case Default:
                    item = new SearchResultItem(activity);
                    break;
                case Friend:
                    item = new FriendItemRenderer(activity);
                    break;
                // Both platform kinds share one renderer class. Each type number still gets its
                // own cached instance.
                case PublicPlatFormLocal:
                case PublicPlatform:
                    item = new PublicPlatformRenderer(activity);
                    break;
                case Suggest:
                    item = new SuggestAdapter(activity);
                    break;
                case App:
                    item = new AppAdapter(activity);
                    break;
                case HotNews:
                    item = new HotNewsRenderer(activity);
                    break;
                case SuggestFriend:
                    item = new FriendSuggestItemRenderer(activity);
                    break;
                case RelatedSearch:
                    item = new RelatedAdapter(activity);
                    break;
                case AboutSearch:
                    item = new AboutSearchRenderer(activity);
                    break;
                case Movie:
                    item = new MovieRenderer(activity);
                    break;
                case Normal:
                    item = new BaseItemRenderer(activity);
                    break;
                case HScroll:
                    item = new HorizontalScrollRenderer(activity);
                    break;
                case ScrollMovie:
                    item = new MovieView(activity);
                    break;
                case ScrollNormalMore:
                    item = new NormalMoreView(activity);
                    break;
                case ScrollMovieMore:
                    item = new MovieMoreView(activity);
                    break;
                // Both scroll-normal kinds are rendered by the same view class.
                case ScrollNormalSi:
                case ScrollNormal:
                    item = new NormalSiView(activity);
                    break;
                case Stock:
                    item = new StockRenderer(activity);
                    break;
                case NormalSi:
                    item = new SmallIconRenderer(activity);
                    break;
                case PileUp:
                    item = new PileUpView(activity);
                    break;
                case Grid:
                    item = new GridAdapter(activity);
                    break;
                case HomeListTitle:
                    item = new HomeListAdapter(activity);
                    break;
                case GridAppItem:
                    item = new AppItemAdapter(activity);
                    break;
                case HomeGlobal:
                    item = new HomeGlobalRenderer(activity);
                    break;
            case SplitUnit:
                item = new SplitUnitView(activity);
                break;
                // Any kind not listed above falls back to a FlyBirdItem.
                default:
                    item = new FlyBirdItem(activity);
                    break;
            }
            // map1 is the same map as items, so the new provider is stored under the boxed key k.
            map1.put(k, item);
        }
        return (ResultViewProvider) items.get(i);
    }

    /**
     * Clears the Activity reference, disposes every cached provider, and then empties the cache so
     * the next getItem call builds new providers. It does not remove the manager from the static
     * registry; release does that.
     */
    public final void dispose() {
        activity = null;
        for (Iterator iterator = items.values().iterator(); iterator.hasNext();) {
            ((ResultViewProvider) iterator.next()).dispose();
        }

        items.clear();
    }
}
