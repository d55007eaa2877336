/*
 * Acts on text found in cards: copying to the clipboard, opening a URL in the H5 container,
 * starting email, dialer and contacts intents, and showing phone-number menus on the top activity.
 * The two dialog methods build their items with SingleChoiceManager and route the choice to a
 * listener. Add2ContactSelectListener calls back into goContactAddNew or goContactEdit here.
 */
package com.alipay.mobile.socialcardwidget.businesscard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;

import java.util.Iterator;
import java.util.Map;

public class TextProcessUtil {

    public static void copy2Clipboard(Context context,String content){
        // API 11 introduced android.content.ClipboardManager with ClipData; older devices fall
        // back to the text-only android.text.ClipboardManager.
        if(Build.VERSION.SDK_INT>=11){
            android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager)context.getSystemService(
                    android.content.Context.CLIPBOARD_SERVICE);
            // The clip's label is null; only the plain text content matters.
            android.content.ClipData clipData = android.content.ClipData.newPlainText(null,content);
            clipboardManager.setPrimaryClip(clipData);
        } else{
            android.text.ClipboardManager c = (android.text.ClipboardManager)context.getSystemService(
                    android.content.Context.CLIPBOARD_SERVICE);
            c.setText(content);
        }

    }

    public static void goH5App(MicroApplication microApplication,String url) {
        goH5App(microApplication, url, null);
    }

    public static void goH5App(MicroApplication microApplication,String url, Map params) {
        // An empty or null url is logged and ignored.
        if (TextUtils.isEmpty(url)) {
            SocialLogger.info("cawd", "url is null");
            return;
        }

        try{
            H5Service h5Service = AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
            // If the H5 service is not found, nothing happens and nothing is logged.
            if(h5Service !=null){
                H5Bundle h5Bundle = new H5Bundle();
                Bundle bundle = new Bundle();
                bundle.putString("url",url);
                bundle.putString("bizScenario", "timeLine");
                bundle.putString("showTitleBar", "YES");
                bundle.putString("showLoading","YES");
                bundle.putString("showToolBar", "YES");
                // Extra params are written after the defaults, so a key such as showTitleBar in
                // params replaces the default value. Keys and values must be Strings, or the cast
                // throws and the error is only logged.
                if(params!=null && !params.isEmpty()){
                    Iterator it=params.keySet().iterator();
                    while(it.hasNext()){
                        String key =(String)it.next();
                        bundle.putString(key, (String)params.get(key));
                    }
                }
                h5Bundle.setParams(bundle);
                h5Service.startPage(microApplication, h5Bundle);
            }
        }catch (Exception e){
            SocialLogger.error("cawd", e);
        }

    }

    public static void goEmail(String email,Context context){
        try{
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("plain/text");
            i.putExtra(Intent.EXTRA_EMAIL,new String[]{email});
            context.startActivity(i);
        }catch(Exception e){
            SocialLogger.error("cawd", e);
        }
    }

    /**
     * 拨打电话
     * @param phone
     */
    public static void goCall(String phone,Context context) {
        try{
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phone));
            context.startActivity(intent);
        }catch(Exception e){
            SocialLogger.error("social_sdk_api", e);
        }
    }
    /**
     * 添加到通讯录
     * @param phoneNum
     */
    public static void goContactAddNew(Context context,String phoneNum) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_INSERT);
        intent.setType("vnd.android.cursor.dir/person");
        intent.setType("vnd.android.cursor.dir/contact");
        intent.setType("vnd.android.cursor.dir/raw_contact");
        intent.putExtra(ContactsContract.Intents.Insert.PHONE,
                phoneNum);
        // Unlike goEmail and goCall, failures to start the activity here are not caught and reach
        // the caller.
        context.startActivity(intent);
    }

    public static void goContactEdit(Context context,String phoneNum) {
        Intent intent = new Intent();
        // INSERT_OR_EDIT lets the user add the number to an existing contact or create a new one.
        intent.setAction(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType("vnd.android.cursor.item/contact");
        intent.putExtra(ContactsContract.Intents.Insert.PHONE,
                phoneNum);

        context.startActivity(intent);
    }

    public static void showPhoneClickDialog(String phoneNum){
        // Uses the current top activity both as the dialog host and as the context for menu texts.
        Activity topActivity = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity().get();
        SingleChoiceContextMenu menu = new SingleChoiceContextMenu(topActivity);
        // ItemActionListener handles the choices, with the same activity and number.
        menu.showDialog(phoneNum,SingleChoiceManager.getPhoneOpItems(topActivity),new ItemActionListener(topActivity, phoneNum));
    }

    public static void showAdd2ContactDialog(String phoneNum){
        Activity topActivity = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity().get();
        SingleChoiceContextMenu menu = new SingleChoiceContextMenu(topActivity);
        menu.showDialog(phoneNum,SingleChoiceManager.getAdd2ContactItems(topActivity),new Add2ContactSelectListener(topActivity,phoneNum));
    }
}
