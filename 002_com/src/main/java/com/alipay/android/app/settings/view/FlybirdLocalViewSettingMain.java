package com.alipay.android.app.settings.view;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.app.flybird.ui.data.FlybirdWindowFrame;
import com.alipay.android.app.json.JSONObject;

/**
 * The pay settings' main page: the no-password switch and the way to the deduct (auto-pay)
 * agreements. Opening no-password payment asks for the pay password first; closing it is sent
 * to the server, whose next frame tells the switch's state.
 */
public class FlybirdLocalViewSettingMain extends FlybirdLocalViewPage {
    public static final String PAGE_KEY = "setting-main";

    long lastClickTime;
    CheckBox switchBox;
    boolean switchChecked;

    public FlybirdLocalViewSettingMain(Activity activity, PageCallback pageCallback) {
        super(activity, pageCallback);
    }

    public String getPageKey() {
        return PAGE_KEY;
    }

    View createView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        switchBox = new CheckBox(activity);
        switchBox.setText("No-password payment");
        switchBox.setChecked(switchChecked);
        switchBox.setOnTouchListener(new CheckBoxTouchListener(this));
        root.addView(switchBox);
        TextView deduct = new TextView(activity);
        deduct.setText("Auto-pay agreements");
        deduct.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pageCallback.switchToPage(FlybirdLocalViewDeductPage.PAGE_KEY);
            }
        });
        root.addView(deduct);
        return root;
    }

    public void updateFrame(FlybirdWindowFrame frame) {
        switchChecked = frame.getData().optBoolean("nopwdOpen");
        if (switchBox != null)
            switchBox.setChecked(switchChecked);
    }

    void onSwitchClicked() {
        if (!switchChecked) {
            switchBox.setChecked(false);
            pageCallback.switchToPage(FlybirdLocalViewNoPwdPasswordPage.PAGE_KEY);
        } else {
            dispatchAction(createAction("/setting/nopwd", new JSONObject().put("open", false)));
        }
    }
}
