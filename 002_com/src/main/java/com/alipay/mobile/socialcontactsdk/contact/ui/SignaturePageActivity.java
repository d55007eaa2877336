/*
 * Edits the user's signature with a 30-character counter and a save button in the title bar.
 * initViews shows the cached signature, sets up the save button disabled, asks for the network
 * copy, then attaches itself as text watcher; the button turns on once the text differs from the
 * last loaded signature. saveSignature sends the text over RPC and, on result code 100, stores it
 * in the contact service and closes the page. The protected hooks can be overridden to move
 * network calls and view updates onto other threads.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobilerelation.biz.shared.req.SetSignatureReq;
import com.alipay.mobilerelation.biz.shared.rpc.AlipaySocilaInfoService;
import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

public class SignaturePageActivity extends BaseActivity
  implements TextWatcher
{
  protected APEditText editText;
  protected APTextView numText;
  /**
   * Last signature loaded from cache or network; volatile because the subclass runs
   * loadSignatureFromNet on a background executor while the UI thread reads it.
   */
  private volatile String signature;
  protected APTitleBar titleBar;

  public void afterTextChanged(Editable s)
  {
    if (s != null)
    {
      // The button is only enabled here; nothing in this class disables it after initViews, even
      // if the text is edited back.
      if (!TextUtils.equals(this.signature, s))
        this.titleBar.getGenericButton().setEnabled(true);
      // Remaining count, e.g. 12 characters typed shows 18.
      this.numText.setText(30 - s.length() + "");
    }
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  protected void dismissProgress()
  {
    dismissProgressDialog();
  }

  protected final void initViews()
  {
    SocialSdkContactService localSocialSdkContactService = (SocialSdkContactService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
    this.signature = localSocialSdkContactService.getSignature();
    setSignatureText(this.signature);
    this.titleBar.setGenericButtonText(getString(R.string.save));
    this.titleBar.setGenericButtonVisiable(true);
    this.titleBar.setGenericButtonListener(new SignatureSubmitClickListener(this));
    this.titleBar.getGenericButton().setEnabled(false);
    loadSignatureFromNet();
    // Attached only after the first fill of the field and after the save button is set up
    // disabled.
    this.editText.addTextChangedListener(this);
    this.editText.requestFocus();
  }

  protected void loadSignatureFromNet()
  {
    SocialSdkContactService localSocialSdkContactService = (SocialSdkContactService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
    this.signature = localSocialSdkContactService.getSignatureNet();
    if (!TextUtils.isEmpty(this.signature))
      setSignatureText(this.signature);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    KeyBoardUtil.showKeyBoard(this, this.editText);
  }

  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  protected void saveSignature(String content)
  {
    AlipaySocilaInfoService alipaySocilaInfoService = ((RpcService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(AlipaySocilaInfoService.class);
    SetSignatureReq req = new SetSignatureReq();
    req.signature = content;
    try
    {
      BaseResult result = alipaySocilaInfoService.setSignature(req);
      dismissProgress();
      // A null result dismisses progress but leaves the page open with no message.
      if (result == null)
        return;
      // Only code 100 counts as success; any other code shows the server's description.
      if (result.resultCode != 100)
      {
        showToast(result.resultDesc);
        return;
      }
      ((SocialSdkContactService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName())).setSignature(content);
      finish();
    }
    catch (RpcException localRpcException)
    {
      // Progress is dismissed before the exception is rethrown so the dialog does not stay up.
      dismissProgress();
      throw localRpcException;
    }
  }

  void setSignatureText(String signature)
  {
    if (signature == null)
      return;
    // Counter and text are set together; e.g. a 25-character signature shows 5.
    this.numText.setText(30 - signature.length() + "");
    this.editText.setText(signature);
    CharSequence content = this.editText.getText();
    this.editText.requestFocus();
    // The cursor goes to the end of the filled text so typing appends.
    if (!TextUtils.isEmpty(content))
      this.editText.setSelection(content.length());
  }

  protected void showProgress()
  {
    showProgressDialog("", true, null);
  }

  protected void showToast(String msg)
  {
    toast(msg, 0);
  }
}
