/*
 * Adds a "showPopMenu" node action to a Mist item. The action builds a pop-up menu from the
 * "items" list in the event argument: an "interest" entry, and a "follow" entry whose label
 * depends on the item's "followed" state. Picking "interest" logs a click, posts a route message
 * with the item's label and index, and reports the article to HeadLineSync as not of interest.
 * Picking the follow entry logs a click and runs a follow RPC. On success with adminSuccess, the
 * controller passes the flipped "followed" value to updateState and shows a toast; other outcomes
 * show failure toasts.
 */
package com.lorrezo.android.o2ohome.controller;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class HeadLineShopController extends O2OItemController {

    /**
     * The action is registered in the constructor, so it is bound to this item as soon as the
     * controller exists.
     */
    public HeadLineShopController(MistItem mistItem) {
        super(mistItem);
        registerAction(new ShowPopMenuAction());
    }

    /**
     * This is an inner (non-static) class so that the RPC success callback can call the enclosing
     * controller's updateState.
     */
    class ShowPopMenuAction implements NodeAction {
        @Override
        public String name() {
            return "showPopMenu";
        }

        @Override
        public void invoke(final NodeEvent nodeEvent, String s, Object o) {
            // The argument must be a map holding "items", "seedPrefix", "n1" and "n2".
            // String.valueOf turns a missing key into the text "null" rather than null.
            Map<String, Object> arg = (Map<String, Object>)o;
            JSONArray args = (JSONArray)arg.get("items");
            final String seedPrefix = String.valueOf(arg.get("seedPrefix"));
            final String n1 = String.valueOf(arg.get("n1"));
            final String n2 = String.valueOf(arg.get("n2"));

            // The cast unboxes, so item state must hold an integer under "followed". The value is
            // read once when the menu opens, and both the label and the later RPC use this
            // snapshot.
            final int followed = (int) nodeEvent.context.item.getState().getValueAt("followed");
            final ArrayList<MessagePopItem> menuMessageList = new ArrayList<>();

            // Entries other than "interest" and "follow" are skipped, so menu positions can differ
            // from positions in items. For example, ["x","follow"] gives a one-entry menu whose
            // position 0 is follow, which is why the click handler indexes menuMessageList and not
            // args.
            for (int i = 0; i < args.size(); i++) {
                String arg4item = (String)args.get(i);
                if ("interest".equals(arg4item)) {
                    MessagePopItem messagePopItem = new MessagePopItem();
                    messagePopItem.title = "不感兴趣";
                    messagePopItem.content = arg4item;
                    menuMessageList.add(messagePopItem);
                } else if ("follow".equals(arg4item)) {

                    MessagePopItem messagePopItem = new MessagePopItem();
                    // A "followed" value of 1 gives the unfollow label; any other value gives the
                    // follow label.
                    messagePopItem.title = (followed == 1) ? "取消关注" : "关注该达人";
                    messagePopItem.content = arg4item;
                    menuMessageList.add(messagePopItem);
                }
            }
            final O2oPopMenu popMenu = new O2oPopMenu(nodeEvent.view.getContext());
            // The menu is shown at 150dp, converted to pixels, and anchored to the tapped view.
            popMenu.directionShow(nodeEvent.view, menuMessageList, CommonUtils.dp2Px(150), true);

            popMenu.setOnClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View view, int position, long id) {
                    popMenu.hideDrop();
                    MessagePopItem messageItem = menuMessageList.get(position);
                    Map<String, String> map = new HashMap<>();
                    map.put("title", messageItem.title);
                    // The content field keeps the raw item key, so the branch is chosen by key and
                    // not by the displayed title. Because the list holds only "interest" or
                    // "follow" entries, the else branch is the follow path.
                    if ("interest".equals(messageItem.content)) {
                        // The bound business data must be a JSONObject. Its "_label" and "_index"
                        // identify the headline to remove; fastjson's getIntValue yields 0 when
                        // "_index" is absent.
                        JSONObject extData = (JSONObject)nodeEvent.context.item.getBizData();
                        // For example, seedPrefix "a.", n1 "b" and n2 "3" produce the click id
                        // "a.b.d7453_3".
                        SpmMonitorWrap.behaviorClick(view.getContext(), String.format("%s%s.d7453_%s", seedPrefix, n1, n2), map);

                        RouteMsgHeadlineRemoveItem routeMsg = new RouteMsgHeadlineRemoveItem();
                        routeMsg.labelId = extData.getString("_label");
                        routeMsg._index = extData.getIntValue("_index");
                        RouteManager.getInstance().post(routeMsg);

                        // The "ext" expression value must be a JSONObject that supplies the
                        // article id.
                        JSONObject ext = (JSONObject) nodeEvent.expressionContext.valueForKey("ext").value;
                        HeadLineSync.getInstance().unInterest("ARTICLE", ext.getString("articleId"));
                    }else {
                        SpmMonitorWrap.behaviorClick(view.getContext(), String.format("%s%s.d7454_%s", seedPrefix, n1, n2), map);
                        // This flag, taken from the snapshot, decides the RPC action, the new
                        // state value and every toast text below.
                        final boolean isFollowed = (followed == 1);
                        // Both this cast and the one used by the executor require the view's
                        // context to be an Activity.
                        final DialogHelper dialogHelper = new DialogHelper((Activity)nodeEvent.view.getContext());
                        AdminFollowReq adminFollowReq = new AdminFollowReq();
                        JSONObject ext = (JSONObject) nodeEvent.expressionContext.valueForKey("ext").value;
                        adminFollowReq.targetId = ext.getString("contentAccountId");
                        // The action is 2 when the item is already followed and 1 otherwise.
                        adminFollowReq.action = isFollowed ? 2 : 1;
                        adminFollowReq.targetType = "CONTENT_ACCOUNT";
                        FollowModel model = new FollowModel(adminFollowReq);
                        RpcExecutor executor = new RpcExecutor(model, (Activity) nodeEvent.view.getContext());
                        executor.setListener(new RpcExecutor.OnRpcRunnerListener() {
                            @Override
                            public void onFailed(RpcExecutor rpcExecutor, String type, String s1, boolean b) {
                                // Message priority: resultView, then resultDesc if the response is
                                // an AdminFollowResp; otherwise the executor's s1 text. An empty
                                // result falls back to a fixed failure toast.
                                String message;
                                if (rpcExecutor.getResponse() instanceof AdminFollowResp) {
                                    AdminFollowResp response = (AdminFollowResp)rpcExecutor.getResponse();
                                    message = TextUtils.isEmpty(response.resultView) ? response.resultDesc : response.resultView;
                                } else {
                                    message = s1;
                                }
                                if (dialogHelper != null) {
                                    if (TextUtils.isEmpty(message)) {
                                        dialogHelper.toast(isFollowed ? "取消关注失败" : "关注失败", Toast.LENGTH_SHORT);
                                    } else {
                                        dialogHelper.toast(message, Toast.LENGTH_SHORT);
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(RpcExecutor rpcExecutor, Object o, boolean b) {
                                AdminFollowResp response = (AdminFollowResp)o;
                                //success
                                if (response.adminSuccess) {
                                    // The new value inverts the snapshot: 1 becomes 0, and
                                    // anything else becomes 1.
                                    Map<String, Object> newState = Collections.singletonMap("followed", isFollowed ? 0 : 1);

                                    // The flipped value goes to updateState. The next menu reads
                                    // "followed" from item state again when it opens.
                                    HeadLineShopController.this.updateState(nodeEvent, newState);
                                    if (dialogHelper != null) {
                                        dialogHelper.toast(isFollowed ? "已取消关注": "关注成功", Toast.LENGTH_SHORT);
                                    }
                                } else {
                                    //rpc 返回成功， admin 不成功
                                    if (dialogHelper != null) {
                                        // The RPC call itself succeeded but adminSuccess is false,
                                        // so the same resultView/resultDesc fallback as in
                                        // onFailed chooses the toast text.
                                        String message = TextUtils.isEmpty(response.resultView) ? response.resultDesc : response.resultView;
                                        if (TextUtils.isEmpty(message)) {
                                            dialogHelper.toast(isFollowed ? "取消关注失败" : "关注失败", Toast.LENGTH_SHORT);
                                        } else {
                                            dialogHelper.toast(message, Toast.LENGTH_SHORT);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onGwException(RpcExecutor rpcExecutor, int i, String s) {

                            }
                        });
                        // The listener is set before run so that the callbacks are attached when
                        // the request starts.
                        executor.run();
                    }
                }
            });
        }
    }
}
