/*
 * Dialog that shows the share panel and closes after a plain selection, a background touch or the
 * cancel button. Each constructor records either a share-type mask or a list of ShareItem objects,
 * with either a plain or an alert listener, and sets the matching init mode. The panel is built in
 * onCreate from those fields. The static shareAlert and shareFilter sources must therefore be set
 * before the dialog is first created, and they apply to every instance.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alipay.mobile.common.share.ShareAlert;
import com.alipay.mobile.common.share.ShareFilter;
import com.alipay.mobile.ui.R;

import java.util.ArrayList;

/**
 * Share select dialog.<br>
 * Support gallery layout.<br>
 * Adaptive width.
 */
public class APShareSelectDialog extends APDialog {
    /**
     * Init modes passed to the panel: by type mask, by item list, or business mode, which builds
     * no entries.
     */
    public static final int INIT_BY_SHARETYPE = 0;
    public static final int INIT_BY_LIST = 1;
    public static final int INIT_BY_BIZ = 2;
    public static final String TAG = "APShareSelectDialog";
    /**
     * Entries per page; a float so that the panel's page-count division keeps its fraction before
     * rounding up.
     */
    public static final float ITEM_PAGE_SIZE = 8.0f;
    /**
     * Shared by all dialogs. When null, no alert marking or filtering takes place.
     */
    static ShareAlert shareAlert;
    static ShareFilter shareFilter;
    private int shareTypeMask = 0;
    private ArrayList shareItems = null;
    APShareSelectDialog$OnShareSelectListener shareSelectListener;
    private APShareSelectDialog$OnAlertShareSelectListener alertSelectListener;
    private APShareSelectDialog$OnTouchBackgroundListener touchBackgroundListener;
    private int initMode = INIT_BY_SHARETYPE;

    public APShareSelectDialog(Context context, ArrayList list, APShareSelectDialog$OnShareSelectListener listener) {
        super(context, R.style.share_select_dialog);
        shareSelectListener = listener;
        shareItems = list;
        initMode = INIT_BY_LIST;
    }

    public APShareSelectDialog(Context context, int shareType, APShareSelectDialog$OnAlertShareSelectListener listener) {
        super(context, R.style.share_select_dialog);
        alertSelectListener = listener;
        shareTypeMask = shareType;
        initMode = INIT_BY_SHARETYPE;
    }

    public APShareSelectDialog(Context context, int shareType, APShareSelectDialog$OnShareSelectListener listener) {
        super(context, R.style.share_select_dialog);
        shareSelectListener = listener;
        shareTypeMask = shareType;
        initMode = INIT_BY_SHARETYPE;
    }

    public APShareSelectDialog(Context context, ArrayList list, APShareSelectDialog$OnAlertShareSelectListener listener) {
        super(context, R.style.share_select_dialog);
        alertSelectListener = listener;
        shareItems = list;
        initMode = INIT_BY_LIST;
    }

    /**
     * Dismisses the dialog if it is still showing.
     */
    private static void dismissDialog(APShareSelectDialog dialog) {
        // The isShowing check makes a repeated request, from the background touch or the selection
        // wrapper, do nothing once the dialog is closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static ShareAlert getShareAlert() {
        return shareAlert;
    }

    public static ShareFilter getShareFilter() {
        return shareFilter;
    }

    /**
     * set share alert. <br>
     * The share alert will mark some share alerted item.
     */
    public static void setShareAlert(ShareAlert shareAlert) {
        APShareSelectDialog.shareAlert = shareAlert;
    }

    /**
     * set share filter. <br>
     * The share filter will filter some share item.
     */
    public static void setShareFilter(ShareFilter shareFilter) {
        APShareSelectDialog.shareFilter = shareFilter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(true);
        touchBackgroundListener = new APShareSelectDialog$OnTouchBackgroundListener() {

            @Override
            public void OnTouch() {
                dismissDialog(APShareSelectDialog.this);
            }
        };
        APShareSelectDialog$ShareSelectView view = new APShareSelectDialog$ShareSelectView(this.getContext(), initMode, shareTypeMask, shareItems, touchBackgroundListener);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The alert listener goes straight to the panel and takes priority there, so an alerted
        // selection skips the dismissing wrapper below.
        view.setOnAlertShareSelectListener(alertSelectListener);
        // The panel always gets this wrapper as its plain listener; it forwards to the caller's
        // listener, if any, and then dismisses the dialog.
        view.setOnShareSelectListener(new APShareSelectDialog$OnShareSelectListener() {

            @Override
            public void onSelect(int type) {
                if (shareSelectListener != null) {
                    shareSelectListener.onSelect(type);
                }
                dismissDialog(APShareSelectDialog.this);
            }
        });
        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                APShareSelectDialog.this.dismiss();
            }
        });
        this.setContentView(view);
    }
}
