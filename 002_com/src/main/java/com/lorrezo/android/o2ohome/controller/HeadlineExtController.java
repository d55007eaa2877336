/*
 * Adds a "didScroll" action to a paging Mist item. On each scroll event it reads the PagingView's
 * current page index and logs an exposure under the passed "spmId", carrying the id of the
 * matching entry in "contentList".
 */
package com.lorrezo.android.o2ohome.controller;

import com.alibaba.fastjson.JSONArray;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;
import com.lorrezo.android.mist.flex.node.paging.PagingView;

import java.util.Collections;
import java.util.Map;

public class HeadlineExtController extends PagingController {

    public HeadlineExtController(MistItem mistItem) {
        super(mistItem);
        registerAction(new DidScrollAction());
    }


    class DidScrollAction implements NodeAction {
        @Override
        public String name() {
            return "didScroll";
        }

        @Override
        public void invoke(NodeEvent nodeEvent, String s, Object o) {
            // The event's view must be a PagingView, or the cast fails.
            PagingView pagingView = (PagingView)nodeEvent.view;
            Map<String, Object> arg = (Map<String, Object>)o;
            JSONArray content = (JSONArray)arg.get("contentList");
            String spmId = (String)arg.get("spmId");
            // The current page index is used directly as an index into contentList, so the list
            // needs one entry per page in page order. For example, page 2 reports
            // contentList[2].id.
            String articleId = content.getJSONObject(pagingView.getCurrentPage()).getString("id");
            SpmMonitorWrap.behaviorExpose(pagingView.getContext(), spmId, Collections.singletonMap("articleid", articleId));
        }
    }
}
