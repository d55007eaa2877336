package com.alipay.mobile.security.bio.workspace;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.alipay.mobile.security.bio.service.BioServiceManager;

/**
 * A screen of a biometric app, shown inside a BioFragmentContainer, whose service manager it
 * takes when attached.
 */
public class BioFragment extends Fragment {
    protected BioServiceManager mBioServiceManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BioFragmentContainer) {
            mBioServiceManager = ((BioFragmentContainer) activity).mBioServiceManager;
        }
        if (mBioServiceManager == null) {
            mBioServiceManager = BioServiceManager.getCurrentInstance();
        }
    }

    /**
     * Replaces this fragment with the next one in the hosting container.
     */
    public void forward(BioFragment to) {
        Activity activity = getActivity();
        if (activity instanceof BioFragmentContainer) {
            ((BioFragmentContainer) activity).forward(this, to);
        }
    }
}
