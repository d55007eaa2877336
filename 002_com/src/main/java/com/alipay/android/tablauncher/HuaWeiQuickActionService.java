/*
 * Supplies up to four launcher quick actions, each opening a platform URL through the launcher
 * alias activity. Each action is built the same way: an Intent with the alias component and URL
 * data is wrapped in a PendingIntent, and its IntentSender goes into a QuickAction with an icon
 * found by reflection on the app's R$drawable class. If an icon lookup fails, the error is logged
 * and that action is left out. The list keeps the drawable order chat, myqrcode, saoyisao, pay,
 * minus any failed entries.
 */
package com.alipay.android.tablauncher;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.huawei.android.quickaction.ActionIcon;
import com.huawei.android.quickaction.QuickAction;
import com.huawei.android.quickaction.QuickActionService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HuaWeiQuickActionService extends QuickActionService {

    private static final String TAG = "HuaWeiQuickActionService";

    @Override
    public List onGetQuickActions(ComponentName componentName) {
        LoggerFactory.getTraceLogger().info(TAG, "HuaWeiQuickActionService onCreate");

        List<QuickAction> myActions = new ArrayList<>();
        // Each intent targets this alias component in this package, and the same component is
        // passed to each QuickAction.
        ComponentName component = new ComponentName(this, "com.alipay.mobile.quinox.LauncherActivity.alias");

        String BusinessActionType = "actionNewDefaultGroup";
        String chatAppURL = "alipays://platformapi/startapp?appId=20000166";
        Intent intent = new Intent();
        intent.setComponent(component);
        intent.setData(Uri.parse(chatAppURL));
        // Only this action carries an actionType extra.
        intent.putExtra("actionType", BusinessActionType);
        // Each PendingIntent uses its own request code (3, 2, 1, 0) with flags 0, so an existing
        // matching PendingIntent is returned rather than replaced.
        PendingIntent pendingIntent2 = PendingIntent.getActivity(this, 3, intent, 0);
        IntentSender intent3 = pendingIntent2.getIntentSender();
        String chatTitle = "聊天";
        String chatPicName = "chat";
        try {
            Class R_Class4;
            // The R class is resolved by name at runtime from the application package, so the
            // drawable must exist in that package. Any exception from the lookup lands in the
            // catch.
            R_Class4 = Class.forName(LauncherApplicationAgent.getInstance().getApplicationContext()
                    .getPackageName()
                    + ".R$drawable");
            // Field names are looked up as plain strings, so renaming a drawable drops its action
            // without a compile error.
            Field field4 = R_Class4.getDeclaredField(chatPicName);
            int drawable_id4 = ((Integer) field4.get(null)).intValue();
            myActions.add(new QuickAction(chatTitle, ActionIcon.createWithResource(this, drawable_id4), component, intent3));
        } catch (Exception e) {
            // Only logged; this action is skipped and the remaining ones are still built.
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        String myquickAppURL = "alipays://platformapi/startApp?appId=20000085";
        Intent intent2 = new Intent();
        intent2.setComponent(component);
        intent2.setData(Uri.parse(myquickAppURL));
        PendingIntent pendingIntent1 = PendingIntent.getActivity(this, 2, intent2, 0);
        IntentSender intent2_ = pendingIntent1.getIntentSender();
        String myQRcodeTitle = "我的二维码";
        String myQRcodePicName = "myqrcode";
        try {
            Class R_Class3;
            R_Class3 = Class.forName(LauncherApplicationAgent.getInstance().getApplicationContext()
                    .getPackageName()
                    + ".R$drawable");
            Field field3 = R_Class3.getDeclaredField(myQRcodePicName);
            int drawable_id3 = ((Integer) field3.get(null)).intValue();
            myActions.add(new QuickAction(myQRcodeTitle, ActionIcon.createWithResource(this,
                    drawable_id3), component, intent2_));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        String URL2 = "alipays://platformapi/startapp?appId=10000007";
        Intent intent7 = new Intent();
        intent7.setComponent(component);
        intent7.setData(Uri.parse(URL2));
        PendingIntent pendingIntent7 = PendingIntent.getActivity(this, 1, intent7, 0);
        IntentSender intent7_ = pendingIntent7.getIntentSender();
        String scanTitle = "扫一扫";
        String scanPicName = "saoyisao";
        try {
            Class R_Class2;
            R_Class2 = Class.forName(LauncherApplicationAgent.getInstance().getApplicationContext()
                    .getPackageName()
                    + ".R$drawable");
            Field field2 = R_Class2.getDeclaredField(scanPicName);
            int drawable_id2 = ((Integer) field2.get(null)).intValue();
            myActions.add(new QuickAction(scanTitle, ActionIcon.createWithResource(this,
                    drawable_id2), component, intent7_));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        Intent intent8 = new Intent();
        intent8.setComponent(component);
        intent8.setData(Uri.parse("alipays://platformapi/startapp?appId=20000056"));
        boolean isCheckPwd = true;
        // directly is always true here, and this is the only action with a boolean extra.
        intent8.putExtra("directly", isCheckPwd);
        PendingIntent pendingIntent8 = PendingIntent.getActivity(this, 0, intent8, 0);
        IntentSender intent8_ = pendingIntent8.getIntentSender();
        String payTitle = "付款";
        String payPicName = "pay";
        try {
            Class R_Class1;
            R_Class1 = Class.forName(LauncherApplicationAgent.getInstance().getApplicationContext()
                    .getPackageName()
                    + ".R$drawable");
            Field field1 = R_Class1.getDeclaredField(payPicName);
            int drawable_id1 = ((Integer) field1.get(null)).intValue();
            myActions.add(new QuickAction(payTitle, ActionIcon.createWithResource(this,
                    drawable_id1), component, intent8_));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        // May be empty if no drawable is found. Nothing is cached, so the actions are rebuilt on
        // every call.
        return myActions;
    }
}
