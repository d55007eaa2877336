package com.alipay.android.app.settings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.alipay.android.app.flybird.ui.FlyBirdTradeUiManager;
import com.alipay.android.app.flybird.ui.FlybirdWindowManager;
import com.alipay.android.app.flybird.ui.data.FlybirdWindowFrame;
import com.alipay.android.app.flybird.ui.dialog.FlybirdDialogEventDesc;
import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.settings.receiver.DeductListInfo;
import com.alipay.android.app.settings.view.FlybirdLocalViewDeductPage;
import com.alipay.android.app.settings.view.FlybirdLocalViewNoPwdPasswordPage;
import com.alipay.android.app.settings.view.FlybirdLocalViewPage;
import com.alipay.android.app.settings.view.FlybirdLocalViewSettingMain;
import com.alipay.android.app.settings.view.MspSettingsActivityProxy;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * Runs the cashier's pay settings in its local-view activity: shows the page that each frame of
 * the trade's cashier window (bizId) names (settings, deduct agreements, no-password password),
 * keeps the pages passed for going back, sends the pages' actions to the window, and shows its
 * dialogs. The window calls it from any thread; the pages change on the main thread.
 */
public class FlybirdLocalViewActivityAdapter implements FlybirdLocalViewPage.PageCallback {

    final Activity activity;
    private final int bizId;
    private final MspSettingsActivityProxy proxy;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Deque<FlybirdLocalViewPage> backPages = new ArrayDeque<FlybirdLocalViewPage>();
    FlybirdLocalViewPage currentPage;
    Dialog loadingDialog;

    public FlybirdLocalViewActivityAdapter(Activity activity, int bizId) {
        this.activity = activity;
        this.bizId = bizId;
        this.proxy = new MspSettingsActivityProxy(activity, bizId);
        DeductListInfo.setCallback(new DeductRefreshCallback(this));
    }

    public MspSettingsActivityProxy getProxy() {
        return proxy;
    }

    /** Shows the frame on its page, opening that page first when another one shows. */
    public void showFrame(final FlybirdWindowFrame frame) {
        handler.post(new Runnable() {
            public void run() {
                if (currentPage == null || !TextUtils.equals(currentPage.getPageKey(), frame.getPageKey()))
                    switchToPage(frame.getPageKey());
            }
        });
        handler.post(new ShowFrameRunnable(this, frame));
    }

    /** Shows the window's dialog; buttons holds FlybirdDialogButtons. */
    public void showDialog(String title, String message, List buttons) {
        handler.post(new ShowDialogRunnable(this, buttons, title, message));
    }

    public void openNoPwdPasswordPage() {
        handler.post(new OpenNoPwdPasswordRunnable(this));
    }

    /** The password was not taken: the password page clears it for another try. */
    public void refreshNoPwdPasswordPage() {
        if (currentPage instanceof FlybirdLocalViewNoPwdPasswordPage)
            handler.post(new NoPwdPasswordPageRunnable(this));
    }

    /** Closes the dialogs and the activity. */
    public void exit() {
        handler.post(new DismissDialogRunnable(this));
    }

    /** Opens the page of the key over the current one; an unknown key changes nothing. */
    public void switchToPage(String pageKey) {
        FlybirdLocalViewPage page = null;
        if (FlybirdLocalViewSettingMain.PAGE_KEY.equals(pageKey))
            page = new FlybirdLocalViewSettingMain(activity, this);
        else if (FlybirdLocalViewDeductPage.PAGE_KEY.equals(pageKey))
            page = new FlybirdLocalViewDeductPage(activity, this);
        else if (FlybirdLocalViewNoPwdPasswordPage.PAGE_KEY.equals(pageKey))
            page = new FlybirdLocalViewNoPwdPasswordPage(activity, this);
        if (page == null)
            return;
        if (currentPage != null)
            backPages.push(currentPage);
        showPage(page);
    }

    /** Back to the page before; from the first page, the screen closes. */
    public void goBack() {
        if (backPages.isEmpty())
            exit();
        else
            showPage(backPages.pop());
    }

    private void showPage(FlybirdLocalViewPage page) {
        currentPage = page;
        activity.setContentView(page.getView());
    }

    /** Sends the action to the trade's cashier window, loading till its answer; with none open, nothing. */
    public void dispatchAction(FlybirdActionType actionType) {
        FlybirdWindowManager windowManager = FlyBirdTradeUiManager.getInstance().getWindowManager(bizId);
        if (windowManager == null)
            return;
        if (loadingDialog == null) {
            loadingDialog = new Dialog(activity);
            loadingDialog.setContentView(new ProgressBar(activity));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
        windowManager.executeAction(actionType);
    }

    void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        proxy.dismissLoadingDialog();
    }

    void dismissProgressDialog() {
        proxy.dismissProgressDialog();
    }

    /** A button that runs its action (null: only closes); none for an empty text. */
    FlybirdDialogEventDesc createDialogEventDesc(String text, FlybirdActionType action) {
        if (TextUtils.isEmpty(text))
            return null;
        return new FlybirdDialogEventDesc(text, new DialogClickListener(this, action));
    }
}
