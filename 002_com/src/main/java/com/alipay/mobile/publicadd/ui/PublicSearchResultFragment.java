/*
 * Shows a paged list of topic accounts for the "type" argument, with tips for no results and for
 * network errors, and lets each row open an account or follow it. setupList resets the views and
 * adapter, wires retry, then loads the first page. Both loaders call getTopicList and pass the
 * result to showTopicResult, which replaces or appends rows and stores the last account's publicId
 * as the cursor that loadMore sends next. The adapter reaches paging and clicks through hasMore,
 * loadMore, onItemClick and onAddClick. A follow marks the row added first, then fetchPublicResult
 * and handlePublicResult confirm or revert it.
 */
package com.alipay.mobile.publicadd.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.publicadd.adapter.CategoryResultWrapper;
import com.alipay.mobile.publicadd.adapter.ItemViewHolder;
import com.alipay.mobile.publicadd.adapter.PublicAccountInfoMapper;
import com.alipay.mobile.publicadd.adapter.PublicItemCallback;
import com.alipay.mobile.publicadd.adapter.PublicItemListAdapter;
import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.official.OfficialAccountManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.SchemeUtils2;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.alipay.publicexprod.core.client.model.OfficialAccountInfo;
import com.alipay.publicexprod.core.client.result.TopicOfficialListResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicSearchResultFragment extends PublicBaseFragment implements PublicItemCallback {

    protected ListView listView;
    protected APFlowTipView notFoundTip;
    protected LinearLayout listContainer;
    protected APFlowTipView netErrorTip;
    /**
     * Optional; told when each page load starts and ends.
     */
    LoadingListener loadingListener;
    /**
     * Optional; receives result.topicName each time a non-empty successful page is shown.
     */
    TopicNameCallback topicNameCallback;
    String searchType = null;
    // 1: first page is loading, 2: a following page is loading
    int searchMode = 1;
    /**
     * Cursor for the next page: the publicId of the last account in the latest shown page, null
     * until a page has been shown.
     */
    String lastPublicId;
    private final OfficialAccountManager publicService = OfficialAccountManager.getInstance();
    /**
     * Taken from the latest non-null result and left unchanged when a load fails; it decides
     * whether an RPC failure is shown or dropped.
     */
    private boolean hasNextPage;
    PublicItemListAdapter adapter;


    /**
     * Loads the first page with a null cursor and replaces the list. onLoadStart receives the
     * hasNextPage left from the previous load, not a fixed value.
     */
    protected void loadTopicFirstPage(final String searchKey) {
        if (loadingListener != null)
            loadingListener.onLoadStart(hasNextPage);
        try {
            TopicOfficialListResult result = publicService.getTopicList(searchKey, null);
            showTopicResult(result, false);
            if (result != null)
                hasNextPage = result.hasNextPage;
        } catch (RpcException rpc) {
            finishLoadMore();
            if (!hasNextPage) {
                int code = rpc.getCode();
                if (code == 7 ||
                        code == 2 ||
                        code == 4)
                    showNetworkError();
                else {
                    throw rpc;
                }
            }
        } finally {
            if (loadingListener != null)
                loadingListener.onLoadEnd(hasNextPage);
        }
    }

    /**
     * Must run after the four view fields are set, since it dereferences them, and it ends by
     * loading the first page. A repeated call unregisters the old adapter's receiver and clears
     * its rows before a new adapter replaces it.
     */
    protected final void setupList() {
        if (publicService == null) {
            getActivity().finish();
            return;
        }
        searchType = null;
        searchMode = 1;
        if (adapter != null) {
            adapter.unregisterReceiver2();
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        notFoundTip.setVisibility(View.GONE);
        netErrorTip.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
        Bundle arguments = getArguments();
        // This value is the search key for getTopicList and part of the source id sent on item
        // clicks.
        searchType = arguments.getString("type");
        // swallow touch events so they do not reach the views underneath
        listContainer.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        PublicSearchResultFragment.this.getView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        netErrorTip.setTips(getResources().getString(
                StringIds.ui_flow_network_error));
        netErrorTip.setAction(
                getResources().getString(StringIds.ui_tryAgin),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // searchMode picks which request the retry repeats; the error tip is
                        // hidden right after that load is started.
                        if (searchMode == 1) {
                            loadTopicFirstPage(searchType);
                            netErrorTip.setVisibility(View.GONE);
                        } else if (searchMode == 2) {
                            loadTopicPage(searchType, lastPublicId);
                            netErrorTip.setVisibility(View.GONE);
                        }
                    }
                });

        // The receiver registered here is unregistered in onDestroy or by the next setupList.
        // Setting callback lets the adapter call this fragment's paging and click methods.
        adapter = new PublicItemListAdapter(getActivity(), listView);
        adapter.registerReceiver2();
        adapter.callback = PublicSearchResultFragment.this;
        listView.setAdapter(adapter);
        // Below API 14 a scrapped row gets the default icon back, so a reused row does not keep
        // showing the previous account's image.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            listView.setRecyclerListener(new AbsListView.RecyclerListener() {
                @Override
                public void onMovedToScrapHeap(View view) {
                    if(view!=null && view.getTag()!=null && view.getTag() instanceof ItemViewHolder){
                        ((ItemViewHolder)view.getTag()).icon.setImageResource(DrawableIds.public_platform_default_icon); 
                    }
                }
            });
        }
        notFoundTip.setTips(
                getResources().getString(StringIds.search_no_public_service_tips));
        // The same getMoreFinish(true) call also follows each shown page and each load failure.
        adapter.getMoreFinish(true);
        loadTopicFirstPage(searchType);
    }

    /**
     * Loads the page after lastPublicId and appends it. onLoadStart and onLoadEnd always receive
     * true here, and failures are handled as in loadTopicFirstPage.
     */
    protected void loadTopicPage(final String searchKey, final String lastPublicId) {
        if (loadingListener != null)
            loadingListener.onLoadStart(true);
        try {
            TopicOfficialListResult result = publicService.getTopicList(searchKey, lastPublicId);
            showTopicResult(result, true);
            if (result != null)
                hasNextPage = result.hasNextPage;
        } catch (RpcException rpc) {
            finishLoadMore();
            if (!hasNextPage) {
                int code = rpc.getCode();
                if (code == 7 ||
                        code == 2 ||
                        code == 4)
                    showNetworkError();
                else {
                    throw rpc;
                }
            }
        } finally {
            if (loadingListener != null)
                loadingListener.onLoadEnd(true);
        }
    }

    /**
     * Hides the whole list container; showTopicResult brings it back.
     */
    protected void showNetworkError() {
        listContainer.setVisibility(View.GONE);
        netErrorTip.setVisibility(View.VISIBLE);
    }

    protected void finishLoadMore() {
        adapter.getMoreFinish(true);
    }

    /**
     * Returns without change once the fragment has no activity. A page counts only when success is
     * set and the list is non-empty. Anything else, including an empty following page, hides
     * listView and shows the not-found tip, while earlier rows stay in the adapter.
     */
    protected void showTopicResult(TopicOfficialListResult result, boolean appendList) {
        if (getActivity() == null) return;
        listContainer.setVisibility(View.VISIBLE);
        netErrorTip.setVisibility(View.GONE);
        if (result != null && result.success && result.officialAccountInfoList != null && result.officialAccountInfoList.size() > 0) {
            //update topic title
            if (topicNameCallback != null)
                topicNameCallback.setTopicName(result.topicName);
            if (appendList == false) {
                adapter.clear();
            }

            // Example: a page with accounts A, B and C sets lastPublicId to C's publicId, so the
            // next loadMore asks for the accounts after C.
            OfficialAccountInfo pa = result.officialAccountInfoList.get(result.officialAccountInfoList.size() - 1);

            lastPublicId = pa.publicId;
            List cats = PublicAccountInfoMapper.toPublicAccountItems(result.officialAccountInfoList);
            adapter.addAllData(cats);

            listView.setVisibility(View.VISIBLE);
            notFoundTip.setVisibility(View.GONE);
            adapter.getMoreFinish(true);
        } else {
            notFoundTip.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Reflects the latest non-null result and is false before any result has arrived.
     */
    public final boolean hasMore() {
        return hasNextPage;
    }

    /**
     * Uses the type stored by setupList and the cursor stored by the last shown page.
     */
    public final void loadMore() {
        loadTopicPage(searchType, lastPublicId);
    }

    /**
     * Ignores null items and rapid repeated taps. A non-blank actionUrl takes priority; otherwise
     * followStatus "1", in any case, opens the target list and every other value opens the account
     * home. The source id joins a fixed prefix and searchType: type "food" gives
     * "publicSearchViewfood", and a null type gives "publicSearchViewnull".
     */
    public final void onItemClick(final CategoryResultWrapper item, int position) {
        if (item == null || SchemeUtils2.isRapidRepeat()) return;
        if (StringUtils.isNotBlank(item.actionUrl)) {
            Map params = new HashMap<>();
            params.put("sourceId", "publicSearchView" + searchType);
            params.put("avater", item.avatar);
            params.put("isFollow", item.followStatus);
            params.put("publicName", item.publicName);
            params.put("backPublicTab", "1");
            SchemeUtils2.openScheme(item.actionUrl, params);
        } else if ("1".equalsIgnoreCase(item.followStatus)) {
            JumpUtils.openTargetList(item.publicId, item.publicName, "publicSearchView" + searchType, null);
        } else {
            JumpUtils.openPublicHome(item.publicId, "publicSearchView" + searchType, null);
        }
    }

    /**
     * Shows the added state before the follow request finishes, so handlePublicResult or the RPC
     * failure path must revert it. If fetchPublicResult throws, the click log below is not
     * written.
     */
    public final void onAddClick(final CategoryResultWrapper item, int position) {
        if (item == null) return;
        adapter.showAddedStatus(item.publicId);
        fetchPublicResult(item);
        String appId = item.publicId;
        Behavor b = new Behavor();
        b.setUserCaseID("UC-FFC-1021-18");
        b.setAppID("20000048");
        b.setSeedID("topicAddCB");
        b.setParam1(appId);
        LoggerFactory.getBehavorLogger().click(b);
    }

    /**
     * Sends the follow request for the item's publicId. On an RPC failure the row is reset to "0"
     * on the UI thread when both activity and adapter exist. The exception is then rethrown
     * without reaching handlePublicResult.
     */
    public void fetchPublicResult(final CategoryResultWrapper item) {
        if (item == null) return;
        PublicResult result = null;
        try {
            result = publicService.followAccount(item.publicId, "PUBLIC", "PPSpecialTopic");
        } catch (RpcException e) {
            Activity activity = getActivity();
            if (activity != null && adapter != null)
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        adapter.updateFollowStatus(item.publicId, "0");
                    }
                });
            throw e;
        }
        handlePublicResult(result, item);
    }

    /**
     * Result codes: 200 marks the account followed. 400 removes the local follow record, shows
     * resultMsg and reverts. 410 shows resultMsg and reverts. Anything else, including null,
     * reverts, and shows a busy toast only while the fragment is visible.
     */
    public void handlePublicResult(PublicResult result, final CategoryResultWrapper item) {
        if (result != null && result.resultCode == 200) {
            if (getActivity() != null && adapter != null)
                adapter.updateFollowStatus(item.publicId, "1");
        } else if (result != null && result.resultCode == 400) {
            // Runs before the activity check, so the local record is removed even when the alert
            // and the revert are skipped.
            publicService.unfollowLocal(PubSvcUtil.getCurrentUserId(), item.publicId);
            if (getActivity() == null) return;
            String title = "";
            String msg = result.resultMsg;
            String btnOk = getActivity().getString(StringIds.ui_confirm_ok);
            // The alert has an empty title, and its OK listener is empty.
            DialogInterface.OnClickListener onLeft = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            showAlert(title, msg, btnOk, onLeft);
            // The activity is checked again after showAlert, before the row is reverted.
            if (getActivity() != null && adapter != null)
                adapter.updateFollowStatus(item.publicId, "0");
        } else if (result != null && result.resultCode == 410) {
            if (getActivity() == null) return;
            String title = "";
            String msg = result.resultMsg;
            String btnOk = getActivity().getString(StringIds.ui_confirm_ok);
            DialogInterface.OnClickListener onLeft = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            showAlert(title, msg, btnOk, onLeft);
            if (getActivity() != null && adapter != null)
                adapter.updateFollowStatus(item.publicId, "0");
        } else {
            // The status is reverted whenever the adapter exists; only the toast needs an
            // attached, visible fragment.
            if (getActivity() != null && isVisible() && adapter != null) {
                showToast(getActivity().getString(StringIds.ui_system_busy));
                adapter.updateFollowStatus(item.publicId, "0");
            } else if (adapter != null)
                adapter.updateFollowStatus(item.publicId, "0");
        }
    }

    @Override
    public void onDestroy() {
        // Balances the registerReceiver2 call made in setupList.
        if (adapter != null)
            adapter.unregisterReceiver2();
        super.onDestroy();
    }
}
