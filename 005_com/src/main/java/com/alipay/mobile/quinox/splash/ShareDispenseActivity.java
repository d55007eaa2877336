/*
 * Turns an incoming share or view intent into an alipays startapp URI, starts it in a new task,
 * and finishes without drawing anything. Text comes from EXTRA_TEXT and images come from
 * EXTRA_STREAM or the intent data. GIFs are refused with a toast. Any exception simply finishes
 * the activity.
 */
package com.alipay.mobile.quinox.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

public class ShareDispenseActivity extends Activity {

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		Intent shareIntent = getIntent();

		try {

			String sharedAction = shareIntent.getAction();
			String type = shareIntent.getType();
			String actionType = "localAndroidShare";
			if ("image/gif".equals(type)) {
				Toast.makeText(this, "分享暂不支持gif格式图片", Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			String imgUrl = "";
			String sharedText = "";

			// Only text/plain and image types are picked up; any other type forwards just the
			// action type and the action.
			if (Intent.ACTION_SEND.equals(sharedAction) && !TextUtils.isEmpty(type)) {
				if("text/plain".equals(type)){
					sharedText = shareIntent.getStringExtra(Intent.EXTRA_TEXT);
				}else if(type.startsWith("image/")){
					// If the stream extra is missing, this throws and the catch below finishes the
					// activity.
					imgUrl = shareIntent.getParcelableExtra(Intent.EXTRA_STREAM).toString();
				}
			} else if(Intent.ACTION_VIEW.equals(sharedAction) && !TextUtils.isEmpty(type)){
				if(type.startsWith("image/") && shareIntent.getData() != null){
					imgUrl = shareIntent.getData().toString();
				}
			}

			String query = "";
			query += "&actionType=" + actionType
					+ "&shareAction=" + Uri.encode(sharedAction);
			// At most one of imageUri or sharedText is added, and the image comes first. A
			// plain-text send of "hi there" yields
			// &actionType=localAndroidShare&shareAction=android.intent.action.SEND&sharedText=hi%20there.
			if(!TextUtils.isEmpty(imgUrl)){
				query += "&imageUri="+Uri.encode(imgUrl);
			}else if(!TextUtils.isEmpty(sharedText)){
				query += "&sharedText="+Uri.encode(sharedText);
			}
			String data = "alipays://platformapi/startapp?"
					+"appId=20000670"
					+query;

			Intent alipayIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse(data));

			// NEW_TASK is set because the target is launched in its own task.
			alipayIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(alipayIntent);
			// Zero enter and exit animations keep this pass-through screen from showing a
			// transition.
			overridePendingTransition(0, 0);
			finish();
		} catch (Exception e) {
			finish();
		}
	}
}
