/*
 * Builds a popup menu in a PopupWindow from a list of PopMenuItem rows and dims the activity
 * behind it. initView does the setup: it finds the Activity's content frame, builds a dark mask
 * view, inflates the menu layout, fills the rows through refreshPopMenu and createItemView, and
 * creates the window. Each show method adds the mask over the content frame before showing the
 * window, and the window's dismiss listener removes it again. A tap on a row reaches onClick,
 * which reads the row index from the view tag, reports it and closes the menu. setData rebuilds
 * all of this for new items.
 */
package com.alipay.mobile.commonui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.ui.R;

import java.util.ArrayList;
import java.util.HashMap;

public class APPopMenu implements View.OnClickListener {
    /**
     * A full-size black view at 40% alpha, laid over the activity content while the menu is open.
     */
    View maskView;
    private LinearLayout listView;
    /**
     * Set only when the context resolves to an Activity; the show methods and the dismiss listener
     * use it.
     */
    FrameLayout contentFrame;
    /**
     * An untyped list whose elements createItemView casts to PopMenuItem.
     */
    private ArrayList items;
    private TextView titleView;
    private RelativeLayout titleBg;
    private RelativeLayout container;
    /**
     * Width in pixels given to the row list, recomputed by every refreshPopMenu.
     */
    private int maxWidth;
    private ViewGroup.LayoutParams maskParams;
    private LayoutInflater inflater;
    private APPopMenu.OnItemClickListener itemClickListener;
    APPopMenu.DismissListener dismissListener;
    private Context context;
    private PopupWindow popWindow;
    /**
     * Width handed to the PopupWindow; -2 is WRAP_CONTENT.
     */
    private int popWidth = 0;

    public APPopMenu(Context context, ArrayList items) {
        this.items = new ArrayList();
        // The fresh list is at once replaced by the argument, which may be null; refreshPopMenu
        // treats null like an empty list.
        this.items = items;
        initView(context, -2);
    }

    public APPopMenu(Context context, ArrayList items, int width) {
        this.items = new ArrayList();
        this.items = items;
        initView(context, width);
    }

    /**
     * Builds the row at pos. A non-zero resource id wins over a drawable for the icon, and with
     * neither the icon is hidden. Errors in the icon or badge steps are swallowed, so a bad item
     * still yields a row with its name.
     */
    private View createItemView(int pos, ArrayList items) {
        PopMenuItem item = (PopMenuItem) items.get(pos);
        View view = this.inflater.inflate(R.layout.pomenu_item, (ViewGroup) null);
        TextView tv = (TextView) view.findViewById(R.id.item_name);
        ImageView imgView = (ImageView) view.findViewById(R.id.item_icon);
        LinearLayout bgLayout = (LinearLayout) view.findViewById(R.id.item_bg);
        TextView noRead = (TextView) view.findViewById(R.id.red_point_text);
        ImageView shockRedPoint = (ImageView) view.findViewById(R.id.red_point);
        tv.setText(item.getName());
        try {
            int id = item.getResId();
            if (id != 0) {
                imgView.setBackgroundResource(id);
                imgView.setVisibility(View.VISIBLE);
            } else {
                Drawable drawable = item.getDrawable();
                if (drawable != null) {
                    imgView.setBackgroundDrawable(drawable);
                    imgView.setVisibility(View.VISIBLE);
                } else {
                    imgView.setVisibility(View.GONE);
                }
            }
        } catch (Throwable th) {
        }
        try {
            HashMap externParam = item.getExternParam();
            if (externParam == null) {
                noRead.setVisibility(View.GONE);
                shockRedPoint.setVisibility(View.GONE);
            } else {
                // An empty or missing badgeType leaves both badge views as the layout sets them;
                // any other unknown type hides both.
                String badgeType = (String) externParam.get("badgeType");
                if (!TextUtils.isEmpty(badgeType)) {
                    if (badgeType.equals("msg_redpoint")) {
                        shockRedPoint.setBackgroundResource(R.drawable.shock_point_small);
                        shockRedPoint.setVisibility(View.VISIBLE);
                        noRead.setVisibility(View.GONE);
                    } else if (badgeType.equals("msg_text")) {
                        String badgeText = (String) externParam.get("badgeText");
                        if (!TextUtils.isEmpty(badgeText)) {
                            try {
                                int num = Integer.parseInt(badgeText);
                                // Counts 1..99 show as text, for example "5" inside the large
                                // point. 100 or more, for example "150", shows only the "more"
                                // point. Zero or a negative number changes nothing, and text that
                                // is not a number hides both badges.
                                if (num > 0 && num < 100) {
                                    noRead.setBackgroundResource(R.drawable.shock_point_large);
                                    noRead.setText(badgeText);
                                    noRead.setVisibility(View.VISIBLE);
                                    shockRedPoint.setVisibility(View.GONE);
                                } else if (num >= 100) {
                                    shockRedPoint.setBackgroundResource(R.drawable.shock_point_more);
                                    shockRedPoint.setVisibility(View.VISIBLE);
                                    noRead.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                noRead.setVisibility(View.GONE);
                                shockRedPoint.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        noRead.setVisibility(View.GONE);
                        shockRedPoint.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Throwable th2) {
        }
        // Row backgrounds are chosen so the list's rounded ends fall on the first and last rows.
        // With no title, 3 items get up, mid and down, and a single item gets the single shape.
        // With a title shown, the first row uses mid because the title sits above it.
        if (this.titleBg.getVisibility() == View.GONE && items.size() == 1) {
            bgLayout.setBackgroundResource(R.drawable.popmenu_item_mid_bg_single);
        } else if (this.titleBg.getVisibility() == View.GONE && pos == 0) {
            bgLayout.setBackgroundResource(R.drawable.popmenu_item_mid_bg_up);
        } else if (pos == items.size() - 1) {
            bgLayout.setBackgroundResource(R.drawable.popmenu_item_mid_bg_down);
        } else {
            bgLayout.setBackgroundResource(R.drawable.popmenu_item_mid_bg);
        }
        return view;
    }

    /**
     * Closing the window fires the dismiss listener set in initView, which removes the mask.
     */
    public void dismiss() {
        this.popWindow.dismiss();
    }

    public int getMaxWidth() {
        return this.maxWidth;
    }

    public PopupWindow getPopWindow() {
        return this.popWindow;
    }

    /**
     * The order matters: refreshPopMenu needs listView and titleBg to be found, and the
     * PopupWindow wraps the view they belong to. Here titleBg's visibility is whatever the layout
     * sets.
     */
    protected void initView(Context context, int width) {
        this.context = context;
        this.popWidth = width;
        // 16908290 is android.R.id.content. It is set only for an Activity context or a wrapper
        // around one, and the show methods and the dismiss listener use it.
        Context base = this.context;
        // Unwraps nested ContextWrappers until an Activity is found or no wrapper is left.
        while (!(base instanceof Activity) && (base instanceof ContextWrapper)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (base instanceof Activity) {
            this.contentFrame = (FrameLayout) ((Activity) base).findViewById(16908290);
        }
        this.maskView = new View(this.context);
        this.maskView.setBackgroundColor(Color.parseColor("#000000"));
        this.maskView.setAlpha(0.4f);
        this.maskParams = new ViewGroup.LayoutParams(-1, -1);
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        View view = this.inflater.inflate(R.layout.popmenu, (ViewGroup) null);
        this.listView = (LinearLayout) view.findViewById(R.id.listView);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.titleBg = (RelativeLayout) view.findViewById(R.id.title_bg);
        this.container = (RelativeLayout) view.findViewById(R.id.container);
        refreshPopMenu(this.items);
        this.popWindow = new PopupWindow(view, this.popWidth, -2);
        // The transparent background, together with focusable and outside-touchable, lets a touch
        // outside the popup or the back key close it.
        this.popWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.popWindow.setFocusable(true);
        this.popWindow.setOutsideTouchable(true);
        this.popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override // android.widget.PopupWindow.OnDismissListener
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                // Runs on every dismissal, whether from a row tap, an outside touch or dismiss(),
                // so the mask never outlives the menu.
                APPopMenu.this.contentFrame.removeView(APPopMenu.this.maskView);
            }
        });
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        APPopClickTimeRecoder.recoder();
        if (this.itemClickListener != null) {
            // The tag is the row index that refreshPopMenu stored, so index 0 is the first item.
            int index = ((Integer) v.getTag()).intValue();
            this.itemClickListener.onItemClick(index);
        }
        dismiss();
    }

    /**
     * Clears the list and adds the rows, with a divider between each pair. Null or empty items
     * leave no rows, set maxWidth to 0 and keep the list width. maxWidth starts at 91dp and grows
     * to the widest measured row. For example, at density 3, 91dp is 273px, so rows of 250px and
     * 300px give 300.
     */
    public void refreshPopMenu(ArrayList items) {
        this.maxWidth = 0;
        this.listView.removeAllViews();
        if (items != null && !items.isEmpty()) {
            this.maxWidth = DensityUtil.dip2px(this.context, 91.0f);
            for (int i = 0; i < items.size(); i++) {
                View view = createItemView(i, items);
                view.setTag(Integer.valueOf(i));
                view.setOnClickListener(this);
                ViewGroup.LayoutParams listParams = this.listView.getLayoutParams();
                try {
                    // measure(0, 0) uses UNSPECIFIED in both directions to get the row's natural
                    // size; a failure leaves the measured width as it was.
                    view.measure(0, 0);
                } catch (Exception e) {
                }
                if (this.maxWidth < view.getMeasuredWidth()) {
                    this.maxWidth = view.getMeasuredWidth();
                }
                ViewGroup.LayoutParams lineParams = new ViewGroup.LayoutParams(-1, 1);
                // With a title shown, a divider goes above the first row, and maxWidth is reset to
                // 200dp there; only wider later rows raise it past that.
                if (i == 0 && this.titleBg.getVisibility() == View.VISIBLE) {
                    this.maxWidth = DensityUtil.dip2px(this.context, 200.0f);
                    View divider = new View(this.context);
                    divider.setBackgroundResource(R.drawable.popmenu_list_devider_mpaas);
                    this.listView.addView(divider, lineParams);
                }
                this.listView.addView(view);
                if (i == items.size() - 1) {
                    // The list width is applied once, after the last row, so it uses the final
                    // maxWidth.
                    listParams.width = this.maxWidth;
                    this.listView.setLayoutParams(listParams);
                } else {
                    View divider2 = new View(this.context);
                    divider2.setBackgroundResource(R.drawable.popmenu_list_devider_mpaas);
                    this.listView.addView(divider2, lineParams);
                }
            }
        }
    }

    /**
     * Closes the menu if it is open, then rebuilds the layout, rows, mask and a new PopupWindow
     * through initView. Both listeners survive because initView does not touch them.
     */
    public void setData(ArrayList items) {
        this.items = items;
        if (this.context != null) {
            if (this.popWindow != null && this.popWindow.isShowing()) {
                this.popWindow.dismiss();
            }
            initView(this.context, this.popWidth);
        }
    }

    public void setOnDismissListener(APPopMenu.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOnItemClickListener(APPopMenu.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void showAsDropDown(View parent, int offsetX, int offsetY) {
        showAsDropDown(parent, offsetX, offsetY, R.drawable.popmenu_shadow_bg);
    }

    /**
     * Does nothing if the anchor is null or the menu is already open. The mask is removed before
     * it is added so it is never attached twice, and bg becomes the container's background.
     */
    public void showAsDropDown(View anchor, int xoff, int yoff, int bg) {
        if (anchor != null && !this.popWindow.isShowing()) {
            this.contentFrame.removeView(this.maskView);
            this.contentFrame.addView(this.maskView, this.maskParams);
            this.container.setBackgroundResource(bg);
            this.popWindow.showAsDropDown(anchor, xoff, yoff);
            this.popWindow.update();
        }
    }

    public void showAsDropDownLeft(View view) {
        if (view != null && !this.popWindow.isShowing()) {
            int offset = this.context.getResources().getDimensionPixelSize(R.dimen.popmenu_margin_top_btn);
            int popupX = this.context.getResources().getDimensionPixelSize(R.dimen.popmenu_margin_left);
            this.contentFrame.removeView(this.maskView);
            this.contentFrame.addView(this.maskView, this.maskParams);
            this.container.setBackgroundResource(R.drawable.popmenu_shadow_bg_left);
            // Shifts the menu left by popmenu_margin_left and down by popmenu_margin_top_btn from
            // the anchor's bottom-left corner.
            this.popWindow.showAsDropDown(view, -popupX, offset);
            this.popWindow.update();
        }
    }

    public void showAsDropDownRight(View view) {
        if (view != null && !this.popWindow.isShowing()) {
            int popupX = this.context.getResources().getDimensionPixelSize(R.dimen.popmenu_margin_right);
            int offset = this.context.getResources().getDimensionPixelSize(R.dimen.popmenu_margin_top_btn);
            this.contentFrame.removeView(this.maskView);
            this.contentFrame.addView(this.maskView, this.maskParams);
            this.container.setBackgroundResource(R.drawable.popmenu_shadow_bg);
            // The x offset puts the list's right edge popmenu_margin_right past the anchor's left
            // edge. For example, maxWidth 300 and a margin of 40 give an offset of -260.
            this.popWindow.showAsDropDown(view, popupX - this.maxWidth, offset);
            this.popWindow.update();
        }
    }

    public void showAsDropDownTitleCenter(View view, String title) {
        if (view != null && view.getRootView() != null && !this.popWindow.isShowing()) {
            // The title's visibility is set before the rows are rebuilt, because row backgrounds,
            // the top divider and the 200dp width all depend on it.
            if (TextUtils.isEmpty(title)) {
                this.titleBg.setVisibility(View.GONE);
            } else {
                this.titleBg.setVisibility(View.VISIBLE);
                this.titleView.setText(title);
            }
            refreshPopMenu(this.items);
            this.contentFrame.removeView(this.maskView);
            this.contentFrame.addView(this.maskView, this.maskParams);
            this.container.setBackgroundResource(R.drawable.title_float_middle);
            // The menu is centered in the anchor's root view.
            this.popWindow.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);
            this.popWindow.update();
        }
    }

    /**
     * Called on every dismissal, just before the mask is removed.
     */
    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Told the index of the row that was tapped, before the menu is dismissed.
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
