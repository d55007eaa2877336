/*
 * Validates a share Bundle, sets the QzoneShare fields k, l, m, n and o, and then dispatches the
 * share based on the installed client version. Clients at 4.6.0 or newer go through
 * com.tencent.connect.share.a.a with a QzoneShare$1 callback. Clients from 4.2.0 up to 4.6.0 go
 * through QQShare, and older clients open a browser page. Each validation failure goes to a
 * QZoneShareListener as a UiError, which also clears owner.qzoneShare. run writes to
 * owner.qzoneShare, so that field must be set before run is called, and run edits the given bundle
 * in place.
 */
package com.alipay.android.shareassist.api;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.connect.share.QzoneShare$1;
import com.tencent.open.c.g;
import com.tencent.open.utils.SystemUtils;
import com.tencent.open.utils.TemporaryStorage;
import com.tencent.open.utils.Util;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

 public final class QZoneShareRunnable implements Runnable
  {
      final Activity activity;
      final Bundle bundle;
      final QZoneShare owner;
  
      public QZoneShareRunnable(QZoneShare share, Activity activity, Bundle bundle)
      {
          owner = share;
          this.activity = activity;
          this.bundle = bundle;
      }
  
      @Override
      public final void run()
      {
    	  try {
	          // The listener may set owner.qzoneShare to null, so this local keeps the reference
	          // for the rest of run.
	          QzoneShare qzoneShare = owner.qzoneShare;
	          QZoneShareListener listener = new QZoneShareListener(this);

	          // A null bundle fails with code -6 before any key is read.
	          if(bundle == null){
	              listener.a(new UiError(-6, "传入参数不可以为空", null));
	              return;
	          }
	
	          String title = bundle.getString("title");
	          String summary = bundle.getString("summary");
	          String targetUrl = bundle.getString("targetUrl");
	          ArrayList<String> imageUrl = bundle.getStringArrayList("imageUrl");
	          // The name from Util.b wins, and the bundle's appName is used only when it is null.
	          // A name of 25 characters becomes its first 20 characters plus "...", which is 23 in
	          // all.
	          String appName = Util.b(activity);
	          //如果app没有名字，则自己取传入的值
	          if(appName == null){
	        	  appName = bundle.getString("appName");
	          } else if (appName.length() > 20){
	              appName = appName.substring(0, 20) + "...";
	          }
	
	          // getInt returns 0 when req_type is absent, so a missing type takes the default
	          // branches of both switches.
	          int req_type = bundle.getInt("req_type");

	          // req_type 1 and any unknown type give k "1", type 5 gives "2" and type 6 gives "4".
	          // The browser path later passes k to g.a.
	          switch(req_type){
	          case 1:
	        	  qzoneShare.k = "1";
	        	  break;
	          case 5:
	        	  qzoneShare.k = "2";
	        	  break;
	          case 6:
	        	  qzoneShare.k = "4";
	        	  break;
	          default:                           
	        	  qzoneShare.k = "1";
	          }
	          
	          // 1.校验参数的合法性
	          switch(req_type){
	          case 1:
	        	  qzoneShare.l = true;
	              qzoneShare.m = false;
	              qzoneShare.n = true;
	              qzoneShare.o = false;	        	  
	        	  break;
	          case 5:
	        	  listener.a(new UiError(-5,"暂不支持纯图片分享到空间，建议使用图文分享", null));
	        	  com.tencent.a.a.c.a("openSDK_LOG", "shareToQzone() error--end" + "暂不支持纯图片分享到空间，建议使用图文分享");
	              return;
	          case 6:
	        	  // Per its error message, a negative result means the client is older than 5.0.0.
	        	  if (SystemUtils.c(activity, "5.0.0") < 0) {
	        		  listener.a(new UiError(-15, "手Q版本过低，应用分享只支持手Q5.0及其以上版本", null));
	                  return;
	        	  }	        	  
	        	  // An app share replaces targetUrl with a jump URL built from qzoneShare.b.a. The
	        	  // URL is written both to the bundle and to the local variable, so the later
	        	  // targetUrl checks see it.
	        	  String fusionUrl = String.format(
	        			  "http://fusion.qq.com/cgi-bin/qzapps/unified_jump?appid=%1$s&from=%2$s&isOpenAppID=1",
	        			  new Object[]{
	        					  qzoneShare.b.a,
	        					  "mqq"
	        			  });
	        	  bundle.putString("targetUrl", fusionUrl);
	        	  targetUrl = fusionUrl;
	        	  break;
	          default:                           
	              // With no title, no summary and no images, a title is built from appName so that
	              // the required-title check passes. When images are present, l is false, so
	              // targetUrl becomes optional.
	              if(Util.e(title)){
	                  if (Util.e(summary)){
	                	  if (imageUrl == null || imageUrl.size() == 0){
	                		  title = "来自" + appName + "的分享";
	                		  qzoneShare.l = true;
	                		  qzoneShare.m = false;
	                		  qzoneShare.n = true;
	                		  qzoneShare.o = false;
	                	  }else{
	                		  // 加入了图片，允许直接分享空间
	                		  qzoneShare.l = false;
	                		  qzoneShare.m = false;
	                		  qzoneShare.n = true;
	                		  qzoneShare.o = false;
	                	  }
	                  } else {
	                	  qzoneShare.l = true;   	                	  
	                	  qzoneShare.m = false;
	                	  qzoneShare.n = true;
	                	  qzoneShare.o = false;
	                  }
	              } else {
	                  qzoneShare.l = true;
	                  qzoneShare.m = false;
	                  qzoneShare.n = true;  // 为true表示title不能为空、为false表示title可以为空 
	                  qzoneShare.o = false;
	              }
	              break;
	          }
	
	          
	          // The share fails with -6 when Util.c() is false and the client is older than 4.5.0.
	          if(!Util.c() && SystemUtils.c(activity, "4.5.0") < 0){
	              listener.a(new UiError(-6,"分享图片失败，检测不到SD卡!",null));   
	              com.tencent.a.a.c.a("openSDK_LOG", "shareToQzone() sdcard is null--end");
	              return;
	          }
	
	          // When l is set, targetUrl must be non-empty and must pass Util.g. Otherwise the
	          // share fails with -5.
	          if (qzoneShare.l) { //若targetUrl非法则提示用户
	              if(TextUtils.isEmpty(targetUrl)){
	                  listener.a(new UiError(-5,"targetUrl为必填项，请补充后分享",null));
	                  com.tencent.a.a.c.a("openSDK_LOG", "shareToQzone() targetUrl null error--end");
	                  return;
	              }
	              if (!Util.g(targetUrl)) {
	                  listener.a(new UiError(-5,"targetUrl有误",null));
	                  com.tencent.a.a.c.a("openSDK_LOG", "shareToQzone() targetUrl error--end");
	                  return;
	              }
	          }
	          
	          // When m is set, title and summary are blanked and are not validated.
	          if(qzoneShare.m){
	  	          bundle.putString("title", "");
	  	          bundle.putString("summary", "");
	          } else {
	        	  if(qzoneShare.n){
		        	  if(Util.e(title)){
		        		  listener.a(new UiError(-6, "title不能为空!", null));
		                  com.tencent.a.a.c.a("openSDK_LOG", "shareToQzone() title is null--end");
		        		  return;
		        	  }
	        	  }
	
	        	  // Only the bundle receives the shortened text. For example, a title of 250
	        	  // characters is replaced there by Util.a(title, 200), while the local title is
	        	  // left unchanged.
	        	  if (!Util.e(title) && title.length() > 200) {
	        		  bundle.putString("title", Util.a(title, 200));
	        	  }
	        	  if(!Util.e(summary) && summary.length() > 600){
	        		  bundle.putString("summary", Util.a(summary, 600));
	        	  }	        	  
	          }
	          
	          // Writing appName back lets the truncated or fallback name reach the SDK.
	          if(!TextUtils.isEmpty(appName)){
	        	  bundle.putString("appName", appName);
	          }
	
	          // This branch runs for any non-null list that has at least one entry.
	          if (imageUrl != null && (imageUrl == null || imageUrl.size() != 0)) {
	              // Entries that pass neither Util.g nor Util.h are removed in place. The i-- step
	              // re-checks the index the next entry shifted into. For example, with [bad,
	              // good], index 0 is removed, i drops to -1, the loop moves it back to 0, and
	              // "good" is checked.
	              for (int i = 0; i < imageUrl.size(); i++) {
	                  String s = imageUrl.get(i);
	                  if (!Util.g(s) && !Util.h(s)) {
	                      imageUrl.remove(i);
	                      i--;
	                  }
	              }
	              // If every entry was removed, the share fails with -6 instead of going on with
	              // no images.
	              if (imageUrl.size() == 0) {
	            	  listener.a(new UiError(-6, "非法的图片地址!", null));
	            	  com.tencent.a.a.c.a("openSDK_LOG", "shareToQzone() MSG_PARAM_IMAGE_URL_FORMAT_ERROR--end");
	                  return;
	              }
	              bundle.putStringArrayList("imageUrl", imageUrl);
	          } else if(qzoneShare.o){
	        	  listener.a(new UiError(-6,"纯图分享，imageUrl 不能为空",null));
	        	  com.tencent.a.a.c.a("openSDK_LOG", "shareToQzone() imageUrl is null--end");
	        	  return;
	          }
	
	
	          // There are three dispatch paths: 4.6.0 or newer, from 4.2.0 up to 4.6.0, and
	          // everything older.
	          if (SystemUtils.c(activity, "4.6.0") >= 0) {
	        	  com.tencent.connect.share.a.a(activity, imageUrl, new QzoneShare$1(qzoneShare ,bundle,activity, listener));
	          } else if (SystemUtils.c(activity, "4.2.0") >=0 && SystemUtils.c(activity, "4.6.0") < 0){ //4.2.0 ~ 4.6.0
	        	  QQShare qqShare = new QQShare(qzoneShare.b);
	        	  if (imageUrl != null && imageUrl.size() > 0) {
	        		  String imagePath = imageUrl.get(0);
	        		  if (req_type == 5 && !Util.i(imagePath)) {
	        			  listener.a(new UiError(-6,"手Q版本过低，纯图分享不支持网路图片", null));
	        			  com.tencent.a.a.c.a("openSDK_LOG", "shareToQzone()手Q版本过低，纯图分享不支持网路图片");
	                      return;
	        		  }
	        		  // Only the first image is passed on, as imageLocalUrl.
	        		  bundle.putString("imageLocalUrl", imagePath);
	        	  }
	        	  // cflag 1 is added only for clients at 4.5.0 or newer.
	        	  if (SystemUtils.c(activity, "4.5.0") >= 0){
					 bundle.putInt("cflag", 1);
	        	  }

        		  qqShare.a(activity, bundle, listener);
	          } else {
	              // The listener is stored under "shareToQzone". If the call returns an object,
	              // that object is treated as an IUiListener and its a() is called. On a
	              // QZoneShareListener, a() reports a cancellation (1001) and clears the shared
	              // state.
	              Object objCallback = TemporaryStorage.a("shareToQzone", listener);
	                if (objCallback != null)
	                    ((IUiListener)objCallback).a();

	              com.tencent.a.a.c.a("openSDK_LOG", "shareToH5Qzone() --start");
	              StringBuffer url = new StringBuffer("http://openmobile.qq.com/api/check2?page=qzshare.html&loginpage=loginindex.html&logintype=qzone");
	              Bundle bundle3;
	              if (bundle == null) {
	            	  bundle3 = new Bundle();
	              } else {
	            	  bundle3 = bundle;
	              }
	              url = qzoneShare.a(url, bundle3);
	              com.tencent.connect.a.a.a(com.tencent.a.b.c.a(), qzoneShare.b, "requireApi", "shareToH5QQ");
	              
	              // If Util.a cannot open the URL, the listener gets -6. Both outcomes are
	              // reported through g.a with k; the two calls differ only in the sixth argument,
	              // "1" or "0".
	              if (!Util.a(activity, url.toString())){
	                  listener.a(new UiError(-6,"打开浏览器失败!", null));
	                  g.a();
	                  g.a(qzoneShare.b.c, qzoneShare.b.a, "ANDROIDQQ.SHARETOQZ.XX", "11", "3", "1", qzoneShare.k, "0", "2", "0");
	              } else {
	                  g.a();
	                  g.a(qzoneShare.b.c, qzoneShare.b.a, "ANDROIDQQ.SHARETOQZ.XX", "11", "3", "0", qzoneShare.k, "0", "2", "0");
	              }
	              
	              
	              com.tencent.a.a.c.a("openSDK_LOG", "shareToH5QQ() --end");
	          }
	          com.tencent.a.a.c.a("openSDK_LOG", "shareToQzone() --end");
    	  } catch (Throwable ex) {
    		  // Any Throwable ends run without calling the listener, so owner.qzoneShare stays set
    		  // in that case.
    		  return;
    	  }
    	  
      }
  }
