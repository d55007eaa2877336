package com.alipay.android.app.settings.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.android.app.flybird.ui.FlyBirdTradeUiManager;
import com.alipay.android.app.flybird.ui.FlybirdWindowManager;
import com.alipay.android.app.flybird.ui.dialog.FlybirdDialogEventDesc;
import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.settings.widget.MiniProgressDialog;

import java.util.List;

/**
 * What the settings screen's parts use of its activity: the loading and progress dialogs, the
 * server's dialogs, the password check and sending actions to the cashier window of the trade
 * (bizId). Dialogs are shown on the main thread.
 */
public class MspSettingsActivityProxy {

    final Context context;
    final int bizId;
    Dialog loadingDialog;
    ImageView loadingView;
    MiniProgressDialog progressDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MspSettingsActivityProxy(Activity activity, int bizId) {
        this.context = activity;
        this.bizId = bizId;
    }

    public void showLoadingDialog() {
        handler.post(new ShowLoadingDialogRunnable(this));
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /** Shows the server's dialog; buttons holds FlybirdDialogButtons. */
    public void showDialog(String title, String message, List buttons) {
        handler.post(new ShowMspDialogRunnable(this, buttons, title, message));
    }

    /** Shows the password check over the activity's content. */
    public void showPwdInput(boolean isSimplePassword) {
        MspSettingsPwdInputFragment fragment = new MspSettingsPwdInputFragment();
        fragment.init(this, isSimplePassword);
        ((Activity) context).getFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitAllowingStateLoss();
    }

    /** A button that runs its action (null: only closes); none for an empty text. */
    FlybirdDialogEventDesc createDialogEventDesc(String text, final FlybirdActionType action) {
        if (TextUtils.isEmpty(text))
            return null;
        return new FlybirdDialogEventDesc(text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (action != null)
                    dispatchAction(action);
            }
        });
    }

    /** Sends the action to the trade's cashier window, loading till its answer; with none open, nothing. */
    public void dispatchAction(FlybirdActionType actionType) {
        FlybirdWindowManager windowManager = FlyBirdTradeUiManager.getInstance().getWindowManager(bizId);
        if (windowManager == null)
            return;
        showLoadingDialog();
        windowManager.executeAction(actionType);
    }
}
