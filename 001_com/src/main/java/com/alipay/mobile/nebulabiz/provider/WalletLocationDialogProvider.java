package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.nebula.provider.H5LocationDialogProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class WalletLocationDialogProvider implements H5LocationDialogProvider {
    @Override
    public AlertDialog createLocationDialog(Activity activity ,String host, DialogInterface.OnClickListener listener) {
        try {
            // Default name shown when the config is empty or no entry matches.
            String parseHost = "https://" + host;
            String parseHostAll = NebulaBiz.getConfig("h5_parseHostList");

            if (!TextUtils.isEmpty(parseHostAll)) {
                JSONArray jsonArray = H5Utils.parseArray(parseHostAll);
                // An unparsable list returns null, so no dialog is created.
                if (jsonArray == null) {
                    return null;
                }
                for (int i = 0; i < jsonArray.size(); i++) {
                    String parseHostString = jsonArray.getString(i);
                    // Entries have the form "hostA|NameA": a host equal to hostA shows NameA in
                    // the message.
                    String[] hostAndStringId = parseHostString.split("\\|");
                    String currentHost = hostAndStringId[0];
                    if (TextUtils.equals(host,currentHost)) {
                        parseHost = hostAndStringId[1];
                        break;
                    }

                    // no match in the list: retry from the start with the parent domain
                    if (i==jsonArray.size()-1) {
                        // Trace: for host "a.b.c" with no match, the scan repeats with "b.c", then
                        // stops once "c" has no dot, so a single-label suffix is never tried.
                        host = host.substring(host.indexOf(".") + 1);
                        if (host.contains(".")) {
                            i=-1;
                        } else {
                            break;
                        }
                    }

                }
            }

            // A missing or finishing activity returns null even when a name was found.
            if (activity != null && !activity.isFinishing()) {
                AlertDialog alertDialog = new AlertDialog.Builder(activity)
                        .setMessage("\"" + parseHost+"\""+
                                NebulaBiz.getResources().getString(R.string.locationmsg))
                        .setNegativeButton(NebulaBiz.getResources().getString(R.string.locationnegbtn), listener)
                        .setPositiveButton(NebulaBiz.getResources().getString(R.string.locationposbtn), listener)
                        .create();
                return alertDialog;
            }
        } catch (Throwable throwable) {
            H5Log.e("",throwable);
        }
        return null;
    }
}
