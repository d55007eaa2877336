/*
 * Base activity that pairs each screen with a presenter. The subclass supplies the presenter
 * through createPresenter, which may return null. The presenter is attached to this view before
 * the base onCreate runs and is detached before the base onDestroy runs.
 */
package com.alipay.mobile.group.view.activity;

import android.os.Bundle;

import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.group.proguard.presenter.BasePresenter2;
import com.alipay.mobile.group.proguard.f.GroupBaseView;

public abstract class GroupBaseActivity extends BaseActivity implements GroupBaseView {

	protected BasePresenter2 presenter; //页面的Presenter
	
	protected abstract BasePresenter2 createPresenter(); //初始化presenter
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		// The presenter is created and given its view before super.onCreate, so it already exists
		// for any code that the base onCreate triggers.
		presenter = createPresenter();
		if(presenter != null)
			presenter.setView(this);
	   super.onCreate(savedInstanceState);
    }

	@Override
    protected void onDestroy() {
		// Detaching first keeps the presenter from calling back into an activity that is being
		// torn down.
		if(presenter != null){
			presenter.detachView();
		}
		super.onDestroy();
	}
	
	
}
