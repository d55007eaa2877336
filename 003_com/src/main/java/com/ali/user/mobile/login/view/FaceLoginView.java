/*
 * Shows the face-recognition login screen for the selected history account, on top of the views
 * TrustLoginView inflates. Tapping the face button goes through alertFace2g, whose two listeners
 * lead either to password login or to doFaceLogin, which packs the account, user id, source tags
 * and two fallback dialog listeners into a FaceLoginParam for FaceloginFlowService. The switch
 * link's text, chosen at inflate time, later decides whether SMS or password login follows. The
 * more link offers alternative actions through showListDialog, and other clicks go to the parent.
 */
package com.ali.user.mobile.login.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.user.mobile.common.api.UIConfigManager;
import com.ali.user.mobile.log.LogAgent;
import com.ali.user.mobile.login.FaceloginFlowService;
import com.ali.user.mobile.login.TaobaoSsoLoginBiz;
import com.ali.user.mobile.login.ui.AliUserLoginActivity;
import com.ali.user.mobile.security.ui.R;

import java.util.ArrayList;

public class FaceLoginView extends TrustLoginView {


  protected View mFaceLoginButtonLayout;
  protected TextView mSwitchToPasswordLogin;
  protected TextView mTvMore;


  /**
   * Handed to the face flow service; it just calls doFaceLogin again, restarting the flow with the
   * same account.
   */
  private final DialogInterface.OnClickListener initFaceloginListener = new DialogInterface.OnClickListener() {
    @Override public void onClick(DialogInterface dialog, int which) {
        doFaceLogin();
    }
  };

  private final DialogInterface.OnClickListener passwordLoginListener = new DialogInterface.OnClickListener() {
    @Override public void onClick(DialogInterface dialog, int which) {
      // Checks the activity for null before switching, unlike enterPasswordLogin, and records no
      // click log.
      if(mAttatchActivity != null){
        // password login state
        mAttatchActivity.enterState(1);
        mAttatchActivity.requestPasswordFocus();
      }
    }
  };

  public FaceLoginView(AliUserLoginActivity activity) {
    super(activity);
    // Logged in the constructor, so each new instance counts as one page open.
    LogAgent.logOpenPage("UC-RLSB-150901-01","faceshow",null,null,null);
  }

  /**
   * Logs the click, then switches to password state and focuses the password field; assumes
   * mAttatchActivity is set.
   */
  final void enterPasswordLogin(){
    LogAgent.logClick("UC-RLSB-150901-03","faceclickpwlogin",null,null,null);
    mAttatchActivity.enterState(1);
    mAttatchActivity.requestPasswordFocus();
  }

  final void doFaceLogin(){
    FaceloginFlowService.FaceLoginParam faceLoginParam = new FaceloginFlowService.FaceLoginParam();
    faceLoginParam.activity = mAttatchActivity;
    // Reads mCurrentSelectedHistory without a null check, so an account must be selected before
    // face login starts.
    faceLoginParam.account = mCurrentSelectedHistory.loginAccount;
    faceLoginParam.userId = mCurrentSelectedHistory.userId;
    // Source and monitor tag carry the same value.
    faceLoginParam.source = "BIS_FACERECOMMEND_PAGE_FACELOGIN";
    faceLoginParam.monitorTag = "BIS_FACERECOMMEND_PAGE_FACELOGIN";
    faceLoginParam.passwordLoginListener = passwordLoginListener;
    faceLoginParam.initFaceloginListener = initFaceloginListener;
    FaceloginFlowService.getInstance().doInitFaceLogin(faceLoginParam);
  }

  @Override
  protected void doInflate(Context context) {
    super.doInflate(context);

    // With attachToRoot true the returned view is this view itself, so the lookups search the
    // whole hierarchy, parent-inflated views included.
    View v = LayoutInflater.from(context).inflate(R.layout.layout_face_login, this, true);
    mFaceLoginButtonLayout = v.findViewById(R.id.faceLoginButtonLayout);
    mSwitchToPasswordLogin = (TextView) v.findViewById(R.id.switchToPasswordLogin);
    mTvMore = (TextView) v.findViewById(R.id.more);

    mFaceLoginButtonLayout.setOnClickListener(this);
    mSwitchToPasswordLogin.setOnClickListener(this);
    // The label picked here is read back in onClick: the sms_login text means SMS login follows,
    // any other text means password login.
    if(mCurrentSelectedHistory !=null && mCurrentSelectedHistory.isNoQueryPwdUser() ){
      mSwitchToPasswordLogin.setText(mAttatchActivity.getString(R.string.sms_login));
    }else{
      mSwitchToPasswordLogin.setText(mAttatchActivity.getString(R.string.password_login));
    }
    mTvMore.setOnClickListener(this);
  }

  @Override
  public String myName() {
    return"fromfacelogin";
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.faceLoginButtonLayout) {
      // The first listener falls back to password login; the second logs the face-in click and
      // starts face login.
      alertFace2g(new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          enterPasswordLogin();
        }
      }, new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          LogAgent.logClick("UC-RLSB-150901-02","facein",null,null,null);
          doFaceLogin();
        }
      });

    } else if(v.getId() == R.id.switchToPasswordLogin){
      // Comparing the shown text with the sms_login string makes the label set in doInflate the
      // only record of which fallback applies.
      if(mSwitchToPasswordLogin.getText().toString().equals(mAttatchActivity.getString(R.string.sms_login))){
        // SMS login state
        mAttatchActivity.enterState(0);
      }else{
        enterPasswordLogin();
      }
    } else if (v.getId() == R.id.more) {
      LogAgent.writeFaceLog("UC-RLSB-150901-10","onFaceMore",null,null, "clicked");
      ArrayList<String> actions = new ArrayList<String>();
      // Taobao authorisation is offered first and only when TaobaoSsoLoginBiz reports support; the
      // other three entries are always added, giving three or four items.
      if(TaobaoSsoLoginBiz.isSupportTBAuth(mApplicationContext)){
        actions.add(mAttatchActivity.getString(R.string.taobao_auth_login));
      }
      actions.add(mAttatchActivity.getString(R.string.loginAnother));
      actions.add(mAttatchActivity.getString(R.string.registNew));
      actions.add(mAttatchActivity.getString(R.string.loginProblems));
      showListDialog(actions);
    } else {
      super.onClick(v);
    }
  }
  @Override protected void uiCustomize() {
    super.uiCustomize();
    int color = UIConfigManager.getCommonTextColor();
    // Integer.MAX_VALUE is treated as no configured colour, and any other value recolours both
    // links; the views must already exist from doInflate.
    if(color != Integer.MAX_VALUE){
      mSwitchToPasswordLogin.setTextColor(color);
      mTvMore.setTextColor(color);
    }
  }
}
