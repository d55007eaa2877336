package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * The result page of the older search screen: a list that the screen puts into R.id.fragment.
 */
public class ResultFragment extends SearchFragment {
    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.listView = new ListView(getActivity());
        return this.listView;
    }

    @Override
    public void release() {
        if (this.listView != null) {
            this.listView.setAdapter(null);
            this.listView = null;
        }
    }
}
