package com.alipay.mobile.emotion.handle.msg;

import android.os.Handler;

/**
 * MessageUtil 消息管理类
 * 
 *
 */
public class MessageUtil{
	
    /**
     * 发送消息
     * @param msg HandlerMessage
     */
    public static void sendMessage(HandlerMessage msg){
        LocalBroadcastFactory.sendLocalBrodcast(msg);
    }
    
    /**
     * 发送简单的HandlerMessage
     * @param command 命令字
     */
    public static void sendMessage(String command){
        // Receivers get a null map and a null bundle.
        sendMessage(new HandlerMessage(command, null));
    }
    
    /**
	 * 延迟发送消息
	 * 
	 * @param msg
	 *            the msg
	 * @param delay
	 *            the delay
	 */
    public static void sendMessageDelay(Handler handler,final HandlerMessage msg,long delay){
        // A delay of zero or less sends at once on the caller's thread, so handler is used, and
        // must be non-null, only when delay is positive.
        if(delay<=0){
            LocalBroadcastFactory.sendLocalBrodcast(msg);
        }else{
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LocalBroadcastFactory.sendLocalBrodcast(msg);
                }
            },delay);
        }
    }
}
