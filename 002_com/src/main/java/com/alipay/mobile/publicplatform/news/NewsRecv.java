/*
 * Receives public-platform news sync messages, waits a random delay, then fetches the full news
 * content for each notice over RPC and hands it to MsgRecv as a chat message. processSyncMsg
 * reports receipt, picks the delay and schedules processNewsMsg on a shared scheduled executor,
 * but only for the public-gplugin biz type. processNewsMsg splits the message data into tunnel
 * messages and notices. processNewsLoad checks the user's acceptMsg setting, calls NewsBiz and
 * builds the ChatMessage. The singleton holds the executor, the NewsBiz instance and a lazily
 * found LongLinkSyncService.
 */
package com.alipay.mobile.publicplatform.news;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.api.MessagePayload;
import com.alipay.mobile.chatsdk.model.TunnelMessageDown;
import com.alipay.mobile.chatsdk.msg.MsgRecv;
import com.alipay.mobile.chatsdk.service.SyncServiceHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.publiccore.client.result.MessageQueryResult;

import java.util.Random;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class  NewsRecv {
	
	/**
	 * Volatile so the double-checked locking in getInstance publishes a fully built object to
	 * other threads.
	 */
	private static volatile NewsRecv instance;
	
	
    private NewsBiz newsBiz=new NewsBiz();
	
	private LongLinkSyncService longLinkSyncService;
	/**
	 * log tag
	 */
	public final static String  TAG = "NewsRecv";
	
	 public static final String WHOLE_MSG_BIZ_TYPE = "public-gplugin";
	
	/**
	 * The executor is acquired once, when the singleton is constructed, and all scheduled news
	 * loads share it.
	 */
	ScheduledThreadPoolExecutor pool = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
            .findServiceByInterface(TaskScheduleService.class.getName())).acquireScheduledExecutor();
	
	/**
	 * Double-checked locking: the second null test inside the lock stops two threads that both saw
	 * null from creating two instances.
	 */
	public  static NewsRecv getInstance(){
		if(null==instance){
			synchronized (NewsRecv.class) {
				if(null==instance){
					instance=new NewsRecv();
				}
			}
		}
		return instance;
	}
	
	private NewsRecv() {  }
	
	
	/**
	 * Defaults to true, so news is delivered when the follow record is missing or its lookup
	 * throws; only a stored acceptMsg of false blocks it.
	 */
	private  boolean isAcceptMsg(String userId, String publicId) {
		try {
			FollowAccountBaseInfo baseInfo = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountBaseInfo(userId, publicId);
			if (baseInfo != null)
				return baseInfo.acceptMsg;
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("RelationUtils", "load baseInfo exception",e);
		}
		return true;
	}
	
	
    /**
     * Caches the service after the first successful lookup; a null result is not cached, so the
     * lookup is retried on the next call.
     */
    private LongLinkSyncService obtainLongLinkSyncService(){
    	if(null==longLinkSyncService){
    	    longLinkSyncService=((LongLinkSyncService)AlipayApplication
    			                     .getInstance()
    			                     .getMicroApplicationContext()
    	    		  .getExtServiceByInterface(LongLinkSyncService.class.getName()));
    	}
    	return longLinkSyncService;
    }
	
    
	/**
	 * Runs on the executor thread. Any early return here drops this notice without retry, and the
	 * payload parse failure is logged at info level only.
	 */
	private void processNewsLoad(String userId,TunnelMessageDown tunnelMsg,WholeMsgGlobalNotice notice){
		  //load news content
		   if (null == notice || null == userId) {
	            LoggerFactory.getTraceLogger().debug(TAG,"notice is null or  tunnelMsg is null");
	            return;
	        }
		   // check accept msg
		    if (!isAcceptMsg(userId,notice.publicId)) {
	            LoggerFactory.getTraceLogger().debug(TAG," user set acceptMsg is false ,return");
	            return;
	        }
		   //rpc load 
		    MessageQueryResult messageQueryResult= newsBiz.loadNewsbyId(notice.publicId, notice.msgId);
		    // A null result, a false success flag or an empty payload string all count as a failed
		    // load.
		    if(null==messageQueryResult
		    		||!messageQueryResult.success
		    		||StringUtils.isEmpty(messageQueryResult.pl)){
		    	 LoggerFactory.getTraceLogger().debug(TAG,"loadNewsbyId RPC response is fiald");
			     return;
		    }
		  //parse payload
			ChatMessage msg = new ChatMessage();
			MessagePayload pl = null;

			try {
				String payload = messageQueryResult.pl;
				pl = JSON.parseObject(payload, MessagePayload.class);
			} catch (Exception e) {

				LoggerFactory.getTraceLogger().info(TAG, "MessagePayload:[ parseObject MessagePayload failed ]");
				return;
			}
			msg.hasMore = false;
			// Every news message is tagged with this fixed app ID and the "news" source before it
			// is handed to MsgRecv.
			msg.appId = "20000042";					
			msg.userId = userId;
			msg.hasMore = false;
			msg.bMsgId = pl.bMsgId;
			msg._source="news";
			//process news msg
			MsgRecv.getInstance().processOneMsgSt1(tunnelMsg, msg, pl);
		    
		  
	}
	
	
	/**
	 * msgData is expected to be a JSON array whose items are TunnelMessageDown JSON strings. Each
	 * item's pl field is in turn parsed as a WholeMsgGlobalNotice.
	 */
	final void processNewsMsg(SyncMessage message){
		//parse notice and load continue
		if(TextUtils.isEmpty(message.msgData)){
			LoggerFactory.getTraceLogger().debug(TAG,"extract news  msg faild  becouse msgData is empty");
			return;
		}
		try {
			JSONArray jsonArray = new JSONArray(message.msgData);
			int jsonArrayLenth = jsonArray.length();
			String itemStr = null;
			TunnelMessageDown tunnelMessageDown = null;
			WholeMsgGlobalNotice wholeMsgGlobalNotice = null;
			 // process one by one
			for (int i = 0; i < jsonArrayLenth; i++) {
				// Each item has its own try block, so a malformed item is logged and skipped while
				// the rest of the array is still processed.
				try {
					itemStr = jsonArray.getString(i);
					if (null == itemStr) {
						LoggerFactory.getTraceLogger().debug(TAG, "msgData array item is null  ");
						continue;
					}
					LoggerFactory.getTraceLogger().debug(TAG, "process news msg tunnelMessageDown :" + itemStr);
					tunnelMessageDown = JSON.parseObject(itemStr, TunnelMessageDown.class);

					if (null == tunnelMessageDown.pl) {
						LoggerFactory.getTraceLogger().debug(TAG, "news sync msg pl is null  ");
						continue;
					}
					LoggerFactory.getTraceLogger().debug(TAG, "pl string " + tunnelMessageDown.pl);
					wholeMsgGlobalNotice = JSON.parseObject(tunnelMessageDown.pl, WholeMsgGlobalNotice.class);
					processNewsLoad(message.userId, tunnelMessageDown, wholeMsgGlobalNotice);
					
				} catch (Exception e) {
					LoggerFactory.getTraceLogger().error(TAG, "extract news  msg  faild ", e);
				}
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error(TAG, "extract new  msg faild ", e);
		}
	}
	
	
	
	/**
	 * Picks a random delay in milliseconds. The default range is 100 seconds. A positive integer
	 * in config PPNEWS_RPC_DELAY replaces it in seconds: "30" gives a range of 30000, so the
	 * result is in [0, 30000). A missing, non-positive or unparsable value keeps 100000.
	 */
	private int randomDepayTime(){
		int delayRange = 100 * 1000;
        ConfigService configService = ((ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName()));
        if (null != configService) {
            String tmp = configService.getConfig("PPNEWS_RPC_DELAY");
            if (null != tmp) {
                try {
                    int userDelay = Integer.parseInt(tmp);
                    if (userDelay > 0) {
                        delayRange = 1000 * userDelay;
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(TAG, "delayRange parse exception");
                }
            }
        }
      // nextInt returns a value from 0 up to delayRange minus one, so loads for one notice are
      // spread over that window.
      return new Random(System.currentTimeMillis()).nextInt(delayRange);	
	}
	
    
    /**
     * Receipt is reported before any biz check, so every non-null message is acknowledged once the
     * sync service is found, even if no work is scheduled for it.
     */
    public void processSyncMsg(SyncMessage message){
    	if(null==message){
    		LoggerFactory.getTraceLogger().debug(TAG,"processSyncMsg  is empty");
    		return;
    	}
    	
    	// Without the long-link sync service the message is neither acknowledged nor processed.
    	if(null==obtainLongLinkSyncService()){
    		return;
    	}
    	
    	SyncServiceHelper.reportMsgReceived(message.userId, message.id, message.biz);
        int delayRange = randomDepayTime();
        LoggerFactory.getTraceLogger().info(TAG, "on news notice,delay " + delayRange + " to execute");
        
        /**
    	 * process news notice
    	 */
        if(StringUtils.equals(message.biz, WHOLE_MSG_BIZ_TYPE)){
        	// The same SyncMessage object is read later on the executor thread, after the random
        	// delay.
        	pool.schedule(new Runnable() {
            	@Override
				public void run() {
    				LoggerFactory.getTraceLogger().info(TAG, "start load  notice "); 
    				processNewsMsg(message);
    				
				}
    		}, delayRange, TimeUnit.MILLISECONDS);
        	
        }
       
    		
    	
    }
	
	
}
