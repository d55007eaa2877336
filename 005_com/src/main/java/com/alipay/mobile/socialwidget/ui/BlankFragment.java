/*
 * An empty fragment that asks to run a contacts-permission background task the first time it
 * resumes; the subclass BlankFragment_ checks or requests READ_CONTACTS before that task runs.
 */
package com.alipay.mobile.socialwidget.ui;

import android.support.v4.app.Fragment;

import com.alipay.android.phone.androidannotations.annotations.AlipayNeedPermissions;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * A simple {@link Fragment} subclass.
 *
 */
@EFragment(resName="fragment_empt_view")
public class BlankFragment extends Fragment {
	
	private boolean permissionRequested;
    
    @AlipayNeedPermissions(permission = "android.permission.READ_CONTACTS")
    void getReadContactsPermission() {
    	BackgroundExecutor.execute(new ContactsPermissionTask(this));
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	// The flag stops later resumes, such as returning from the permission dialog, from asking
    	// again.
    	if (!permissionRequested) {
    		permissionRequested = true;
    		getReadContactsPermission();
    	}
    }
}
