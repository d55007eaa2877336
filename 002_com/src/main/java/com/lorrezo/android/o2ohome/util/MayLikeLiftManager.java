/*
 * Keeps a single shared handle on the home page's "may like" lift area: its container, the main
 * fragment and the Mist item shown there. init and setMistItem store weak references, getters
 * return null or -1 once those are gone, and dismiss empties the container and releases the item.
 */
package com.lorrezo.android.o2ohome.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.fragment.KBMainFragment;
import com.lorrezo.android.mist.flex.MistItem;

import java.lang.ref.WeakReference;

/***
 * 首页猜你喜欢上移封装
 */
public class MayLikeLiftManager {
    /**
     * Weak references let the views and fragment be garbage-collected while this singleton
     * outlives them.
     */
    private WeakReference mistItem;
    private WeakReference container;
    private WeakReference mainFragment;
    private Runnable callback;

    private static volatile MayLikeLiftManager instance;

    private static final Object instanceLock = new Object();

    private MayLikeLiftManager() {}

    /**
     * Double-checked locking; the volatile field ensures other threads see a fully built instance.
     */
    public static MayLikeLiftManager getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new MayLikeLiftManager();
                }
            }
        }
        return instance;
    }

    /**
     * The container is emptied first, then any pending callback is removed from the item's UI
     * handler before the item is cleared. The callback field itself is kept.
     */
    public void dismiss() {
        if (null != container) {
            ViewGroup conainer = (ViewGroup) container.get();
            if (null != conainer) {
                conainer.removeAllViews();
            }
        }

        if (null != mistItem) {
            MistItem mistItem = (MistItem) this.mistItem.get();
            if (null != mistItem) {
                if (null != callback) {
                    mistItem.getMistContext().getUiHandler().removeCallbacks(callback);
                }
                mistItem.clear();
                this.mistItem.clear();
                this.mistItem = null;
            }
        }
    }

    public ViewGroup getContainer() {
        return container != null ? (ViewGroup) container.get() : null;
    }

    public RecyclerView getMainRecyclerView(){
        // Returns null when init never saw a KBMainFragment or it has been collected.
        return mainFragment != null && mainFragment.get() != null ? ((KBMainFragment) mainFragment.get()).getMainRecyclerView() : null;
    }

    public int getMayLikeTitlePosition(){
        // Returns -1 under the same conditions as getMainRecyclerView.
        return mainFragment != null && mainFragment.get() != null ? ((KBMainFragment) mainFragment.get()).getAdapter().getPageTitlePositionForLorrezo() : -1;
    }

    public void init(View view) {
        if (null != view) {
            // mainFragment is stored only when the given view is itself a KBMainFragment;
            // otherwise it keeps its earlier value.
            this.container = new WeakReference(view.findViewById(R.id.may_like_lift_container));
            if (view instanceof KBMainFragment){
                this.mainFragment = new WeakReference(view);
            }
        }
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public void setMistItem(MistItem mistItem) {
        this.mistItem = new WeakReference(mistItem);
    }
}
