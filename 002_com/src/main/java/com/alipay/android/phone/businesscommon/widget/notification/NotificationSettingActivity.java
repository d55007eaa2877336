/*
 * Runs the settings screen for the notification bar widget. onCreate inflates the layout, wires
 * the title bar help button and fills a fixed three-row shortcut list whose click handler maps row
 * positions to actions. It also sets up an on/off switch whose state comes from the "on" flag in
 * the "notification_flag" preferences. When the widget is not supported, the switch is disabled
 * and gets no listener; otherwise NotificationSwitchCheckedListener saves changes and updates the
 * status text. onResume and onPause bracket the page view for tracking under the same spm id.
 */
package com.alipay.android.phone.businesscommon.widget.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.antui.tablelist.AUSwitchListItem;
import com.alipay.mobile.base.notification.widget.NotificationWidgetUtils;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.monitor.track.TrackIntegrator;

import java.util.ArrayList;
import java.util.List;

public class NotificationSettingActivity extends BaseActivity     {

    /**
     * This field is public because NotificationSwitchCheckedListener assigns it when the switch is
     * turned off; it stays null until then.
     */
    public NotificationManager notificationManager;
    private NotificationAdapter adapter;
    private APListView listView;
    private List items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_setting);

        AUSwitchListItem notification_switch = (AUSwitchListItem) findViewById(R.id.notification_switch);
        listView = ((APListView) findViewById(R.id.notification_list));
        TextView notification_text = (TextView) findViewById(R.id.notification_text);
        AUTitleBar auTitleBar = (AUTitleBar) findViewById(R.id.title_bar);
        AURelativeLayout moreItem = auTitleBar.getRightButton();
        moreItem.setContentDescription(NotificationSettingActivity.this.getString(R.string.notification_setting_help));
        moreItem.setOnClickListener(new NotificationHelpClickListener(this));
        // Row order matters: NotificationShortcutActionHandler switches on position, so index 0
        // must stay scan, 1 pay and 2 collect. Reordering these inserts changes which action each
        // row fires.
        items = new ArrayList();
        NotificationItem item1 = new NotificationItem();
        item1.name = getResources().getString(R.string.shortcut_scan_name);
        item1.resId = R.drawable.scan;
        item1.listItemType = 17;
        items.add(0, item1);



        NotificationItem item3 = new NotificationItem();
        item3.name = getResources().getString(R.string.shortcut_pay_name);
        item3.resId = R.drawable.pay;
        item3.listItemType = 19;
        items.add(1, item3);

        NotificationItem item4 = new NotificationItem();
        item4.name = getResources().getString(R.string.shortcut_collect_name);
        item4.resId = R.drawable.collect;
        item4.listItemType = 18;
        items.add(2, item4);

        // In onCreate the field is still null, so the first branch runs. It builds the adapter and
        // attaches the shortcut handler before setting the adapter on the list, so the handler is
        // in place before the first click.
        if (adapter == null) {
            adapter = new NotificationAdapter (this,items);
            adapter.shortcutListener = new NotificationShortcutActionHandler(this);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }


        notification_switch.setType(16);
        notification_switch.setLeftText(getResources().getString(R.string.switch_title));
        if (!NotificationWidgetUtils.shouldShowWidget()) {
            notification_switch.setSwitchEnabled(false);
            notification_text.setText(getResources().getString(R.string.notification_not_support));
        } else {

            SharedPreferences notificationWidget = getSharedPreferences("notification_flag", Context.MODE_PRIVATE);
            // The switch defaults to off when the preference file or key is absent.
            final boolean isOpen = notificationWidget != null ? notificationWidget.getBoolean("on", false) : false;
            if (isOpen) {
                notification_switch.setSwitchEnabled(true);
                notification_switch.setSwitchStatus(true);
                notification_text.setText(getResources().getString(R.string.notification_allow));
            } else {
                notification_switch.setSwitchEnabled(true);
                notification_switch.setSwitchStatus(false);
                notification_text.setText(getResources().getString(R.string.notification_disallow));
            }
            // The listener is not yet registered when the initial switch status is set above.
            notification_switch.setOnSwitchListener(new NotificationSwitchCheckedListener(this, notificationWidget, notification_text));
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page record that onResume started for the same spm id, tagging it with the
        // "Settings" business code.
        TrackIntegrator.getInstance().logPageEndWithSpmId("a160.b2335", this,"Settings",null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackIntegrator.getInstance().logPageStartWithSpmId("a160.b2335", this);
    }

}
