/*
 * Lets the user type a numeric code on a digit keyboard, then finds a room near them that uses the
 * same code and joins it. When every digit slot is filled, input locks, a location is taken from
 * the cache or from a live request, and queryOnsite sends the number and coordinates.
 * handleQueryResult adds members to the grid and, through the handler, repeats the query every 3
 * seconds while the activity is not stopped. queryCount makes the first request an "enter" and
 * later ones "query", and only a failed first query resets the keyboard for a new code. enterRoom
 * calls the enter RPC, stores the group and its members in the local caches, and opens the group
 * chat. onResume, onStop and onDestroy start, pause and cancel polling through the stopped and
 * pendingRefresh flags.
 */
package com.alipay.mobile.contactsapp.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APGridView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.controller.IKeyBoardController;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.adapter.FacingChatAdapter;
import com.alipay.mobile.contactsapp.widget.APKeyBoardView2;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.framework.service.OnLBSLocationListener;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.ui.SocialBaseActivity;
import com.alipay.mobile.personalbase.util.ImgResLoadUtil;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobilechat.biz.group.rpc.OnsiteRpcService;
import com.alipay.mobilechat.biz.group.rpc.request.OnsiteEnterReq;
import com.alipay.mobilechat.biz.group.rpc.request.OnsiteQueryReq;
import com.alipay.mobilechat.biz.group.rpc.response.GroupEnterResult;
import com.alipay.mobilechat.biz.group.rpc.response.MemberInfoVO;
import com.alipay.mobilechat.biz.group.rpc.response.OnsiteQueryResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Facing create chat room activity
 * 
 */
public class FacingCreateChatRoom extends SocialBaseActivity {

    /**
     * Message used to poll; onStop removes it and onResume sends it again when pendingRefresh is
     * set.
     */
    private static final int MSG_RQF_QUERY = 1;
    /** room number entered by the user */
    int number;

    /**
     * Zero means the next query is the first one; incremented before every RPC and reset to zero
     * when the first query fails.
     */
    private int queryCount;

    /** last known location */
    LBSLocation lastLocation;

    /** location service */
    LBSLocationManagerService locationService;

    /** main content view */
    protected APRelativeLayout contentView;

    /** title text */
    APTextView titleText;
    /** tip text */
    APTextView tipText;
    /** digit image views */
    ArrayList primaryDigitViews = new ArrayList();
    /** secondary enter digit views */
    ArrayList secondaryDigitViews = new ArrayList();
    /** joined members grid */
    APGridView gridView;
    /**
     * Its members list collects every member returned by successive queries, skipping ones already
     * present.
     */
    FacingChatAdapter adapter;
    /** handler */
    Handler handler;
    /** whether the activity is stopped */
    private boolean stopped;
    /** flag pending refresh */
    private boolean pendingRefresh;
    /** progress bar */
    APProgressBar progressBar;
    /** face code digit icons */
    int[] faceCodeResIds = {R.drawable.face_code_0, R.drawable.face_code_1, R.drawable.face_code_2,
            R.drawable.face_code_3, R.drawable.face_code_4, R.drawable.face_code_5,
            R.drawable.face_code_6, R.drawable.face_code_7, R.drawable.face_code_8,
            R.drawable.face_code_9};

    /**
     * Hidden when the first query fails.
     */
    APLinearLayout bottomBar;

    ArrayList extraViews = new ArrayList();

    /**
     * Hidden when the first query fails.
     */
    APButton actionButton;

    /**
     * Its inputText buffer is emptied when the first query fails so a new code can be typed.
     */
    APKeyBoardView2 keyBoardView;

    IKeyBoardController keyBoardController;

    /** able to input */
    boolean inputEnabled = true;

    /** constructor */
    public FacingCreateChatRoom() {
        // Handler, keyboard controller and location listener are created in the constructor, so
        // they exist before onCreate and all hold a reference to this activity.
        handler = new LocationHandler(this);
        keyBoardController = new KeyBoardInputListener(this);
        locationListener = new FacingLocationListener(this);
    }

    /** show the typed digits and start querying once the number is complete */
    static void onNumberInput(FacingCreateChatRoom room, String input) {
        // Once the code is complete, input is ignored until a failed first query sets inputEnabled
        // back to true.
        if (room.inputEnabled) {
            room.tipText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(input)) {
                room.contentView.setContentDescription(input);
            } else {
                room.contentView.setContentDescription("\u672a\u8f93\u5165");
            }
            // Each slot i shows the icon for digit i of the input or the round placeholder; with
            // four slots and input "12", slots 0 and 1 show icons 1 and 2 and slots 2 and 3 show
            // facing_round.
            for (int i = 0; i < room.primaryDigitViews.size(); i++) {
                if (i < input.length()) {
                    String digit = String.valueOf(input.charAt(i));
                    String[] digits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
                    // map the typed digit to its icon, anything else falls back to 0
                    int index = 0;
                    for (int j = 0; j < digits.length; j++) {
                        if (digits[j].equals(digit)) {
                            index = j;
                            break;
                        }
                    }
                    // faceCodeResIds is ordered by digit value, so index j gives the icon for
                    // digit j, and the secondary row mirrors the primary row.
                    ImgResLoadUtil.loadRes((ImageView) room.primaryDigitViews.get(i), room.faceCodeResIds[index]);
                    ImgResLoadUtil.loadRes((ImageView) room.secondaryDigitViews.get(i), room.faceCodeResIds[index]);
                } else {
                    ImgResLoadUtil.loadRes((ImageView) room.primaryDigitViews.get(i), R.drawable.facing_round);
                    ImgResLoadUtil.loadRes((ImageView) room.secondaryDigitViews.get(i), R.drawable.facing_round);
                }
            }
            // The code is complete when its length equals the number of slots; Integer.valueOf
            // drops leading zeros, so "0123" is sent as 123.
            if (input.length() == room.primaryDigitViews.size()) {
                room.inputEnabled = false;
                room.number = Integer.valueOf(input);
                room.progressBar.setVisibility(View.VISIBLE);
                room.tipText.setVisibility(View.GONE);
                LBSLocation location = room.getCurrentLocation();
                // A location counts as usable only when both coordinates are non-zero.
                if (location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                    room.queryOnsite(location);
                    LoggerFactory.getTraceLogger().debug("FacingLBS",
                            new StringBuilder("\u5b9a\u4f4d\u6210\u529f\uff0c\u5750\u6807\u70b9")
                                    .append(location.getLatitude()).append("...").append(location.getLongitude()).toString());
                } else {
                    LoggerFactory.getTraceLogger().debug("FacingLBS", "\u62fflastLocation \u5931\u8d25");
                    // Without a usable location, the activity asks for continuous high-accuracy
                    // updates every 1000 ms, delivered to locationListener, with no address.
                    LBSLocationRequest request = new LBSLocationRequest();
                    request.setBizType("android_social_facing_create_chat_room");
                    request.setNeedAddress(false);
                    request.setOnceLocation(false);
                    request.setIsHighAccuracy(true);
                    request.setCallbackInterval(1000L);
                    room.getLocationService().locationWithRequest(request, room.locationListener);
                    // message 2 is handled as location timeout
                    room.handler.sendEmptyMessageDelayed(2, 120000L);
                }
            }
        }
    }

    /** get location service */
    final LBSLocationManagerService getLocationService() {
        // Looked up once from the micro application context and cached for later calls.
        if (locationService == null) {
            locationService = ((LBSLocationManagerService) AlipayApplication
					.getInstance()
					.getMicroApplicationContext()
					.findServiceByInterface(
							LBSLocationManagerService.class.getName()));
        }
        return locationService;
    }

    /**
     * show progress and enter the room
     */
    protected final void enterRoom() {
        // The dialog stays up until handleEnterResult dismisses it.
        showProgressDialog(null);
        enterGroup();
    }

    /**
     * query board by location service
     * 
     * @param location
     */
    protected void queryOnsite(LBSLocation location) {
        // Stays null if the RPC throws, so the finally block reports a failure to
        // handleQueryResult as a null result.
        OnsiteQueryResult result = null;
        try {
            RpcService rpcService = AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(RpcService.class.getName());
            OnsiteRpcService onsiteRpcService = rpcService
                    .getRpcProxy(OnsiteRpcService.class);
            OnsiteQueryReq queryRequest = new OnsiteQueryReq();
            queryRequest.lat = location.getLatitude();
            queryRequest.lng = location.getLongitude();
            queryRequest.number = number;
            // The first request is sent as "enter" and every later one as "query"; the counter
            // goes up before the call, so a failed call still counts.
            queryRequest.bizType = queryCount == 0 ? "enter" : "query";
            queryCount++;
            result = onsiteRpcService.query(queryRequest);
        } catch (RpcException e) {
            LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", e);
        } finally {
            handleQueryResult(result);
        }
    }

    /** show enter room result */
    protected void handleEnterResult(GroupEnterResult result) {
        // Dismissed before any branch so every outcome closes the dialog.
        dismissProgressDialog();

        // On code 100, the chat app "20000167" opens with the group id and user type "2", and this
        // activity finishes 500 ms later.
        if (result != null && result.resultCode == 100) {
            Bundle params = new Bundle();
            params.putString("tUserId", result.group.groupId);
            params.putString("tUserType", "2");
            // start chat with group
            AlipayApplication.getInstance().getMicroApplicationContext()
                    .startApp(this.mApp.getAppId(), "20000167", params);
            new Handler().postDelayed(new DestroyAndFinishRunnable(this), 500L);
        } else if (result != null && result.resultCode == 30006) {
            String tipString = result.resultDesc;
            String okText = getString(R.string.make_up_realname);
            CertifyDialogClickListener certifyListener = new CertifyDialogClickListener(this);
            String cancelText = getString(com.alipay.mobile.socialcontactsdk.R.string.cancel);
            alert(null, tipString, okText, certifyListener, cancelText, null);
        } else if (result != null) {
            String tipString = result.resultDesc;
            alert(null, tipString, getString(R.string.confirm), null, null, null);
        } else {
            String message = getString(R.string.net_error_try_later);
            toast(message, Toast.LENGTH_SHORT);
        }
    }

    /** show query result */
    protected void handleQueryResult(OnsiteQueryResult result) {
        if (result != null && result.resultCode == 100) {
            // Makes onResume start polling again after the activity comes back.
            pendingRefresh = true;
            // Moves the content up by the title's measured height over 500 ms, and only after the
            // first query (queryCount 1) succeeds.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
                    -titleText.getMeasuredHeight());
            animation.setDuration(500L);
            animation.setRepeatCount(0);
            animation.setAnimationListener(new RoomAnimationListener(this));

            if (queryCount == 1) {
                contentView.startAnimation(animation);
            }
            if (result.voList != null) {
                for (MemberInfoVO vo : result.voList) {
                    // Members already in the adapter are skipped, so repeated polls do not
                    // duplicate grid entries.
                    if (!adapter.members.contains(vo)) {
                        adapter.members.add(vo);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // Only a failed first query resets the screen; a later failed poll leaves the members
            // shown.
            if (queryCount <= 1) {
                // query
                queryCount = 0;
                for (int i = 0; i < primaryDigitViews.size(); i++) {
                    ImgResLoadUtil.loadRes((ImageView) primaryDigitViews.get(i),
                            R.drawable.facing_round);
                }
                bottomBar.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                tipText.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);
                keyBoardView.setVisibility(View.VISIBLE);

                // Lets onNumberInput accept digits again.
                inputEnabled = true;
                // clear typed input
                if (keyBoardView.inputText != null && keyBoardView.inputText.length() > 0) {
                    keyBoardView.inputText.delete(0, keyBoardView.inputText.length());
                }
                // show error view
                if (result != null && result.resultCode != 30006) {
                	tipText.setText(result.resultDesc);
                } else if (result != null && result.resultCode == 30006) {
                    tipText.setText("");
                    String tipString = result.resultDesc;
                    String okText = getString(R.string.make_up_realname);
                    FacingCertifyClickListener certifyListener = new FacingCertifyClickListener(this);
                    String cancelText = getString(com.alipay.mobile.socialcontactsdk.R.string.cancel);
                    alert(null, tipString, okText, certifyListener, cancelText, null);
                } else {
                	tipText.setText(getString(R.string.try_later));
                }
            }
        }
        // Polls again in 3000 ms when a query has been counted, the result is not 4001 and the
        // activity is not stopped; after a failed first query queryCount is 0, so polling stops
        // there.
        if ((queryCount > 0)
                && (result == null || result.resultCode != 4001)
                && !stopped) {
            handler.sendEmptyMessageDelayed(MSG_RQF_QUERY, 3000L);
        }
    }

    /** enter group */
    protected void enterGroup() {
        // Stays null if the RPC throws, so the finally block shows the network error toast.
        GroupEnterResult result = null;
        try {
            RpcService rpcService = AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(RpcService.class.getName());
            OnsiteRpcService onsiteRpcService = rpcService
                    .getRpcProxy(OnsiteRpcService.class);

            OnsiteEnterReq enterReq = new OnsiteEnterReq();
            enterReq.number = number;
            // Each getCurrentLocation call can fetch a new location if the cached one is null or
            // has a zero coordinate.
            enterReq.lat = getCurrentLocation().getLatitude();
            enterReq.lng = getCurrentLocation().getLongitude();
            result = onsiteRpcService.enter(enterReq);

            // save to db
            if (result.resultCode == 100) {
                GroupInfoDaoOp groupInfoDaoOp = UserIndependentCache
                        .getCacheObj(GroupInfoDaoOp.class);
                GroupInfo vo = new GroupInfo(BaseHelperUtil.obtainUserId(), result.group, null);
                // Builds the group name from members before the group info is refreshed.
                groupInfoDaoOp.composeGroupNameFromMember(vo, null);
                groupInfoDaoOp.refreshGroupInfo(vo, false);
                
                //save user to db
                AliAccountDaoOp accountDaoOp = UserIndependentCache
                        .getCacheObj(AliAccountDaoOp.class);
                List accounts = new ArrayList();
                // Maps each member's user id, real name, nick name, head image, login id and
                // gender to a ContactAccount.
                for(MemberInfoVO member : result.group.memberInfos){
                    ContactAccount account = new ContactAccount();
                    account.userId = member.userId;
                    account.name = member.realName;
                    account.nickName = member.nickName;
                    account.headImageUrl = member.headImg;
                    account.account = member.loginId;
                    account.gender = member.gender;
                    accounts.add(account);
                }
                // The account store is refreshed only when the group has at least one member.
                if(accounts.size() > 0){
                    accountDaoOp.refreshDataSource(accounts, false, false);
                }
                
            }
        } catch (RpcException e) {
            LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", e);
            // Logged and rethrown; the finally block still runs first with a null result, showing
            // the toast.
            throw e;
        } finally {
            handleEnterResult(result);
        }
    }

    /** 
     * get current location
     */
    public final LBSLocation getCurrentLocation() {
        // Fetches the last known location when there is no cached one or either coordinate is
        // exactly 0; the value returned may still be null.
        if (lastLocation == null || ((lastLocation.getLatitude() == 0) || (lastLocation.getLongitude() == 0))) {
            LBSLocationRequest req = new LBSLocationRequest();
            req.setBizType("android_social_facing_create_chat_room");
            req.setNeedAddress(false);
            lastLocation = getLocationService().getLastKnownLocation(req);
        }
        return lastLocation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending message, including the poll and the delayed message 2, then stops
        // the location updates started in onNumberInput.
        handler.removeCallbacksAndMessages(null);
        getLocationService().stopLocation(locationListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag that handleQueryResult checks before scheduling the next poll.
        stopped = false;
        if (pendingRefresh) {
            // Polls at once rather than after 3 seconds when a query has succeeded before.
            handler.sendEmptyMessage(MSG_RQF_QUERY);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set before the poll message is removed so a query already in flight does not schedule
        // another.
        stopped = true;
        handler.removeMessages(MSG_RQF_QUERY);
    }

    /** location update listener */
    OnLBSLocationListener locationListener;

}
