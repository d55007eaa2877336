package com.alipay.mobile.nebula.provider;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Shows a pop-up list of items for the H5 container and reports which one is clicked.
 */
public interface H5ListPopDialogProvider {

    /** Told the index of the clicked item. */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    void createDialog(Activity activity, ArrayList<String> items);

    void setOnItemClickListener(OnItemClickListener listener);

    void showDialog();

    void disMissDialog();
}
