/*
 * Drives the card list on a profile page. It looks up the card DB, publish, feed-detail and option
 * services, wires its menu router and its data, relation and event listeners into the supplied
 * adapter, and watches the list for scrolling and title-bar changes. Cards come from three
 * loaders: a cached first page, a full reload, and the page after the last card shown. They post
 * results to the UI thread through FeedRefreshTask with modes 0, 2 and 1, while footer changes go
 * through TitleBarStateTask. Every loaded result is merged into an account map that is then topped
 * up with the profile owner.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.widget.AbsListView;

import com.alipay.android.phone.wallet.profileapp.adapter.CardListAdapter;
import com.alipay.android.phone.wallet.profileapp.ui.CardListViewFooter;
import com.alipay.android.phone.wallet.profileapp.ui.ProfileActivity;
import com.alipay.mobile.beehive.template.view.FloridListView;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.recyclabilitylist.converter.SplitDataList;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.socialcardwidget.base.model.PersonalCardData;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.FeedDetailControlRpcService;
import com.alipay.mobile.socialcardwidget.service.SocialOptionService;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.service.socialpersonal.SocialCardDBService;
import com.alipay.mobile.socialcommonsdk.api.view.PubFailHeaderView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProfileListController {
    public ProfileActivity activity;
    /**
     * Filled from each loaded result's account map, with the profile owner's account re-put under
     * its user id after each merge.
     */
    public Map accountMap = new HashMap();
    public SocialCardDBService cardDbService;
    public SocialSdkTimelinePublishService publishService;
    CardListAdapter adapter;
    FloridListView listView;
    protected boolean loading;
    private BaseMenuRouter menuRouter;
    private CardDataChangedListener cardDataListener;
    private CardEventListener cardEventListener;
    private RelationProcessor relationListener;
    private AbsListView.OnScrollListener scrollListener = new ListScrollListener(this);
    CardListViewFooter footer;
    FeedDetailControlRpcService feedDetailService;
    PubFailHeaderView failHeader;
    /**
     * Starts false, so the footer first shows the no-more state. Results update it only for codes
     * 100 or 606, and loadLocalData sets it true whenever cached cards exist.
     */
    boolean hasMore = false;
    SocialOptionService optionService;
    /**
     * Taken from the adapter at construction, so the index checks in the menu router and the
     * last-card lookup in loadMoreCards read the adapter's rows.
     */
    SplitDataList splitData;
    FloridListView.TitleBarChangeListener titleBarListener = new TitleBarChangeHandler(this);

    public ProfileListController(ProfileActivity profileActivity, FloridListView listView2, CardListViewFooter footer2, CardListAdapter cardListAdapter, PubFailHeaderView pubFailHeaderView) {
        this.activity = profileActivity;
        this.listView = listView2;
        this.failHeader = pubFailHeaderView;
        // Services are looked up by interface name in the micro-application context.
        this.publishService = (SocialSdkTimelinePublishService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkTimelinePublishService.class.getName());
        this.cardDbService = (SocialCardDBService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialCardDBService.class.getName());
        this.feedDetailService = (FeedDetailControlRpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(FeedDetailControlRpcService.class.getName());
        this.optionService = (SocialOptionService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialOptionService.class.getName());
        this.menuRouter = new CardMenuRouter2(this);
        this.cardDataListener = new CardDataListener(this);
        this.relationListener = new RelationMapProvider(this);
        this.cardEventListener = new CardEventHandler(this);

        // The adapter must be stored before the listeners are assigned to it and before splitData
        // is read from it.
        this.adapter = cardListAdapter;
        CardListAdapter adapter2 = this.adapter;
        BaseMenuRouter baseMenuRouter = this.menuRouter;
        CardDataChangedListener cardDataChangedListener = this.cardDataListener;
        RelationProcessor relationProcessor = this.relationListener;
        CardEventListener cardEventListener2 = this.cardEventListener;
        adapter2.menuRouter = baseMenuRouter;
        adapter2.dataChangedListener = cardDataChangedListener;
        adapter2.relationProcessor = relationProcessor;
        adapter2.eventListener = cardEventListener2;
        this.splitData = this.adapter.splitDataList;

        this.footer = footer2;
        this.footer.showHasMore(this.hasMore);
        listView2.addOnScrollListener(this.scrollListener);
        listView2.setTitleBarChangeListener(this.titleBarListener);
    }

    /**
     * Runs FeedRefreshTask on the UI thread. The callers here pass i as the load mode (0 cached, 1
     * next page, 2 reload) and i2 as the result code.
     */
    final void postCardList(int i, int i2, List list) {
        this.activity.runOnUiThread(new FeedRefreshTask(this, i, list, i2));
    }

    // Posts the cards with result code 100.
    static void postLoadedCardList(ProfileListController profileListController, int i, List list) {
        profileListController.postCardList(i, 100, list);
    }

    /**
     * A null result or null map is skipped, but the profile owner is put every time, so the
     * owner's entry replaces any entry the page had under the same user id.
     */
    private void mergeAccountMap(PersonalCardData personalCardData) {
        if (!(personalCardData == null || personalCardData.accountMap == null)) {
            this.accountMap.putAll(personalCardData.accountMap);
        }
        putAccount(this.activity.account);
    }

    /**
     * Reads the cached first page, passing 0 as the second argument. A null result posts nothing
     * and leaves the footer unchanged. An empty list sets footer state 0. A non-empty list assumes
     * more pages, sets state 3, and posts the cards with mode 0 and result code 0.
     */
    public final void loadLocalData() {
        PersonalCardData personalCardList = this.cardDbService.getPersonalCardList(this.activity.userId, 0);
        mergeAccountMap(personalCardList);
        this.loading = false;
        if (personalCardList != null) {
            List baseCardList = personalCardList.baseCardList;
            if (baseCardList == null || baseCardList.isEmpty()) {
                SocialLogger.info("", "个人主页列表 initDataListLocal 转化数据为0");
                updateFooter(0);
            } else {
                this.hasMore = true;
                updateFooter(3);
                postCardList(0, 0, baseCardList);
            }
        }
    }

    /**
     * Footer updates are dropped when the list view or footer is null. Otherwise they run on the
     * UI thread, so the loaders can call this from any thread.
     */
    final void updateFooter(int i) {
        if (this.listView != null && this.footer != null) {
            this.activity.runOnUiThread(new TitleBarStateTask(this, i));
        }
    }

    public final void putAccount(ContactAccount contactAccount) {
        this.accountMap.put(contactAccount.userId, contactAccount);
    }

    /**
     * Stops the activity's loading indicator even when the result is null, but everything else
     * needs a non-null result.
     */
    public final void onCardDataLoaded(PersonalCardData personalCardData, boolean z) {
        this.activity.stopLoading();
        if (personalCardData != null) {
            mergeAccountMap(personalCardData);
            boolean z2 = false;
            this.loading = false;
            // Any other result code keeps the previous hasMore, and the footer choice below
            // follows that older value.
            if (personalCardData.resultCode == 100 || personalCardData.resultCode == 606) {
                this.hasMore = personalCardData.hasMore;
            }
            List baseCardList = personalCardData.baseCardList;
            // For a non-empty list: hasMore false from a stranger gives footer state 2, hasMore
            // false from anyone else gives 1, and hasMore true gives 3.
            if (baseCardList == null || baseCardList.isEmpty()) {
                updateFooter(3);
                SocialLogger.info("", "个人主页列表 initDataList 转化数据为0");
            } else if (!this.hasMore && personalCardData.isStranger()) {
                updateFooter(2);
            } else if (!this.hasMore) {
                updateFooter(1);
            } else {
                updateFooter(3);
            }
            postCardList(2, personalCardData.resultCode, baseCardList);
            // The stored error is rethrown only when z is true, and only after the cards are
            // posted, so the UI still receives whatever list came back.
            if (z && personalCardData != null && (personalCardData.e instanceof RpcException)) {
                z2 = true;
            }
            if (z2) {
                throw ((RpcException) personalCardData.e);
            }
        }
    }

    public final void putAccountMap(HashMap hashMap) {
        this.accountMap.putAll(hashMap);
    }

    /**
     * Saves and then reads the owner's cards with mode 2 and the activity tag, passing z true so
     * that an RpcException carried in the result reaches the caller.
     */
    public final void reloadCards() {
        onCardDataLoaded(this.cardDbService.saveAndGetPersonalCardList(this.activity.userId, 2, this.activity.activityTag), true);
    }

    public final void loadMoreCards() {
        String bizNo = null;
        SocialLogger.info("", "个人主页列表 刷新列表 more");
        // The business number of the last card shown is the paging cursor; with no cards shown,
        // null is passed.
        if (!this.splitData.getSplitData().isEmpty()) {
            bizNo = ((BaseCard) ((BaseCardModelWrapper) this.splitData.getSplitData().get(this.splitData.getSplitData().size() - 1)).cardData).bizNo;
        }
        // Requests up to 10 cards after the cursor.
        PersonalCardData personalCardNextPage = this.cardDbService.getPersonalCardNextPage(this.activity.userId, bizNo, null, 10, this.activity.activityTag);
        if (personalCardNextPage != null) {
            mergeAccountMap(personalCardNextPage);
            boolean z = false;
            this.loading = false;
            if (personalCardNextPage.resultCode == 100 || personalCardNextPage.resultCode == 606) {
                this.hasMore = personalCardNextPage.hasMore;
            }
            List baseCardList = personalCardNextPage.baseCardList;
            if (baseCardList == null || baseCardList.isEmpty()) {
                SocialLogger.info("", "个人主页列表 loadMoreData 转化数据为0");
                updateFooter(3);
            }
            if (!this.hasMore && personalCardNextPage.isStranger()) {
                updateFooter(2);
            } else if (!this.hasMore) {
                updateFooter(1);
            } else {
                updateFooter(3);
            }
            // Posts with mode 1 even when the list is null or empty. Any RpcException in the
            // result is rethrown after posting, with no flag needed.
            postCardList(1, personalCardNextPage.resultCode, baseCardList);
            if (personalCardNextPage.e instanceof RpcException) {
                z = true;
            }
            if (z) {
                throw ((RpcException) personalCardNextPage.e);
            }
        }
    }
}
