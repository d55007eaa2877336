/*
 * Shows one guide page whose layout id comes from newInstance or, after recreation, from the saved
 * state under id. onCreateView inflates that layout, wires the enter button on the guide_qianbao
 * page and keeps the page image. destoryView can then drop that image's background drawable.
 */
package com.alipay.android.launcher.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.android.tablauncher.R;
import com.alipay.mobile.antui.basic.AUImageView;

public class StartGuideFragment extends Fragment implements StartAlipayCommon{
    private OnClickListener startListener;
    private OnClickListener cancelListener;
    private ImageView       image;
    private int             layoutId = 0;
    private View            view     = null;

    public static StartGuideFragment newInstance(int id, OnClickListener startListener,
                                                 OnClickListener cancelListener) {
        StartGuideFragment fragmentFirst = new StartGuideFragment();
        fragmentFirst.startListener = startListener;
        fragmentFirst.cancelListener = cancelListener;
        fragmentFirst.layoutId = id;
        return fragmentFirst;
    }

    /**
     * Called from StartGuideFragmentAdapter.destroy when the activity is destroyed; it does
     * nothing if no view was created or the layout has no matched image.
     */
    public void destoryView() {
        if (image != null) {
            image.setBackgroundDrawable(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id saved by onSaveInstanceState wins over the field, which is 0 when the
        // fragment was rebuilt without newInstance.
        if (savedInstanceState != null && savedInstanceState.containsKey("id")) {
            layoutId = savedInstanceState.getInt("id");
        }
        // With no layout to show, the guide is closed and an empty placeholder view is returned.
        if (layoutId == 0) {
            getActivity().finish();
            return new View(getActivity());
        }

        try {
           view = inflater.inflate(layoutId, null);
        } catch (Throwable t) {
            getActivity().finish();
            return null;
        }

        if (layoutId == R.layout.guide_qianbao) {
            AUImageView button1 = (AUImageView) view
                    .findViewById(R.id.enterAlipayButton);
            // A page the fragment manager restored was built without newInstance: it takes the
            // activity's listener.
            if (startListener == null) {
                // The host must be StartGuideActivity for this cast to succeed.
                startListener = ((StartGuideActivity) getActivity()).startListener;
            }
            button1.setOnClickListener(startListener);
            image = (ImageView) view.findViewById(R.id.fragment_view5);
        } else if (layoutId == R.layout.guide_1) {
            image = (ImageView) view.findViewById(R.id.fragment_view1);
        } else if (layoutId == R.layout.guide_2) {
            image = (ImageView) view.findViewById(R.id.fragment_view2);
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("id", layoutId);
    }
}
