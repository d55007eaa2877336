/*
 * Handles the two messages that MspDispatchActivity posts to its main-thread handler. Message 0
 * passes the activity's mqpUrl to the framework's SchemeService; a nonzero return code is recorded
 * as an error along with at most the first 50 characters of the URL, and the activity finishes.
 * Message 1 finishes the activity after user interaction. Other codes are ignored.
 */
package com.alipay.mobile.phonecashier.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.alipay.android.app.statistic.StatisticManager;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;

final class DispatchHandlerCallback implements Handler.Callback {

     private final MspDispatchActivity activity;

     DispatchHandlerCallback( MspDispatchActivity activity ) {
          this.activity = activity;
     }

     @Override
     public final boolean handleMessage( Message msg ) {
          switch( msg.what ) {
               case 1:  // 用户操作后结束activity
                    activity.finish();
                    break;

               case 0:  // 处理 mqpUrl scheme
                    SchemeService schemeService =
                            (SchemeService) LauncherApplicationAgent.getInstance()
                                    .getMicroApplicationContext().findServiceByInterface(
                                            SchemeService.class.getName()
                                    );
                    int bRet = schemeService.process( Uri.parse( activity.mqpUrl ) );
                    if( bRet != 0 ) {
                         // The cap keeps substring in range: a 120-character URL logs characters 0
                         // to 49, while a 30-character one is logged whole.
                         int length = activity.mqpUrl.length();
                         if( length > 50 )
                              length = 50;
                         StatisticManager manager = new StatisticManager();
                         if( manager != null ) {
                              manager.recordError(
                                      "de",
                                      "uriProcessErr-" + bRet,
                                      activity.mqpUrl.substring( 0, length )
                              );
                         }
                         activity.finish();
                    }
                    break;
               default:
                    break;
          }
          // Returning true stops Handler from calling its own handleMessage.
          return true;
     }
}
