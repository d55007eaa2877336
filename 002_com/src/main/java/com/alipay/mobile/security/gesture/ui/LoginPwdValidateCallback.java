package com.alipay.mobile.security.gesture.ui;

import android.widget.Toast;

import com.alipay.mobile.framework.service.ext.security.AccountCallBack;
import com.alipay.mobile.framework.service.ext.security.bean.ResultBean;
import com.alipay.mobile.gesturebiz.R;

final class LoginPwdValidateCallback implements AccountCallBack {
    final BaseGestureActivity activity;
    final boolean isOpenBtnClick;

    LoginPwdValidateCallback(BaseGestureActivity baseGestureActivity, boolean isOpenBtnClick) {
        this.activity = baseGestureActivity;
        this.isOpenBtnClick = isOpenBtnClick;
    }

    @Override
    public final void loginPwdValidateCallBack(ResultBean resultBean) {
        this.activity.dismissProgressDialog();
        if (this.activity.isFinishing()) {
            return;
        }
        // No result counts as a network error, and the toggle goes back to its state before the
        // tap. Only a successful result passes.
        if (resultBean == null) {
            this.activity.setToggleButtonStatus(!this.isOpenBtnClick);
            this.activity.toast(this.activity.getResources().getString(R.string.gesture_networkerror), Toast.LENGTH_SHORT);
        } else if (resultBean.isSuccess()) {
            this.activity.onValidateSuccess(this.isOpenBtnClick, false);
        } else {
            this.activity.onValidateLoginPwdFail(resultBean, this.isOpenBtnClick);
        }
    }

    @Override
    public final void cleanAccountCallBack(ResultBean resultBean) {
    }
}
