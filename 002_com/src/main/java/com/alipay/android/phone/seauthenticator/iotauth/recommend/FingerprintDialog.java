package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alipay.android.phone.seauthenticator.iotauth.R;

import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.auth.IAuthenticator;

public class FingerprintDialog
{
  /** What the dialog verifies the fingerprint for; OPEN hides the password button. */
  public enum VertifyEnum {
    OPEN
  }

  private FingerprintDialog.VertifyEnum verifyType;
  private Button cancelButton;
  private ImageView iconView;
  private Button pwdButton;
  TextView tipsView;
  private Dialog dialog;
  boolean dismissed;
  private String tag;
  IAuthenticator authenticator;
  private View dividerView;

  public FingerprintDialog()  {
    this.dismissed = false;
    this.tag = "RecommendActivity";
    this.verifyType = FingerprintDialog.VertifyEnum.OPEN;
  }

  public FingerprintDialog(FingerprintDialog.VertifyEnum verifyType) {
    this();
    this.verifyType = verifyType;
  }



  final Dialog createDialog(Activity activity, String tips, IAuthenticator auth) {
    if (activity == null) {
      return null;
    }
    this.dismissed = false;
    this.dialog = new Dialog(activity);
    try {
      LayoutInflater inflater = LayoutInflater.from(activity);
      LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.flybird_hdpay_dialog_layout, null);
      layout.requestFocus();
      layout.requestFocusFromTouch();
      this.tipsView = ((TextView)layout.findViewById(R.id.alipay_msp_hd_dialog_tips));
      this.iconView = ((ImageView)layout.findViewById(R.id.alipay_msp_hd_dialog_icon));
      this.dividerView = layout.findViewById(R.id.alipay_msp_hd_dialog_divider);

      this.cancelButton = ((Button)layout.findViewById(R.id.alipay_msp_hd_dialog_cancel));
      this.cancelButton.setOnClickListener(new CancelClickListener(this,auth,activity));

      this.pwdButton = ((Button)layout.findViewById(R.id.alipay_msp_hd_dialog_pwd));
      this.pwdButton.setOnClickListener(new DialogClickListener(this));

      this.iconView.setBackgroundResource(R.drawable.mini_finger);
      if (this.verifyType == FingerprintDialog.VertifyEnum.OPEN) {
        this.pwdButton.setVisibility(View.GONE);
        this.dividerView.setVisibility(View.GONE);
      } else {
        this.pwdButton.setVisibility(View.VISIBLE);
        this.dividerView.setVisibility(View.VISIBLE);
      }
      if (TextUtils.isEmpty(tips)) {
        this.tipsView.setText("请验证指纹以开通指纹支付");
      } else {
        this.tipsView.setText(tips);
      }
      this.dialog.requestWindowFeature(1);
      this.dialog.setContentView(layout);
      this.dialog.setCancelable(false);
      this.dialog.setOnDismissListener(new EmptyDismissListener(this));

      this.dialog.setOnCancelListener(new EmptyCancelListener(this));

      this.dialog.show();
    } catch (Exception e) {
      AuthenticatorLOG.fpInfo(this.tag + e.toString());
    }
    return this.dialog;
  }

  public final void dismiss()  {
    this.dismissed = true;
    if (this.dialog != null)
      this.dialog.dismiss();
  }

  public final void showTips(String tips, int type)  {
    if ((this.tipsView == null) || (TextUtils.isEmpty(tips)))
      return;
    TextView textView = this.tipsView;
    long delay = 0L;
    Runnable updateTask = new TextUpdateRunnable(this, tips, type);
    textView.postDelayed(updateTask, delay);
  }
}
