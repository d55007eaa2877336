/*
 * Runs a reward-and-pay screen for a contact's feed item and hands the outcome to a callback held
 * by SocialRewardService. onCreate reads and checks the intent extras and builds the RPC proxy.
 * initViews applies remote config, draws a random amount and decides, by a configured percentage,
 * whether submit takes the prepare-reward RPC path or the combined rewardAndPay cashier call. Both
 * paths go through TLPhoneCashierImpl, and onPaySuccess and onPayFailed settle rewardResult,
 * optionally report or cancel, and end in invokeRewardCallBack. That method finishes the activity
 * and clears the callback, while every abort path uses releaseCallBack and finish instead.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.mcomment.biz.lfc.rpc.LifeCircleService;
import com.alipay.mcomment.biz.lfc.rpc.vo.FinishRewardReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.PrepareRewardReqVO;
import com.alipay.mcomment.biz.lfc.rpc.vo.PrepareRewardRespVO;
import com.alipay.mcomment.common.service.facade.model.RewardInfo;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.RewardResult;
import com.alipay.mobile.personalbase.service.SocialRewardService;
import com.alipay.mobile.personalbase.service.SocialRewardService.RewardResultCallBack;
import com.alipay.mobile.personalbase.util.ErrorReporter;
import com.alipay.mobile.personalbase.util.ImgResLoadUtil;
import com.alipay.mobile.socialchatsdk.R;
import com.alipay.mobile.socialchatsdk.chat.sender.MessageFactory;
import com.alipay.mobile.socialchatsdk.chat.util.TLPhoneCashierImpl;
import com.alipay.mobile.socialchatsdk.chat.util.Util;
import com.alipay.mobile.socialchatsdk.chat.widget.SocialFrontPayChannelFragment_;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobileprod.biz.transfer.TransferService;
import com.alipay.mobileprod.biz.transfer.dto.DeleteToCardReq;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class SocialRewardActivity extends BaseFragmentActivity implements View.OnClickListener, PhoneCashierCallback{

    /**
     * initViews and onClick use these views without null checks, so they must be bound before
     * initViews runs.
     */
    protected APLinearLayout closeLayout;

    protected APRelativeLayout topBarLayout;
    
    protected AUIconView closeIcon;
    protected APRoundAngleImageView avatarView;
    protected APImageView genderView;
    protected APLinearLayout fixedAmountLayout;
    protected APEditText amountInput;
    protected APTextView  randomAmountText;
    protected APTextView amountLabel;
    protected APTextView switchAmountText;
    protected AUIconView refreshIcon;
    protected APImageView submitButton;
    protected APLinearLayout customAmountLayout;
    protected APTextView bottomTipText;
    /**
     * Found by id in initViews. Its assigned channel is passed to each cashier call, so a submit
     * that happens before initViews would dereference null.
     */
    protected SocialFrontPayChannelFragment_   payChannelFragment;
    /**
     * Looked up in onCreate. Its callback is delivered once by invokeRewardCallBack and cleared
     * there or by releaseCallBack.
     */
    private SocialRewardService       rewardService;
    /**
     * Created in onCreate before any early exit, then filled step by step by the response and
     * cashier handlers before it is delivered.
     */
    private RewardResult       rewardResult;
    /**
     * Set from a prepare response or from a parsed cashier result. While it is null, the finish
     * report, the transfer cancel and the field copy in invokeRewardCallBack are all skipped.
     */
    private RewardInfo rewardInfo = null;
    /**
     * Taken from the "frontPay" extra, defaulting to true. Only when it is true does initViews ask
     * the channel fragment for the default channel.
     */
    private boolean            frontPay          = true;
    /**
     * One client message id per onCreate. Unlike the per-request clientId, it stays fixed across
     * retries and is sent as uniqueExtend.
     */
    private String             uniqueId          = "";
    /**
     * Only created once onCreate's required-parameter check passes.
     */
    LifeCircleService lifeCircleService;

    /**
     * The amount sent with the request, as a decimal string. initViews replaces the default, and
     * the amount switch empties it. Submit refuses an empty amount or one below 0.01.
     */
    public  String             amount            = "0.34";
    
    /**
     * While this is true, submit only releases the lock and does nothing else.
     */
    boolean              pending           = false;
    
    private String             feedId            = "";
    private String             activityId        = "";
    private ContactAccount     contactAccount    = null;
    private UserInfo           userInfo          = null;
    private String             sceneCode         = "";
    private String             fromSubType       = "";
    /**
     * Read from preferences in initViews, but only when firstRewardNeedPwd is empty and
     * firstRewardVerify is not NO. Otherwise the default true stays.
     */
    private boolean            firstRewardFlag   = true;
    /**
     * The "ext" map from the intent, or a new map. onCreate and buildExtendData write into this
     * same instance, so repeated submits overwrite the same keys.
     */
    private Map extendData       = null;
	int                        maxAmount         = 200;
    /**
     * Comes from config rwd_first_verify, with empty mapped to "NO". A non-NO value turns on the
     * preference-based first-reward logic.
     */
    private String             firstRewardVerify = "NO";
    /**
     * Seconds value from config refresh_channel_interval. A missing or zero value falls back to
     * 180, and the result is passed to the channel query.
     */
    private double             refreshInterval   = 180;
    /**
     * 非必填参数，首次打赏是否需要密码（NO表示不需要）
     */
    private String firstRewardNeedPwd = "";
    
    /**
     * 可选参数，随机码最大金额
     */
    private int randomMaxAmount = 0;
    
    /**
     * 免密提示语
     */
    private String noPwdTip = "";

    /**
     * 外部传入的首次打赏标记
     */
    private boolean outerFirstReward = true;
	/**
	 * Decided randomly in initViews when the config has rwd_amt. If that config is absent, it
	 * stays true, so the combined rewardAndPay path is used.
	 */
	private boolean onePayEnabled = true;

    /**
     * Unwraps the cashier result in layers: a JSON object, then its biz_repdata string, then
     * URL-decoding as UTF-8, then Base64, then JSON into PrepareRewardRespVO. An empty layer or
     * any exception returns null and leaves state untouched. On success it also copies status and
     * memo into rewardResult and replaces rewardInfo, which is why callers may just ignore the
     * return value.
     */
    private PrepareRewardRespVO parseRewardResponse(PhoneCashierPaymentResult paymentResult){
		String decodeResult = paymentResult.getResult();
		SocialLogger.info("ch", "paymentResult before_decodeResult=="+decodeResult);
		if(TextUtils.isEmpty(decodeResult)){
			return null;
		}
		try {
			JSONObject resultDecode = JSON.parseObject(decodeResult);
			if(resultDecode==null){
				return null;
			}

			decodeResult = resultDecode.getString("biz_repdata");
			if (TextUtils.isEmpty(decodeResult)) {
				return null;
			}

			String encodeResult = URLDecoder.decode(decodeResult,"UTF-8");
			SocialLogger.info("ch", "paymentResult URLDecoder_decodeResult=="+decodeResult);
			if(TextUtils.isEmpty(encodeResult)){
				return null;
			}
			byte[] encodeData = Base64.decode(encodeResult.getBytes("UTF-8"),Base64.DEFAULT);
			// new String(byte[]) decodes the bytes with the platform default charset.
			decodeResult = new String(encodeData);
			SocialLogger.info("ch", "paymentResult Base64_decodeResult"+decodeResult);
			if(TextUtils.isEmpty(decodeResult)){
				return null;
			}
			PrepareRewardRespVO prepareRewardRespVO = JSON.parseObject(decodeResult, PrepareRewardRespVO.class);
			if(prepareRewardRespVO!=null){
				rewardResult.resultStatus = prepareRewardRespVO.resultStatus;
				rewardResult.memo = prepareRewardRespVO.memo;
				rewardInfo = prepareRewardRespVO.rewardInfo;
				return prepareRewardRespVO;
			}
		}catch(Exception e) {
			SocialLogger.warn("ch", e);
		}
		return null;
	}
	
	/**
	 * For any non-empty sceneCode other than LFC, it fills rewardedUid with the contact's user id
	 * unless a non-empty value is already present, and it adds uniqueExtend. It then sets
	 * isFirstReward. An intent-supplied firstRewardNeedPwd wins: "NO" gives "false", and anything
	 * else gives outerFirstReward. Otherwise, a config verify of NO gives "false", and any other
	 * value gives firstRewardFlag. Example: needPwd empty, verify "YES", flag true gives "true".
	 * It returns the field map itself.
	 */
	private Map buildExtendData() {
		if (!TextUtils.isEmpty(sceneCode)
				&& !sceneCode.equalsIgnoreCase("LFC")) {
			String rewardedUid = "";
			if (extendData.get("rewardedUid") != null) {
				// The value is cast to String, so a non-String rewardedUid in the caller's map
				// throws ClassCastException.
				rewardedUid = (String) extendData.get("rewardedUid");
			}
			if (TextUtils.isEmpty(rewardedUid)) {
				extendData.put("rewardedUid", contactAccount.getUserId());
			}
			extendData.put("uniqueExtend", uniqueId);
		}
		
		if(TextUtils.isEmpty(firstRewardNeedPwd)) {
			if(TextUtils.isEmpty(firstRewardVerify)
					|| !firstRewardVerify.equalsIgnoreCase("NO")){
				extendData.put("isFirstReward", firstRewardFlag + "");
			}else{
				extendData.put("isFirstReward", "false");
			}
		}else {
		    if(firstRewardNeedPwd.equalsIgnoreCase("NO")) {
                extendData.put("isFirstReward", "false");
		    }else {
		        extendData.put("isFirstReward", outerFirstReward + "");
		    }
		}
		
		return extendData;
	}

	/**
	 * finish() only schedules teardown, so the method still runs. It fills rewardResult from
	 * rewardInfo when present, calls the callback once and then clears it. With no service or no
	 * callback, the result is only logged.
	 */
	private void invokeRewardCallBack() {
		SocialLogger.info("ch", "callBack()");
		finish();

		if(rewardInfo!=null){
			rewardResult.bill_no = rewardInfo.bill_no;
			rewardResult.bizType = rewardInfo.bizType;
			rewardResult.clientId = rewardInfo.clientId;
			rewardResult.logonId = rewardInfo.logonId;
			rewardResult.rewardId = rewardInfo.rewardId;
			rewardResult.rewardMoney = rewardInfo.rewardMoney;
			rewardResult.timeResp = rewardInfo.timeResp;
			rewardResult.topic = rewardInfo.topic;
			rewardResult.toRewardId = rewardInfo.toRewardId;
			rewardResult.userId = rewardInfo.userId;
			rewardResult.extend = rewardInfo.extend;
			rewardResult.sceneCode = rewardInfo.sceneCode;
		}
		if (rewardService != null) {
			RewardResultCallBack rewardResultCallBack= rewardService.getRewardResultCallBack();
			if(rewardResultCallBack != null){
				rewardResultCallBack.onRewardResult(rewardResult);
				SocialLogger.info("ch", "回调业务方完成");
				rewardService.cleanCallBack();
			}else{
				SocialLogger.info("ch", "callBack()，但是 rewardResultCallBack == null");
			}
		}else{
			SocialLogger.info("ch", "callBack()，但是 mSocialRewardService == null");
		}
	}

	/**
	 * Drops the caller's callback without invoking it. The cancel and error exits use it so that
	 * no stale callback stays registered.
	 */
	final void releaseCallBack() {
		if (rewardService != null) {
			rewardService.cleanCallBack();
		}
	}

	/**
	 * Math.random gives a value in [0,1). Values under 0.01 become 0.88, so the unscaled amount is
	 * at least 0.01. When randomMaxAmount is non-zero, the value is scaled by it. Example: 0.4567
	 * with a maximum of 10 becomes 4.567 before Util.formatCurrency. The label updates even while
	 * the other layout is showing.
	 */
	private void randomizeAmount() {
			double basicAmount = Math.random();
			// 限定最小金额
			if(basicAmount < 0.01) {
				basicAmount = 0.88;
			}
			// 设置了金额上限，按比例计算随机码
			if(randomMaxAmount != 0) {
				basicAmount = basicAmount * randomMaxAmount;
			}
			amount = Util.formatCurrency(String.valueOf(basicAmount));
		randomAmountText.setText(amount);
	}
    
    private void hideKeyboard() {
        try {
            // A failure here, such as an unbound amountInput, is only logged.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);
        } catch (Exception e) {
            SocialLogger.warn("ch", e);
        }
    }

    /**
     * Requires contactAccount and userInfo to be non-null, as onCreate checks. Config values are
     * applied only when the TIMELINE JSON has rwd_amt. An exception part-way, for example a
     * non-numeric PayPaySwitch, keeps the values already applied and skips the rest of that block.
     * The views below are still set up.
     */
    protected final void initViews(){
        String tip = "";
        try{
	        String rewardConfig = SocialConfigManager.getInstance().getString(
	            "TIMELINE", "");
	        if (!TextUtils.isEmpty(rewardConfig)) {
	          JSONObject rewardConfigJson = JSON.parseObject(rewardConfig);
	          if (rewardConfigJson != null && rewardConfigJson.containsKey("rwd_amt")) {
	            maxAmount = rewardConfigJson.getIntValue("rwd_amt");
	            String maxHint = " " + String.format(getResources().getString(R.string.social_reward_max_hint), maxAmount);
	            SpannableString ss = new SpannableString(maxHint);
	            AbsoluteSizeSpan sSizeSpan = new AbsoluteSizeSpan(14, true);
	            // The span starts at 1 so the leading space keeps its normal size and only the
	            // hint text is drawn at 14dp.
	            ss.setSpan(sSizeSpan,1, ss.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	            amountInput.setHint(new SpannedString(ss));
	            tip = rewardConfigJson.getString("rwd_alt");
	            firstRewardVerify = rewardConfigJson.getString("rwd_first_verify");
	            if(TextUtils.isEmpty(firstRewardVerify)){
	            	firstRewardVerify = "NO";
	            }
	            
	            refreshInterval = rewardConfigJson.getDoubleValue("refresh_channel_interval");
	            if(refreshInterval == 0){
	            	refreshInterval = 180;
	            }

	            // PayPaySwitch is a percentage. rd lies in [0,100), so "30" enables the combined
	            // path about 30% of the time, and a missing value gives 0 and never enables it.
	            String onePayDivision = rewardConfigJson.getString("PayPaySwitch");
	            int percent = 0;
	            if(!TextUtils.isEmpty(onePayDivision)){
	            	percent = Integer.parseInt(onePayDivision);
	            }
	            double rd = Math.random()*100;
	            if(rd < percent){
	            	onePayEnabled = true;
	            }else{
	            	onePayEnabled = false;
	            }
	          }else{
	        	  SocialLogger.info("ch", "no rwd_amt config");
	          }
	         
	        }
        }catch(Exception e){
            SocialLogger.warn("ch", e);
        }
	        
	        SocialLogger.info("ch", "bottomTip == " + tip);
			// The tip from the intent takes precedence over the configured rwd_alt tip.
			if(!TextUtils.isEmpty(noPwdTip)){
				bottomTipText.setText(noPwdTip);
			}else if (!TextUtils.isEmpty(tip)) {
	          bottomTipText.setText(tip);
	        }
	        if(!TextUtils.isEmpty(contactAccount.headImageUrl)){
	        	MultimediaImageService imageService = AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
		        int dimen = DensityUtil.dip2px(this, 60);
				imageService.loadImage(contactAccount.headImageUrl, avatarView, getResources().getDrawable(com.alipay.mobile.socialcommonsdk.R.drawable.contact_account_icon), dimen, dimen, com.alipay.mobile.personalbase.util.MultiCleanTag.ID_ICON);
			}
	        // Gender matches "f" or "m", ignoring case. Any other value, or none, clears the icon.
	        if(!TextUtils.isEmpty(contactAccount.gender) && contactAccount.gender.equalsIgnoreCase("f")){
				ImgResLoadUtil.loadRes(genderView, R.drawable.social_reward_icon_girl);
	        }else if(!TextUtils.isEmpty(contactAccount.gender) && contactAccount.gender.equalsIgnoreCase("m")){
				ImgResLoadUtil.loadRes(genderView, R.drawable.social_reward_icon_man);
	        }else{
	            genderView.setImageDrawable(null);
	        }
	        
	        // Replaces the default amount with a fresh random one before the user can submit.
	        randomizeAmount();
	        
	        amountInput.setOnClickListener(this);
	        amountInput.addTextChangedListener(new RewardAmountWatcher(this, amountInput));

		// Sets tip visibility. An intent-supplied needPwd of "NO" shows the tip, and any other
		// supplied value hides it for a first reward. Without it, a verify of NO always shows the
		// tip. Otherwise the stored per-user flag decides: first reward hides the tip, and later
		// rewards show it.
		if(!TextUtils.isEmpty(firstRewardNeedPwd)) {
		    if(firstRewardNeedPwd.equalsIgnoreCase("NO")) {
		        bottomTipText.setVisibility(View.VISIBLE);
		    }else {
		        if(outerFirstReward) {
		            bottomTipText.setVisibility(View.GONE);
		        }else {
		            bottomTipText.setVisibility(View.VISIBLE);
		        }
		    }
		}else {
		    if(TextUtils.isEmpty(firstRewardVerify)
	                || !firstRewardVerify.equalsIgnoreCase("NO")){
	                //首次打赏只提示，不强验证
	                firstRewardFlag = SocialPreferenceManager.getSocialSharedPreferences(3).getBoolean(userInfo.getUserId()+"_firstReward", true);
	                SocialLogger.info("ch", "initFirstReward  mFirstReward=="+firstRewardFlag);
	                if(firstRewardFlag){
	                    bottomTipText.setVisibility(View.GONE);
	                }else{
	                    bottomTipText.setVisibility(View.VISIBLE);
	                }
	            }
	            else{
	            	bottomTipText.setVisibility(View.VISIBLE);
	            }
		}
	      
	        closeLayout.setOnClickListener(this);
	        closeIcon.setOnClickListener(this);
	        switchAmountText.setText(getResources().getString(R.string.sr_other_amount));
	        switchAmountText.setOnClickListener(this);
	        submitButton.setOnClickListener(this);
	        topBarLayout.setOnClickListener(this);
	        refreshIcon.setOnClickListener(this);
	        payChannelFragment = (SocialFrontPayChannelFragment_) getSupportFragmentManager().findFragmentById(R.id.SocialFrontPayChannelFragment);
	        if(frontPay){
	        	payChannelFragment.queryDefaultTransferInChannel(false,refreshInterval);
	        }
	}


    /**
     * Set on the first submit tap to block double submission. Each failure exit before the cashier
     * takes over clears it so the user can retry.
     */
    private boolean submitLocked = false;
    /**
     * Status "100" needs the cashier, which is opened with the prepared bill. The activity, which
     * implements PhoneCashierCallback, is handed to TLPhoneCashierImpl. Status "700" is already
     * paid by agreement deduction, so it reports success. Status "703" only shows an alert whose
     * confirm is handled by ConfirmExitListener, with no callback here. Any other status reports
     * failure with resState "2".
     */
    protected void processPrepareRewardResp(final PrepareRewardRespVO prepareRewardRespVO) {
    	if(prepareRewardRespVO.resultStatus.equalsIgnoreCase("100")){

    		//需要走收银台
    		SocialLogger.info("ch", "processPrepareRewardRespVO resultStatus=100");
            rewardInfo = prepareRewardRespVO.rewardInfo;

    		TLPhoneCashierImpl  androidCashier2 = new TLPhoneCashierImpl(this);
            if(rewardInfo!=null){
            	try {
            		androidCashier2.callCashierServcie(rewardInfo.bill_no, userInfo.getUserId(),
                            rewardInfo.bizType,"",
                            userInfo.getExtern_token(),payChannelFragment.getAssignedChannel());
    			} catch (Exception e) {
    			    // Unlocks so a failed cashier launch can be retried from the same screen.
    			    submitLocked = false;
    			    toast("调用快捷失败", Toast.LENGTH_SHORT);
    			}
            }
    	}else if(prepareRewardRespVO.resultStatus.equalsIgnoreCase("700")){
    		//协议代扣成功
    		SocialLogger.info("ch", "processPrepareRewardRespVO resultStatus=700，走协议代扣支付成功");
			toast(prepareRewardRespVO.memo, Toast.LENGTH_SHORT);
			rewardResult.resultStatus = prepareRewardRespVO.resultStatus;
			rewardResult.memo = prepareRewardRespVO.memo;
			rewardResult.success = true;
			rewardResult.resState = "1";		
			rewardInfo = prepareRewardRespVO.rewardInfo;
            invokeRewardCallBack();
    	}else if(prepareRewardRespVO.resultStatus.equalsIgnoreCase("703")){
    	    ErrorReporter.mtBizReport("BIZ_rwd","100056","703",null);
    		SocialLogger.info("ch", "processPrepareRewardRespVO resultStatus=703");
			String title = "";
			String message = prepareRewardRespVO.memo;
			alert(title, message, getResources().getString(R.string.confirm),
					new ConfirmExitListener(this), null, null, false);
    	}else{
    		SocialLogger.info("ch", "processPrepareRewardRespVO resultStatus="+prepareRewardRespVO.resultStatus);
    		//除100、700和703以外情况，默认打赏失败
    		rewardResult.resultStatus = prepareRewardRespVO.resultStatus;
    		rewardResult.memo = prepareRewardRespVO.memo;
    		rewardResult.success = false;
    		rewardResult.resState = "2";
    		ErrorReporter.mtBizReport("BIZ_rwd","100056",prepareRewardRespVO.resultStatus+"",null);
    		toast(prepareRewardRespVO.memo, Toast.LENGTH_SHORT);
            invokeRewardCallBack();
    	}
    }
    

    /**
     * Asks the transfer service to delete the pending transfer with this number. Errors are only
     * logged, so the caller continues either way. onPayFailed uses it with rewardInfo.bill_no.
     */
    protected void cancelTransfer(String transferNo) {
        TransferService transferService = ((RpcService)mApp.getServiceByInterface(RpcService.class.getName())).getRpcProxy(TransferService.class);
        DeleteToCardReq deleteToCardReq = new DeleteToCardReq();
        deleteToCardReq.transferNo = transferNo;
        try{
            transferService.deleteToCard(deleteToCardReq);
        }catch(RpcException e){
            SocialLogger.warn("ch", e);
        }catch(Exception e){ 
            SocialLogger.warn("ch", e);
        }
    }


    /**
     * Runs the prepare RPC synchronously on the calling thread. The request carries a fresh
     * clientId per call, the current amount, fromSubType as scene and the map from
     * buildExtendData. Every failure unlocks submit, drops the callback and finishes. A non-null
     * response goes to processPrepareRewardResp.
     */
    protected void requestPrepareReward() {
    	
        SocialLogger.info("ch", "预打赏prepareReward()");
		if(!TextUtils.isEmpty(feedId)){
	        PrepareRewardReqVO prepareRewardReqVO = new PrepareRewardReqVO();
	        prepareRewardReqVO.activityId = activityId;
	        prepareRewardReqVO.clientId = MessageFactory.createClientMsgId();
	        prepareRewardReqVO.amount = amount;
	        prepareRewardReqVO.feedId = feedId;
	        prepareRewardReqVO.scene = fromSubType;
	
	        prepareRewardReqVO.sceneCode = sceneCode;
	
	        prepareRewardReqVO.extend = buildExtendData();
	
			PrepareRewardRespVO prepareRewardRespVO = null;
			try {
				prepareRewardRespVO = lifeCircleService.prepareReward(prepareRewardReqVO);
				dismissProgressDialog();
			} catch (RpcException e) {
			    ErrorReporter.mtBizReport("BIZ_rwd","100056","RpcException",null);
	            submitLocked = false;
				SocialLogger.info("ch", "RpcException");
				dismissProgressDialog();
				releaseCallBack();
				finish();
				// Cleanup happens first, then the RpcException is rethrown out of onClick. Other
				// exceptions end here quietly.
				throw e;
			} catch (Exception e) {
			    ErrorReporter.mtBizReport("BIZ_rwd","100056","other Exception",null);
	            submitLocked = false;
				SocialLogger.info("ch", "prepareReward globalException");
				dismissProgressDialog();
				releaseCallBack();
				finish();
				return;
			}
			if(prepareRewardRespVO!=null){
				processPrepareRewardResp(prepareRewardRespVO);
			}else{
			    ErrorReporter.mtBizReport("BIZ_rwd","100056","RespVO = null",null);
                submitLocked = false;
				SocialLogger.info("ch", "prepareRewardRespVO is empty");
		        releaseCallBack();
		        finish();
			}
		}else{
            submitLocked = false;
			SocialLogger.info("ch", "mFeeds is empty");
            dismissProgressDialog();
	        releaseCallBack();
	        finish();
		}
	}
	
	protected void returnToCaller() {
		invokeRewardCallBack();
	}

    /**
     * Reads rewardInfo as filled by processPrepareRewardResp or parseRewardResponse. When it is
     * null nothing is reported. RPC failures are only logged, and the caller still gets a
     * success.
     */
    protected void reportFinishReward() {
        if (rewardInfo == null) {
            SocialLogger.info("ch", "reportFinishReward, rewardInfo == null");
            return;
        }
        FinishRewardReqVO finishRewardReqVO = new FinishRewardReqVO();
        // Only onPaySuccess with code 9000 reaches this, so success is always reported as true.
        finishRewardReqVO.isSucess = true;
        finishRewardReqVO.toRewardId = rewardInfo.toRewardId;
        finishRewardReqVO.clientId = rewardInfo.clientId;
        
        finishRewardReqVO.sceneCode = sceneCode;
        // Only the QZB scene sends an extend map, carrying rewardScene and uniqueExtend. Other
        // scenes send none.
        if(!TextUtils.isEmpty(sceneCode) && sceneCode.equalsIgnoreCase("QZB")){
        	Map extMap = new HashMap();
	    	extMap.put("rewardScene",fromSubType);
	    	extMap.put("uniqueExtend", uniqueId);
        	finishRewardReqVO.extend = extMap;
        }
        try{
        	lifeCircleService.finishReward(finishRewardReqVO);
        }catch(RpcException e){
            SocialLogger.warn("ch", e);
        }catch(Exception e){
            SocialLogger.warn("ch", e);
        }
    }
    
    public final boolean isRandomAmountShown() {
        // True only when fixedAmountLayout exists and is visible. Click tracking and the amount
        // switch branch on it.
        return (fixedAmountLayout != null && fixedAmountLayout.getVisibility() == View.VISIBLE);
    }
    
    @Override
    public void finish() {
        super.finish();
        // Zero animations remove the exit transition for every finish path, including the one
        // inside invokeRewardCallBack.
        this.overridePendingTransition(0, 0);
    }
    
    @Override
    public void onBackPressed() {
        // Back only drops the callback, so the caller is never notified of a cancel.
        releaseCallBack();
        super.onBackPressed();
    }
    
    @Override
    public void onClick(View v) {
        // When fixedAmountLayout is visible, a tap shows customAmountLayout, clears the input,
        // enables submit and draws a new random amount. Otherwise it clears amount, shows
        // fixedAmountLayout, disables submit, focuses the input and forces the keyboard open.
        if (v == switchAmountText) {
          Util.UC_REWARD_160307_02(fromSubType);
          Util.SPM_CLICK(v, isRandomAmountShown());
          if (isRandomAmountShown()) {
              amount = "";
              customAmountLayout.setVisibility(View.VISIBLE);
              fixedAmountLayout.setVisibility(View.GONE);
              switchAmountText.setText(getResources().getString(R.string.sr_other_amount));
              amountInput.setText("");
              
              submitButton.setEnabled(true);
              hideKeyboard();
              
              randomizeAmount();
          }
          else {
            amount = "";
            customAmountLayout.setVisibility(View.GONE);
            fixedAmountLayout.setVisibility(View.VISIBLE);
            switchAmountText.setText(getResources().getString(R.string.sr_random_amount));

            submitButton.setEnabled(false);
            amountInput.requestFocus();
            InputMethodManager imm = null;
            try {
            	imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(amountInput, InputMethodManager.SHOW_FORCED);
            } catch (Exception e) {
                SocialLogger.warn("ch", e);
            }
          }
        }
        else if (v == submitButton) {
          Util.SPM_CLICK(v, isRandomAmountShown());
          // The lock is taken before validation, so each rejection branch below must release it.
          if(submitLocked){
          	return;
          }else{
          	 submitLocked = true;
          }
          
          // pending must be false and the amount must be non-empty and at least 0.01. Example:
          // "0.005" is rejected and the lock is released.
          if(!pending && !TextUtils.isEmpty(amount) && !(Double.parseDouble(amount)<0.01)){
            Util.UC_REWARD_160307_01(fromSubType);
            hideKeyboard();
            // Starts the reward timing phase. onPaySuccess closes and commits it only for code
            // 9000.
            MainLinkRecorder.getInstance().initLinkRecord("LINK_REWARD");
            MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_REWARD", "PHASE_REWARD_DURATION");
			// The prepare path shows a progress dialog and waits on the RPC. The combined path
			// opens the cashier directly with the extend map and leaves the result to the cashier
			// callbacks.
			if (!onePayEnabled){
				SocialLogger.info("ch", "点击'赏'，走普通创建订单并支付");
                showProgressDialog("", false ,null);
				requestPrepareReward();
			} else {
				SocialLogger.info("ch", "点击'赏'，走支付一体化进行打赏");

				if (!TextUtils.isEmpty(feedId)) {
					TLPhoneCashierImpl androidCashier2 = new TLPhoneCashierImpl(this);
					try {
						androidCashier2.rewardAndPay(userInfo.getUserId(), payChannelFragment.getAssignedChannel(),
								userInfo.getExtern_token(), activityId, amount, feedId, fromSubType, sceneCode, buildExtendData());
					} catch (Exception e) {
						submitLocked = false;
						toast("调用快捷失败", Toast.LENGTH_SHORT);
					}
				} else {
					submitLocked = false;
					SocialLogger.info("ch", "走支付一体化打赏，但是 mFeeds is empty");
					dismissProgressDialog();
					releaseCallBack();
					finish();
				}
			}
          }else{
    		  SocialLogger.info("ch", "some Conditions is not satisfied");
    		  submitLocked = false;
      	  }
        }
        else if (v == closeLayout || v == closeIcon) {
          if (v == closeIcon) {
            Util.SPM_CLICK(v, isRandomAmountShown());
          }
          Util.UC_REWARD_160307_03(fromSubType);
          releaseCallBack();
          finish();
        }
        else if (v == amountInput) {
          Util.SPM_CLICK(v, true);
        }
        else if (v == refreshIcon) {
        	Util.SPM_CLICK(v, false);
            randomizeAmount();
        }
        
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	// These four assignments come before the intent check so that releaseCallBack and
    	// rewardResult work on every early exit.
    	uniqueId = MessageFactory.createClientMsgId();
        userInfo = UserInfoHelper.getInstance().getUserInfo(mApp);
        rewardService = (SocialRewardService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialRewardService.class.getName());
        rewardResult = new RewardResult();
        Intent intent = getIntent();
        if(intent == null){
        	SocialLogger.info("ch", "reward intent is empty");
            releaseCallBack();
            finish();
            return;
        }
        
        try{
			String bizNO = intent.getStringExtra("bizNO");
			// A non-empty bizNO takes precedence over feedId as the item being rewarded.
			if(!TextUtils.isEmpty(bizNO)){
				feedId = bizNO;
			}else{
				feedId = intent.getStringExtra("feedId");
			}
	        activityId = intent.getStringExtra("sceneId");
		    contactAccount = (ContactAccount) intent.getSerializableExtra("accountInfo");
		    sceneCode = intent.getStringExtra("fromType");
		    fromSubType = intent.getStringExtra("fromSubType");
		    frontPay = intent.getBooleanExtra("frontPay", true);

		    //群直播10元免密相关
		    firstRewardNeedPwd = intent.getStringExtra("firstRewardNeddPWD");
		    randomMaxAmount = intent.getIntExtra("randomMaxt", 0);
		    noPwdTip = intent.getStringExtra("noPWDTip");
		    outerFirstReward = intent.getBooleanExtra("firstReward", true);
		    SocialLogger.info("ch", "群直播10元免密相关： firstRewardNeddPWD="+firstRewardNeedPwd+",mOutRandomMaxt:"+randomMaxAmount+",mOutNoPWDTip:"+noPwdTip+",mOutFirstReward:"+outerFirstReward);

		    String qzbName = intent.getStringExtra("qzbName");
		    String qzbRDispName = intent.getStringExtra("qzbRDispName");
		    String qzbSDispName = intent.getStringExtra("qzbSDispName");
		    String groupName = intent.getStringExtra("groupName");
		    String friendGroupId = intent.getStringExtra("friendGroupId");
		    // For the QZB scene, five display and group extras are copied into the map, even when
		    // they are null.
		    extendData = (Map) intent.getSerializableExtra("ext");
		    if(extendData==null){
		    	SocialLogger.info("ch", "reward mExtendData is null");
		    	extendData = new HashMap();
		    }
			if (!TextUtils.isEmpty(sceneCode)
					&& sceneCode.equalsIgnoreCase("QZB")) {
				extendData.put("qzbName", qzbName);
				extendData.put("qzbRDispName", qzbRDispName);
				extendData.put("qzbSDispName", qzbSDispName);
				extendData.put("groupName", groupName);
				extendData.put("friendGroupId", friendGroupId);
			}
	        
        }catch(Exception e){
            SocialLogger.warn("ch", e);
		}
		// feedId, contactAccount, userInfo, sceneCode and fromSubType are all required. Without
		// them, the screen closes without calling back.
		if (TextUtils.isEmpty(feedId) || contactAccount == null
				|| userInfo == null || TextUtils.isEmpty(sceneCode)
				|| TextUtils.isEmpty(fromSubType)) {
        	SocialLogger.info("ch", "reward some required params is empty");
            releaseCallBack();
            finish();
            return;
        }
		
        lifeCircleService = ((RpcService)mApp.getServiceByInterface(RpcService.class.getName())).getRpcProxy(LifeCircleService.class);
    }

	@Override
	protected void onResume() {
		super.onResume();
        // Page tracking starts here and ends in onPause under the same spm id.
        TrackIntegrator.getInstance().logPageStartWithSpmId("a21.b2778", this);
	}

	@Override
	protected void onPause() {
        // The keyboard is hidden before the pause so it does not stay open over the next screen.
        hideKeyboard();
		super.onPause();
        TrackIntegrator.getInstance().logPageEndWithSpmId("a21.b2778", this, "SocialChat", null);
	}

	@Override
	public void onPaySuccess(PhoneCashierPaymentResult paymentResult) {
        SocialLogger.info("ch", "收银台回调 onPaySuccess，paymentResult.getResultCode()="+paymentResult.getResultCode());
		// Only 9000 counts as paid, and any other code is reported as failure. Either way, the
		// caller is notified through returnToCaller.
		if (paymentResult.getResultCode() == 9000) {
			MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_REWARD", "PHASE_REWARD_DURATION");
			MainLinkRecorder.getInstance().commitLinkRecord("LINK_REWARD");
			// The stored first-reward flag is cleared only for an exact YES, ignoring case, and
			// only when no needPwd came from the intent. After that, later visits show the tip.
			if(!TextUtils.isEmpty(firstRewardVerify)
					&& firstRewardVerify.equalsIgnoreCase("YES") && TextUtils.isEmpty(firstRewardNeedPwd)){
				APSharedPreferences sharedPreferences = SocialPreferenceManager.getSocialSharedPreferences(3);
				sharedPreferences.putBoolean(userInfo.getUserId()+"_firstReward", false);
				sharedPreferences.commit();
			}
			
			if (onePayEnabled) { //支付一体化进行打赏才需要进行回调业务方解析
			    // Only the combined path returns reward data in the cashier result. Parsing fills
			    // rewardInfo so reportFinishReward has ids to send.
			    parseRewardResponse(paymentResult);
			}
			
			rewardResult.success = true;
			rewardResult.resState = "1";
			reportFinishReward();
		}else{
			rewardResult.success = false;
			rewardResult.resState = "2";

		}

		returnToCaller();
	}


	@Override
	public void onPayFailed(PhoneCashierPaymentResult paymentResult) {
        SocialLogger.info("ch", "收银台回调onPayFailed，paymentResult.getResultCode()="+paymentResult.getResultCode());
		rewardResult.success = false;
		rewardResult.resState = "2";
		PrepareRewardRespVO prepareRewardRespVO = null;
		if (onePayEnabled) { //支付一体化进行打赏才需要进行回调业务方解析
			prepareRewardRespVO = parseRewardResponse(paymentResult);
		}
		
		// 结果码为6001、4000或4001时取消打赏转账
		if ((paymentResult.getResultCode() == 6001 || 
				paymentResult.getResultCode() == 4000 ||
				paymentResult.getResultCode() == 4001) && rewardInfo != null) {
			cancelTransfer(rewardInfo.bill_no);
		}
		
		
		if(prepareRewardRespVO != null){
			if(prepareRewardRespVO.resultStatus.equalsIgnoreCase("703")){
				ErrorReporter.mtBizReport("BIZ_rwd", "100056", "703", null);
				String title = "";
				String message = prepareRewardRespVO.memo;
				alert(title, message, getResources().getString(R.string.confirm),
						new RetryRewardListener(this), null, null, false);
	    		return;
			}else if(prepareRewardRespVO.resultStatus.equalsIgnoreCase("100")){
				returnToCaller();
				return;
			}else{
				ErrorReporter.mtBizReport("BIZ_rwd", "100056", prepareRewardRespVO.resultStatus+"", null);
	    		toast(prepareRewardRespVO.memo, Toast.LENGTH_SHORT);
			}
		}
		returnToCaller();
	}

	@Override
	public void onInstallFailed() {
	}
}
