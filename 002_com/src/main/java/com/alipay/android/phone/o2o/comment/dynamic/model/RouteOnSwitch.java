package com.alipay.android.phone.o2o.comment.dynamic.model;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;
import com.alipay.mobilecsa.common.service.rpc.model.CommentTab;

/**
 * Sent when the user picks another comment tab: its position and the tab.
 */
public class RouteOnSwitch extends BaseRouteMessage {
    private int tab;
    private CommentTab commentTab;

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public CommentTab getCommentTab() {
        return commentTab;
    }

    public void setCommentTab(CommentTab commentTab) {
        this.commentTab = commentTab;
    }
}
