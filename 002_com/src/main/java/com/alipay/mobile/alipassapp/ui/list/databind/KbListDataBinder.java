/*
 * Applies list models from the list activity to a PassListDelegate. Each model is an Object[]
 * whose first element picks the action. Action 1 stores the list type and sets up the title bar.
 * Action 2 rebuilds or extends the items from a SimplePassListResult and updates paging state, and
 * action 3 only stops the loading indicators after a failure. The delegate's loadAction, set by
 * the activity before each request, decides whether a result replaces the list (any value but 4)
 * or is appended (4).
 */
package com.alipay.mobile.alipassapp.ui.list.databind;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.alipassapp.ui.list.KbListHelper;
import com.alipay.mobile.alipassapp.ui.list.adapter.PassListClickListener;
import com.alipay.mobile.alipassapp.ui.list.adapter.PassListDelegate;
import com.alipay.mobile.alipassapp.ui.list.model.KbExclusiveInfo;
import com.alipay.mobile.alipassapp.ui.list.model.KbIdcardInfo;
import com.alipay.mobile.android.mvp.IDelegate;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binder for quan
 *
 */
public final class KbListDataBinder implements DataBinder {

    public final void viewBindModel(IDelegate iDelegate, Object objs) {
        PassListDelegate delegate = (PassListDelegate) iDelegate;
        // A null delegate or model is ignored.
        if (delegate == null || objs == null) {
            return;
        }
        Object args[] = (Object[]) objs;
        // args[0] must be an Integer, and values other than 1, 2 and 3 do nothing.
        int action = (Integer) args[0];
        LoggerFactory.getTraceLogger().debug("KbListDataBinder", "ACTION: " + action);
        if (action == 1) { // 加载标题
            delegate.listType = (String) args[1];
            
            // Only the current list gets the generic button, with its icon, description, tracking
            // tag and click listener. History and presentable lists set just a title.
            if (delegate.isCurrentList()) {
                delegate.titleBar.setTitleText(delegate.getString(R.string.str_pass_title));
                delegate.titleBar.setGenericButtonVisiable(true);
                delegate.titleBar.setGenericButtonIconResource(R.drawable.kb_list_invalid);
                delegate.titleBar.getGenericButton().setContentDescription(delegate.getString(R.string.kb_list_title_invalid));
                delegate.titleBar.getGenericButtonLeftLine().setVisibility(View.GONE);
                SpmMonitorWrap.setViewSpmTag("a5.b12.c8.d8", delegate.titleBar.getGenericButton());
                delegate.titleBar.getGenericButton().setOnClickListener(new PassListClickListener(delegate));
            } else {
                if (delegate.isHistoryList()) {
                    delegate.titleBar.setTitleText(delegate.getString(R.string.kb_list_title_invalid));
                } else {
                    delegate.titleBar.setTitleText(delegate.getString(R.string.kb_list_title_present));
                }
            }

        } else if (action == 2) { 
            // 加载模型
            SimplePassListResult result = (SimplePassListResult) args[1];
            // Stays false unless the full rebuild below runs, so appends and failed results are
            // not reported as full reloads.
            delegate.isFullReload = false;
            boolean more = (delegate.loadAction == 4);
            
            if ((result != null) && (result.success)) {
                // A null hasMore counts as no more data.
                boolean hasMore = result.hasMore != null && result.hasMore;
                delegate.hasMoreData = hasMore;

                if (!more) {
                    // Rebuild order for the current list: an exclusive block first (only if
                    // exclusivePassList is non-empty, with a null read tag counted as read), then
                    // an id card block if cert is present. Every list type then adds expire group
                    // 1 and nearby group 2.
                    delegate.items.clear();
                    List items = delegate.items;
                    String listType = delegate.listType;
                    List list = new ArrayList();
                    if (StringUtils.equals(listType, "CURRENT")) {
                        List exclusivePassList = result.exclusivePassList;
                        Boolean exclusiveReadTag = result.exclusiveReadTag;
                        String exclusivePic = result.exclusivePic;
                        if (!CollectionUtils.isEmpty(exclusivePassList)) {
                            KbExclusiveInfo exclusiveInfo = new KbExclusiveInfo();
                            // 未返回已读标记时按已读处理
                            exclusiveInfo.setExclusiveRead(exclusiveReadTag != null ? exclusiveReadTag.booleanValue() : true);
                            exclusiveInfo.setExclusivePassList(exclusivePassList);
                            exclusiveInfo.setImageUrl(exclusivePic);
                            list.add(exclusiveInfo);
                        }
                        if (result.cert != null) {
                            KbIdcardInfo idcardInfo = new KbIdcardInfo();
                            idcardInfo.setTitle(result.cert.firsetLine);
                            idcardInfo.setSubTitle(result.cert.secondeLine);
                            idcardInfo.setUrl(result.cert.url);
                            list.add(idcardInfo);
                        }
                    }
                    KbListHelper.addPassGroup(list, result.expirePassList, 1);
                    KbListHelper.addPassGroup(list, result.nearbyPassList, 2);
                    // Other passes form group 3 on the current list. On other lists they are added
                    // as typed passes labelled with the list type.
                    if (StringUtils.equals(listType, "CURRENT")) {
                        KbListHelper.addPassGroup(list, result.otherPassList, 3);
                    } else {
                        KbListHelper.addTypedPasses(list, result.otherPassList, listType);
                    }
                    items.addAll(list);
                    
                    delegate.isFullReload = true;
                    // After a full reload the list scrolls back to the top.
                    delegate.recyclerView.scrollToPosition(0);
                } else {
                    // Load-more appends only otherPassList, and a null or empty list adds nothing.
                    List models = result.otherPassList;
                    if (!CollectionUtils.isEmpty(models)) {
                        delegate.items.addAll(models);
                    }
                }
            } else if ((result != null) && StringUtils.equals(result.resultCode, "1513")) {
                int size = (result.otherPassList != null) ? result.otherPassList.size() : 0;
                delegate.rowSize = size;
            }
            LoggerFactory.getTraceLogger().debug(PassListDelegate.TAG, "action:" + delegate.loadAction + ", itemCount:" + delegate.adapter.getItemCount());
            // rowSize is recomputed from the current items after every action 2, success or not.
            // buildReq sends it with the next load-more request.
            delegate.rowSize = KbListHelper.getInsertIndex(delegate.items, delegate.isCurrentList());
            LoggerFactory.getTraceLogger().debug(PassListDelegate.TAG, "rowSize:" + delegate.rowSize);
            
            delegate.renderList();

            // loadAction 3 is the pull-refresh action, so only that case stops the refresh
            // spinner.
            if (delegate.loadAction == 3) {
                delegate.refreshLayout.refreshFinished();
            }
            // The footer ends in the finished state when the result succeeded or the delegate
            // finds no error UI is needed, and in the failed state otherwise.
            boolean onLoadMoreFinish = ((result != null) && (result.success)) || PassListDelegate.isNoErrorUiResult(result);
            delegate.loadMoreFooter.onLoadMoreFinish(onLoadMoreFinish);
            
            LoggerFactory.getTraceLogger().debug(PassListDelegate.TAG, "hasMoreData:" + delegate.hasMoreData + ", onLoadMoreFinish:"
                    + onLoadMoreFinish);
        }else if (action == 3) {
            // Gateway failure: the items stay unchanged, and only the spinner and the footer are
            // reset.
            if (delegate.loadAction == 3) {
                delegate.refreshLayout.refreshFinished();
            }
            delegate.loadMoreFooter.onLoadMoreFinish(false);
        }
    }
}
