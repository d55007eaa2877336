/*
 * Builds a dropdown menu in a PopupWindow around an adapter-backed corner list, sized either to a
 * given width or to the widest item. The constructor inflates the menu layout, binds the adapter,
 * and reads screen width and spacing before it measures and creates the window. measureWidth
 * relies on context, horizontalMargin and screenWidth having been set earlier in the constructor.
 * Showing and positioning the window are left to callers through the public fields.
 */
package com.belrovia.wealth.stock.common.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUCornerListView;
import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.antui.basic.AUTextView;

public class StockPopMenu {
    public static final String TAG = StockPopMenu.class.getSimpleName();
    private AURelativeLayout contentView;
    public int horizontalMargin;
    public AUCornerListView listView;
    public PopupWindow popupWindow;
    public ImageView arrowUp;
    public ImageView arrowDown;
    public int screenWidth;
    public int popupWidth;
    public int verticalSpace;
    public Context context;
    public int arrowPosition = 2;

    /**
     * A width above zero is used as given; zero or a negative width makes measureWidth size the
     * menu from the adapter's items. imgUp is the drawable resource set on the arrowDown image.
     */
    public StockPopMenu(Context context, BaseAdapter adapter, int width, int imgUp) {
        this.context = context;
        this.horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.AU_MARGIN_UNIVERSAL);
        contentView = (AURelativeLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.au_pop_menu, null);

        contentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = (AUCornerListView) contentView.findViewById(R.id.pop_menu_list);
        listView.setAdapter(adapter);
        arrowDown = (ImageView) contentView.findViewById(R.id.pop_down_icon);
        arrowDown.setImageResource(imgUp);

        // Gives the arrow image a fixed size of 23 by 11 pixels with no margins.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(23, 11);
        param.setMargins(0, 0, 0, 0);
        arrowDown.setLayoutParams(param);
        arrowUp = (ImageView) contentView.findViewById(R.id.pop_up_icon);

        screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();

        if (width > 0) {
            popupWidth = width;
        } else {
            popupWidth = measureWidth(listView, adapter);
        }
        verticalSpace = context.getResources().getDimensionPixelSize(R.dimen.AU_SPACE17);
        // The window is focusable, and setWidth then replaces the wrap-content width with the
        // computed one. The transparent background together with outside touch lets a tap outside
        // the menu dismiss it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setWidth(popupWidth);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    private int measureWidth(ListView listView, BaseAdapter adapter) {
        // Starts from the menu minimum width and keeps the widest item, measuring each item with
        // 0, which is an unspecified measure spec.
        int totalWidth = context.getResources().getDimensionPixelSize(R.dimen.menu_min_width);
        try {
            for (int i = 0; i < adapter.getCount(); i++) {
                View view = adapter.getView(i, null, listView);
                view.measure(0, 0);
                if (view.getMeasuredWidth() > totalWidth) {
                    totalWidth = view.getMeasuredWidth();
                }
            }
        } catch (Exception e) {
            // 测量失败时按文字宽度估算
            int maxWidth = 0;
            // The fallback counts only StockPopMenu$PopListItemView rows, using their text width
            // plus the horizontal margin on both sides, and Math.max keeps the result at or above
            // the minimum.
            for (int i = 0; i < adapter.getCount(); i++) {
                View listItem = adapter.getView(i, null, listView);
                if (listItem instanceof StockPopMenu$PopListItemView) {
                    StockPopMenu$PopListItemView popListItemView = (StockPopMenu$PopListItemView) listItem;
                    AUTextView textView = popListItemView.textView;
                    int textViewWidth = (int) textView.getPaint().measureText(
                            textView.getText().toString()) + horizontalMargin * 2;
                    if (textViewWidth > maxWidth) {
                        maxWidth = textViewWidth;
                    }
                }
            }

            totalWidth = Math.max(maxWidth, totalWidth);
        }

        // Caps the result at the screen width less AU_SPACE5; with a 1080 pixel screen and a 20
        // pixel space, a 1200 pixel item gives 1060.
        int maxWidth = screenWidth - context.getResources().getDimensionPixelSize(R.dimen.AU_SPACE5);
        if (totalWidth > maxWidth) {
            totalWidth = maxWidth;
        }
        return totalWidth;
    }
}
