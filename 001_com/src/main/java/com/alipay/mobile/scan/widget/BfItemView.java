/*
 * Bottom tab item that inflates an icon, a name label and a badge image, then restyles them each
 * time setSelected is called. The TabConfig constructor copies the tab's name, colors, icon URLs
 * and AR business type, and decides once whether the badge is shown. setSelected does all the
 * drawing: it clears the text and badge on first selection, fills in a default name, and picks the
 * icon URL, color and fallback drawable from the tab type and the selected state. A view built
 * only with the AttributeSet constructor has a null tabType, so setSelected must not be called on
 * it.
 */
package com.alipay.mobile.scan.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.scan.util.ImageLoaderHolder;
import com.alipay.phone.scancode.d.TabConfig;
import com.alipay.phone.scancode.c.DrawableRes;
import com.alipay.phone.scancode.c.ScanIdRes;
import com.alipay.phone.scancode.c.ScanLayoutRes;
import com.alipay.phone.scancode.c.ScanStringRes;

/**
 * 底部tab view
 */
public class BfItemView extends LinearLayout {
    //是否显示浮标
    private boolean informVisible;
    private String name;// name
    public String text;// 内部文案
    private int normalColor;// color
    private int selectedColor;// 选中color
    private String normalIcon;// icon
    private String selectedIcon;// 选中icon
    private String arBizType;// arBizType
    /**
     * Compared against "0" in setSelected, where "0" means scan mode and any other value means AR
     * mode; it must be non-null before setSelected runs.
     */
    private String tabType;// tabType 0：扫一扫模式，否则ar模式

    private ImageView informImage;
    private ImageView controlImage;
    private TextView controlNameText;

    public BfItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(ScanLayoutRes.bf_item_view, this, true);
        informImage = (ImageView) findViewById(ScanIdRes.inform_text_img);
        controlImage = (ImageView) findViewById(ScanIdRes.control_img);
        controlNameText = (TextView) findViewById(ScanIdRes.control_name_text);
    }

    public BfItemView(Context context, TabConfig tabConfig, String tabType) {
        this(context, (AttributeSet)null);
        name = tabConfig.name;
        normalColor = tabConfig.normalColor;
        selectedColor = tabConfig.selectedColor;
        normalIcon = tabConfig.normalIcon;
        selectedIcon = tabConfig.selectedIcon;
        text = tabConfig.text;
        this.tabType = tabType;
        arBizType = tabConfig.arBizType;
        // The badge shows only when the tab has no text and the config asks for it; e.g. text ""
        // with showInform true gives true, while text "New" gives false whatever showInform is.
        informVisible = TextUtils.isEmpty(tabConfig.text) && tabConfig.showInform;

    }

    public String getArBizType() {
        return arBizType;
    }

    public String getTabType() {
        return tabType;
    }

    @Override
    public void setSelected(boolean selected) {
        // The first selection clears the text and hides the badge for good; deselecting later does
        // not restore either, since nothing here sets them again.
        if (selected && !TextUtils.isEmpty(this.text)) {
            text = null;
        }
        if (selected && this.informVisible) {
            this.informVisible = false;
        }
        // INVISIBLE rather than GONE keeps the badge's space, so the item's layout size is the
        // same either way.
        if (this.informVisible) {
            this.informImage.setVisibility(View.VISIBLE);
        } else {
            this.informImage.setVisibility(View.INVISIBLE);
        }
        // An empty configured name is replaced by a localized default chosen by tab type and
        // stored in name, so this lookup happens only once.
        if (TextUtils.isEmpty(name)) {
            if (tabType.equalsIgnoreCase("0")) {
                this.name = getResources().getString(ScanStringRes.scan_ma);
            } else {
                this.name = getResources().getString(ScanStringRes.scan_ar);
            }
        }

        controlNameText.setText(this.name);

        // Starts from the unselected values; e.g. tabType "0" unselected keeps normalIcon,
        // normalColor and ctrl_scan_norm, while tabType "1" selected switches to selectedIcon,
        // selectedColor and ctrl_ar_icon.
        String url = normalIcon;
        int color = normalColor;
        int resId = DrawableRes.ctrl_scan_norm;
        if (tabType.equals("0")) {
            if (selected) {
                url = selectedIcon;
                color = selectedColor;
                resId = DrawableRes.ctrl_scan_icon;
            }

        } else {
            if (selected) {
                url = selectedIcon;
                color = selectedColor;
                resId = DrawableRes.ctrl_ar_icon;
            } else {
                resId = DrawableRes.ctrl_ar_norm;
            }
        }
        // Hands the chosen URL to the shared image loader together with the local drawable for
        // this tab type and state.
        ImageLoaderHolder.getInstance().load(controlImage, url, getResources().getDrawable(resId));
        controlNameText.setTextColor(color);
    }
}
