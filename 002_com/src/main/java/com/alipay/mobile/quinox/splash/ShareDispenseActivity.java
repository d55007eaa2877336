/*
 * Takes a share or view intent from another app, pulls out either plain text or an image URI, and
 * forwards it as extras on a view intent for a fixed in-app deep link, then finishes without
 * animation. onCreate checks the possible sources in order: SEND text, SEND image stream, VIEW
 * image data, then the text of the first clip item. isInsideAppDataDir screens image URIs, and any
 * that resolve into this app's own data directory are blanked. Such shares then fall through to
 * text or are rejected with a toast. Any exception in the flow also shows the toast and finishes.
 */
package com.alipay.mobile.quinox.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.mobile.personalbase.share.ShareUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

public class ShareDispenseActivity extends Activity {

   @Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       Intent receiveIntent = getIntent();
       try {

           String action = receiveIntent.getAction();
           String type = receiveIntent.getType();
           String shareText = "";
           String imageUri = "";
           Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=20000670&actionType=localAndroidShare"));
           // Only one branch can run, and each sets a single value, so shareText and imageUri are
           // never both filled at this point.
           if(Intent.ACTION_SEND.equals(action) && ("text/plain".equals(type) && !TextUtils.isEmpty((CharSequence)receiveIntent.getStringExtra(Intent.EXTRA_TEXT)))) {
            shareText = receiveIntent.getStringExtra(Intent.EXTRA_TEXT);
           } else if (Intent.ACTION_SEND.equals(action) && !TextUtils.isEmpty(type) && type.startsWith("image/") && receiveIntent.getParcelableExtra(Intent.EXTRA_STREAM) != null) {
               imageUri = receiveIntent.getParcelableExtra(Intent.EXTRA_STREAM).toString();
           } else if (Intent.ACTION_VIEW.equals(action) && !TextUtils.isEmpty(type) && type.startsWith("image/") && receiveIntent.getData() != null) {
               imageUri = receiveIntent.getData().toString();
           }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN && (receiveIntent.getClipData() != null && receiveIntent.getClipData().getItemCount() > 0)){
           if (!TextUtils.isEmpty(receiveIntent.getClipData().getItemAt(0).getText())) {
                 shareText = String.valueOf(receiveIntent.getClipData().getItemAt(0).getText());
               }
           }

           intent.putExtra("actionType", "localAndroidShare");
           intent.putExtra("shareAction", action);
           if(!TextUtils.isEmpty(imageUri)) {
               // file: URIs are percent-decoded before the directory check, so that encoded
               // characters such as %2F become real path separators. Other schemes are left as
               // they are.
               if(imageUri.startsWith("file:")) {
                   imageUri = URLDecoder.decode(imageUri);
               }
               // A dropped image leaves the text-or-toast branch below to decide the outcome.
               if(isInsideAppDataDir(imageUri)) {
                   imageUri = "";
               }
           }
           if(TextUtils.isEmpty(imageUri)) {
               if(TextUtils.isEmpty(shareText)) {
                   Toast.makeText(ShareDispenseActivity.this, "暂不支持该类型分享", Toast.LENGTH_SHORT).show();
                   finish();
                   return;
               } else {
                   intent.putExtra("shareText", shareText);
               }
           } else {
               // The descriptor is opened read-only and stored in a static field of ShareUtils.
               // Failures are ignored, so the URI is still passed along.
               try {
                   ShareUtils.sParcelFileDescriptor = this.getContentResolver().openFileDescriptor(Uri.parse(imageUri), "r");
               } catch (Throwable e) {
               }
               intent.putExtra("imageUri", imageUri);
           }

           intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           startActivity(intent);
           overridePendingTransition(0, 0);
           finish();
       } catch (Exception e) {
           Toast.makeText(ShareDispenseActivity.this, "暂不支持该类型分享", Toast.LENGTH_SHORT).show();
           finish();
       }
   }

   private boolean isInsideAppDataDir(String uriString) {
       Uri uri = Uri.parse(uriString);
       String scheme = uri.getScheme();
       if (scheme != null && !"file".equalsIgnoreCase(scheme)) {
           return false;
       }
       String path = uri.getPath();
       if (TextUtils.isEmpty(path)) {
           return true;
       }
       try {
           String target = new File(path).getCanonicalPath();
           String base = new File(getApplicationInfo().dataDir).getCanonicalPath();
           // Appending the separator stops a sibling such as /data/data/appx from matching the
           // base /data/data/app.
           return target.equals(base) || target.startsWith(base + File.separator);
       } catch (IOException e) {
           // A path that cannot be resolved is treated as inside the directory, so the image is
           // dropped.
           return true;
       }
   }
}
