/*
 * Wires the operation button of one templated home feed item. It reads the menus and flags from
 * the template's JSON data, shows either the button or an empty placeholder, and builds a pop-up
 * menu on click. Choosing the not-interested entry posts a route message that asks for the item's
 * removal and reports the choice to HeadLineSync. Choosing the follow entry hands the template to
 * FollowPresenter. Each click and each choice is logged with an SPM id built from pageId and the
 * item's _labelIndex.
 */
package com.alipay.android.phone.discovery.o2ohome.utils;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.RouteMsgHeadlineRemoveItem;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.FollowPresenter;
import com.alipay.android.phone.o2o.common.view.O2oPopMenu;
import com.alipay.android.phone.o2o.o2ocommon.sync.HeadLineSync;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class O2oHomeResolverUtil {
    /**
     * data must be a JSONObject that contains an ext object. Without ext, the menus lookup throws
     * NullPointerException before any visibility is set.
     */
    public static void initOperationWrap(final String pageId, final TemplateContext templateContext, View view, final View operationView, View emptyView, final FollowPresenter followPresenter, final String objectId, final String followType) {
        final JSONObject data = (JSONObject) templateContext.data;
        final JSONArray menus = data.getJSONObject("ext").getJSONArray("menus");
        // Example: pageId "a1.b2" with _labelIndex "3" gives "a1.b2.d7405_3". A missing
        // _labelIndex gives "a1.b2.d7405_null".
        final String spmId = String.format("%s.d7405_%s", new Object[]{pageId, data.getString("_labelIndex")});
        SpmMonitorWrap.setViewSpmTag(spmId, view);
        // With no menus, the entry is hidden and emptyView, if any, is shown.
        if (menus == null || menus.size() <= 0) {
            view.setVisibility(View.GONE);
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        view.setVisibility(View.VISIBLE);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        view.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                SpmMonitorWrap.behaviorClick(view.getContext(), spmId);
                // hasCollect is read on each click, not at setup, so the menu title and the value
                // later passed to follow reflect the data at that moment. A missing key reads as
                // false.
                final boolean followed = data.getJSONObject("ext").getBooleanValue("hasCollect");
                final List menuList = new ArrayList();
                // Only "interest" and "follow" become menu items, kept in their order in menus,
                // and any other name is skipped. Each entry is cast to String.
                for (int i = 0; i < menus.size(); i++) {
                    String menu = (String) menus.get(i);
                    if ("interest".equals(menu)) {
                        MessagePopItem interestItem = new MessagePopItem();
                        // A fixed title for the not-interested entry. The follow entry's title
                        // instead switches on followed.
                        interestItem.title = "\u4e0d\u611f\u5174\u8da3";
                        interestItem.content = menu;
                        menuList.add(interestItem);
                    } else if ("follow".equals(menu)) {
                        MessagePopItem followItem = new MessagePopItem();
                        followItem.title = followed ? "\u53d6\u6d88\u5173\u6ce8" : "\u5173\u6ce8\u8be5\u8fbe\u4eba";
                        followItem.content = menu;
                        menuList.add(followItem);
                    }
                }
                final O2oPopMenu popMenu = new O2oPopMenu(view.getContext());
                // Anchors the menu to operationView, passing 150dp converted to pixels.
                popMenu.directionShow(operationView, menuList, CommonUtils.dp2Px(150.0f), true);
                popMenu.setOnClickListener(new OnItemClickListener() {
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        popMenu.hideDrop();
                        // position indexes menuList, which matches the shown rows because the same
                        // list was passed to directionShow.
                        MessagePopItem item = (MessagePopItem) menuList.get(position);
                        Map params = new HashMap();
                        params.put("title", item.title);
                        // Not interested: logs under d7453, posts a RouteMsgHeadlineRemoveItem
                        // carrying the item's _label and _index for a subscriber to act on, then
                        // reports followType and objectId to HeadLineSync.
                        if ("interest".equals(item.content)) {
                            SpmMonitorWrap.behaviorClick(view.getContext(), String.format("%s.d7453_%s", new Object[]{pageId, data.getString("_labelIndex")}), params);
                            RouteMsgHeadlineRemoveItem removeItem = new RouteMsgHeadlineRemoveItem();
                            removeItem.labelId = data.getString("_label");
                            removeItem._index = data.getIntValue("_index");
                            RouteManager.getInstance().post(removeItem);
                            HeadLineSync.getInstance().unInterest(followType, objectId);
                            return;
                        }
                        // Every other item is the follow entry. It logs under d7454 and passes the
                        // followed state captured when the menu opened.
                        SpmMonitorWrap.behaviorClick(view.getContext(), String.format("%s.d7454_%s", new Object[]{pageId, data.getString("_labelIndex")}), params);
                        followPresenter.follow(templateContext, followed);
                    }
                });
            }
        });
    }
}
