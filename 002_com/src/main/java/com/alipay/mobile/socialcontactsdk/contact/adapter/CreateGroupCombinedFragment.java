/*
 * Lets the user pick contacts or an existing group and then, depending on selectType, either hands
 * the choice to the contact service's next-operation callback, creates a group through RPC, or
 * opens a chat. initParams reads selectType, drawerType and titles from the arguments and sets the
 * selection limit, and initMoreViews adds a header whose entries depend on drawerType bits.
 * processSureButton counts the selected people as friends or strangers into shared fields and
 * sends one person down a single-target path, while larger selections go through
 * processMultiSelection. The shared counts are later used for logging in sendNextOperation and
 * createGroup, so they must be set before either runs.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.LocalTempMessage;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.fragment.MultiCombinedSelectFragment;
import com.alipay.mobile.socialcontactsdk.contact.ui.SelectChatRoomActivity_;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;
import com.alipay.mobile.socialcontactsdk.contact.util.SpmLogger;
import com.alipay.mobile.socialcontactsdk.contact.view.InviteDialog;
import com.alipay.mobilechat.biz.group.rpc.GroupRpcService;
import com.alipay.mobilechat.biz.group.rpc.SelectCreateRpcService;
import com.alipay.mobilechat.biz.group.rpc.request.pb.GroupMSelectCreateReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.MultiSelectCreateReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.UserInfoReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.UserReq;
import com.alipay.mobilechat.biz.group.rpc.response.CreateGroupAndQrCodeResult;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupCreateResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CreateGroupCombinedFragment extends MultiCombinedSelectFragment implements
		View.OnClickListener {

	/**
	 * 标题
	 */
	protected String sendTitle;

	/**
	 * 发送的标题(分享单聊)
	 */
	protected String singleSendTitle;

	/**
	 * 选择的类型.默认为1
	 */
	protected int selectType = 1;


	/**
	 * Bit flags for the header entries: 0x1 shows the group list entry, 0x10 face-to-face and
	 * 0x100 the QR code entry; 0 adds no header at all.
	 */
	protected int drawerType = 0;
	private APLinearLayout headerView;
	private View headerContainer;
	/**
	 * Friends and non-friends among the selected people, counted by processSureButton for logging.
	 */
	int friendCount;
	int strangerCount;
	/**
	 * Makes afterTextChanged report its SPM event only once per fragment instance.
	 */
	private boolean hasReportedTextChange = false;

	/**
	 * 延迟后关闭app
	 */
	final void finishAfterDelay() {
		// Without an activity nothing is posted, so the delayed FinishAppRunnable never runs.
		if(activity != null){
			// The runnable is posted to the main looper, so this may be called from any thread; it
			// runs 500 ms later.
			new Handler(Looper.getMainLooper()).postDelayed(new FinishAppRunnable(this), 500);
		}
	}

	final void openChatWithUser(String userId, String loginId) {
		// The bundle keys tUserId, tUserType "1" and tLoginId describe a single user;
		// handleGroupSelected uses tUserType "2" with a group id instead.
		Bundle bundle = new Bundle();
        bundle.putString("tUserId", userId);
        bundle.putString("tUserType", "1");
        bundle.putString("tLoginId", loginId);
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        microApplicationContext.startApp(null,"20000167",bundle);//打开单聊
        finishAfterDelay();
	}

	final void sendNextOperationForGroup(boolean isStranger, boolean needSendFriendRequest, String groupId, String groupName, final String groupIcon, final int memberCount){
        //选中群进入群详情
		GroupInfoSendAction sendAction = new GroupInfoSendAction(this, groupName, groupIcon, memberCount);
		sendAction.groupId = groupId;
		// The second argument here arrives in sendNextOperation as its hasFriend parameter.
		sendNextOperation(isStranger, needSendFriendRequest, sendAction);
	}

	private void sendNextOperation(boolean hasStranger, boolean hasFriend, NextOpWithActionCallback.SendNextAction sendAction) {
		// initContactService must run first so that contactService is set before
		// getNextOpActionCallback is called.
		initContactService();
		NextOpWithActionCallback nextOpActionCallback = contactService.getNextOpActionCallback();
		// With no callback registered, nothing is logged and nothing happens.
		if(nextOpActionCallback != null){
            sendAction.selectItemType = NextOpWithActionCallback.SelectItemType.GROUP;
            sendAction.requestCheckText = getString(R.string.add_friend_checkbox2);
            sendAction.hasFriend = hasFriend;
            sendAction.hasStranger = hasStranger;
            // needSendFriendRequest comes only from the action's own showRequestCheck and
            // isRequestChecked flags, not from the caller's arguments.
            sendAction.needSendFriendRequest = sendAction.showRequestCheck && sendAction.isRequestChecked;

            // handleGroupSelected sets both counts to zero, so choosing a group skips this log.
            if(friendCount + strangerCount > 0){
            	LogAgentUtil.UC_HB_2016_39(callerSource, friendCount, strangerCount);
            }
            handleNextCallback(nextOpActionCallback, sendAction);
		}
	}

	@Override
	public void afterTextChanged(Editable editable) {
		super.afterTextChanged(editable);
		if(!hasReportedTextChange){
			hasReportedTextChange = true;
			SpmLogger.spm("a21.b367.c942.d1491", callerSource, SpmLogger.toSpmDataType(dataType), SpmLogger.toSpmSelectType(selectType), null);
		}
	}

	private void handleCreateGroupResult(GroupCreateResult result) {
		// A missing activity returns at once. The progress dialog is dismissed before a null
		// result code returns.
		if(activity == null){
			return;
		}

		activity.dismissProgressDialog();
		if(result.resultCode == null){
			return;
		}
		// For code 2401 the alert lists at most 10 selected names. Every selected account,
		// including ones past the tenth, goes into failUsers for AddFriendBatchClickListener.
		if(result.resultCode == 2401){
			int currentLoop = 0;
        	String displayNames = "";
        	Map<String, String> failUsers = new HashMap<String, String>();
			// Example: with 12 selected, listSize is 10. Names 0 to 9 are joined by "、" with no
			// separator after the tenth, the and_so_on string is then added, and failUsers holds
			// all 12 users.
			int listSize = Math.min(selectedAccounts.size(), 10);
			Iterator<Map.Entry<String, ContactAccount>> it = selectedAccounts.entrySet().iterator();
			while (it.hasNext()) {
    			Map.Entry<String, ContactAccount> entry = it.next();
    			ContactAccount contact = entry.getValue();
    			if(currentLoop < listSize){
    				displayNames += contact.getDisplayName();
    				if(currentLoop != listSize - 1)
    					displayNames += "、";
    			}
    			currentLoop++;
    			failUsers.put(contact.getUserId(), contact.getLoginId());
    		}

			if(selectedAccounts.size() > 10)
				displayNames += getString(R.string.and_so_on);
			activity.alert(getString(R.string.title_alert_create_group_fail), String.format(getString(R.string.create_group_unfriend_format), displayNames)
					, getString(R.string.confirm), new AddFriendBatchClickListener(this, failUsers)
					, null, null, true);
		}else if(result.resultCode == 4000){
			activity.alert(getString(R.string.title_alert_create_group_fail), result.resultDesc
					, getString(R.string.confirm), null, null, null, true);
		}else if(result.resultCode == 2606){
			activity.alert(getString(R.string.title_alert_create_group_fail), result.resultDesc
					, getString(R.string.confirm), null, null, null, true);
		}else if(result.resultCode == 30005){
        	showRealNameAlert(result.resultDesc);
		}else{
			activity.toast(result.resultDesc, Toast.LENGTH_SHORT);
		}
	}

	/**
	 * The runnable gets both flags unchanged; processMultiSelection mode 4 passes withFriend as
	 * false when there are no strangers.
	 */
	void createGroupInBackground(List selectedList, boolean withFriend, boolean apihasStranger){
		executor.execute(new StartChatRoomRunnable(this, selectedList, withFriend, apihasStranger));
	}

	/**
	 * Dispatches by selectType: 1 builds a person callback, 2 and 5 run creation runnables on the
	 * executor, 3 wraps the list in a CreateGroupSendAction for the next-operation callback, and 4
	 * creates the group, first asking about non-friends if any. Any other value does nothing.
	 */
	protected void processMultiSelection(boolean hasStranger, boolean hasFriend, List selectedList){
		switch (selectType) {
		case 1:
			buildPersonCallback(hasStranger, hasFriend, selectedList, false);
			break;
		case 2:
			executor.execute(new CreateGroupRunnable(this, selectedList, hasStranger, hasFriend));
			break;
		case 3:
            sendNextOperation(hasStranger, hasFriend, new CreateGroupSendAction(this, selectedList));
            break;
		case 5:
			executor.execute(new CreateGroupWithProgressRunnable(this, selectedList, hasStranger, hasFriend));
            break;
		case 4:
			if(hasStranger){
				/*
				 * 有非好友时 弹出对话框邀请选中非好友加入群聊
				 */
				InviteConfirmListener confirmListener = new InviteConfirmListener(this, selectedList, hasStranger);
				// If the activity is gone or finishing, or the fragment is detached, no dialog
				// appears and no group is created.
				if(activity != null && !activity.isFinishing() && !isDetached()) {
					InviteDialog mInviteDialog = new InviteDialog(activity);
					mInviteDialog.showWithButtons(getString(R.string.invite_others_join_group_chat),
							getString(R.string.add_others_friends), getString(R.string.confirm), getString(R.string.cancel), confirmListener);
				}
			}else{
				// With no strangers there are no non-friends to ask about, so creation starts
				// directly without adding friends.
				createGroupInBackground(selectedList, false, hasStranger);
			}
			
			break;
		default:
			break;
		}
	}
	
	@Override
	public void initMoreViews() {
		// Example: drawerType 0x11 shows the group list and face-to-face entries and hides the QR
		// entry. The header is added before super.initMoreViews runs.
		if(drawerType != 0){
			headerView = (APLinearLayout) LayoutInflater.from(getActivity())
					.inflate(R.layout.header_select_build_group, null);
			View lvEnterChatRoom = headerView.findViewById(R.id.enterChatRoomList);
			View freeChatRoom = headerView.findViewById(R.id.faceToFaceChatroom);
			View qrCodeChatRoom = headerView.findViewById(R.id.QRCodeChatroom);

			lvEnterChatRoom.setVisibility((drawerType & 0x1) == 0x1 ? View.VISIBLE : View.GONE);
			lvEnterChatRoom.setOnClickListener(this);

			freeChatRoom.setVisibility((drawerType & 0x10) == 0x10 ? View.VISIBLE : View.GONE);
			freeChatRoom.setOnClickListener(this);

			qrCodeChatRoom.setVisibility((drawerType & 0x100) == 0x100 ? View.VISIBLE : View.GONE);
			qrCodeChatRoom.setOnClickListener(this);

			headerContainer = headerView.findViewById(R.id.header_container);

			// addHeaderView is called here, before refreshAdapter sets the list adapter.
			listView.addHeaderView(headerView);
		}
		
		super.initMoreViews();
	}
	
	@Override
	public void initParams() {
		super.initParams();

		Bundle data = arguments;

		//获取参数
		if(data != null){
			// Bundle.getInt gives 0 for an absent key, so arguments without select_type replace
			// the default 1 with 0, which matches no case in either dispatch switch.
			selectType = data.getInt("select_type");
			drawerType = data.getInt("drawer_type");
			sendTitle = data.getString("send_title");
			singleSendTitle = data.getString("single_send_title");
		}
		// Mode 4 reports under its own scene. This must run after super.initParams, which may have
		// set callerSource.
		if(selectType == 4) {
			callerSource = "by_group_batch";
		}
		//默认标题
		if(TextUtils.isEmpty(sendTitle)){
			sendTitle = getString(R.string.start_group_chat);
		}
		//默认单聊发送的标题
		if(TextUtils.isEmpty(singleSendTitle)){
			singleSendTitle = getString(com.alipay.mobile.socialcommonsdk.R.string.share_dialog_title);
		}

		// Mode 1 keeps the multiMax set by the superclass; every other mode takes the limit from
		// the SOCIAL_GROUP config.
		if(selectType != 1){
			boolean skipAlert = false;

			try {
				JSONObject group = SocialConfigManager.getInstance().getJSONObject("SOCIAL_GROUP");
				if(group != null) {
					SocialLogger.info("SocialSdk_Sdk_SCM", "SOCIAL_GROUP = " + group.toString());
					// optInt gives 0 when create_limit is absent, and the check below then turns
					// that into 50.
					multiMax = group.optInt("create_limit");
					String skipAlertConifg = group.optString("skip_alert");
					JSONArray skipArray = JSONArray.parseArray(skipAlertConifg);
					if(skipArray != null) {
						skipAlert = skipArray.contains("0");
					}
				}
			} catch (Exception e) {
				// A parse or lookup failure sets 50 and leaves skipAlert false.
				multiMax = 50;
			}
			if(multiMax <= 0){
				multiMax = 50;
			}
			// A skip_alert array containing "0" overrides any limit and sets multiMax to -1.
			if(skipAlert){
				multiMax = -1;
			}
		}

	}

	/**
	 * 处理确认按钮：只选了一个人（自己除外）时单独处理，否则按多选处理
	 */
	@Override
	protected void processSureButton(){
		// The keyboard is hidden first, before any dialog, chat or progress dialog appears.
		KeyBoardUtil.hideKeyBoard(activity, searchEditText);

		if(!selectedAccounts.isEmpty()){

			String loginUserId = BaseHelperUtil.obtainUserId();
			boolean hasStranger = false;
			boolean hasFriend = false;
			boolean hasOnlyOne = false;
			ContactAccount onlyOneId = null;
			friendCount = 0;
			strangerCount = 0;

			// The list starts with the originally selected accounts when originUsers is non-empty,
			// so they are counted in the size checks below but not in the friend and stranger
			// counts.
			List toList = new ArrayList<>();
			if(originUsers != null && !originUsers.isEmpty()) {
                toList.addAll(originalSelectedAccounts.values());
            }

			//遍历选中人，对陌生人和好友分别计数
			Iterator<Map.Entry<String, ContactAccount>> it = selectedAccounts.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, ContactAccount> entry = it.next();
				String userId = entry.getKey();
				ContactAccount contact = entry.getValue();
				// A friendStatus of zero or below counts as a stranger; any positive value counts
				// as a friend.
				if(contact.friendStatus <= 0){
					hasStranger = true;
					strangerCount++;
				}else{
					hasFriend = true;
					friendCount++;
				}

				//记录是否选中了自己，以及第一个不是自己的人
				if(TextUtils.equals(userId, loginUserId)){
					hasOnlyOne = true;
				}else if(onlyOneId == null){
					onlyOneId = contact;
				}

				toList.add(contact);
			}

			// If the only entry is the logged-in user, that account becomes the target itself.
			if(toList.size() == 1 && onlyOneId == null){
				onlyOneId = (ContactAccount) toList.get(0);
			}

			//只选了一个人（或自己加一个人）时单独处理，否则按多选处理
			if(toList.size() != 1 && !(toList.size() == 2 && hasOnlyOne)){
				processMultiSelection(hasStranger, hasFriend, toList);
			}else{
				boolean isStranger = onlyOneId.friendStatus <= 0;
				switch (selectType) {
				case 1:
				case 2:
                case 3:
                case 5:
					List singleList = new ArrayList(1);
					singleList.add(onlyOneId);
					buildPersonCallback(isStranger, !isStranger, singleList, false);
					break;
				// Mode 4 with one stranger runs AddFriendMsgRunnable behind a progress dialog; a
				// friend opens a chat directly.
				case 4:
					if(isStranger){
						activity.showProgressDialog("");
						executor.execute(new AddFriendMsgRunnable(this, onlyOneId));
					}else{
						openChatWithUser(onlyOneId.getUserId(), onlyOneId.getLoginId());
					}
					break;
				}
			}



			// Key "1" holds the friend count. The stranger count goes under "3" for
			// withKnownMobile data and "2" otherwise. Failures are only logged, so logging can
			// never break the confirm flow.
			try {
				Map param = new HashMap();

				param.put("1", String.valueOf(friendCount));
				param.put(TextUtils.equals(dataType, "withKnownMobile") ? "3" : "2", String.valueOf(strangerCount));
				SpmLogger.spm("a21.b367.c944.d1493", callerSource, SpmLogger.toSpmDataType(dataType), SpmLogger.toSpmSelectType(selectType), param);
			} catch (Throwable throwable) {
				SocialLogger.error("cm", throwable);
			}
		}
	}

	private void showRealNameAlert(String resultDesc) {
		// The confirm button opens name certification through NameCertifyClickListener; the cancel
		// button has no listener.
		activity.alert(getString(R.string.title_alert_create_group_fail), resultDesc,
				getString(R.string.make_up_realname), new NameCertifyClickListener(this), getString(R.string.cancel), null);
	}

	/**
	 * Returns the new GroupInfo on success and null when the server rejects the request or another
	 * exception occurs. The progress dialog stays up on success; it is dismissed on the failure
	 * paths here or in handleCreateGroupResult. RpcException is rethrown for the caller.
	 */
	protected GroupInfo createGroup(List selectedList, boolean withFriend, boolean apihasStranger){
		GroupInfo groupInfo;
		RpcService rpcService = (RpcService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
		SelectCreateRpcService groupRPC = rpcService.getRpcProxy(SelectCreateRpcService.class);
		try {
			GroupCreateResult result;

			//通讯录手机号建群接口
			if (TextUtils.equals("withKnownMobile", dataType)) {
				GroupMSelectCreateReq request =  new GroupMSelectCreateReq();

				request.bizType = "0";
				request.scene = callerSource;
				DeviceInfo deviceInfo = DeviceInfo.getInstance();
				request.deviceId = deviceInfo.getmDid();

				List<UserInfoReq> userInfoReqs = new ArrayList<UserInfoReq>();

				for (ContactAccount contact : (List<ContactAccount>)selectedList) {
					UserInfoReq userInfo = new UserInfoReq();

					userInfo.loginId = contact.getLoginId();
					userInfo.userId = contact.userId;
					// inContacts is the inverse of isMyFriend, so it is true for every selected
					// non-friend.
					userInfo.inContacts = !contact.isMyFriend();

					userInfoReqs.add(userInfo);
				}
				request.scene = callerSource;
				request.userInfoReqs = userInfoReqs;
				result = groupRPC.mCreate(request);
			} else {
				MultiSelectCreateReq request =  new MultiSelectCreateReq();

				request.addFriends = withFriend;
				request.saveFailList = apihasStranger;
				request.bizType = "0";
				request.userReqs = new ArrayList(selectedList.size());
				request.scene = callerSource;
				for (ContactAccount contact : (List<ContactAccount>)selectedList) {
					UserReq user = new UserReq();

					user.userId = contact.userId;
					user.loginId = contact.getLoginId();

					request.userReqs.add(user);
				}
				result = groupRPC.multiCreate(request);
			}

			// success is a boxed Boolean, so null is checked first and treated as failure.
			if(result.success != null && result.success){
				if(friendCount + strangerCount > 0){
					LogAgentUtil.UC_HB_2016_39(callerSource, friendCount, strangerCount);
				}

				GroupInfoDaoOp groupInfoOp = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
				// The group is built for the logged-in user and given a name made from its members
				// before it is stored with refreshGroupInfo(false).
				groupInfo = new GroupInfo(BaseHelperUtil.obtainUserId(), result.group, null);
				groupInfoOp.composeGroupNameFromMember(groupInfo, null);
				groupInfoOp.refreshGroupInfo(groupInfo, false);

				MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
				MultimediaImageService multimediaImageService = (MultimediaImageService) microApplicationContext.findServiceByInterface(MultimediaImageService.class.getName());
				// The group image is loaded ahead so that the icon is ready when the group is
				// shown.
				multimediaImageService.loadImage(groupInfo.groupImg, null, null, MultiCleanTag.ID_ICON);

				return groupInfo;
			}else{
				handleCreateGroupResult(result);
			}
		} catch (RpcException e) {
			throw e;
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
			activity.dismissProgressDialog();
		}

		return null;
	}


	public void handleGroupSelected(String groupId, final String groupName, final String groupIcon, final int memberCount){
		// Both counts are reset so that sendNextOperation skips its friend and stranger log for a
		// group choice.
		clearAllSelectItem();
		friendCount = 0;
		strangerCount = 0;

		switch (selectType) {
		case 1:
		case 3:
		case 2:
		case 5:
		    // Group choices are passed as not stranger, with true as the second flag.
		    sendNextOperationForGroup(false, true, groupId, groupName, groupIcon, memberCount);
			break;
        case 4:
            Bundle bundle = new Bundle();
            bundle.putString("tUserId", groupId);
            // tUserType "2" with the group id in tUserId opens the group instead of a user.
            bundle.putString("tUserType", "2");
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            microApplicationContext.startApp(null,"20000167",bundle);//打开群聊
            finishAfterDelay();
            break;
		default:
			break;
		}
	}
	
	/**
	 * The RPC runs on the calling thread; onClick calls this directly. Only result code 100 goes
	 * on, and every exit path dismisses the progress dialog.
	 */
	protected void createQRCodeChatRoom(){
		if(isDetached() || activity == null || activity.isFinishing()){
			return;
		}

		activity.showProgressDialog(getActivity().getString(R.string.is_generating_qrcode));

		try {
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            RpcService rpcService = (RpcService)microApplicationContext.findServiceByInterface(RpcService.class.getName());
            GroupRpcService groupRpcService = rpcService.getRpcProxy(GroupRpcService.class);
            CreateGroupAndQrCodeResult createResp = groupRpcService.createGroupAndShareQrCode();

            if (createResp.resultCode == 100) {
				activity.dismissProgressDialog();
            } else {
            	// Code 30005 gets the real-name alert; any other non-100 code shows resultDesc as
            	// a toast and stops.
            	if(createResp.resultCode == 30005){
    				activity.dismissProgressDialog();
            		showRealNameAlert(createResp.resultDesc);
            		return;
    			}else{
    				activity.dismissProgressDialog();
    				activity.toast(createResp.resultDesc, Toast.LENGTH_SHORT);
    				return;
    			}
            }

			GroupInfoDaoOp groupInfoOp = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
			GroupInfo info = new GroupInfo(BaseHelperUtil.obtainUserId(), createResp.group, null);
			// The new group is stored with true here, unlike false in createGroup, before the
			// finish handler runs.
			groupInfoOp.refreshGroupInfo(info, true);

			onCreateQRChatRoomFinish(createResp);
		} catch (RpcException e) {
			// The dialog is dismissed before rethrowing, so an RPC failure does not leave it on
			// screen.
			activity.dismissProgressDialog();
			throw e;
		}
	}
	
	protected void onCreateQRChatRoomFinish(CreateGroupAndQrCodeResult result){
		// Lifecycle is checked again because this is protected and may be reached in other ways.
		if(isDetached() || activity == null || activity.isFinishing()){
			return;
		}

		if(result.resultCode == 100){
			Bundle bundle = new Bundle(); 
			// The group name is always the generic group_chat string, not a name from the server,
			// and action_type asks for the QR code to be shown at once.
			bundle.putString("key_group_id", result.group.groupId);//群号
			bundle.putString("key_group_name", activity.getString(R.string.group_chat)); //群名称
			bundle.putString("key_group_icon", result.group.groupImg); //群icon
			bundle.putString("action_type", "showQrCode"); //操作类型，直接显示二维码
	
			ActivityApplication activityApplication = activity.getActivityApplication();
	
			MicroApplicationContext microApplicationContext = activityApplication.getMicroApplicationContext();
			microApplicationContext.startApp(activityApplication.getAppId(), "20000167", bundle); //打开群聊
			// The current app is destroyed right after starting the next one, so no further
			// fragment code should depend on it.
			activityApplication.destroy(null);
		}else{
			activity.toast(result.resultDesc, Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onClick(View v) {
		if(activity == null){
			return;
		}

		ActivityApplication activityApplication = activity.getActivityApplication();
		MicroApplicationContext microApplicationContext = activityApplication.getMicroApplicationContext();

		if (v.getId() == R.id.enterChatRoomList) {//进入群聊列表
			Intent intent = new Intent(microApplicationContext.getApplicationContext(), SelectChatRoomActivity_.class);
			intent.putExtra("select_group_type", "type_group_info");//选已建群
			// The group picker starts for a result with request code 10 from the app's context
			// rather than the fragment.
			microApplicationContext.startActivityForResult(activityApplication, intent, 10);
		} else if (v.getId() == R.id.faceToFaceChatroom) {//面对面建群
			Bundle bundle = new Bundle();
			bundle.putString("actionType", "actionCreateFacingChatRoom");
			microApplicationContext.startApp(activityApplication.getAppId(), "20000166", bundle); //打开面对面群聊
		} else if (v.getId() == R.id.QRCodeChatroom) {//二维码建群
			createQRCodeChatRoom();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		HashMap<String, String> pageParams = new HashMap<String, String>();
		// Page end is logged with callerSource as the content tag, and it pairs with the page
		// start logged in onResume under the same SPM id.
		pageParams.put("entityContentTagId", callerSource);
		TrackIntegrator.getInstance().logPageEndWithSpmId("a21.b367", this, "SocialChat", pageParams);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The custom back listener is installed only when the title bar has an image back button.
		if(titleBar.getImageBackButton() != null){
			titleBar.setBackButtonListener(new BackClickListener(this));
		}
		TrackIntegrator.getInstance().logPageStartWithSpmId("a21.b367", this);
	}

	@Override
	public void refreshAdapter(Cursor combinedCursor){
		// The first call creates the adapter with the friend cursor's count and the selection
		// sets. Later calls only swap in the new cursor.
		if(multiCursorAdapter == null){
			/*
			 * 新建adapter
			 */
			multiCursorAdapter = new CombinedMultiCursorAdapter(activity, imageService, combinedCursor,
					friendCursor.getCount(), selectedKeys, originalSelectedIds, getLoadCombinedType());
			listView.setAdapter(multiCursorAdapter);
			imageService.optimizeView(listView, null);
			multiCursorAdapter.notifyDataSetChanged();
		}else{
			/*
			 * 更新cursor
			 */
			Cursor oldCursor = multiCursorAdapter.updateCursor(combinedCursor, friendCursor.getCount(), isSearching, getLoadCombinedType());
			// The cursor the adapter gave up is closed unless it is null or is the one still held
			// in this.combinedCursor.
			if(this.combinedCursor != oldCursor && oldCursor != null){
				CursorMover.closeCursor(oldCursor);
			}
		}
	}

	/**
	 * 给陌生人保存一条本地系统消息，带加好友链接
	 */
	protected void sendAddFriendSystemMsg(ContactAccount account) {
		// Nothing is saved once the activity is finishing or the fragment is detached; before
		// saving, the stranger is copied into the account store.
		if(activity != null && !activity.isFinishing() && !isDetached()){
			copyStrangerToAccountDao(account);
			LocalTempMessage message = new LocalTempMessage();
			message.setTargetUserId(account.getUserId());
			message.setTargetUserType("1");
			message.setAction(0);
			message.setBizMemo(getString(R.string.stranger_msg_bizmemo));
			// The client message id is the prefix plus the current time in milliseconds, so two
			// calls in the same millisecond get the same id.
			message.setClientMsgId("st_c_" + System.currentTimeMillis());
			message.setTemplateCode("8003");
			// The template data is a JSON object with one key m, built by hand. Its value is text
			// with an anchor whose target carries the user's id and login id, and the quotes
			// inside are escaped so the JSON stays valid.
			StringBuilder templateData = new StringBuilder("{\"m\":\"" + getString(R.string.stranger_msg_templatedata1));
			templateData.append(String.format("<a href=\\\"alipays://platformapi/startapp?appId=20000186&actionType=addfriend&userId=%s&loginId=%s&source=by_f_v&alert=true\\\">",
					account.getUserId(), account.getLoginId()));
			templateData.append(getString(R.string.stranger_msg_templatedata2) + "</a>\"}");
			message.setTemplateData(templateData.toString());
			message.setBizType("SYSTEM");
			SocialSdkChatService chatService = (SocialSdkChatService) AlipayApplication.getInstance().getMicroApplicationContext()
					.findServiceByInterface(SocialSdkChatService.class.getName());
			chatService.saveLocalMessage(message);
		}
	}
}
