/*
 * Binds SignaturePageActivity's three views through AndroidAnnotations and reroutes its hooks onto
 * threads: loadSignatureFromNet and saveSignature run as tasks on BackgroundExecutor, while
 * dismissProgress, setSignatureText, showProgress and showToast post runnables to the UI thread
 * with no delay. The static callSuper helpers let code outside the instance reach the base
 * implementations, since calling the overridden method again would only dispatch once more. Views
 * are bound in onViewChanged, fired by setContentView, before initViews runs.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.socialcontactsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignaturePageActivity_ extends SignaturePageActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  @Override
  public final void dismissProgress()
  {
    UiThreadExecutor.runTask("", new SignatureRefreshRunnable(this), 0L);
  }

  @Override
  public final void loadSignatureFromNet()
  {
    BackgroundExecutor.execute(new SignatureClearTask(this, "", ""));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // The notifier is swapped in only around super.onCreate so the registration lands on this
    // instance's notifier, then the previous one is restored.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    setContentView(R.layout.signature_activity);
  }

  public final void onViewChanged(HasViews paramHasViews)
  {
    this.numText = ((APTextView)paramHasViews.internalFindViewById(R.id.signature_edit_num));
    this.editText = ((APEditText)paramHasViews.internalFindViewById(R.id.signature_edit));
    this.titleBar = ((APTitleBar)paramHasViews.internalFindViewById(R.id.signature_title_bar));
    // initViews needs numText, editText and titleBar set, so it runs only after binding.
    initViews();
  }

  @Override
  public final void saveSignature(String content)
  {
    // The base saveSignature waits for the RPC result, so it is sent to a background executor and
    // its UI updates come back through the overridden UI-thread hooks.
    BackgroundExecutor.execute(new SignatureArgTask(this, "", "", content));
  }

  @Override
  public final void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.notifier.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view)
  {
    super.setContentView(view);
    this.notifier.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.notifier.notifyViewChanged(this);
  }

  @Override
  public final void setSignatureText(String signature)
  {
    // The base loadSignatureFromNet calls this, and that method is sent to a background executor,
    // so the text update is posted to the UI thread.
    UiThreadExecutor.runTask("", new SignatureContentRunnable(this, signature), 0L);
  }

  @Override
  public final void showProgress()
  {
    UiThreadExecutor.runTask("", new SignatureUpdateRunnable(this), 0L);
  }

  @Override
  public final void showToast(String msg)
  {
    UiThreadExecutor.runTask("", new SignatureSaveRunnable(this, msg), 0L);
  }

    /**
     * Static entry to the base dismissProgress, bypassing the UI-thread override.
     */
    static void callSuperDismissProgress(SignaturePageActivity_ activity) {
        activity.superDismissProgress();
    }

    private void superDismissProgress() {
        super.dismissProgress();
    }

    /**
     * Static entry to the base network load, bypassing the override that would queue the task
     * again.
     */
    static void callSuperLoadSignatureFromNet(SignaturePageActivity_ activity) {
        activity.superLoadSignatureFromNet();
    }

    private void superLoadSignatureFromNet() {
        super.loadSignatureFromNet();
    }

    static void callSuperSaveSignature(SignaturePageActivity_ activity, String content) {
        activity.superSaveSignature(content);
    }

    private void superSaveSignature(String content) {
        super.saveSignature(content);
    }

    /**
     * Static entry to the base setSignatureText; calling setSignatureText directly would post
     * another runnable.
     */
    static void callSuperSetSignatureText(SignaturePageActivity_ activity, String signature) {
        activity.superSetSignatureText(signature);
    }

    private void superSetSignatureText(String signature) {
        super.setSignatureText(signature);
    }

    static void callSuperShowProgress(SignaturePageActivity_ activity) {
        activity.superShowProgress();
    }

    private void superShowProgress() {
        super.showProgress();
    }

    static void callSuperShowToast(SignaturePageActivity_ activity, String msg) {
        activity.superShowToast(msg);
    }

    private void superShowToast(String msg) {
        super.showToast(msg);
    }

    /**
     * Unchecked cast: a layout id bound to a different view type fails with ClassCastException
     * where the result is assigned.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
