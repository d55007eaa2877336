/*
 * Groups a table view and its header view into one holder object.
 */
package com.alipay.mobile.beehive.cityselect.ui;

import android.view.View;

import com.alipay.mobile.commonui.widget.APTableView;

final class CityListItemHolder {

    APTableView tableView;
    View headerView;
}
