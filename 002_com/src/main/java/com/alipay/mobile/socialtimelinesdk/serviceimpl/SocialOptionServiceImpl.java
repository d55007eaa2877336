/*
 * Turns comment, praise, feed-delete and reward actions into long-link sync-up messages, and
 * mirrors life-circle ("LFC") actions into a local options store. Each comment or praise call
 * builds a SyncUpPayLoad, turns it into JSON with fastjson inside a SyncUpMessage, and sends it
 * through a LongLinkSyncService that is looked up lazily. For sceneCode "LFC" it then hands an
 * Options record, or a delete key, to a background task. Options that arrive from sync are
 * filtered and passed to OptionsDaoOp. Listener lists kept per sceneCode receive results through
 * responseResult.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.RewardResult;
import com.alipay.mobile.personalbase.service.SocialRewardService;
import com.alipay.mobile.personalbase.service.SocialRewardService.RewardResultCallBack;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncUpMessage;
import com.alipay.mobile.socialcardwidget.db.model.SyncDownRemindOption;
import com.alipay.mobile.socialcardwidget.service.SocialOptionService;
import com.alipay.mobile.socialcardwidget.service.SocialOptionService.OnSocialOptionResultListener;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialtimelinesdk.serviceimpl.SyncUp.DeleteSyncUpPayLoad;
import com.alipay.mobile.socialtimelinesdk.serviceimpl.SyncUp.SyncUpPayLoad;
import com.alipay.mobile.socialtimelinesdk.socialcard.data.OptionsDaoOp;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.Options;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SocialOptionServiceImpl extends SocialOptionService {

    /**
     * Cached by getSyncService; stays null if the lookup fails, and each send below is then
     * skipped.
     */
    private LongLinkSyncService syncService;
    
    /**
     * Maps a sceneCode to the list of listeners registered for it; read and written by the
     * register, remove and responseResult methods.
     */
    private Map listenerMap = new HashMap();
	/**
	 * Short counter mixed into client ids; generateClientId keeps it in the range 1..99.
	 */
	private volatile int clientIdSeq = 1;

    
    /**
     * Looks the service up only while the cached field is null, so a failed lookup is retried on
     * the next call. Callers ignore the return value and read the field directly, so they must
     * call this first.
     */
    private LongLinkSyncService getSyncService(){
    	if(syncService == null){
    		syncService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(LongLinkSyncService.class.getName());        	
    	}    	
    	return syncService;
    }
    
    /**
     * Copies seven tracking keys from extParams when present; a missing key leaves that field
     * null. The product id and version are set in every case, even with a null bundle.
     */
    private static void fillPayLoad(SyncUpPayLoad payLoad,Bundle extParams){
    	if(extParams != null){
    		payLoad.contentType = extParams.getString("contentType");
    		payLoad.dtLogMonitor = extParams.getString("dtLogMonitor");
    		payLoad.cardId = extParams.getString("cardId");
    		payLoad.templateId = extParams.getString("templateId");
    		payLoad.contentSource = extParams.getString("contentSource");
    		payLoad.bizLogMonitor = extParams.getString("bizLogMonitor");
    		payLoad.contentId = extParams.getString("contentId");
    	}
    	
    	payLoad.productId = AppInfo.getInstance().getProductID();
    	payLoad.productVersion = AppInfo.getInstance().getmProductVersion();
    }    
    
    
	@Override
	public Object addComment(String content, String bizNo, String bizType,
			String sceneCode, String tp, String toReplyId, Bundle extParams) {
		
		// Fills the syncService field that the send below reads.
		getSyncService();

		// This id goes into both the payload and the local Options record, and the two can be
		// matched later by it; deleteComment needs this same value.
		String clientId = generateClientId();
		
        SyncUpPayLoad syncPayLoad = new SyncUpPayLoad();
        syncPayLoad.bizNo = bizNo;
        syncPayLoad.bizType = bizType;
        syncPayLoad.sceneCode = sceneCode;
        syncPayLoad.op="A";
        syncPayLoad.tp = "COMM";
        syncPayLoad.clientId = clientId;
        syncPayLoad.toReplyId = toReplyId;
        
        syncPayLoad.content = content;
        fillPayLoad(syncPayLoad,extParams);
        
    	//填充手机安全设备指纹
        APSecuritySdk securitySdk = APSecuritySdk.getInstance(AlipayApplication.getInstance().getApplicationContext());
        // A null token result just leaves both token fields unset; the message is still sent.
        APSecuritySdk.TokenResult tokenResult = securitySdk.getTokenResult();
        if(tokenResult != null){
        	syncPayLoad.umidToken = tokenResult.umidToken;
        	syncPayLoad.apdidToken = tokenResult.apdidToken;
        }
        
        SyncUpMessage msg = new SyncUpMessage();
        msg.sendTime = 0;
        msg.expireTime = 0;
        msg.biz = "UP-UCF-CO";
        // Built from the same three values deleteComment uses, so adding and deleting one comment
        // share a bizId.
        msg.bizId = clientId+bizType+sceneCode;
        msg.msgData = JSONObject.toJSONString(syncPayLoad);
        // With no sync service the message is dropped, but the Options record below is still built
        // and returned.
        if(syncService != null){
        	syncService.sendSyncMsg(msg);
        }
        

        Options options = new Options();
        options.clientOptionId = clientId;
        options.createTime = System.currentTimeMillis();
        options.optionType = 1;
        options.fromType = "FRIEND";
        options.bizNo = bizNo;
        options.bizType = bizType;
        options.sceneCode = sceneCode;
        // Comments start in state 1 here, while saveReward stores rewards with state 0.
        options.state = 1;
        options.content = content;

		if (extParams != null) {
        	options.userId = extParams.getString("userId");
        	options.userLoginId = extParams.getString("userLoginId");
        	options.userAvatar = extParams.getString("userAvatar");
        	options.userName = extParams.getString("userName");
        	options.toUserId = extParams.getString("toUserId");
        	options.toUserLoginId = extParams.getString("toUserLoginId");
        	options.toUserAvatar = extParams.getString("toUserAvatar");
        	options.toUserName = extParams.getString("toUserName");
        	options.cardSceneCode = extParams.getString("cardSceneCode");
            options.cardBizType = extParams.getString("cardBizType");
        }
        
        // Fields from extParams take priority; the current user fills only the gaps. The id and
        // login id are replaced as a pair, and so are the name and avatar, so an avatar from
        // extParams is overwritten whenever userName was empty.
        UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
        if (userInfo != null) {
        	if(TextUtils.isEmpty(options.userId)){
        		options.userId = userInfo.getUserId();
                options.userLoginId = userInfo.getLogonId();
        	}
        	
        	if(TextUtils.isEmpty(options.userName)){
        		options.userName = userInfo.getUserName();
                options.userAvatar = userInfo.getUserAvatar();
        	}
        }
        
        // 只保存生活圈的评论，发布器的评论不需要保存的哈～
		if (TextUtils.equals(sceneCode, "LFC")) {
			BackgroundExecutor.execute(new OptionSaveRunnable(this, options));
		}
        SocialLogger.info("tm_SocialOptionServiceImpl"," add comment sync up content == "+content);
        // Returned whether or not the message was sent or the record saved, so the caller can show
        // the comment at once.
        return options;
    }

    @Override
    public Object addPraise(String bizNo, String bizType, String sceneCode,
    		String tp, Bundle extParams) {
    	
        // Same flow as addComment, but with optionType 2, no content and no device tokens.
        getSyncService();
        String clientId = generateClientId();
        SyncUpPayLoad syncPayLoad = new SyncUpPayLoad();
        syncPayLoad.bizNo = bizNo;
        syncPayLoad.bizType = bizType;
        syncPayLoad.sceneCode = sceneCode;
        syncPayLoad.op = "A";
        syncPayLoad.tp = "PRAISE";
        syncPayLoad.clientId = clientId;
        
        fillPayLoad(syncPayLoad,extParams);
        
        SyncUpMessage msg = new SyncUpMessage();
        msg.sendTime = 0;
        msg.expireTime = 0;
        msg.biz = "UP-UCF-CO";
        // Keyed by the praised item rather than by the client id, so deletePraise on the same
        // bizNo, bizType and sceneCode produces the same bizId.
        msg.bizId = syncPayLoad.bizNo + bizType + sceneCode;
        msg.msgData = JSONObject.toJSONString(syncPayLoad);
        if(syncService != null){
        	syncService.sendSyncMsg(msg);
        }

        Options options = new Options();
        options.clientOptionId = clientId;
        options.createTime = System.currentTimeMillis();
        options.optionType = 2;
        options.fromType = "FRIEND";
        options.bizNo = bizNo;
        options.bizType = bizType;
        options.sceneCode = sceneCode;
        options.state = 1;
        
        if (extParams != null) {
        	options.userId = extParams.getString("userId");
        	options.userLoginId = extParams.getString("userLoginId");
        	options.userAvatar = extParams.getString("userAvatar");
        	options.userName = extParams.getString("userName");
        	options.cardSceneCode = extParams.getString("cardSceneCode");
            options.cardBizType = extParams.getString("cardBizType");
        }

        UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
        if (userInfo != null) {
        	if(TextUtils.isEmpty(options.userId)){
        		options.userId = userInfo.getUserId();
                options.userLoginId = userInfo.getLogonId();
        	}
        	
        	if(TextUtils.isEmpty(options.userName)){
        		options.userName = userInfo.getUserName();
                options.userAvatar = userInfo.getUserAvatar();
        	}
        }
        
        // 只保存生活圈的赞，发布器的赞不需要保存的哈～
		if (TextUtils.equals(sceneCode, "LFC")) {
			BackgroundExecutor.execute(new OptionSaveTask(this, options));
		}
        SocialLogger.info("tm_SocialOptionServiceImpl"," add praise sync up");
        return options;
    }


    @SuppressWarnings("unchecked")
    @Override
    public void dealSyncDownOptions(List optionList) {
    	SocialLogger.info("tm_SocialOptionServiceImpl"," 开始存储下行options");
        if(optionList == null){
        	SocialLogger.error("tm_SocialOptionServiceImpl"," 无可存储的sync remind option");
        	return;
        }
        
        List<Options> list = new ArrayList<Options>();
        Options options;
        // Unchecked cast: an element of any other type throws ClassCastException here.
        for(SyncDownRemindOption option : (List<SyncDownRemindOption>) optionList){
        	if(option == null){
        		continue;
        	}
        	options = new Options(option);
            if(options.optionType == 0){
            	SocialLogger.error("tm_SocialOptionServiceImpl"," 下发了不识别的 sync option type = "+option.tp);
            	continue;
            }
        	list.add(options);
        }
        
    	// The DAO is fetched from the per-user cache on each call.
    	OptionsDaoOp optionsDaoOp = UserIndependentCache.getCacheObj(OptionsDaoOp.class);
    	optionsDaoOp.dealSyncRemindOption(list);
    }

    @Override
    public void delFeed(String newsfeedId, String clientFeedId,Map ext) {
        getSyncService();
        DeleteSyncUpPayLoad syncPayLoad = new DeleteSyncUpPayLoad();
        syncPayLoad.op = "D";
        syncPayLoad.tp = "FEED";
        syncPayLoad.newsfeedId = newsfeedId;
        syncPayLoad.clientFeedId = clientFeedId;
        SyncUpMessage msg = new SyncUpMessage();
        msg.sendTime = 0;
        msg.expireTime = 0;
        // A fresh client id is appended only to make the bizId unique; the result has the form
        // "FEED_D_<clientId>".
        msg.bizId = syncPayLoad.tp+"_"+syncPayLoad.op+"_"+generateClientId();
        msg.biz = "UP-UCHAT-LC";
        msg.msgData = JSONObject.toJSONString(syncPayLoad);
        if(syncService != null){
        	syncService.sendSyncMsg(msg);
        }
    }

    @Override
    public void deleteComment(String bizNo, String bizType, String sceneCode,
    		String clientId, String serverId, Bundle extParams) {
        
    	// The client id is the only key for the local delete and part of the bizId, so an empty
    	// one ends the call before anything is sent.
    	if(TextUtils.isEmpty(clientId)){
    		SocialLogger.error("tm_SocialOptionServiceImpl"," delete comment clientId can't be null");
    		return;
    	}
    	
		getSyncService();

        SyncUpPayLoad syncPayLoad = new SyncUpPayLoad();
        syncPayLoad.bizNo = bizNo;
        syncPayLoad.bizType = bizType;
        syncPayLoad.sceneCode = sceneCode;
        syncPayLoad.op = "D";
        syncPayLoad.tp = "COMM";
        syncPayLoad.clientId = clientId;
        // serverId is passed through as given and may be null, for example for a comment the
        // server has not acknowledged yet.
        syncPayLoad.serverId = serverId;
        
        fillPayLoad(syncPayLoad,extParams);
        
        SyncUpMessage msg = new SyncUpMessage();
        msg.sendTime = 0;
        msg.expireTime = 0;
        msg.biz = "UP-UCF-CO";
        msg.bizId = clientId + bizType + sceneCode;
        msg.msgData = JSONObject.toJSONString(syncPayLoad);
        if(syncService != null){
        	syncService.sendSyncMsg(msg);
        }
        
        SocialLogger.info("tm_SocialOptionServiceImpl"," delete comment");

        // 只处理生活圈的评论
		if (TextUtils.equals(sceneCode, "LFC")) {
			// Local removal is keyed by the client id alone.
			BackgroundExecutor.execute(new OptionDeleteTask(this, clientId));
		}
        
    }

    @Override
    public void deletePraise(String bizNo, String bizType, String sceneCode,
    		String tp, Bundle extParams) {
    	
        getSyncService();
        // A new id for this request, not the one the praise was created with; the local delete
        // below matches on bizNo, sceneCode, bizType and userId instead.
        String clientId = generateClientId();
        SyncUpPayLoad syncPayLoad = new SyncUpPayLoad();
        syncPayLoad.bizNo = bizNo;
        syncPayLoad.bizType = bizType;
        syncPayLoad.sceneCode = sceneCode;
        syncPayLoad.op = "D";
        syncPayLoad.tp = "PRAISE";
        syncPayLoad.clientId = clientId;
        
        fillPayLoad(syncPayLoad,extParams);
        
        SyncUpMessage msg = new SyncUpMessage();
        msg.sendTime = 0;
        msg.expireTime = 0;
        msg.biz = "UP-UCF-CO";
        msg.bizId = syncPayLoad.bizNo + bizType + sceneCode;
        msg.msgData = JSONObject.toJSONString(syncPayLoad);
        if(syncService != null){
        	syncService.sendSyncMsg(msg);
        }

        // 只处理生活圈的赞
        if (TextUtils.equals(sceneCode, "LFC")) {
			// The user id comes from extParams first, then falls back to the logged-in user, so
			// the delete targets the praise owned by that user.
			String userId = null;
			if(extParams != null){
				userId = extParams.getString("userId");
			}
			
			if(TextUtils.isEmpty(userId)){
				userId = BaseHelperUtil.obtainUserId();
			}
			PraiseDeleteTask deleteTask = new PraiseDeleteTask(this, bizNo, sceneCode, bizType, userId);
			BackgroundExecutor.execute(deleteTask);
        }
        SocialLogger.info("tm_SocialOptionServiceImpl"," delete praise sync up");
    }

	/**
	 * The id has the form userId + "@" + seq + current millis + a random number from 0 to 99, with
	 * no separators after "@". For example, user "u" with seq 5, millis 1000 and random 42 gives
	 * "u@5100042".
	 */
	@Override
	public String generateClientId() {
		// 客户端生成的id格式是 用户id@clientid
        String clientId = null;
        // Wraps the counter back to 1 after 99, so the seq part is at most two digits.
        if(clientIdSeq > 99){
        	clientIdSeq = 1;//重新开始
        }
		clientId = BaseHelperUtil.obtainUserId()+"@"+clientIdSeq+System.currentTimeMillis()+new Random().nextInt(100);
		clientIdSeq++;
		return clientId;
	}

	@Override
	protected void onCreate(Bundle extras) {
		super.onCreate(extras);

	}
	
	/**
	 * Each listener is stored at most once per sceneCode, checked with equals; the same listener
	 * may sit under several scene codes.
	 */
	@Override
	public void registerSocialOptionsResultlistener(String sceneCode,
			OnSocialOptionResultListener listener) {
		if(TextUtils.isEmpty(sceneCode) || listener == null){
			SocialLogger.error("tm_SocialOptionServiceImpl"," register must confirm your sceneCode and callback");
		}
		
		List<OnSocialOptionResultListener> list = (List<OnSocialOptionResultListener>) listenerMap.get(sceneCode); 
		if(list == null){
			list = new ArrayList<OnSocialOptionResultListener>();
			listenerMap.put(sceneCode, list);
		}
		// Re-registering the same listener is a no-op, so responseResult calls it only once.
		if(!list.contains(listener)){
			list.add(listener);
		}
		
		SocialLogger.error("tm_SocialOptionServiceImpl"," register sucess with scenecode == "+sceneCode);
	}
	
	/**
	 * Removes a single listener. An emptied list stays in the map, so later responseResult calls
	 * for that scene find it and call no one.
	 */
	@Override
	public void removeSocialOptionsResultListener(String sceneCode,
			OnSocialOptionResultListener listener) {
		if(TextUtils.isEmpty(sceneCode) || listener == null){
			SocialLogger.error("tm_SocialOptionServiceImpl"," don't know which callback can be removed");
		}
		
		List<OnSocialOptionResultListener> list = (List<OnSocialOptionResultListener>) listenerMap.get(sceneCode); 
		if(list == null){
			SocialLogger.error("tm_SocialOptionServiceImpl"," have not registered yet no need 2 removed");
			return;
		}
		list.remove(listener);
		SocialLogger.error("tm_SocialOptionServiceImpl"," unregistered end with scenecode == "+sceneCode);
	}
	
	/**
	 * Calls each non-null listener registered for the scene, in registration order, on the
	 * caller's thread. A null list or an empty scene code does nothing.
	 */
	@Override
	public void responseResult(String sceneCode,List opts) {
		if(opts == null || TextUtils.isEmpty(sceneCode)){
			return;
		}
		
		List<OnSocialOptionResultListener> list = (List<OnSocialOptionResultListener>) listenerMap.get(sceneCode); 
		if(list == null){
			SocialLogger.error("tm_SocialOptionServiceImpl"," no bussiness care this sync "+sceneCode);
			return;
		}
		
		for(OnSocialOptionResultListener listener : list){
			if(listener != null){
				listener.onSocialOptionResult(opts);
			}
		}
		
	}
	
	@Override
	public void reward(Bundle extParams,RewardResultCallBack reloadBack) {
		SocialRewardService rewardService = (SocialRewardService) AlipayApplication.getInstance().getMicroApplicationContext().
				findServiceByInterface(SocialRewardService.class.getName());
		
		if(rewardService != null){
			// 业务方需要给一个集成了rewardcallback的callback，然后再由SocialOptionService callback一个集成了上层callback的callback，这样sdk层就可以把数据存储到本地了～
			rewardService.reward(extParams,new RewardCallbackSaver(this,reloadBack,extParams));
		}
	}
	
	/**
	 * Stores a successful reward locally, but only for fromType "LFC". Failed or null results and
	 * a missing bundle return early. Any exception, such as a bad cast of the serializable extras,
	 * is caught and logged.
	 */
	@SuppressWarnings("unchecked")
	public void saveReward(Bundle extParams,RewardResult result){
		if(result == null || !result.success){
			SocialLogger.info("tm_SocialOptionServiceImpl"," 打赏失败了，不需要存储");
			return;
		}
		
		if(extParams == null ){
			SocialLogger.info("tm_SocialOptionServiceImpl"," 缺少必要参数");
			return;
		}
		
		try{
			
			// This key is spelled "bizNO", unlike the "bizNo" used for comments and praises;
			// callers must put it under this exact name.
			String bizNO = extParams.getString("bizNO");
			String fromType = extParams.getString("fromType");
			String fromSubType = extParams.getString("fromSubType");
			if(!TextUtils.equals(fromType, "LFC")){
				return;
			}
			Map<String,String> ext = (Map<String, String>) extParams.getSerializable("ext");	
			ContactAccount userContact = (ContactAccount) extParams.getSerializable("accountInfo");
			
			Options options = new Options();
			// The ids and create time come from the server result, so the record can be matched
			// with what the server sends back later.
			options.clientOptionId = result.clientId;
			options.optionId = result.rewardId;
			options.createTime = result.timeResp;
			options.optionType = 3;
			options.fromType = "FRIEND";
			options.bizNo = bizNO;
			options.bizType = fromSubType;
			options.sceneCode = fromType;
			options.amount = result.rewardMoney;
			// State 0, unlike the state 1 used for comments and praises added on this device.
			options.state = 0;
			
			if (ext != null) {
				options.cardSceneCode = ext.get("cardSceneCode");
				options.cardBizType = ext.get("cardBizType");
			}
	
			if (userContact != null) {
				options.toUserId = userContact.getUserId();
				options.toUserLoginId = userContact.getLoginId();
				options.toUserAvatar = userContact.headImageUrl;
				options.toUserName = userContact.getDisplayName();
			}
			
			// Here the current user always overwrites the sender fields; nothing is read from
			// extParams for them.
			UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
			if (userInfo != null) {
				options.userId = userInfo.getUserId();
				options.userLoginId = userInfo.getLogonId();
				options.userAvatar = userInfo.getUserAvatar();
				options.userName = userInfo.getUserName();
			}
			
			BackgroundExecutor.execute(new OptionSaveJob(this, options));
			
		}catch(Throwable e){
			SocialLogger.error("tm_SocialOptionServiceImpl",e);
		}
	}

}
