/*
 * Builds the location-permission dialog for a host. The dialog shows a display name in quotes
 * followed by a resource message. Both the positive and negative buttons report to the same
 * listener. The name comes from the h5_parseHostList config, whose entries are "host|name". If the
 * host is not listed, its parent domains are tried.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface.OnClickListener;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.nebula.provider.H5LocationDialogProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class WalletLocationDialogProvider implements H5LocationDialogProvider {
    public AlertDialog createLocationDialog(Activity activity, String str, OnClickListener onClickListener) {
        AlertDialog alertDialog = null;
        try {
            // Default display name, used when the config is empty or no entry matches.
            String str2 = "https://" + str;
            String config = NebulaBiz.getConfig("h5_parseHostList");
            String hostName = str2;
            if (!TextUtils.isEmpty(config)) {
                JSONArray parseArray = H5Utils.parseArray(config);
                // A non-empty config that does not parse as an array gives null and no dialog.
                if (parseArray == null) {
                    return null;
                }
                String host = str;
                for (int i = 0; i < parseArray.size(); i++) {
                    // A matching entry without "|" throws on split[1], and the catch then turns
                    // the result into null.
                    String[] split = parseArray.getString(i).split("\\|");
                    if (TextUtils.equals(host, split[0])) {
                        hostName = split[1];
                        break;
                    } else if (i == parseArray.size() - 1) {
                        String string = host.substring(host.indexOf(".") + 1);
                        if (!string.contains(".")) {
                            break;
                        }
                        host = string;
                        // scan the list again from the start with the parent domain
                        i = -1;
                    }
                }
            }
            // A null or finishing activity gives null.
            if (!(activity == null || activity.isFinishing())) {
                alertDialog = new Builder(activity).setMessage(new StringBuilder("\"").append(hostName).append("\"").append(NebulaBiz.getResources().getString(R.string.locationmsg)).toString()).setNegativeButton(NebulaBiz.getResources().getString(R.string.locationnegbtn), onClickListener).setPositiveButton(NebulaBiz.getResources().getString(R.string.locationposbtn), onClickListener).create();
            }
        } catch (Throwable th) {
            // On any throwable, the result is the dialog built so far, which is null unless
            // create() already returned.
            H5Log.e("", th);
        }
        return alertDialog;
    }
}
