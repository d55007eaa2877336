package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.provider.H5ActionSheetProvider;
import com.alipay.mobile.nebula.util.H5Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The action sheet as an antui list dialog. An item choice is answered by
 * ActionSheetItemClickListener, a close without one by ActionSheetCancelListener; isItemClick
 * keeps the bridge from getting both.
 */
public class H5AntUIActionSheetProviderImpl implements H5ActionSheetProvider {
    private static final String TAG = "H5AntUIActionSheetProviderImpl";
    boolean isItemClick = false;
    AUListDialog mDialog;

    @Override
    public void showActionSheet(Context context, String title, List<String> items, View.OnClickListener listener, H5BridgeContext bridgeContext) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            H5Log.d(TAG, "context is finishing, not show action sheet");
            return;
        }
        List<PopMenuItem> menuItems = new ArrayList<PopMenuItem>();
        if (items != null) {
            for (String item : items) {
                menuItems.add(new PopMenuItem(item));
            }
        }
        isItemClick = false;
        mDialog = new AUListDialog(title, menuItems, context);
        mDialog.setOnItemClickListener(new ActionSheetItemClickListener(this, listener, context, bridgeContext));
        mDialog.setOnCancelListener(new ActionSheetCancelListener(this, bridgeContext));
        try {
            mDialog.show();
        } catch (Exception e) {
            H5Log.e(TAG, e);
        }
    }
}
