package com.lorrezo.android.o2ohome.controller;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OItemController;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;
import com.lorrezo.android.o2ohome.util.MayLikeLiftManager;

/**
 * Registers a "scrollToMayLike" node action that scrolls the shared main RecyclerView so the
 * position reported by MayLikeLiftManager sits at the list's top edge.
 */
public class QuickGuideController extends O2OItemController {
    public QuickGuideController(MistItem item) {
        super(item);
        registerAction(new ScrollToMayLikeAction());
    }

    private static class ScrollToMayLikeAction implements NodeAction {

        ScrollToMayLikeAction() {
        }

        @Override
        public String name() {
            return "scrollToMayLike";
        }

        @Override
        public void invoke(NodeEvent nodeEvent, String s, Object o) {
            RecyclerView rv = MayLikeLiftManager.getInstance().getMainRecyclerView();
            // When the manager has no main list, the action does nothing.
            if (rv != null) {
                // The cast assumes a LinearLayoutManager; any other layout manager throws
                // ClassCastException.
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                // An offset of 0 aligns the target item's top with the top of the list.
                lm.scrollToPositionWithOffset(MayLikeLiftManager.getInstance().getMayLikeTitlePosition(), 0);
            }
        }
    }
}
