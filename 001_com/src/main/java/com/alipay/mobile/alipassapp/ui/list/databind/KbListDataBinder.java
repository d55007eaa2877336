/*
 * Applies model messages to a PassListDelegate; each message is an Object[] whose first element is
 * an Integer action code. Action 1 stores the list type and sets up the title bar. Action 2 merges
 * a SimplePassListResult into the list items and paging state, then finishes any spinners. Action
 * 3 finishes the spinners after a failure that has no result. The delegate's loadState decides
 * between rebuilding and appending, and the rowSize written here is the offset the next load-more
 * request sends.
 */
package com.alipay.mobile.alipassapp.ui.list.databind;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.list.adapter.HistoryClickListener;
import com.alipay.mobile.alipassapp.ui.list.adapter.PassListDelegate;
import com.alipay.mobile.alipassapp.ui.list.PassListUtils;
import com.alipay.mobile.alipassapp.ui.list.model.ExclusiveState;
import com.alipay.mobile.alipassapp.ui.list.model.PassTextInfo;
import com.alipay.mobile.alipassapp.util.ListUtils;
import com.alipay.mobile.android.mvp.IDelegate;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: KbListDataBinder
 *
 */
public final class KbListDataBinder implements DataBinder<PassListDelegate> {

    @Override
    public void viewBindModel(PassListDelegate delegate, Object obj) {
        PassListDelegate viewDelegate = delegate;
        // A null delegate or message is ignored. Any other value must be an Object[] with an
        // Integer first, or the casts throw.
        if (null == viewDelegate || null == obj) {
            return;
        }

        Object[] objs = (Object[]) obj;
        int action = (Integer) objs[0];
        LoggerFactory.getTraceLogger().debug("KbListDataBinder", "ACTION: " + action);

        if (action == 1) {
            viewDelegate.listType = (String) objs[1];
            // The current list gets a generic title button that opens past passes through
            // HistoryClickListener, with its separator line hidden and a tracking tag. The past
            // list uses that button's text as its own title.
            if (viewDelegate.isCurrentList()) {
                viewDelegate.titleBar.setTitleText(viewDelegate.getResString(R.string.str_pass_title));
                viewDelegate.titleBar.setGenericButtonVisiable(true);
                viewDelegate.titleBar.setGenericButtonIconResource(R.drawable.kb_list_invalid);
                viewDelegate.titleBar.getGenericButton().setContentDescription(viewDelegate.getResString(R.string.kb_list_title_invalid));
                viewDelegate.titleBar.getGenericButtonLeftLine().setVisibility(View.GONE);

                SpmMonitorWrap.setViewSpmTag("a5.b12.c8.d8", viewDelegate.titleBar.getGenericButton());
                viewDelegate.titleBar.getGenericButton().setOnClickListener(new HistoryClickListener(viewDelegate));
            } else if (viewDelegate.isHistoryList()) {
                viewDelegate.titleBar.setTitleText(viewDelegate.getResString(R.string.kb_list_title_invalid));
            } else {
                viewDelegate.titleBar.setTitleText(viewDelegate.getResString(R.string.kb_list_title_present));
            }
        } else if (action == 2) {
            SimplePassListResult result = (SimplePassListResult) objs[1];

            // pending is false at the start of each result and becomes true only after a full
            // rebuild.
            viewDelegate.pending = false;

            // Load state 4 is a load-more; any other state rebuilds the list.
            boolean isPageRequest = viewDelegate.loadState == 4;
            // 数据正常返回
            if (result != null && result.success) {
                // A null hasMore counts as no more pages.
                viewDelegate.hasMore = result.hasMore != null && result.hasMore;
                // 下拉刷新/首次加载
                if (!isPageRequest) {
                    // Sections are built in a fixed order. The exclusive block and the certificate
                    // text come first, for the current list only. Then come expiring passes (1),
                    // nearby passes (2) and the remaining passes. The current list groups the
                    // remaining passes as category 3; other lists put them under a title for their
                    // type.
                    viewDelegate.listItems.clear();
                    String listType = viewDelegate.listType;
                    // 按分组组装列表数据，当前列表顶部附带专属区和证书提示
                    List<Object> sectionList = new ArrayList<Object>();
                    if (StringUtils.equals(listType, "CURRENT")) {
                        List exclusivePassList = result.exclusivePassList;
                        Boolean exclusiveReadTag = result.exclusiveReadTag;
                        String exclusivePic = result.exclusivePic;
                        if (!ListUtils.isEmpty(exclusivePassList)) {
                            ExclusiveState exclusiveState = new ExclusiveState();
                            // A null read tag counts as true.
                            exclusiveState.hasExclusive = exclusiveReadTag != null ? exclusiveReadTag : true;
                            exclusiveState.exclusiveInfos = exclusivePassList;
                            exclusiveState.message = exclusivePic;
                            sectionList.add(exclusiveState);
                        }
                        if (result.cert != null) {
                            PassTextInfo textInfo = new PassTextInfo();
                            textInfo.primaryText = result.cert.firsetLine;
                            textInfo.secondaryText = result.cert.secondeLine;
                            textInfo.tertiaryText = result.cert.url;
                            sectionList.add(textInfo);
                        }
                    }
                    PassListUtils.addCategorizedPasses(sectionList, result.expirePassList, 1);
                    PassListUtils.addCategorizedPasses(sectionList, result.nearbyPassList, 2);
                    if (StringUtils.equals(listType, "CURRENT")) {
                        PassListUtils.addCategorizedPasses(sectionList, result.otherPassList, 3);
                    } else {
                        PassListUtils.addTitledPasses(sectionList, result.otherPassList, listType);
                    }
                    viewDelegate.listItems.addAll(sectionList);
                    viewDelegate.pending = true;
                    // A rebuilt list jumps back to the top.
                    viewDelegate.layoutManager.scrollToPosition(0);
                }
                // More
                else if (!ListUtils.isEmpty(result.otherPassList)) {
                    viewDelegate.listItems.addAll(result.otherPassList);
                }
            }

            else if (result != null && StringUtils.equals(result.resultCode, "1513")) {
                viewDelegate.rowSize = result.otherPassList != null ? result.otherPassList.size() : 0;
            }

            LoggerFactory.getTraceLogger().debug(PassListDelegate.logTag,
                    "action:" + viewDelegate.loadState + ", " + "itemCount:" + viewDelegate.adapter.getItemCount());
            // Recomputed from the items after every result; buildReq sends it as the row offset of
            // the next load-more.
            viewDelegate.rowSize = PassListUtils.getInsertIndex(viewDelegate.listItems, viewDelegate.isCurrentList());

            LoggerFactory.getTraceLogger().debug(PassListDelegate.logTag, "rowSize:" + viewDelegate.rowSize);

            viewDelegate.updateListVisibility();

            // Load state 3 has a pull-to-refresh to close.
            if (viewDelegate.loadState == 3) {
                viewDelegate.pullRefreshView.refreshFinished();
            }

            // Load-more counts as successful when the result succeeded or when isSpecialResult
            // accepts it; otherwise false is passed.
            boolean isSuccess = result != null && result.success ? true : false;
            if(!isSuccess){
                isSuccess = PassListDelegate.isSpecialResult(result);
            }
            viewDelegate.recyclerView.onLoadMoreFinish(isSuccess);
            LoggerFactory.getTraceLogger().debug(PassListDelegate.logTag, "hasMoreData:" + viewDelegate.hasMore + ", onLoadMoreFinish:" + isSuccess);
            return;
        } else if (action == 3) {
            // On a failure with no result, this closes any pull refresh and ends load-more as
            // failed.
            if (viewDelegate.loadState == 3) {
                viewDelegate.pullRefreshView.refreshFinished();
            }
            viewDelegate.recyclerView.onLoadMoreFinish(false);
            return;
        }
    }

}
