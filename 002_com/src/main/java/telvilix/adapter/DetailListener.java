/*
 * Callbacks the detail page host gives to the adapter and its cell delegates for purchase button
 * state, styling and background.
 */
package telvilix.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * 与activity交互接口
 * 
 */
public interface DetailListener {

    /**
     * When true, PassDetailAdapter.bind leaves the purchase button row out of the list.
     */
    public boolean isPurchaseEnabled();

    /**
     * @param buttonText  按钮文案
     * @param progressBar 在线购买进度条
     */
    public void applyButtonStyle(View convertView, APTextView buttonText, APProgressBar progressBar);

    /**
     * 恢复按钮的可点击态
     */
    public void setButtonEnabled(boolean enabled);

    /**
     * 设置背景
     *
     */
    public void applyBackground(GradientDrawable background, GradientDrawable wrapBackground);
}
