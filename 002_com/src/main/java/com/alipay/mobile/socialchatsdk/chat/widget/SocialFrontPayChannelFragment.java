/*
 * Shows which payment channel will be used and opens the phone cashier with it.
 * queryDefaultTransferInChannel fetches a channel response, or reuses one from a static cache, and
 * takes the product code, trade source and channel-type lists from it. It then hands a
 * PayChannelInfo to parseChannelInfo, which picks one of the render methods. Every channel label
 * and link calls selectChannel, which starts the cashier, and a successful payment clears the
 * cache and re-renders from the cashier's result. initView must run first, because it sets up the
 * host activity, RPC proxy, cashier and user info that the other methods use.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mcomment.biz.lfc.rpc.LifeCirclePBService;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetConsultBizChannelReqPB;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetConsultBizChannelRespPB;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.socialchatsdk.R;
import com.alipay.mobile.socialchatsdk.chat.data.PayChannelInfo;
import com.alipay.mobile.socialchatsdk.chat.ui.SocialRewardActivity;
import com.alipay.mobile.socialchatsdk.chat.ui.SocialRewardActivity_;
import com.alipay.mobile.socialchatsdk.chat.util.TLPhoneCashierImpl;
import com.alipay.mobile.socialchatsdk.chat.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 前置收银台支付渠道信息绘制
 *
 */
public class SocialFrontPayChannelFragment extends Fragment implements PhoneCashierCallback {
    public static final String TAG = "FrontPayChannelFragment";

    /**
     * These four views are never assigned in this class, yet every render method uses them, so
     * they must be bound before any render call.
     */
    protected APTextView payChannelView;
    protected APLinearLayout detailLayout;
    protected APProgressBar loadingBar;
    protected APTextView modifyChannelView;


    /**
     * Set in initView; a query that misses the cache needs it to fetch a fresh response.
     */
    private LifeCirclePBService lifeCircleService;

    /**
     * Set by initView only when the host is a BaseFragmentActivity; the query's finally block
     * dismisses its progress dialog.
     */
    BaseFragmentActivity activity;

    /**
     * These are static, so every instance of this fragment shares the cached response, the user id
     * it belongs to and its fetch time; a timestamp of 0 with a null response means nothing is
     * cached.
     */
    private static GetConsultBizChannelRespPB cachedResp;
    private static String cachedUserId;
    private static long cacheTimestamp;
    /**
     * Created in initView with this fragment as its callback, which is how onPaySuccess receives
     * payment results.
     */
    TLPhoneCashierImpl cashier;
    UserInfo userInfo;
    /**
     * bizProduct and tradeFrom are defaults that a successful query response replaces, and both
     * are passed to the cashier.
     */
    String bizProduct = "ttc10004";//业务产品码

    private String tradeFrom = "3008";

    /**
     * Channel types that render as balance payment; replaced by the response's ACCOUNT list.
     */
    private List accountChannels = new ArrayList();//存储余额渠道标识
    /**
     * Channel types that render as bank card payment; replaced by the response's BANKCARD list.
     */
    private List bankChannels = new ArrayList();//存储银行卡渠道标识

    /**
     * Null means no usable channel; renderAddCard and renderChannelError reset it to null.
     */
    private PayChannelInfo channelInfo = null;//存储支付渠道信息
    /**
     * Each query call overwrites this, so the 180-second default applies only until the first
     * query.
     */
    double cacheTimeoutSeconds = 180l;


    /**
     * 直接启动收银台
     */
    final void startCashierPay() {
        // Any exception in this block, such as a host activity that is not a
        // SocialRewardActivity_, is logged and not rethrown, so a click may start nothing.
        try {
            if (userInfo.getUserId() != null) {
                SocialRewardActivity activity = (SocialRewardActivity_) getActivity();
                // With no channel chosen, the channel argument is an empty string; with no host
                // activity, the amount is empty as well.
                cashier.callCashierServiceSwitch(userInfo.getUserId(), userInfo.getExtern_token(), bizProduct, tradeFrom,
                        channelInfo != null ? channelInfo.assignedChannel : "", "", activity != null ? activity.amount : "");
            }
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, ex);
        }
    }

    /**
     * 获取本次支付的支付渠道
     */
    public String getAssignedChannel() {
        // Returns null both when no channel was parsed and after an add-card or error render has
        // cleared it.
        String assignedChannel = null;
        if (channelInfo != null) {
            assignedChannel = channelInfo.assignedChannel;
        }
        return assignedChannel;
    }


    protected void initView() {
        FragmentActivity activity = getActivity();
        // When the host is not a BaseFragmentActivity, nothing is set up and the proxy, cashier
        // and user info stay null.
        if (activity != null && activity instanceof BaseFragmentActivity) {
            this.activity = (BaseFragmentActivity) activity;
            final RpcService mRpcService = (RpcService) this.activity.getActivityApplication().getServiceByInterface(RpcService.class.getName());
            lifeCircleService = mRpcService.getRpcProxy(com.alipay.mcomment.biz.lfc.rpc.LifeCirclePBService.class);
            cashier = new TLPhoneCashierImpl(this);
            userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
            if (userInfo != null) {
                // The cache belongs to one user: a different user id, including a change to or
                // from null, drops it so another account's channel is not shown.
                if (!TextUtils.equals(userInfo.getUserId(), cachedUserId)) {
                    cacheTimestamp = 0;
                    cachedResp = null;
                }
                cachedUserId = userInfo.getUserId();
            }
        }
    }

    /**
     * 收银台支付成功回调
     *
     * @param result 收银台的支付结果
     */
    public void onPaySuccess(PhoneCashierPaymentResult result) {
        // Only result code 10000 is handled; any other code changes nothing.
        if (result.getResultCode() == 10000) {
            // Clearing the cache makes the next query fetch afresh instead of reusing the channel
            // from before the payment.
            cacheTimestamp = 0;
            cachedResp = null;
            parseChannelInfo(Util.makePayChannelInfo(result));
        }
    }

    /**
     * 收银台支付失败回调
     *
     * @param result 收银台的结果
     */
    public void onPayFailed(PhoneCashierPaymentResult result) {

    }

    /**
     * 支付宝客户端安装回调
     */
    public void onInstallFailed() {

    }

    protected void parseChannelInfo(PayChannelInfo info) {
        channelInfo = info;
        // A null info, or a type in neither list, leads to the add-card state; balance is checked
        // before bank card, so a type listed in both renders as balance.
        if (channelInfo != null) {
            //余额支付渠道
            if (accountChannels != null && accountChannels.contains(channelInfo.channelType)) {
                renderAccountPay();
            }//储蓄卡渠道
            else if (bankChannels != null && bankChannels.contains(channelInfo.channelType)) {
                renderBankPay();
            } else {
                //其他渠道
                renderAddCard();
            }

        } else {
            renderAddCard();
        }
    }

    public void queryDefaultTransferInChannel(boolean mustSetChannel, double cacheTimeoutSeconds) {
        this.cacheTimeoutSeconds = cacheTimeoutSeconds;
        GetConsultBizChannelRespPB reps = null;
        boolean cacheHit = false;
        try {
            // The cache is used only when a response exists and its age is within the timeout;
            // because of Math.abs, a clock set back by more than the timeout also counts as
            // expired. For example, a timeout of 180 gives 180000 ms, so a response fetched 100 s
            // ago is reused and one fetched 200 s ago is fetched again.
            if (Math.abs(System.currentTimeMillis() - cacheTimestamp) > cacheTimeoutSeconds * 1000 || cachedResp == null) {
                reps = lifeCircleService.getConsultBizChannel(new GetConsultBizChannelReqPB());
            } else {
                cacheHit = true;
                reps = cachedResp;
            }

        } catch (RpcException e) {
            // An RPC failure is rethrown only when the caller needs a channel set; the finally
            // block still runs first with reps null, so the error state is rendered before the
            // exception leaves.
            LoggerFactory.getTraceLogger().error(TAG, "queryDefaultTransferInChannel error " + e);
            if (mustSetChannel)
                throw e;
        } catch (Exception e) {
            // Other failures are logged and swallowed; reps stays null, so the finally block
            // renders the error state.
            LoggerFactory.getTraceLogger().error(TAG, "queryDefaultTransferInChannel error " + e);
        } finally {
            activity.dismissProgressDialog();
            // Only status "100", compared without regard to case, counts as usable; any other
            // status, or no response at all, shows the error state.
            if (reps != null && reps.resultStatus.equalsIgnoreCase("100")) {
                // These are applied even when the response comes from the cache, so later cashier
                // calls use the response's codes.
                bizProduct = reps.bizProduct;
                tradeFrom = reps.tradeFrom;
                if (reps.extInfos != null) {
                    // extInfos holds comma-separated channel-type lists: for example, ACCOUNT
                    // "a,b" makes accountChannels [a, b], while a missing key keeps the previous
                    // list; the new lists are fixed-size.
                    JSONObject extInfos = JSON.parseObject(reps.extInfos);
                    //余额渠道
                    String bankChannel = extInfos.getString("ACCOUNT");
                    if (bankChannel != null) {
                        String[] banks = bankChannel.split(",");
                        if (banks != null) {
                            accountChannels = Arrays.asList(banks);
                        }
                    }
                    //银行卡渠道
                    String creditChannel = extInfos.getString("BANKCARD");
                    if (creditChannel != null) {
                        String[] bankCard = creditChannel.split(",");
                        if (bankCard != null) {
                            bankChannels = Arrays.asList(bankCard);
                        }
                    }
                }
                // A response asking for a new card to be bound shows the add-card state and is not
                // cached, so the next query asks the server again.
                if (reps.needBindNewCard) {
                    parseChannelInfo(null);
                } else {
                    // Only a freshly fetched response is stored; a cache hit keeps the original
                    // timestamp, so repeated hits cannot extend the cache past the timeout.
                    if (!cacheHit) {
                        cachedResp = reps;
                        cacheTimestamp = System.currentTimeMillis();
                    }
                    PayChannelInfo info = Util.makePayChannelInfo(reps);
                    parseChannelInfo(info);
                }
                // After rendering, a caller that needs a channel goes straight to the cashier,
                // even when the add-card state was shown.
                if (mustSetChannel) {
                    selectChannel();
                }

            } else {
                renderChannelError();
            }
        }
    }

    /**
     * 使用余额付款的状态显示
     */
    protected void renderAccountPay() {
        // Failures while rendering, such as calling getResources on a fragment that is no longer
        // attached, are logged rather than thrown; the other render methods do the same.
        try {
            detailLayout.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            payChannelView.setVisibility(View.VISIBLE);
            payChannelView.setTextColor(getResources().getColor(R.color.reward_channel_color));
            modifyChannelView.setVisibility(View.VISIBLE);
            modifyChannelView.setText(getResources().getString(R.string.social_reward_change_channle));
            // Both the change link and the channel label reopen channel selection.
            modifyChannelView.setOnClickListener(changeChannelListener);
            payChannelView.setOnClickListener(changeChannelListener);
            payChannelView.setText(String.format(getResources().getString(R.string.social_reward_pay_with), channelInfo.channelTypeName));
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, ex);
        }
    }

    /**
     * 添加支付方式的状态显示
     */
    protected void renderAddCard() {
        try {
            detailLayout.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            // Clearing the channel makes later cashier calls send an empty channel and makes
            // getAssignedChannel return null.
            channelInfo = null;
            // The label is hidden, so only the add-card link stays visible.
            payChannelView.setVisibility(View.GONE);
            payChannelView.setTextColor(getResources().getColor(R.color.reward_link_bg));
            modifyChannelView.setVisibility(View.VISIBLE);
            modifyChannelView.setText(getResources().getString(R.string.social_reward_channel_add_card));
            modifyChannelView.setOnClickListener(addCardListener);
            payChannelView.setOnClickListener(addCardListener);
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, ex);
        }
    }

    /**
     * 使用储蓄卡支付的状态显示
     */
    protected void renderBankPay() {
        try {
            detailLayout.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            payChannelView.setVisibility(View.VISIBLE);
            payChannelView.setTextColor(getResources().getColor(R.color.reward_channel_color));
            modifyChannelView.setText(getResources().getString(R.string.social_reward_change_channle));
            modifyChannelView.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            // The label is the bank name followed by the last four card digits in full-width
            // brackets; for example, name N and digits 1234 give N（1234）, which is then inserted
            // into the pay-with string.
            sb.append(channelInfo.bankName).append("（").append(channelInfo.cardLast4No).append("）");
            payChannelView.setText(String.format(getResources().getString(R.string.social_reward_pay_with), sb.toString()));
            payChannelView.setOnClickListener(changeChannelListener);
            modifyChannelView.setOnClickListener(changeChannelListener);
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, ex);
        }
    }

    /**
     * 显示渠道信息拉取失败的状态显示
     */
    protected void renderChannelError() {
        try {
            // Unlike the other states, this one leaves detailLayout and modifyChannelView
            // unchanged and turns only the label into a select-channel link.
            channelInfo = null;
            loadingBar.setVisibility(View.GONE);
            payChannelView.setTextColor(getResources().getColor(R.color.reward_link_bg));
            payChannelView.setText(getResources().getString(R.string.social_reward_select_channel));
            payChannelView.setOnClickListener(selectChannelListener);
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, ex);
        }
    }

    /**
     * All three listeners end in selectChannel; they differ only in which render state installs
     * them.
     */
    private final View.OnClickListener addCardListener = new View.OnClickListener() {
        public void onClick(View v) {
            selectChannel();
        }
    };

    private final View.OnClickListener changeChannelListener = new View.OnClickListener() {
        public void onClick(View v) {
            selectChannel();
        }
    };

    private final View.OnClickListener selectChannelListener = new View.OnClickListener() {
        public void onClick(View v) {
            selectChannel();
        }
    };

    /**
     * The single entry point for every click and for queries made with mustSetChannel; here it
     * starts the cashier directly.
     */
    protected void selectChannel() {
        startCashierPay();
    }
}
