/*
 * Runs a personal message list screen with paging and delete actions. The title bar offers a
 * delete-all menu and a back button that closes with a result. A load-more RecyclerView shows
 * messageList, the same list instance handed to the adapter. MyMessagePresenter is asked for pages
 * of 100, using msgState and the endTime cursor. It answers through the IMessageView callbacks
 * (beforeLoading, onDataChanged, showError, the delete results), which update the shared list,
 * cursor and totals. MessageMsg route messages, received only between onStart and onStop, request
 * a further page.
 */
package com.alipay.android.phone.o2o.comment.personal.delegate;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.alipay.android.phone.o2o.comment.personal.activity.MyMessageActivity;
import com.alipay.android.phone.o2o.comment.personal.adapter.MyMessageAdapter;
import com.alipay.android.phone.o2o.comment.personal.model.msg.MessageMsg;
import com.alipay.android.phone.o2o.comment.personal.presenter.MyMessagePresenter;
import com.alipay.android.phone.o2o.comment.personal.view.IMessageView;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.common.view.O2OLoadMoreRecyclerView;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessage;
import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessageData;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.android.mvp.scene.app.AppDelegate;
import com.alipay.mobile.android.mvp.scene.recyclerview.AbsRecyclerViewAdapter;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.List;

public class MyMessageDelegate extends AppDelegate implements IMessageView, IRouteCallback {
    /**
     * Menu labels matched by index in the title bar dialog: 0 is delete all, 1 is cancel.
     */
    ArrayList menuItems;
    APTitleBar titleBar;
    MyMessagePresenter presenter;
    private MyMessageAdapter adapter;
    private APFlowTipView messageErrorView;
    private O2OLoadMoreRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Shared by reference with the adapter, so appends and removals here are what the list shows.
     */
    List messageList = new ArrayList<MyMessage>();

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_my_message;
    }

    // 分段加载的时间线
    long endTime = Long.MAX_VALUE;

    AUListDialog menuDialog;

    @Override
    public void initWidget() {
        super.initWidget();

        menuItems = new ArrayList<String>();
        menuItems.add(getContext().getString(R.string.kb_delete_message_all));
        menuItems.add(getContext().getString(R.string.kb_cancel));

        // 初始化标题栏
        titleBar = (APTitleBar) get(R.id.title_bar);
        titleBar.setTitleText(getContext().getString(R.string.kb_personal_message));

        SpmMonitorWrap.setViewSpmTag("a13.b48.c121.d194", titleBar.getGenericButton());

        titleBar.getGenericButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MonitorLogWrap.behavorClick("UC-KB-151222-130", "blankmsg");
                SpmMonitorWrap.behaviorClick(getContext(), "a13.b48.c121.d194");
                // With messages loaded the menu opens. With none, after the first load has
                // finished, the button is greyed and made unclickable. While initialLoad is still
                // true a click does nothing.
                if (messageList != null && !messageList.isEmpty()) {
                    // The dialog is built once and reused on later clicks.
                    if (menuDialog == null) {
                        menuDialog = new AUListDialog(getContext(), menuItems);
                        menuDialog
                                .setOnItemClickListener(new AUListDialog.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        switch (position) {
                                            case 0:
                                                // The outcome arrives asynchronously in
                                                // deleteAllResult.
                                                presenter.deleteAllMessage();
                                                break;
                                            case 1:
                                                break;
                                            default:
                                                break;
                                        }
                                        menuDialog.dismiss();
                                    }
                                });
                    }
                    menuDialog.show();
                } else if (!initialLoad) {
                    titleBar.getGenericButton().setTextColor(Color.rgb(174, 174, 174));
                    titleBar.getGenericButton().setClickable(false);
                }
            }
        });

        SpmMonitorWrap.setViewSpmTag("a13.b48.c120.d193", titleBar.getImageBackButton());

        titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpmMonitorWrap.behaviorClick(getContext(), "a13.b48.c120.d193");
                // The activity is finished before the broadcast goes out; LocalBroadcastManager
                // limits delivery to receivers in this process.
                closeWithResult();
                Intent intent = new Intent();
                intent.setAction("com.alipay.android.phone.lorrezo.message.dismiss");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                O2OLog.getInstance().debug("O2OCommentVoucherSyncData", "发送了进入消息列表");
            }
        });

        messageErrorView = (APFlowTipView) get(R.id.message_error);
        recyclerView = (O2OLoadMoreRecyclerView) get(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setAutoLoadMoreEnable(true);
        // The footer starts hidden; onDataChanged turns it on only for loads after the first one.
        recyclerView.setFooterEnable(false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MyMessageAdapter(
                (MyMessageActivity) getContext(),
                new AbsRecyclerViewAdapter.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(final View itemView, final int position) {
                        // Ignores NO_POSITION and the position equal to messageList.size(), which
                        // lies past the last message row.
                        if (RecyclerView.NO_POSITION != position && messageList != null
                                && position != messageList.size()) {   //已到列表底最后一栏
                            ArrayList items = new ArrayList<String>();
                            items.add(getContext().getResources().getString(R.string.kb_delete));
                            items.add(getContext().getResources().getString(R.string.kb_cancel));
                            final AUListDialog dialog = new AUListDialog(getContext(), items);
                            dialog.setOnItemClickListener(new AUListDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int index) {
                                    switch (index) {
                                        case 0:
                                            MyMessage message = (MyMessage) messageList.get(position);
                                            if (message != null) {
                                                // The presenter reports back through
                                                // deleteSingleResult with the same position.
                                                presenter.deleteSingleMessage(message, position);
                                            }
                                        // Case 0 has no break, so after requesting the delete it
                                        // falls through here and dismisses the dialog as cancel
                                        // does.
                                        case 1:
                                            dialog.dismiss();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.show();
                        }
                    }
                }, messageList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(new O2OLoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasMore stays false until a page reports a totalSize larger than the loaded
                // count.
                if (hasMore) {
                    presenter.requestData(100, msgState, endTime, initialLoad);
                }
            }
        });

        // Assigned after the listeners are built; they read the field only when clicked, by which
        // time it is set.
        presenter = new MyMessagePresenter((MyMessageActivity) getContext(), this);
        // First request, with initialLoad still true.
        presenter.requestData(100, msgState, endTime, initialLoad);

        MonitorLogWrap.behavorOpenPage("UC-KB-151222-127", "msgpage");
    }

    /**
     * Echoed back from each page response and sent with the next request; reset to true after
     * delete-all.
     */
    boolean msgState = true;
    /**
     * True until the first onDataChanged; set true again after delete-all so the next load counts
     * as a first load.
     */
    boolean initialLoad = true;

    boolean hasMore = false;

    // 结束本身
    final void closeWithResult() {
        Intent intent = new Intent();
        intent.putExtra("refresh", true);
        intent.putExtra("commentId", "");
        // Result code 1 with refresh=true and an empty commentId.
        getContext().setResult(1, intent);
        getContext().finish();
    }

    @Override
    public void beforeLoading() {
        // Has an effect only while the list is empty; see setErrorVisible.
        setErrorVisible(false);
        titleBar.startProgressBar();
    }

    @Override
    public void afterLoading() {
        titleBar.stopProgressBar();
    }

    @Override
    public void showError(int type) {
        setErrorVisible(true);
        messageErrorView.resetFlowTipType(type);
        messageErrorView.setTips(getContext().getString(R.string.message_empty));
        messageErrorView.setNoAction();
    }

    @Override
    public void onDataChanged(MyMessageData data) {//更新消息msg对应数据改变，界面操作
        // A null result leaves every field unchanged.
        if (data != null) {
            //数据的记录
            if (messageList == null) {
                messageList = data.messageList;
            } else {
                messageList.addAll(data.messageList);
            }
            msgState = data.msgState;
            endTime = data.endTime;
            totalSize = data.totalSize;

            //adapter的聚合
            boolean updateFlag = 0L != totalSize && totalSize > messageList.size() && initialLoad;
            adapter.updateMessageMsg(updateFlag);

            //更新recycler其他设置
            hasMore = messageList.size() < totalSize;
            // the first load shows no footer; later loads show it while more remain
            boolean footerEnable = false;
            // The first load clears initialLoad and keeps the footer hidden. Later loads show it
            // only while hasMore is true.
            if (initialLoad) {
                initialLoad = false;
            } else {
                footerEnable = hasMore;
            }
            recyclerView.setFooterEnable(footerEnable);
            recyclerView.notifyMoreFinish(footerEnable);
        }
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeWithResult();
        }
    }

    public void onRouteMessage(MessageMsg msg) {
        // A route message is handled like a scroll load, so initialLoad is cleared and the footer
        // is not suppressed.
        initialLoad = false;  //scroll上拉加载，原始加载不需要
        adapter.updateMessageMsg(false);
        if (messageList != null) {
            // Recomputed from the current list; if the list is null, the previous hasMore value is
            // kept.
            hasMore = messageList.size() < totalSize;
        }
        recyclerView.setFooterEnable(hasMore);
        presenter.requestData(100, msgState, endTime, initialLoad);
    }

    @Override
    public void onStart() {
        // Subscription is limited to the started state and is undone in onStop.
        RouteManager.getInstance().subscribe(MessageMsg.class, this);
    }


    @Override
    public void onStop() {
        RouteManager.getInstance().unSubscribe(MessageMsg.class, this);
    }

    @Override
    public void deleteAllResult(boolean success) {
        if (success) {
            // Resets the cursor state so the next request starts again from the top as an initial
            // load.
            msgState = true;
            endTime = Long.MAX_VALUE;
            initialLoad = true;
            if (messageList != null) {
                messageList.clear();
            }
            showError(17);
            titleBar.getGenericButton().setTextColor(Color.rgb(174, 174, 174));
            titleBar.getGenericButton().setClickable(false);
        } else {
            toast(getContext().getString(R.string.lorrezo_delete_fail));
        }
    }

    /**
     * Total from the latest page, decremented on each single delete; it is a boxed Long, so
     * comparisons and arithmetic unbox it.
     */
    private Long totalSize = 0l;

    @Override
    public void deleteSingleResult(boolean success, int position) {
        if (success && messageList != null) {
            int count = messageList.size();
            // Out-of-range positions are skipped without touching the list, but the empty check
            // below still runs.
            if (count > 0 && position < count && position >= 0) {
                totalSize--;
                messageList.remove(position);
                recyclerView.notifyItemRemoved(position);
            }
            // Once the total reaches zero the empty state is shown; setErrorVisible only swaps
            // views when the list itself is empty.
            if (totalSize <= 0L) {
                showError(17);
            }
        } else {
            toast(getContext().getString(R.string.lorrezo_delete_fail));
        }
    }

    private void setErrorVisible(boolean isError) {
        // With messages present nothing changes, so the error view never replaces a populated
        // list.
        if (messageList == null || messageList.isEmpty()) {
            // Views are looked up here if the fields are still unset, so this works even before
            // initWidget has assigned them.
            if (messageErrorView == null) {
                messageErrorView = (APFlowTipView) get(R.id.message_error);
            }
            if (recyclerView == null) {
                recyclerView = (O2OLoadMoreRecyclerView) get(R.id.recyclerView);
            }
            if (isError) {
                messageErrorView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                messageErrorView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRouteMessage(Object arg) {
        // Generic IRouteCallback entry; the cast throws ClassCastException for any argument that
        // is not a MessageMsg.
        onRouteMessage((MessageMsg) arg);
    }
}
