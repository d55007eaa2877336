/*
 * Draws one selectable tab of a control bar: an icon, a label and a small indicator image, styled
 * from a ScanItemConfig. The attribute constructor inflates the item layout into this view and
 * finds its three children. The config constructor chains to it before copying colours, icon URLs
 * and hint settings. setSelected then applies the scan or AR look for the selected or unselected
 * state and loads the icon through the shared image loader, falling back to a bundled drawable.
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
import com.alipay.phone.scancode.pageconfig.ScanItemConfig;
import com.alipay.phone.scancode.config2.DimenRes;
import com.alipay.phone.scancode.config2.DrawableRes;
import com.alipay.phone.scancode.config2.IdRes;
import com.alipay.phone.scancode.config2.LayoutRes;
import com.alipay.phone.scancode.config2.StringRes;

public class BfItemView extends LinearLayout {
    // 控件
    private ImageView iconImage;
    private ImageView controlIcon;
    private TextView nameText;

    // 信息
    private String title;
    private String tabType; // "0": 扫码, 其他: AR
    /**
     * Holds the last value given to setSelected; it is package-visible so other code in this
     * package can read it.
     */
    boolean selected;

    private int normalColor;
    private int selectedColor;
    private String normalIcon;
    private String selectedIcon;
    private String arHint;
    private String arBizType;
    /**
     * Drives the indicator image; once the item has been selected it is cleared and stays off.
     */
    private boolean showArHint;

    public BfItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(0, 0, 0, (int) getResources().getDimension(DimenRes.tail_item_bottom));
        // 填充自定义控件的布局
        LayoutInflater.from(getContext()).inflate(LayoutRes.bf_item_view, this, true);
        iconImage = (ImageView) findViewById(IdRes.inform_text_img);
        controlIcon = (ImageView) findViewById(IdRes.control_img);
        nameText = (TextView) findViewById(IdRes.control_name_text);
    }

    public BfItemView(Context context, ScanItemConfig mScanItemConfig, String tabType) {
        // Chaining first builds the child views, so the fields set below belong to an item that is
        // already inflated.
        this(context, null);
        this.title = mScanItemConfig.title;
        this.normalColor = mScanItemConfig.normalColor;
        this.selectedColor = mScanItemConfig.selectedColor;
        this.normalIcon = mScanItemConfig.normalIcon;
        this.selectedIcon = mScanItemConfig.selectedIcon;
        this.arHint = mScanItemConfig.arHint;
        this.tabType = tabType;
        this.arBizType = mScanItemConfig.arBizType;
        // The indicator is shown only when the config has no AR hint text and its showArHint flag
        // is set.
        this.showArHint = TextUtils.isEmpty(mScanItemConfig.arHint) && mScanItemConfig.showArHint;
        setAccessibilityDelegate(new ItemAccessibilityDelegate(this));
    }

    public String getArBizType() {
        return arBizType;
    }

    public String getTabType() {
        return tabType;
    }

    @Override
    public void setSelected(boolean select) {
        // Selecting the item clears the AR hint and the indicator for good; a later deselect does
        // not bring them back.
        if (select && !TextUtils.isEmpty(arHint)) {
            arHint = null;
        }
        if (select && showArHint) {
            showArHint = false;
        }
        if (showArHint) {
            iconImage.setVisibility(View.VISIBLE);
        } else {
            iconImage.setVisibility(View.INVISIBLE);
        }
        // tabType must already be set, as the config constructor does, before this runs. An empty
        // title falls back to a string resource chosen by tab type, and that fallback is kept for
        // later calls.
        if (TextUtils.isEmpty(title)) {
            if (tabType.equalsIgnoreCase("0")) {
                title = getResources().getString(StringRes.scan_ma);
            } else {
                title = getResources().getString(StringRes.scan_ar);
            }
        }
        nameText.setText(title);

        String iconUrl;
        int defaultRes;
        int textColor;
        if (tabType.equals("0")) {
            if (select) {
                iconUrl = selectedIcon;
                defaultRes = DrawableRes.ctrl_scan_icon;
                textColor = selectedColor;
            } else {
                iconUrl = normalIcon;
                defaultRes = DrawableRes.ctrl_scan_norm;
                textColor = normalColor;
            }

        } else {
            if (select) {
                iconUrl = selectedIcon;
                defaultRes = DrawableRes.ctrl_ar_icon;
                textColor = selectedColor;
            } else {
                iconUrl = normalIcon;
                defaultRes = DrawableRes.ctrl_ar_norm;
                textColor = normalColor;
            }
        }

        // The bundled drawable is the default image for the URL load; an unselected scan tab, for
        // example, loads the normal icon URL with ctrl_scan_norm as its fallback.
        ImageLoaderHolder.getInstance().loadImage(controlIcon, iconUrl, getResources().getDrawable(defaultRes));
        nameText.setTextColor(textColor);
        this.selected = select;
    }
}
