/*
 * Shows a public account's message list with paging. The BaseActivity constructor sets the top and
 * bottom request types; onAttach creates the item factory and request loader and registers
 * RequestCallback; onViewCreated reads ids from the arguments, builds the adapter and tip view,
 * shows a progress dialog and calls loadMessages for the first page. RequestCallback then fills,
 * sorts and shows the returned rows through fillMessage and appendMessages, while LoadMoreListener
 * requests following pages with the bottom type. State such as adapter, listView, tipView and
 * moreListItem is package-visible so these helper classes can use it.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

import android.app.Activity;
import android.app.ListFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.pubsvc.db.data.PubMessageRequestBean;
import com.alipay.mobile.pubsvc.db.data.PubSvcThirdAccountBean;
import com.alipay.mobile.pubsvc.ui.component.MoreListItem;
import com.alipay.publiccore.client.message.MessageInfo;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatitem.MessageItemFactory;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatItemFactory;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.RichMsgHost;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ChatRequestType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.ResultListener;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.TradeInfoLoader;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PublicMessageListFragment extends ListFragment {

    /**
     * Built in onViewCreated from the arguments; loadMessages and LoadMoreListener copy agreement
     * and third-account ids from it and skip them while it is null.
     */
    PubSvcThirdAccountBean accountBean;

    /**
     * Load-more footer, created by RequestCallback only once a first page of 20 or more rows
     * arrives while listView is set, and destroyed in onDestroy.
     */
    MoreListItem moreListItem;

    ChatItemFactory itemFactory;
    /**
     * Set only by the no-argument constructor; then onActivityCreated finishes the host activity
     * and onViewCreated skips all setup.
     */
    private boolean finishOnCreate;
    BaseActivity activity;
    final MoreListItem.IMoreDataListener moreDataListener;
    /**
     * Both types stay NONE unless the BaseActivity constructor sets them; loadMessages sends the
     * top type and LoadMoreListener the bottom type, and RequestCallback only acts on replies with
     * these two process-message codes.
     */
    ChatRequestType bottomRequestType;
    protected int pageIndex;
    final RichMsgHost actionHandler;
    String publicId;
    /**
     * RequestCallback ignores replies while this is true.
     */
    protected boolean stopped;
    private ChatRequestType topRequestType;
    /**
     * Ids read from the arguments, also handed to item views through
     * ItemActionHandlerImpl.getConfig and to ActionType.handleAction.
     */
    ActionCallback requestParams;
    protected int lastPageIndex;
    ListView listView;
    protected APFlowTipView tipView;
    /**
     * Null until onAttach; each load call checks it before sending.
     */
    TradeInfoLoader requestService;
    protected String actionParam;
    MessageListAdapter2 adapter;
    /**
     * The single RequestCallback registered with the loader in onAttach and passed with each load
     * request.
     */
    final ResultListener responseListener;

    /**
     * Fragments need a public no-argument constructor for re-creation; here activity stays null
     * and both request types stay NONE.
     */
    public PublicMessageListFragment() {
        this.listView = null;
        this.tipView = null;
        this.stopped = false;
        this.finishOnCreate = false;
        this.actionParam = "";
        this.pageIndex = 0;
        this.lastPageIndex = 0;
        this.moreDataListener = new LoadMoreListener(this);
        this.publicId = "";
        this.topRequestType = ChatRequestType.NONE;
        this.bottomRequestType = ChatRequestType.NONE;
        this.responseListener = new RequestCallback(this);
        this.actionHandler = new ItemActionHandlerImpl(this);
        // Without a host activity the fragment cannot work, so the screen is closed once created.
        this.finishOnCreate = true;
    }

    /**
     * Usual entry point: keeps the BaseActivity for progress dialogs and reply checks, and sets
     * the process-message request types that RequestCallback acts on.
     */
    public PublicMessageListFragment(BaseActivity activity) {
        this.listView = null;
        this.tipView = null;
        this.stopped = false;
        this.finishOnCreate = false;
        this.actionParam = "";
        this.pageIndex = 0;
        this.lastPageIndex = 0;
        this.moreDataListener = new LoadMoreListener(this);
        this.publicId = "";
        this.topRequestType = ChatRequestType.NONE;
        this.bottomRequestType = ChatRequestType.NONE;
        this.responseListener = new RequestCallback(this);
        this.actionHandler = new ItemActionHandlerImpl(this);
        this.activity = activity;
        this.topRequestType = ChatRequestType.REQUEST_TOP_PUBLIC_EVENT_PROCESS_MESSAGE;
        this.bottomRequestType = ChatRequestType.REQUEST_BOTTOM_PUBLIC_EVENT_PROCESS_MESSAGE;
    }

    /**
     * Posts ErrorTipRunnable through runOnUiThread, so callers off the UI thread can use it;
     * nothing happens when the fragment has no activity or it is finishing.
     */
    final void showErrorTip() {
        Activity currentActivity = getActivity();
        if (currentActivity != null && !currentActivity.isFinishing()) {
            currentActivity.runOnUiThread(new ErrorTipRunnable(this, currentActivity));
        }
    }

    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (this.finishOnCreate) {
            this.getActivity().finish();
        }

    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The loader must exist before onViewCreated calls loadMessages, which sends nothing while
        // requestService is null.
        this.itemFactory = new MessageItemFactory(this.actionHandler);
        this.requestService = new TradeInfoLoader();
        this.requestService.addListener(this.responseListener);
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        return layoutInflater.inflate(LayoutIds.public_home_list_old_fragment, container, false);
    }

    /**
     * Unregisters the reply listener and destroys the footer before the superclass teardown; the
     * footer reference is cleared so it is not used again.
     */
    public final void onDestroy() {
        if (this.requestService != null) {
            this.requestService.removeListener(this.responseListener);
        }

        if (this.moreListItem != null) {
            this.moreListItem.destroy();
            this.moreListItem = null;
        }

        super.onDestroy();
    }

    /**
     * Expects a non-null arguments bundle; when finishOnCreate is set, nothing is prepared and
     * listView stays null.
     */
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (!this.finishOnCreate) {
            this.listView = this.getListView();
            Bundle arguments = this.getArguments();
            this.requestParams = new ActionCallback();
            this.requestParams.publicId = arguments.getString("publicId");
            this.requestParams.agreementId = arguments.getString("agreementId");
            this.requestParams.thirdAccountId = arguments.getString("thirdAccountId");
            // userId is stored only in accountBean, not in requestParams.
            String userId = arguments.getString("userId");
            this.requestParams.instId = arguments.getString("instId");
            this.accountBean = new PubSvcThirdAccountBean();
            this.accountBean.mAgreementId = this.requestParams.agreementId;
            this.accountBean.mPublicId = this.requestParams.publicId;
            this.accountBean.mThirdAccountId = this.requestParams.thirdAccountId;
            this.accountBean.mInstId = this.requestParams.instId;
            this.accountBean.mUserId = userId;
            this.publicId = this.accountBean.mPublicId;
            // Becomes null when the key is absent; the loaders test it with TextUtils.isEmpty.
            this.actionParam = this.getArguments().getString("actionParam");
            this.adapter = new MessageListAdapter2(this);
            this.tipView = (APFlowTipView) view.findViewById(ViewIds.pub_sv_no_data_layout);
            // RequestCallback.onCodeResult dismisses this dialog on any reply that arrives while
            // the screen is still active.
            this.activity.showProgressDialog(this.getString(StringIds.loading_dot));
            this.setListAdapter(this.adapter);
            loadMessages();
        }
    }

    /**
     * Completes a row whose baseMsgEntry is already set; rows with a null entry are left untouched
     * and later dropped by RequestCallback. Example: time "12345" gives bTime 12345, while a
     * non-numeric time is logged and bTime keeps its earlier value. Direction is "r" only for
     * click events and "y" for all other types, including both process-message types.
     */
    final void fillMessage(MessageInfo info, ChatRequestType chatRequestType, ExtendedChatMessage extendedChatMessage) {
        if (extendedChatMessage.baseMsgEntry != null) {
            extendedChatMessage.mType = info.msgType;
            extendedChatMessage.mFrom = this.publicId;
            try {
                extendedChatMessage.bTime = Long.parseLong(info.time);
            } catch (NumberFormatException e) {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            }

            if (chatRequestType == ChatRequestType.REQUEST_CLICK_EVENT) {
                extendedChatMessage.msgDirection = "r";
            } else {
                extendedChatMessage.msgDirection = "y";
            }
        }

    }

    /**
     * keepSelection true prepends the rows and selects the first one; false appends them. Example:
     * items [A, B] with list [C] become [C, A, B] with selection 0 when true, or [A, B, C] when
     * false. A null or empty list adds nothing; listView and tipView must already be set.
     */
    final void appendMessages(List list, boolean keepSelection) {
        if (this.adapter != null) {
            if (keepSelection) {
                MessageListAdapter2 adapter = this.adapter;
                if (list != null && !list.isEmpty()) {
                    adapter.items.addAll(0, list);
                    adapter.notifyDataSetChanged();
                }
                if (list != null && !list.isEmpty() && this.listView != null) {
                    this.listView.setSelection(0);
                }
            } else {
                MessageListAdapter2 adapter = this.adapter;
                if (list != null && !list.isEmpty()) {
                    adapter.items.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
            // The list is shown and the tip hidden even when
            // no rows were added.
            this.listView.setVisibility(View.VISIBLE);
            this.tipView.setVisibility(View.GONE);
        }

    }

    /**
     * Copies every argument key into a new map through getString, so a non-string value maps to
     * null; with no bundle the map is empty.
     */
    final Map getRequestArguments() {
        Map map = new HashMap();
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            Set set = (Set) arguments.keySet();
            for (Object setObj : set) {
                String key = (String) setObj;
                map.put(key, arguments.getString(key));
            }
        }
        return map;
    }

    /**
     * Requests the first page with the top request type and is also called again by
     * RetryClickListener. If the adapter already has rows, mStartTime is the bTime of row 0; for
     * example, a first row with bTime 500 sends "500".
     */
    public final void loadMessages() {
        ExtendedChatMessage message;
        PubMessageRequestBean bean = new PubMessageRequestBean();
        if (this.accountBean != null) {
            bean.mAgreementId = this.accountBean.mAgreementId;
            bean.mThirdAccountId = this.accountBean.mThirdAccountId;
            bean.mAgreementId = this.accountBean.mAgreementId;
        }

        bean.mPublicId = this.publicId;
        if (this.adapter != null) {
            MessageListAdapter2 messageListAdapter = this.adapter;
            if (messageListAdapter.items.isEmpty()) {
                message = null;
            } else {
                message = messageListAdapter.getMessage(0);
            }

            if (message != null) {
                bean.mStartTime = String.valueOf(message.bTime);
            }
        }

        if (!TextUtils.isEmpty(this.actionParam)) {
            bean.mActionParam = this.actionParam;
        }

        if (this.requestService != null) {
            this.requestService.loadTradeInfo(bean, this.responseListener, this.topRequestType, this.getRequestArguments(), this.getActivity());
        }

    }
}
