/*
 * Pre-handles touch events for the home list. On each ACTION_DOWN it forwards the event to the
 * header view, refreshes the list rectangle, then passes it to every attached child that
 * implements IOnListViewOnTouchListener; other actions are ignored.
 */
package com.alipay.android.widget.fortune.view;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.render.engine.viewcommon.IOnListViewOnTouchListener;

class HomeTouchListener implements RefreshListViewPreHandleTouchEvent.OnPreHandleTouchEventListener {

    final FortuneHomeView homeView;

    HomeTouchListener(FortuneHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onPreHandleTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (homeView.headerView != null) {
                homeView.headerView.onActionDown(ev);
            }
            // The rectangle is refreshed before any child sees the event.
            homeView.updateListViewRect();
            // getChildCount covers only the currently attached child views, not every adapter
            // item.
            for (int i = 0; i < homeView.listView.getChildCount(); i++) {
                View childAt = homeView.listView.getChildAt(i);
                if (childAt instanceof IOnListViewOnTouchListener) {
                    ((IOnListViewOnTouchListener) childAt).onActionDown(ev);
                }
            }
        }
    }
}
