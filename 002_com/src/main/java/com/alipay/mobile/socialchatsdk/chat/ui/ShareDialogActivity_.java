/*
 * Wires the share activity to its views and threads. onCreate installs this class's own notifier,
 * so setContentView with an empty layout triggers onViewChanged. onViewChanged reads the share
 * model, user id and type from the intent, fetches the share callbacks from the chat service and
 * shows a dialog chosen by the model's type. The overrides of shareContent and finishDelayed hand
 * work to task objects. Those tasks call back through the static methods, which run the parent
 * implementations on the executor's thread.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.socialchatsdk.R;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialog;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialogImage;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialogText;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialogWeb;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialogWebSubTitle;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialogWithStar;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareDialogActivity_ extends ShareDialogActivity implements HasViews, OnViewChangedListener {
    /**
     * Holds the listener registered during onCreate; all three setContentView overloads notify it.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override // com.alipay.mobile.socialchatsdk.chat.ui.ShareDialogActivity
    public final void finishDelayed() {
        // Runs ShareDialogFinishingCheckTask on the UI thread with no delay; unless the activity is
        // finishing, it then runs the parent's 500 ms Handler post.
        UiThreadExecutor.runTask("", new ShareDialogFinishingCheckTask(this), 0L);
    }

    @Override // com.alipay.mobile.socialchatsdk.chat.ui.ShareDialogActivity
    public final void shareContent(ShareModel shareModel, String from) {
        // The parent's shareContent uploads synchronously, so it runs here on BackgroundExecutor
        // rather than the calling thread.
        BackgroundExecutor.execute(new ShareDialogBackgroundTask(this, "", "", shareModel, from));
    }

    // Entry points for the task classes, which run the parent's implementations on their threads
    static void finishDelayed(ShareDialogActivity_ activity) {
        activity.superFinishDelayed();
    }

    static void shareContent(ShareDialogActivity_ activity, ShareModel shareModel, String from) {
        activity.superShareContent(shareModel, from);
    }

    /**
     * Static methods cannot call super, so these private instance methods expose the parent
     * implementations to the static entry points.
     */
    private void superFinishDelayed() {
        super.finishDelayed();
    }

    private void superShareContent(ShareModel shareModel, String from) {
        super.shareContent(shareModel, from);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced. This activity is registered on its
        // own notifier, and the old one is restored after super.onCreate, so only this instance's
        // notifier holds the listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call runs after the restore but uses the field's notifier, so it triggers
        // onViewChanged. The empty layout leaves the dialog as the only visible content.
        setContentView(R.layout.layout_empty);
    }

    public final void onViewChanged(HasViews hasViews) {
        // Extras come from the keys "shareContent", "userId" and "userType"; a missing
        // shareContent extra yields null.
        this.shareModel = (ShareModel) getIntent().getSerializableExtra("shareContent");
        this.chatService = (SocialSdkChatService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkChatService.class.getName());
        // Both callbacks are read from the chat service here, after chatService is set on the line
        // above.
        this.selectCallback = this.chatService.getShareSelectCallback();
        this.resultCallback = this.chatService.getShareResultCallback();
        this.userId = getIntent().getStringExtra("userId");
        this.userType = getIntent().getStringExtra("userType");
        // With no model the activity finishes at once and shows nothing; the service, callbacks
        // and user fields are already set by then.
        if (this.shareModel == null) {
            finish();
            return;
        }
        ShareModel shareModel = this.shareModel;
        ShareButtonClickListener onClickListener = new ShareButtonClickListener(this);
        ShareDialog dialog = null;
        // Types 1 to 5 map to the text, image, web, web-with-subtitle and star dialogs; any other
        // type leaves dialog null, so nothing is shown.
        switch (shareModel.getType()) {
            case 1:
                dialog = new ShareDialogText(this, shareModel);
                break;
            case 2:
                dialog = new ShareDialogImage(this, shareModel);
                break;
            case 3:
                dialog = new ShareDialogWeb(this, shareModel);
                break;
            case 4:
                dialog = new ShareDialogWebSubTitle(this, shareModel);
                break;
            case 5:
                dialog = new ShareDialogWithStar(this, shareModel);
                break;
        }
        if (dialog != null) {
            dialog.setOnCancelListener(new ShareDialogCancelListener(this));
            // setOnClickListener is chained into show, so the click listener is attached before
            // the dialog appears.
            dialog.setOnClickListener(onClickListener).show();
        }
    }

    @Override // android.app.Activity
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the content is set, so onViewChanged runs again every time
        // content is replaced.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override // android.app.Activity
    public final void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override // android.app.Activity
    public final void setContentView(View view, LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the caller's expected type decides T and a mismatch fails
        // where the result is used.
        return (T) findViewById(id);
    }
}
