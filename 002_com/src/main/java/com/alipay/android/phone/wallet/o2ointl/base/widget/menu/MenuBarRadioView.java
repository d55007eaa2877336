/*
 * A menu bar entry that shows a name beside a check icon, used for the on/off entries. The icon's
 * state is the only record of whether the entry is checked: invert, isChecked and setChecked all
 * read or write it. MenuBarView calls invert when the entry is tapped.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.mobile.antui.common.AUCheckIcon;

public class MenuBarRadioView extends FrameLayout{

    private TextView nameView;
    private AUCheckIcon checkIcon;
    private LinearLayout checkArea;

    public MenuBarRadioView(Context context) {
        super(context);

        initView(context);
    }

    public MenuBarRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public MenuBarRadioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.menu_bar_check_view, this, true);
        nameView = (TextView) findViewById(R.id.check_name);
        nameView.setTextColor(MenuBarItemView.NORMAL_COLOR);
        checkIcon = (AUCheckIcon) findViewById(R.id.check_icon);
        checkArea = (LinearLayout) findViewById(R.id.check_area);
        // A non-clickable icon does not consume touches, so taps on it reach the click listener
        // set on this whole view.
        checkIcon.setClickable(false);
    }

    public LinearLayout getCheckArea(){
        return checkArea;
    }

    /**
     * Flips the icon and returns the new state, which is true when the icon was unchecked and is
     * now checked.
     */
    public boolean invert() {
        boolean newChecked = false;
        // icon state 1 means checked
        if (checkIcon.getIconState() == 1) {
            checkIcon.setChecked(false);

        } else{
            checkIcon.setChecked(true);
            newChecked = true;
        }
        return newChecked;
    }

    public boolean isChecked(){
        return checkIcon.getIconState() == 1;
    }

    public void setChecked(boolean checked){
        checkIcon.setChecked(checked);
    }

    /**
     * Unlike MenuBarItemView.setName, this does not request a new layout itself.
     */
    public void setName(String name) {
        nameView.setText(name);
    }

}
