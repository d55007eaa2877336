/*
 * Handles replies from TradeInfoLoader for the message list. onCodeResult ignores a reply when the
 * activity is gone or finishing or the fragment is stopped. Otherwise it dismisses the progress
 * dialog, converts a PublicEventMessageResult to a ListMessageResult through JSON, and turns each
 * supported MessageInfo into an ExtendedChatMessage. A top reply then replaces the list and a
 * bottom reply appends to it. onRpcError and onResult both show the error tip, so the user can
 * retry.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import android.app.Activity;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.pubsvc.ui.component.MoreListItem;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.ChatListUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.ResultListener;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ChatRequestType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.PagingParam;
import com.alipay.publiccore.client.message.MessageInfo;
import com.alipay.publiccore.client.result.ListMessageResult;
import com.alipay.publiccore.common.service.facade.model.result.PublicEventMessageResult;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class RequestCallback implements ResultListener {

    final PublicMessageListFragment fragment;

    RequestCallback(PublicMessageListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void onCodeResult(int code, Object obj) {
        if(this.fragment.activity != null && !this.fragment.activity.isFinishing() && !this.fragment.stopped) {
            this.fragment.activity.dismissProgressDialog();
            // Codes other than the two process-message types reach the default branch and are
            // ignored once the dialog is dismissed.
            ChatRequestType requestType = ChatRequestType.fromCode(code);
            switch(requestType) {
                case REQUEST_TOP_PUBLIC_EVENT_PROCESS_MESSAGE:
                case REQUEST_BOTTOM_PUBLIC_EVENT_PROCESS_MESSAGE: {
                    if(obj instanceof PublicEventMessageResult) {
                        ListMessageResult listMessageResult = null;
                        PublicEventMessageResult result = (PublicEventMessageResult) obj;
                        // Only resultCode 200 is converted; the fastjson round trip maps the
                        // result's fields onto ListMessageResult by name.
                        if(result != null && result.resultCode == 200) {
                            listMessageResult = JSON.parseObject(JSON.toJSONString(result), new MessageListTypeReference(this.fragment));
                        }

                        ArrayList list = new ArrayList();
                        if(listMessageResult != null) {
                            List list1 = listMessageResult.messages;
                            // A null messages list counts as zero rows.
                            int size = list1 == null ? 0 : list1.size();
                            MessageInfo m;
                            for(int i = 0; i < size; ++i) {
                                m = (MessageInfo) list1.get(i);
                                ExtendedChatMessage msg = new ExtendedChatMessage();
                                switch(MessageType.fromType(m.msgType)) {
                                    case Bill:
                                        msg.baseMsgEntry = m.consuBillMsgEntry;
                                        this.fragment.fillMessage(m, requestType, msg);
                                        break;
                                    case ImageText:
                                        msg.baseMsgEntry = m.imageMsgEntry;
                                        this.fragment.fillMessage(m, requestType, msg);
                                        break;
                                    case S:
                                    case M:
                                        msg.baseMsgEntry = m.todoMsgEntry;
                                        this.fragment.fillMessage(m, requestType, msg);
                                        break;
                                    case Record:
                                        msg.baseMsgEntry = m.consuMsgEntry;
                                        msg.msgType = m.consuMsgEntry.modifiedTime;
                                        this.fragment.fillMessage(m, requestType, msg);
                                        break;
                                    default:
                                        break;
                                }

                                // A row is kept only if its chosen entry was non-null, which is
                                // also the case in which fillMessage filled it.
                                if (msg.baseMsgEntry != null) {
                                    list.add(msg);
                                }
                            }
                        }

                        if(requestType == ChatRequestType.REQUEST_TOP_PUBLIC_EVENT_PROCESS_MESSAGE) {
                            // Top reply: a non-200 code shows the error tip, an empty 200 reply
                            // shows the no-data tip, and any rows replace the whole list.
                            if(result.resultCode != 200) {
                                this.fragment.showErrorTip();
                            } else if(result.resultCode == 200) {
                                if(list == null || list.isEmpty()) {
                                    Activity activity = this.fragment.getActivity();
                                    if(activity != null && !activity.isFinishing()) {
                                        activity.runOnUiThread(new EmptyTipRunnable(this.fragment));
                                    }
                                } else {
                                    // Rows are ordered with ChatListUtils.bTimeComparator before
                                    // display.
                                    Collections.sort(list, ChatListUtils.bTimeComparator);
                                    MessageListAdapter2 adapter = this.fragment.adapter;
                                    adapter.items.clear();
                                    adapter.notifyDataSetInvalidated();
                                    // A first page of 20 or more rows adds the load-more footer,
                                    // at most once per fragment; for example, 19 rows add no
                                    // footer, while 25 rows create it when listView exists.
                                    if(list.size() >= 20 && this.fragment.listView != null && this.fragment.moreListItem == null) {
                                        this.fragment.moreListItem = new MoreListItem(this.fragment.listView, this.fragment.moreDataListener);
                                    }

                                    // Prepends into the list just cleared above and selects row 0.
                                    this.fragment.appendMessages(list, true);
                                }
                            }
                        } else if(list == null || list.isEmpty()) {
                            if(this.fragment.moreListItem != null) {
                                this.fragment.moreListItem.hasEndLoadList();
                            }
                        } else {
                            Collections.sort(list, ChatListUtils.bTimeComparator);
                            if(this.fragment.moreListItem != null) {
                                this.fragment.moreListItem.hasLoadMoreList();
                            }

                            this.fragment.appendMessages(list, false);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

    }

    /**
     * Any RPC failure, top or bottom, shows the error tip with its retry button.
     */
    public final void onRpcError(PagingParam pagingParam, RpcException exception) {
        this.fragment.showErrorTip();
    }

    /**
     * Results arriving through onResult rather than onCodeResult are treated as failures too.
     */
    public final void onResult(Object obj) {
        this.fragment.showErrorTip();
    }
}
