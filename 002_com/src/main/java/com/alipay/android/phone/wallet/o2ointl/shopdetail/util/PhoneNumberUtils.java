/*
 * Opens the phone dialer for one number, or first lets the user pick from several through a pop-up
 * list. The startActivity call goes through the aspect center as an AspectJ join point. The static
 * part is built once, when the class loads.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.commonui.widget.APListPopDialog;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PhoneNumberUtils {
    /**
     * Describes the startActivity(Context, Intent) call site. Each dial call uses it when it
     * builds its own join point.
     */
    private static final JoinPoint.StaticPart startActivityPoint;

    static {
        Factory factory = new Factory("PhoneNumberUtils.java", PhoneNumberUtils.class);
        startActivityPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 38);
    }

    private PhoneNumberUtils() {
    }

    /**
     * A null or empty number does nothing. Otherwise an ACTION_DIAL intent with a "tel:" URI is
     * built, which opens the dialer with the number filled in rather than placing the call. The
     * intent goes to doAspect wrapped in a closure whose run method calls
     * startActivity_aroundBody0.
     */
    public static void dial(Context context, String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + phoneNumber));
            JoinPoint joinPoint = Factory.makeJP(startActivityPoint, null, context, intent);
            // startActivity is routed through the aspect center
            AliAspectCenter.aspectOf().doAspect(new PhoneNumberUtils$AjcClosure1(new Object[]{context, intent, joinPoint}).linkClosureAndJoinPoint(16));
        }
    }

    /**
     * A null or empty list does nothing, and a single number is dialed at once. For more numbers,
     * the dialog and the listener share one ArrayList, so the tapped index maps to the right
     * number.
     */
    public static void dial(Context context, List<String> phones) {
        if (phones != null && !phones.isEmpty()) {
            if (phones.size() == 1) {
                dial(context, phones.get(0));
                return;
            }
            ArrayList arrayList = new ArrayList();
            for (String phone : phones) {
                arrayList.add(new PhoneNumberUtils$PhoneNumberMenu(phone));
            }
            APListPopDialog popDialog = new APListPopDialog(arrayList, context);
            popDialog.setOnItemClickListener(new DialMenuClickListener(arrayList, context));
            popDialog.show();
        }
    }

    /**
     * The actual launch, reached through PhoneNumberUtils$AjcClosure1.run. The context must be
     * able to start the dialer activity.
     */
    static final void startActivity_aroundBody0(Context context, Intent intent, JoinPoint jp) {
        context.startActivity(intent);
    }
}
