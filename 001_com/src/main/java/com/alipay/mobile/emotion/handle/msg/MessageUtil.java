/*
 * Static helpers that send HandlerMessages as local broadcasts, either immediately or after a
 * delay on a given Handler.
 */
package com.alipay.mobile.emotion.handle.msg;

import android.os.Handler;

public class MessageUtil {

    public static void sendMessage(HandlerMessage handlerMessage){
        LocalBroadcastFactory.sendLocalBrodcast(handlerMessage);
    }
    
    public static void sendMessage(String cmd){
        HandlerMessage handlerMessage = new HandlerMessage(cmd, null);
        sendMessage(handlerMessage);
    }
    
    /**
     * A delay of zero or less sends at once on the calling thread and never touches the Handler;
     * otherwise the send runs on the Handler's thread after delayMill milliseconds.
     */
    public static void sendMessageDelay(final Handler handler, final HandlerMessage handlerMessage, long delayMill){
        if(delayMill <= 0){
            LocalBroadcastFactory.sendLocalBrodcast(handlerMessage);
            return;
        }
        
        handler.postDelayed(new Runnable() {
            public final void run() {
                LocalBroadcastFactory.sendLocalBrodcast(handlerMessage);
            }
        }, delayMill);
    }
    
}
