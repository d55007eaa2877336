/*
 * Extends the multi-friend picker for starting chat rooms. Depending on the handle type in the
 * arguments, it adds a header with entries that open the chat-room list, start a face-to-face room
 * or create a group with a QR code. The QR path calls the group RPC service, caches the new group
 * and opens the QR display app; failures show an alert or a toast instead. With a header present,
 * this class takes over list refreshing so the header hides during searches. Confirming hands the
 * selected accounts to ChatRoomSelectPeopleActivity.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.adapter.FriendMultiCursorAdapter;
import com.alipay.mobile.socialcontactsdk.contact.ui.ChatRoomSelectPeopleActivity;
import com.alipay.mobile.socialcontactsdk.contact.ui.SelectChatRoomActivity_;
import com.alipay.mobilechat.biz.group.rpc.GroupRpcService;
import com.alipay.mobilechat.biz.group.rpc.response.CreateGroupAndQrCodeResult;

import java.util.ArrayList;

public class ChatRoomSelectPeopleFragment extends MultiFriendSelectFragment implements View.OnClickListener {
    /**
     * Read from "extra_handle_type" and left at 0 when there are no arguments. Values 2 and 4 add
     * the header, and the value is forwarded to the chat-room list screen.
     */
    private int handleType;
    private LinearLayout headerView;
    private View headerContainer;
    /**
     * Set only when the header is built. refreshListUi checks it to choose between its own refresh
     * and the superclass one.
     */
    private boolean hasHeader;

    @Override
    public void afterViews() {
        if (getArguments() != null) {
            this.handleType = getArguments().getInt("extra_handle_type");
        }
        // Types 2 and 4 both build the header. For any other type, headerView stays null and no
        // header is added.
        if (this.handleType == 2 || this.handleType == 4) {
            this.headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.header_select_build_group, null);
            this.headerView.findViewById(R.id.enterChatRoomList).setOnClickListener(this);
            this.headerView.findViewById(R.id.faceToFaceChatroom).setOnClickListener(this);
            this.headerView.findViewById(R.id.QRCodeChatroom).setOnClickListener(this);
            this.headerContainer = this.headerView.findViewById(R.id.header_container);
            this.hasHeader = true;
        }
        // Type 4 keeps only the chat-room list entry by hiding the face-to-face and QR entries. It
        // depends on the header inflated in the branch above.
        if (this.handleType == 4) {
            this.headerView.findViewById(R.id.faceToFaceChatroom).setVisibility(View.GONE);
            this.headerView.findViewById(R.id.QRCodeChatroom).setVisibility(View.GONE);
            this.headerContainer = this.headerView.findViewById(R.id.header_container);
            this.hasHeader = true;
        }
        // The superclass setup runs last, after hasHeader, headerView and headerContainer are
        // already set.
        super.afterViews();
    }

    /**
     * Callers reach this through the override in ChatRoomSelectPeopleFragment_, which hands the
     * call to BackgroundExecutor. It does nothing if the activity is gone or finishing. Otherwise
     * the progress dialog shown by onClick is dismissed on every outcome, including an
     * RpcException.
     */
    protected void createQRCodeChatRoom() {
        BaseFragmentActivity fatherActivity = (BaseFragmentActivity) getActivity();
        if (fatherActivity != null && !fatherActivity.isFinishing()) {
            MicroApplicationContext microAppContext;
            try {
                microAppContext = AlipayApplication.getInstance().getMicroApplicationContext();
                CreateGroupAndQrCodeResult createGroupAndQrCodeResult = ((RpcService) microAppContext.findServiceByInterface(RpcService.class.getName())).getRpcProxy(GroupRpcService.class).createGroupAndShareQrCode();
                fatherActivity.dismissProgressDialog();
                // Code 100 takes the success path. The returned group is stored through
                // GroupInfoDaoOp for the current user before the QR screen opens, so the group is
                // cached by the time the user sees it.
                if (createGroupAndQrCodeResult.resultCode == 100) {
                    UserIndependentCache.getCacheObj(GroupInfoDaoOp.class).refreshGroupInfo(new GroupInfo(BaseHelperUtil.obtainUserId(), createGroupAndQrCodeResult.group, null), true);
                    onCreateQRChatRoomFinish(createGroupAndQrCodeResult);
                    return;
                } else if (createGroupAndQrCodeResult.resultCode == 30005) {
                    // offer to complete real-name verification before creating the group
                    this.mActivity.dismissProgressDialog();
                    this.mActivity.alert(getString(R.string.title_alert_create_group_fail), createGroupAndQrCodeResult.resultDesc, getString(R.string.make_up_realname), new ChatRoomCertifyClickListener(this), getString(R.string.cancel), null);
                    return;
                } else {
                    this.mActivity.dismissProgressDialog();
                    // Any other result code only shows the server's resultDesc as a short toast,
                    // and the picker stays open.
                    this.mActivity.toast(createGroupAndQrCodeResult.resultDesc, 0);
                }
            } catch (RpcException e) {
                // The dialog is dismissed before the RpcException is rethrown, so a failed call
                // does not leave the spinner up.
                fatherActivity.dismissProgressDialog();
                throw e;
            }
        }
    }

    /**
     * Dispatches the three header entries by view id. The list entry opens SelectChatRoomActivity_
     * for a result with request code 1 and passes the handle type along. The face-to-face entry
     * starts app "20000166" with an actionType parameter. The QR entry shows a progress dialog and
     * then starts group creation.
     */
    public void onClick(View v) {
        ActivityApplication application = ((BaseFragmentActivity) getActivity()).getActivityApplication();
        Intent intent;
        Bundle params;
        if (v.getId() == R.id.enterChatRoomList) {
            intent = new Intent(application.getMicroApplicationContext().getApplicationContext(), SelectChatRoomActivity_.class);
            intent.putExtra("extra_handle_type", this.handleType);
            application.getMicroApplicationContext().startActivityForResult(application, intent, 1);
        } else if (v.getId() == R.id.faceToFaceChatroom) {
            params = new Bundle();
            params.putString("actionType", "actionCreateFacingChatRoom");
            application.getMicroApplicationContext().startApp(application.getAppId(), "20000166", params);
        } else if (v.getId() == R.id.QRCodeChatroom) {
            ((BaseFragmentActivity) getActivity()).showProgressDialog(getActivity().getString(R.string.is_generating_qrcode));
            createQRCodeChatRoom();
        }
    }

    /**
     * On code 100, opens app "20000167" with the new group's id and icon, a generic group-chat
     * name and action "showQrCode". It then destroys this ActivityApplication. Any other code
     * shows resultDesc as a toast.
     */
    protected void onCreateQRChatRoomFinish(CreateGroupAndQrCodeResult result) {
        if (result.resultCode == 100) {
            Bundle bundle = new Bundle();
            bundle.putString("key_group_id", result.group.groupId);
            bundle.putString("key_group_name", getActivity().getString(R.string.group_chat));
            bundle.putString("key_group_icon", result.group.groupImg);
            bundle.putString("action_type", "showQrCode");
            ActivityApplication activityApplication = ((BaseFragmentActivity) getActivity()).getActivityApplication();
            activityApplication.getMicroApplicationContext().startApp(activityApplication.getAppId(), "20000167", bundle);
            activityApplication.destroy(null);
            return;
        }
        ((BaseFragmentActivity) getActivity()).toast(result.resultDesc, 0);
    }

    /**
     * Builds the adapter with the star-group count and marks the originally selected users. The
     * header is added before setAdapter, the order older ListView versions require.
     */
    private void bindAdapter(Cursor cursor, int starGroupCount) {
        this.multiCursorAdapter = new FriendMultiCursorAdapter(this.mActivity, this.mImageService, cursor, starGroupCount);
        this.multiCursorAdapter.setOriginalSelected(this.originalUserIds);
        this.mListView.addHeaderView(this.headerView);
        this.mListView.setAdapter(this.multiCursorAdapter);
        this.mImageService.optimizeView(this.mListView, null);
        this.multiCursorAdapter.notifyDataSetChanged();
    }

    @Override
    protected void processSureButton() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((ChatRoomSelectPeopleActivity) activity).onAccountsSelected(new ArrayList(this.selectedAccounts.values()));
        }
    }

    @Override
    protected void refreshListUi(Cursor cursor, boolean isSearching) {
        boolean z = true;
        if (this.hasHeader) {
            if (getInputLength() != 0 || !isSearching) {
                if (cursor == null) {
                    cursor = new MatrixCursor(new String[]{"_id"});
                }
                this.mIsSearching = isSearching;
                this.mListView.setVisibility(View.VISIBLE);
                this.headerContainer.setVisibility(this.mIsSearching ? View.GONE : View.VISIBLE);
                // Example: searching "a" with zero rows hides the header and the letter bar, shows
                // the empty view with search_no_results, and keeps the choose widget visible. Not
                // searching with zero rows shows the header, hides the empty view and the choose
                // widget, and sets the text to empty_contact.
                if (cursor.getCount() == 0) {
                    this.mLetters.setVisibility(View.GONE);
                    this.mEmptyView.setVisibility(this.mIsSearching ? View.VISIBLE : View.GONE);
                    APTextView aPTextView = this.mEmptyContentText;
                    int i = this.mIsSearching ? R.string.search_no_results : R.string.empty_contact;
                    aPTextView.setText(i);
                    if (this.multiCursorAdapter == null) {
                        bindAdapter(cursor, this.mStarCursor.getCount());
                    }
                    FriendsChooseWidget friendsChooseWidget = this.chooseWidget;
                    friendsChooseWidget.setVisibility(this.mIsSearching ? View.VISIBLE : View.GONE);
                } else {
                    CustomBladeView customBladeView = this.mLetters;
                    if (this.mIsSearching) {
                        z = false;
                    }
                    customBladeView.setVisibility(z ? View.VISIBLE : View.GONE);
                    this.mEmptyView.setVisibility(View.GONE);
                    this.chooseWidget.setVisibility(View.VISIBLE);
                }
                if (this.multiCursorAdapter == null) {
                    bindAdapter(cursor, this.mStarCursor.getCount());
                    return;
                }
                // Once the adapter exists, the new cursor is swapped in along with the star-group
                // count and the search flag. The cursor it returns is closed unless it is null or
                // the merge cursor, which is not closed here.
                Cursor old = this.multiCursorAdapter.swapCursorWithSearching(cursor, this.mStarCursor.getCount(), this.mIsSearching);
                if (!(this.mMergeCursor == old || old == null)) {
                    CursorMover.closeCursor(old);
                }
            }
        } else {
            super.refreshListUi(cursor, isSearching);
        }
    }
}
