/*
 * Full-screen popup that presents a stock contract agreement. It inflates its layout from the
 * stock bundle's resources and exposes its text, logo and button views as public fields for
 * callers to fill in. It also wires the close controls and the agree checkbox. The agree button
 * starts disabled and, through AgreeCheckListener, is enabled only while the checkbox is checked.
 */
package com.belrovia.wealth.stock.base.view;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.common.Utils.AUIIconfontUtils;
import com.belrovia.wealth.stock.common.Utils.MyContextWrapper;

public class StockContractPopupWindow extends PopupWindow {
    private Context context;
    private APImageView dismissButton;
    public APImageView logoImage;
    public APTextView titleText;
    public APTextView stockNameText;
    public APTextView stockDesText;
    public APTextView desText;
    public APButton agreeButton;
    private APButton outsideButton;
    private CheckBox agreeCheck;
    public APTextView agreeText;

    public StockContractPopupWindow(Context context) {
        super(context);
        this.context = context;
        // The layout is read as an XmlResourceParser from the resources of the bundle named here,
        // then inflated by an inflater built on a MyContextWrapper around the given context.
        XmlResourceParser layoutParser = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle(
                "android-phone-wallet-stock").getLayout(R.layout.stock_contract_popup_window);

        Context contextThemeWrapper =  new MyContextWrapper(context);
        LayoutInflater layoutInflater = LayoutInflater.from(contextThemeWrapper);
        View view = layoutInflater.inflate(layoutParser, null);
        setContentView(view);
        // MATCH_PARENT in both directions makes the popup cover the screen; focusable lets it
        // receive key input, and ADJUST_RESIZE resizes it when the soft keyboard opens.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(android.R.style.Animation);

        dismissButton = (APImageView) view.findViewById(R.id.dismiss);
        // Gray cancel icon drawn from the icon font, with size argument 15.
        dismissButton.setImageDrawable(AUIIconfontUtils.createIconDrawable(context, Color.GRAY, 15, com.alipay.mobile.antui.R.string.iconfont_cancel));
        logoImage = (APImageView) view.findViewById(R.id.stock_logo);
        titleText = (APTextView) view.findViewById(R.id.title);
        stockNameText = (APTextView) view.findViewById(R.id.stock_name);
        stockDesText = (APTextView) view.findViewById(R.id.stock_des);
        desText = (APTextView) view.findViewById(R.id.des);
        agreeCheck = (CheckBox) view.findViewById(R.id.agree_check);
        agreeText = (APTextView) view.findViewById(R.id.agree_text);
        agreeButton = (APButton) view.findViewById(R.id.btn_agree);
        outsideButton = (APButton) view.findViewById(R.id.btn_outside);

        dismissButton.setOnClickListener(new PopupDismissListener(this));
        outsideButton.setOnClickListener(new PopupOutsideClickListener(this));

        // The initial state is set before the listener is attached, so this reset never reaches
        // AgreeCheckListener, and the checkbox and button start out matching.
        agreeCheck.setChecked(false);
        agreeButton.setEnabled(false);

        agreeCheck.setOnCheckedChangeListener(new AgreeCheckListener(this));
    }
}
