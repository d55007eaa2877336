/*
 * Drives a comment detail screen: it reads the comment id and reply context from the launching
 * intent, asks the presenter for data, and renders the first returned block through a template
 * view. The presenter reports back through the view methods here (loading start and end,
 * worker-side processing, data, errors and delete results). The held commentDetail JSON is shared
 * state: once it is set, showError no longer swaps in the error page, and route messages and
 * broadcasts can replace it. Deleting runs from the dialog to presenter.deleteComment, then
 * deleteMessageByCommentId, whose result finishes the activity. Route subscriptions last from
 * onStart to onStop.
 */
package com.alipay.android.phone.o2o.comment.personal.delegate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.message.CommentDelMessage;
import com.alipay.android.phone.o2o.comment.message.CommentRefreshMessage;
import com.alipay.android.phone.o2o.comment.personal.activity.DynamicMyCommentDetailsActivity;
import com.alipay.android.phone.o2o.comment.personal.adapter.DynamicMyCommentDetailAdapter;
import com.alipay.android.phone.o2o.comment.personal.model.msg.CommentDetailMsg;
import com.alipay.android.phone.o2o.comment.personal.presenter.DynamicMyCommentDetailsPresenter;
import com.alipay.android.phone.o2o.comment.personal.view.IDynamicCommentDetailsView;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.kbcomment.common.service.facade.model.common.DynamicBlockInstance;
import com.alipay.kbcomment.common.service.rpc.response.DynamicResponse;
import com.alipay.mobile.android.mvp.scene.app.AppDelegate;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APScrollView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.o2oadapter.api.utils.O2OUtils;

import java.util.ArrayList;

/**
 * Serves both as the presenter's view and as a RouteManager subscriber, so callbacks from both
 * arrive in this one object.
 */
public class DynamicMyCommentDetailsDelegate extends AppDelegate implements IDynamicCommentDetailsView, IRouteCallback {
    //页面有两个入口：从我的评论过来(my_comment_item)，或从消息入口过来(message)
    APTitleBar titleBar;
    /**
     * 获取wrap id
     */
    private LinearLayout commentWrapLayout;
    /**
     * 获取scroll id
     */
    private APScrollView contentScrollView;
    /**
     * 弹框
     */
    AUListDialog optionsDialog;
    /**
     * dialogItems
     */
    ArrayList dialogItems;
    /**
     * 获取error id
     */
    private APFlowTipView errorTipView;
    //读取参数以及填充数据需要后面使用
    private JSONObject commentDetail;
    /**
     * 接口返回的原始评论详情
     */
    private Object commentDetailRaw;

    /**
     * Compared with MY_COMMENT_ITEM or MESSAGE in onDataChanged; stays null when the intent omits
     * it, and then neither branch runs.
     */
    private String source;
    /**
     * 回复名称
     */
    private String toUserName;
    /**
     * 回复用户id
     */
    private String toUserId;
    /**
     * 数据显示类
     */
    private DynamicMyCommentDetailAdapter adapter;
    //广播用的
    private String broadcastCommentId;
    /**
     * 显示模板
     */
    private TemplateView templateView;
    /**
     * 位置
     */
    private int position;
    /**
     * 是否删除
     */
    private int hideDelete = DELETE_ITEM_UNKNOW;
    /**
     * Default for hideDelete when the intent has no value; whatever ends up in hideDelete is
     * passed to the template as the "hideDelete" key.
     */
    private static final int DELETE_ITEM_UNKNOW = 0;
    /**
     * 回复评论id
     */
    private String replyId;
    /**
     * presenter
     */
    DynamicMyCommentDetailsPresenter presenter;
    /**
     * 评论id
     */
    String commentId;

    /**
     * 获取delegate布局
     *
     * @return int
     */
    @Override
    public int getRootLayoutId() {
        return R.layout.dynamic_activity_my_comment_details;
    }

    /**
     * 初始化方法
     */
    @Override
    public void initWidget() {
        super.initWidget();
        // Each string extra is copied only when non-empty, so a missing or empty extra leaves its
        // field null.
        Intent intent = getContext().getIntent();
        if (intent != null) {
            Bundle intentData = intent.getExtras();
            if (intentData != null) {
                if (!TextUtils.isEmpty(intentData.getString("commentId"))) {
                    commentId = intentData.getString("commentId");
                }

                //回复ID
                if (!TextUtils.isEmpty(intentData.getString("replyId"))) {
                    replyId = intentData.getString("replyId");
                }
                //回复对象名称
                if (!TextUtils.isEmpty(intentData.getString("toUserName"))) {
                    toUserName = intentData.getString("toUserName");
                }
                if (!TextUtils.isEmpty(intentData.getString("toUserId"))) {
                    toUserId = intentData.getString("toUserId");
                }
                if (!TextUtils.isEmpty(intentData.getString(KEY_ISREPLY))) {
                    replyFlag = intentData.getString(KEY_ISREPLY);
                }
                if (!TextUtils.isEmpty(intentData.getString(KEY_SOURCE))) {
                    source = intentData.getString(KEY_SOURCE);
                }
                // The "0" default applies only when the key is absent; the string is then parsed,
                // so "3" gives position 3, while a non-numeric string makes parseInt throw
                // NumberFormatException.
                String strPosition = intentData.getString("position", "0");
                LogCatLog.i("kbdev", "strPosition ==" + strPosition);
                position = Integer.parseInt(strPosition);
                if (!TextUtils.isEmpty(intentData.getString("hideDelete"))) {
                    // Parsed the same way as position, then auto-unboxed into the int field.
                    hideDelete = Integer.valueOf(intentData.getString("hideDelete"));
                }
            }
        }

        // Item order matters: the dialog listener treats index 0 as delete and any other index as
        // cancel.
        dialogItems = new ArrayList();
        dialogItems.add(getContext().getString(R.string.kb_delete_comment_single));
        dialogItems.add(getContext().getString(R.string.kb_cancel));
        titleBar = (APTitleBar) get(R.id.title_bar);
        titleBar.setTitleText(getContext().getString(R.string.kb_personal_comment_details));
        // Uses the same tag that the back listener reports on click.
        SpmMonitorWrap.setViewSpmTag("a13.b47.c115.d188", titleBar.getImageBackButton());
        titleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpmMonitorWrap.behaviorClick(getContext(), "a13.b47.c115.d188");
                getContext().finish();
            }
        });
        titleBar.getGenericButton().setContentDescription(getContext().getString(R.string.kb_delete));
        titleBar.getGenericButton().setOnClickListener(new View.OnClickListener() {

            /**
             * 删除按钮
             * @param view
             */
            @Override
            public void onClick(View view) {
                // The dialog and its listener are built on the first tap only and reused after
                // that.
                if (optionsDialog == null) {
                    optionsDialog = new AUListDialog(getContext(), dialogItems);
                    optionsDialog.setOnItemClickListener(new AUListDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int index) {
                            if (index == 0) {
                                // The outcome arrives asynchronously in deleteResult.
                                presenter.deleteComment(commentId);
                                MonitorLogWrap.behavorClick("UC-KB-151222-155", "commdel");
                                SpmMonitorWrap.behaviorClick(getContext(), "a13.b47.c116.d189");
                            }
                            // Runs for both items, so cancel only closes the dialog.
                            optionsDialog.dismiss();
                        }
                    });
                }
                optionsDialog.show();
                SpmMonitorWrap.setViewSpmTagForDialog(optionsDialog, 0, "a13.b47.c116.d189");
            }
        });

        contentScrollView = (APScrollView) get(R.id.comment_details_content);
        // Content stays hidden until afterLoading or onDataChanged shows it.
        contentScrollView.setVisibility(View.GONE);
        errorTipView = (APFlowTipView) get(R.id.comment_details_error);
        // commentDetail is still null at this point, so showError(17) shows the empty-state page
        // with no retry; the request below still runs with the null id.
        if (TextUtils.isEmpty(commentId)) {
            showError(17);
        }
        commentWrapLayout = (LinearLayout) get(R.id.layout_comment_wrap);
        adapter = new DynamicMyCommentDetailAdapter();
        // The cast requires the host activity to be DynamicMyCommentDetailsActivity; any other
        // host throws ClassCastException.
        presenter = new DynamicMyCommentDetailsPresenter((DynamicMyCommentDetailsActivity) getContext(), this);
        presenter.requestData(commentId);
    }

    /**
     * 展示动态转圈
     *
     * @param bShow
     */
    private void setProgressBarShown(final boolean bShow) {
        // Posting to the UI thread lets presenter callbacks from any thread toggle the spinner.
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleBar != null) {
                    if (bShow) {
                        titleBar.startProgressBar();
                    } else {
                        titleBar.stopProgressBar();
                    }
                }
            }
        });
    }

    /**
     * 切换错误显示页
     *
     * @param bShow
     */
    private void switchToErrorView(boolean bShow) {
        // Views are looked up again if this runs before initWidget has assigned them.
        if (errorTipView == null) {
            errorTipView = (APFlowTipView) get(R.id.comment_details_error);
        }
        if (contentScrollView == null) {
            contentScrollView = (APScrollView) get(R.id.comment_details_content);
        }

        if (bShow) {
            errorTipView.setVisibility(View.VISIBLE);
            contentScrollView.setVisibility(View.GONE);
        } else {
            errorTipView.setVisibility(View.GONE);
            contentScrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除评论方法
     *
     * @param deleteSucceed
     */
    @Override
    public void deleteResult(boolean deleteSucceed) {
        // On success it posts a refresh message and then removes the related messages;
        // deleteMsgResult handles that second step.
        if (deleteSucceed) {
            toast(getContext().getString(R.string.lorrezo_delete_success));
            CommentRefreshMessage message = new CommentRefreshMessage();
            RouteManager.getInstance().post(message);
            presenter.deleteMessageByCommentId(commentId);
        } else {
            toast(getContext().getString(R.string.lorrezo_delete_fail));
        }
    }

    @Override
    public void deleteMsgResult(boolean deleteSucceed) {
        // The flag is ignored: the activity always returns result code 1 with refresh=true and the
        // comment id, then finishes.
        Intent intent = new Intent();
        boolean refresh = true;
        intent.putExtra("refresh", refresh);
        intent.putExtra("commentId", commentId);
        getContext().setResult(1, intent);
        getContext().finish();
    }

    @Override
    public void toast(CharSequence s) {
        // Only passes through to the base toast.
        super.toast(s);
    }

    /**
     * Left empty; all worker-side work happens in doDynamicProcessInWork.
     */
    @Override
    public void initDynamicProcessInWork(DynamicResponse response) {

    }

    /**
     * onDataChanged renders only when adapter.getProcessResult() is true, so the adapter's
     * processing here decides whether rendering happens.
     */
    @Override
    public void doDynamicProcessInWork(DynamicResponse response) {
        // 在子线程处理
        adapter.doProcessInWorker(response);
    }

    @Override
    public void beforeLoading() {
        setProgressBarShown(true);
    }

    @Override
    public void afterLoading() {
        // Hides the error page and shows the content; the next line sets the same visibility
        // again.
        switchToErrorView(false);
        contentScrollView.setVisibility(View.VISIBLE);
        setProgressBarShown(false);
    }

    /**
     * Intentionally empty, so returning to the screen triggers no reload.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {
        // Paired with the unsubscribe calls in onStop, so route messages reach onRouteMessage only
        // while the screen is started.
        RouteManager.getInstance().subscribe(CommentDetailMsg.class, this);
        RouteManager.getInstance().subscribe(CommentDelMessage.class, this);
    }

    @Override
    public void onStop() {
        RouteManager.getInstance().unSubscribe(CommentDetailMsg.class, this);
        RouteManager.getInstance().unSubscribe(CommentDelMessage.class, this);
    }

    /**
     * 处理点赞或打赏变更的广播
     *
     * @param intent
     */
    @Override
    public void doAppreciateOrLargessBroadcast(Intent intent) {
        // A broadcast is applied only when its commentId matches this screen's id, a detail has
        // already loaded, and fromCommentDetail is false; failing to read the extras returns
        // silently.
        if (intent != null) {
            boolean fromCommentDetail;
            JSONObject newDetail;
            try {
                broadcastCommentId = intent.getStringExtra("commentId");
                fromCommentDetail = intent.getBooleanExtra("fromCommentDetail", false);
                newDetail = (JSONObject) intent.getSerializableExtra("commentDetail");
            } catch (Exception e) {
                return;
            }
            if (!TextUtils.isEmpty(commentId) && !TextUtils.isEmpty(broadcastCommentId)
                    && (TextUtils.equals(commentId, broadcastCommentId))) {
                if (commentDetail != null && !fromCommentDetail) {
                    if (newDetail != null) {
                        commentDetail = newDetail;
                    } else {
                        // commentDetail is non-null here, so showError only re-evaluates the
                        // delete button and keeps the content.
                        showError(17);
                    }

                }
            }
        }
    }

    /**
     * 数据返回后渲染评论详情
     *
     * @param response
     */
    @Override
    public void onDataChanged(DynamicResponse response) {
        //解析
        if (adapter.getProcessResult() && response != null && response.blockList != null && response.blockList.size() != 0
                && response.blockList.get(0).data != null) {
            // Takes the "commentDetail" object from the first block's data, which must be a
            // JSONObject; any other blocks are not read.
            commentDetailRaw = ((JSONObject) (response.blockList.get(0)).data).getJSONObject
                    ("commentDetail");
            commentDetail = (JSONObject) commentDetailRaw;
        } else {
            // Reached when adapter processing failed or the block list is null, empty or has no
            // data.
            showError(17);
            return;
        }
        // 进行数据填充,显示错误处理
        if (commentDetail != null) {
            // The source-based visibility is only provisional; the ownership check further down
            // sets the button again.
            if (MY_COMMENT_ITEM.equals(source)) {
                titleBar.setGenericButtonVisiable(true);
            } else if (MESSAGE.equals(source)) {
                titleBar.setGenericButtonVisiable(false);
            }
            contentScrollView.setVisibility(View.VISIBLE);
            // Removes only the first TemplateView child and then breaks, so the loop never reads a
            // shifted index after the removal.
            int childCount = commentWrapLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (commentWrapLayout.getChildAt(i) instanceof TemplateView) {
                    commentWrapLayout.removeViewAt(i);
                    break;
                }
            }
            TemplateModel templateModel = adapter.getTemplateModel();
            // The new view goes at index 0, so it stays above any other children of the wrap
            // layout.
            templateView = new TemplateView(getContext());
            commentWrapLayout.addView(templateView, 0);
            templateView.init(templateModel);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            templateView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            // Adds the template config and the intent context into the JSON the template binds;
            // for example, position "3" from the intent becomes "_position": 3.
            commentDetail.put("_config", templateModel.getTemplateConfig());
            commentDetail.put("_from", "myCommentDetail");
            commentDetail.put("_position", Integer.valueOf(position));
            commentDetail.put("hideDelete", Integer.valueOf(hideDelete));
            commentDetail.put("commentId", commentId);
            commentDetail.put("replyId", replyId);
            commentDetail.put("toUserName", toUserName);
            commentDetail.put("toUserId", toUserId);
            commentDetail.put("isReply", replyFlag);
            // The item name is copied into "title", since the template reads the title from
            // itemInfo.
            if (commentDetail.containsKey("itemInfo") && commentDetail.getJSONObject("itemInfo") != null) {
                JSONObject itemInfo = commentDetail.getJSONObject("itemInfo");
                itemInfo.put("title", itemInfo.getString("itemName"));
            }
            commentDetail.put("list_type", "comments_detail");
            // The delete button's final visibility is decided by ownership, overriding the source
            // branch above.
            if (!isOwnComment()) {
                titleBar.setGenericButtonVisiable(false);
            } else {
                titleBar.setGenericButtonVisiable(true);
                titleBar.setGenericButtonIconResource(com.alipay.mobile.ui.R.drawable.titlebar_del_normal);
            }
            // Bound last, after every extra key has been put into commentDetail.
            templateView.bind(commentDetail);
        } else {
            showError(17);
        }
    }

    /**
     * 显示错误方法
     *
     * @param errorStatus
     */
    @Override
    public void showError(int errorStatus) {
        // Once a detail has loaded, an error only re-shows the delete button for the owner and
        // never replaces the content.
        if (commentDetail == null) {
            switchToErrorView(true);
            titleBar.setGenericButtonVisiable(false);
            errorTipView.resetFlowTipType(errorStatus);
            // Status 18 shows the system error text with a retry that calls requestData again; any
            // other status is reset to type 17 with empty-state text and no action, so
            // showError(5) ends up looking like 17.
            if (errorStatus == 18) {
                errorTipView.setTips(getContext().getString(R.string.system_error_msg));
                errorTipView.setAction(getContext().getString(R.string.try_once_again), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.requestData(commentId);
                    }
                });
            } else {
                errorTipView.resetFlowTipType(17);
                errorTipView.setTips(getContext().getString(R.string.lorrezo_empty));
                errorTipView.setNoAction();
            }
        } else {
            titleBar.setGenericButtonVisiable(isOwnComment());
        }

    }

    /** True when the comment's userId equals the logged-in user's id. */
    private boolean isOwnComment() {
        // Reads commentDetail without a null check; both callers invoke it only after confirming
        // commentDetail is non-null.
        return TextUtils.equals(commentDetail.getString("userId"), AlipayUtils.getUserInfo().getUserId());
    }

    @Override
    public void onDestroy() {
        // The presenter is released first, then the adapter is recycled and cleared; adapter is
        // the only field null-checked here.
        presenter.onDestroy();
        if (adapter != null) {
            adapter.recycle();
            adapter = null;
        }
    }

    /**
     * 处理点赞变更和删除评论消息
     *
     * @param object
     */
    @Override
    public void onRouteMessage(Object object) {
        //点赞状态变更
        if (object instanceof CommentDetailMsg) {
            // The message's detail replaces the held one only after a detail has loaded and the
            // new one is non-null; praiseUserList is then adjusted for the current user.
            JSONObject temp = ((CommentDetailMsg) object).commentDetail;
            if (commentDetail != null && temp != null) {
                commentDetail = temp;
                JSONObject user = new JSONObject();
                UserInfo userInfo = AlipayUtils.getUserInfo();
                user.put("userId", userInfo.getUserId());
                // Falls back to the real name when the nick is empty.
                user.put("userName", TextUtils.isEmpty(userInfo.getNick()) ? userInfo.getRealName() : userInfo.getNick());
                if (commentDetail.getBooleanValue("praised")) {
                    // When praised, a list holding the current user is created only if the key is
                    // absent; an existing list is left unchanged.
                    if (!commentDetail.containsKey("praiseUserList")) {
                        JSONArray praisedUserList = new JSONArray();
                        praisedUserList.add(0, user);
                        commentDetail.put("praiseUserList", praisedUserList);
                    }
                } else {
                    // When not praised, entries whose userId equals the current user's id are
                    // removed from the list.
                    if (commentDetail.containsKey("praiseUserList")
                            && commentDetail.getJSONArray("praiseUserList") != null) {
                        if (!commentDetail.getJSONArray("praiseUserList").isEmpty()) {
                            JSONArray arr = commentDetail.getJSONArray("praiseUserList");
                            JSONObject prev = null;
                            for (int i = 0; i < arr.size(); ++i) {
                                prev = arr.getJSONObject(i);
                                if (TextUtils.equals(user.getString("userId"), prev.getString("userId"))) {
                                    arr.remove(i);
                                }
                            }
                        }
                    }
                }
                // fromCommentDetail=true marks where the broadcast came from;
                // doAppreciateOrLargessBroadcast in this class skips intents carrying that flag.
                Intent intent = new Intent();
                intent.setAction("com.alipay.android.phone.lorrezo.appreciate_or_largess.change");
                intent.putExtra("commentId", commentId);
                intent.putExtra("commentDetail", commentDetail);
                intent.putExtra("fromCommentDetail", true);
                LocalBroadcastManager.getInstance(O2OUtils.getInstance().getApplicationContext())
                        .sendBroadcast(intent);
            }
        } else if (object instanceof CommentDelMessage) {
            CommentDelMessage msg = (CommentDelMessage) object;
            // Only a deletion of this screen's comment is acted on; removing its messages leads to
            // deleteMsgResult, which finishes the activity.
            if (TextUtils.equals(commentId, msg.commentId)) {
                presenter.deleteMessageByCommentId(msg.commentId);
            }

        }
    }

    /**
     * Intent extra keys read in initWidget.
     */
    static final String KEY_ISREPLY = "isReply";
    static final String KEY_SOURCE = "source";
    /**
     * Values of the "source" extra that onDataChanged checks to set the delete button's initial
     * visibility.
     */
    public static final String MY_COMMENT_ITEM = "my_comment_item";
    public static final String MESSAGE = "message";
    /**
     * Read from the "isReply" extra and handed to the template under the same key.
     */
    private String replyFlag;
}
