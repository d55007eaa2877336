/*
 * Shows an operation popup menu for a headline answer item and carries out the chosen operation.
 * The "showPopMenu" action builds menu entries from the "items" argument and keeps only "interest"
 * and "follow". Choosing "interest" logs a click, posts a remove-item event through RouteManager
 * with the item's label and index, and reports the question as not interesting through
 * HeadLineSync. Choosing "follow" logs a click, sends a follow or unfollow RPC and shows a toast
 * with the result. The follow state lives in the action object and flips only after a successful
 * response.
 */
package com.lorrezo.android.o2ohome.controller;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.RouteMsgHeadlineRemoveItem;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.FollowModel;
import com.alipay.android.phone.o2o.common.view.O2oPopMenu;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.sync.HeadLineSync;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OItemController;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.kbcontent.prod.biz.rpc.service.request.follow.AdminFollowReq;
import com.alipay.kbcontent.prod.biz.rpc.service.response.AdminFollowResp;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;
import com.alipay.mobile.framework.app.ui.DialogHelper;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HeadLineAnswerController extends O2OItemController{
    public HeadLineAnswerController(MistItem item) {
        super(item);

        registerAction(new ShowPopMenuAction(this));
    }

    static class ShowPopMenuAction implements NodeAction {
        /**
         * Cached follow state. It is null until the first invocation reads ext.collectCode from
         * the biz data. After that it is kept across invocations and toggled only by a successful
         * follow RPC, so later menus show the updated title without rereading the data.
         */
        Boolean collected;

        final HeadLineAnswerController controller;

        ShowPopMenuAction(HeadLineAnswerController controller) {
            this.controller = controller;
        }

        @Override
        public void invoke(NodeEvent nodeEvent, String name, Object args) {
            Map argMap = (Map) args;
            JSONArray operatorItems = (JSONArray) argMap.get("items");
            // String.valueOf turns a missing key into the text "null" rather than a null
            // reference; these values are joined into the click tracking ids below.
            final String seedPrefix = String.valueOf(argMap.get("seedPrefix"));
            String n1 = String.valueOf(argMap.get("n1"));
            String n2 = String.valueOf(argMap.get("n2"));
            JSONObject bizData = (JSONObject) nodeEvent.context.item.getBizData();
            if (collected == null) {
                collected = "COLLECTED".equals(bizData.getJSONObject("ext").getString("collectCode"));
            }
            final ArrayList data = new ArrayList();
            // Entries other than "interest" and "follow" are skipped, so the click position
            // indexes data, not operatorItems.
            for (int i = 0; i < operatorItems.size(); i++) {
                String content = (String) operatorItems.get(i);
                if ("interest".equals(content)) {
                    MessagePopItem interestItem = new MessagePopItem();
                    interestItem.title = "不感兴趣";
                    interestItem.content = content;
                    data.add(interestItem);
                } else if ("follow".equals(content)) {
                    MessagePopItem followItem = new MessagePopItem();
                    // The title reflects the cached collected state at the moment the menu is
                    // built.
                    followItem.title = collected ? "取消关注" : "关注该达人";
                    followItem.content = content;
                    data.add(followItem);
                }
            }

            O2oPopMenu popMenu = new O2oPopMenu(nodeEvent.view.getContext());
            popMenu.directionShow(nodeEvent.view, data, CommonUtils.dp2Px(150.0F), true);
            popMenu.setOnClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    popMenu.hideDrop();
                    MessagePopItem item = (MessagePopItem) data.get(position);

                    Map expMap = new HashMap();
                    expMap.put("title", item.title);
                    if ("interest".equals(item.content)) {
                        JSONObject bizData = (JSONObject) nodeEvent.context.item.getBizData(); //_index 和 _label
                        // Builds the tracking id from the three arguments, for example seedPrefix
                        // "a.b.", n1 "c1" and n2 "5" give "a.b.c1.d7453_5".
                        SpmMonitorWrap.behaviorClick(view.getContext(), String.format("%s%s.d7453_%s", seedPrefix, n1, n2), expMap);


                        RouteMsgHeadlineRemoveItem eventItem = new RouteMsgHeadlineRemoveItem();
                        // Label and index come from the biz data keys "_label" and "_index", which
                        // identify the entry to remove.
                        eventItem.labelId = bizData.getString("_label");
                        eventItem._index = bizData.getIntValue("_index");
                        RouteManager.getInstance().post(eventItem);

                        // The question id is read from the expression context's "ext" value, not
                        // from bizData.
                        JSONObject js = (JSONObject) nodeEvent.expressionContext.valueForKey("ext").value;
                        HeadLineSync.getInstance().unInterest("QUESTION", js.getString("questionId"));
                    } else {
                        SpmMonitorWrap.behaviorClick(view.getContext(), String.format("%s%s.d7454_%s", seedPrefix, n1, n2), expMap);
                        // followed snapshots collected before the RPC, so every toast describes
                        // the requested action even after onSuccess flips collected.
                        final boolean followed = collected;

                        final DialogHelper dialogHelper = new DialogHelper((Activity) nodeEvent.view.getContext());
                        JSONObject js = (JSONObject) nodeEvent.expressionContext.valueForKey("ext").value;
                        AdminFollowReq followReq = new AdminFollowReq();
                        followReq.targetId = js.getString("contentAccountId");
                        // Action 2 requests an unfollow of an account already followed; action 1
                        // requests a follow.
                        followReq.action = followed ? 2 : 1;
                        followReq.targetType = "CONTENT_ACCOUNT";
                        RpcExecutor followExecutor = new RpcExecutor(new FollowModel(followReq), (Activity) nodeEvent.view.getContext());
                        followExecutor.setListener(new RpcExecutor.OnRpcRunnerListener() {
                            @Override
                            public void onSuccess(RpcExecutor executor, Object result, boolean uiReset) {
                                AdminFollowResp mContresp = (AdminFollowResp) result;
                                // Only adminSuccess flips collected. Otherwise the toast prefers
                                // resultView, then resultDesc, then a fixed failure text.
                                if (mContresp.adminSuccess) {
                                    collected = !collected;
                                    if (dialogHelper != null) {
                                        dialogHelper.toast(followed ? "已取消关注": "关注成功", 0);
                                    }

                                } else {
                                    if (dialogHelper != null) {
                                        String msg = TextUtils.isEmpty(mContresp.resultView)? mContresp.resultDesc: mContresp.resultView;
                                        if (TextUtils.isEmpty(msg)) {
                                            dialogHelper.toast(followed ? "取消关注失败" : "关注失败", 0);
                                        } else {
                                            dialogHelper.toast(msg, 0);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailed(RpcExecutor executor, String error, String description, boolean uiReset) {
                                String content = description;
                                // When the executor holds a typed response, its resultView or
                                // resultDesc replaces the description. If both are empty, the
                                // fixed failure text is shown.
                                if (executor.getResponse() instanceof AdminFollowResp) {
                                    AdminFollowResp mContresp = (AdminFollowResp) executor.getResponse();
                                    content = TextUtils.isEmpty(mContresp.resultView)? mContresp.resultDesc: mContresp.resultView;
                                }
                                if (dialogHelper != null) {
                                    if (TextUtils.isEmpty(content)) {
                                        dialogHelper.toast(followed ? "取消关注失败" : "关注失败", 0);
                                    } else {
                                        dialogHelper.toast(content, 0);
                                    }
                                }

                            }

                            // Gateway exceptions show no toast and leave collected unchanged.
                            @Override
                            public void onGwException(RpcExecutor executor, int statusCode, String error) {
                            }
                        });
                        // run starts the request; the outcome arrives only through the listener
                        // set above.
                        followExecutor.run();
                    }
                }
            });
        }

        @Override
        public String name() {
            return "showPopMenu";
        }
    }
}
