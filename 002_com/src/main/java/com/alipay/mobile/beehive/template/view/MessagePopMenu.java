/*
 * Shows a list of menu rows in a themed dialog placed just above or below an anchor view or a
 * caller-supplied rectangle, with an arrow image lined up on the anchor's horizontal center. Each
 * show entry point copies the caller's items into mPopItemList, refreshes the adapter and computes
 * arrowMarginR from the anchor geometry. It then hands a right offset, a vertical offset and a
 * width to showDialogAbove or showDialogBelow. The showDrop variants pick the side from where the
 * anchor sits on screen, while directionShow takes it from the caller. Row taps on the list are
 * forwarded by position to the registered OnMessageItemClickListener.
 */
package com.alipay.mobile.beehive.template.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface.OnDismissListener;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;

/**
 * Shows MessagePopItem rows in one reusable dialog above or below an anchor. An arrow points
 * at the anchor's horizontal center. The dialog and adapter are built once per instance.
 */
public class MessagePopMenu implements OnItemClickListener {
    static final String TAG = MessagePopMenu.class.getSimpleName();
    public static final String TYPE_LEFT_ICON = "leftIcon";
    public static final String TYPE_RIGHT_ICON = "rightIcon";
    Context mContext;
    private LayoutInflater inflater;
    private RelativeLayout windows;
    private CornerListView mListView;
    private ImageView mDropUpIcon;
    private ImageView mDropDownIcon;
    private WithoutSlapDialog dialog;
    /**
     * Raw list of the rows being shown. Each show call clears it and refills it from the caller's
     * list, so later changes to the caller's list do not reach the menu until the next show.
     */
    ArrayList mPopItemList = new ArrayList();
    private com.alipay.mobile.beehive.template.view.PopMenuAdapter mListAdapter;
    MessagePopMenu.OnMessageItemClickListener mListener;
    /**
     * Right margin, in pixels, for whichever arrow image is visible. setArrowMarginRight must run
     * before showDialogAbove or showDialogBelow, which only read this value.
     */
    private int arrowMarginR;

    public MessagePopMenu(Context context) {
        mContext = context;
        initView();
    }

    /**
     * Looks up the multimedia image service from the launcher's micro-application context on each
     * call and casts the result to MultimediaImageService.
     */
    final MultimediaImageService getImageService() {
        return (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(MultimediaImageService.class.getName());
    }

    private static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService("window");
        return manager.getDefaultDisplay().getHeight();
    }

    private static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService("window");
        return manager.getDefaultDisplay().getWidth();
    }

    /**
     * Reads the platform's internal status_bar_height dimension by reflection and converts it to
     * pixels with this context's resources. If any step throws, it logs the failure and falls back
     * to 75 pixels.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 75;
        try {
            Class clazz = Class.forName("com.android.internal.R$dimen");
            Object obj = clazz.newInstance();
            int i = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(obj).toString());
            statusBarHeight = mContext.getResources().getDimensionPixelSize(i);
        } catch (Exception e1) {
            LoggerFactory.getTraceLogger().debug(TAG, "get status bar height fail");
            LoggerFactory.getTraceLogger().debug(TAG, e1.toString());
        }
        return statusBarHeight;
    }

    /**
     * Runs from the constructor, so the views exist before any show call. It inflates the pop
     * window layout, binds the list, both arrow images and the adapter, and wraps the layout in a
     * WithoutSlapDialog using MessageDialogTheme. The list's click listener is this object, which
     * routes taps to onItemClick.
     */
    private void initView() {

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        windows = (RelativeLayout) inflater.inflate(R.layout.layout_pop_window, null);

        mListView = (CornerListView) windows.findViewById(R.id.pop_list);

        mDropDownIcon = (ImageView) windows.findViewById(R.id.drop_down_icon);
        mDropUpIcon = (ImageView) windows.findViewById(R.id.drop_up_icon);

        mListAdapter = new com.alipay.mobile.beehive.template.view.PopMenuAdapter(this, (byte) 0);
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(this);

        dialog = new WithoutSlapDialog(mContext, R.style.MessageDialogTheme);
        dialog.setContentView(windows);

    }

    /**
     * Takes the distance from the screen's right edge to the anchor's center and subtracts the
     * dialog's right offset and half the arrow width, so the arrow's center lands on the anchor's
     * center. Example: screen width 1080, anchor x 900, width 100, margin 20 and arrow width 24
     * give 1080 - 900 - 50 - 20 - 12 = 98.
     */
    private void setArrowMarginRight(int x, int width, int margin) {

        arrowMarginR = getScreenWidth(mContext) - x - width / 2
                - margin - mContext.getResources().getDimensionPixelSize(R.dimen.window_arrow_width) / 2;

    }

    /**
     * With BOTTOM|RIGHT gravity, lp.x counts from the screen's right edge and lp.y from its
     * bottom. Setting lp.y to screen height minus y therefore puts the dialog's bottom at y, the
     * anchor's top. The up-arrow image is shown, positioned with arrowMarginR.
     */
    private void showDialogAbove(int x, int y, int width) {
        mDropUpIcon.setVisibility(View.VISIBLE);
        mDropDownIcon.setVisibility(View.GONE);

        LayoutParams params = (LayoutParams) mDropUpIcon.getLayoutParams();
        params.setMargins(0, -1, arrowMarginR, 0);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = x;
        lp.y = getScreenHeight(mContext) - y;
        lp.width = width;

        dialogWindow.setAttributes(lp);

        dialog.show();

    }

    /**
     * With TOP|RIGHT gravity, lp.y counts from the top, so the dialog's top sits at y. The
     * down-arrow image is the visible one.
     */
    private void showDialogBelow(int x, int y, int width) {
        mDropUpIcon.setVisibility(View.GONE);
        mDropDownIcon.setVisibility(View.VISIBLE);

        LayoutParams params = (LayoutParams) mDropDownIcon.getLayoutParams();
        params.setMargins(0, 0, arrowMarginR, -1);


        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = x;
        lp.y = y;
        lp.width = width;

        dialogWindow.setAttributes(lp);

        dialog.show();

    }

    /**
     * Shows the menu on the side the caller picks: bUp true places it below the anchor, false
     * above. Null or empty popItems returns early, leaving the previous rows and any showing
     * dialog as they are.
     */
    public void directionShow(View document, final ArrayList popItems, final int pixWidth, final int layoutRightMargin, final boolean bUp) {
        if (popItems == null || popItems.size() <= 0) {
            return;
        }

        mPopItemList.clear();
        mPopItemList.addAll(popItems);
        mListAdapter.notifyDataSetChanged();
        int[] location = new int[2];

        document.getLocationOnScreen(location);

        int statusBar = getStatusBarHeight();
        // The vertical offset passed below is the anchor's bottom edge minus the status bar
        // height. Example: anchor top 300, height 120 and status bar 75 give 300 + (120 - 75) =
        // 345.
        int y = document.getHeight() - statusBar;

        setArrowMarginRight(location[0], document.getWidth(), layoutRightMargin);
        if (bUp) {
            showDialogBelow(layoutRightMargin, location[1] + y, pixWidth);
        } else {
            showDialogAbove(layoutRightMargin, location[1], pixWidth);
        }
    }

    /**
     * Uses half of window_magin as the dialog's right offset.
     */
    public void directionShow(View document, final ArrayList popItems, final int pixWidth, final boolean bUp) {
        int layoutRightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.window_magin)/2;
        directionShow(document, popItems, pixWidth, layoutRightMargin, bUp);
    }


    /**
     * The width is the screen width minus the full window_magin, while the right offset is half of
     * it, so the dialog is centered. With a 1080-pixel screen and window_magin 40, width 1040 and
     * offset 20 leave 20 pixels on each side.
     */
    public void directionShow(View document, final ArrayList popItems, final boolean bUp) {
        int layoutRightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.window_magin);
        int pixWidth = getScreenWidth(mContext) - layoutRightMargin;

        directionShow(document, popItems, pixWidth, bUp);
    }

    /**
     * Dismisses only when the context is an Activity that is not finishing; any other context
     * leaves the dialog as it is.
     */
    public void hideDrop() {
        if (mContext == null || !(mContext instanceof Activity)
                || ((Activity) mContext).isFinishing() || dialog == null) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * Forwards the tapped row position to the listener; without a listener the tap is only logged.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        LoggerFactory.getTraceLogger().debug(TAG, String.format("OnItemClick: position = %d", position));

        if (mListener != null) {
            mListener.onItemClick(position);
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "OnItemClick: mListener is null");
        }
    }

    public void setOnClickListener(MessagePopMenu.OnMessageItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The listener is attached to the dialog itself, so it runs on any dismissal, including
     * hideDrop and the outside-touch dismissal in WithoutSlapDialog.
     */
    public void setOnDismissListener(OnDismissListener dismissListener) {
        if (dialog != null) {
            dialog.setOnDismissListener(dismissListener);
        }
    }

    /**
     * Uses the same width and offset defaults as the three-argument directionShow, but picks the
     * side automatically.
     */
    public void showDrop(View document, final ArrayList popItems) {
        int layoutRightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.window_magin);
        int pixWidth = getScreenWidth(mContext) - layoutRightMargin;
        showDrop(document, popItems, pixWidth);
    }

    /**
     * Passes half of window_magin as the right offset, as the four-argument directionShow does.
     */
    public void showDrop(View document, ArrayList popItems, int pixWidth) {
        int layoutRightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.window_magin);
        showDrop(document, popItems, pixWidth, layoutRightMargin / 2);
    }

    /**
     * Null or empty popItems return without logging or changing the rows; otherwise the side is
     * chosen from the anchor's position on screen.
     */
    public void showDrop(View document, final ArrayList popItems, final int pixWidth, final int layoutRightMargin) {
        if (popItems == null || popItems.size() <= 0) {
            return;
        }

        LoggerFactory.getTraceLogger().debug(TAG, "popItems size = " + popItems.size());
        mPopItemList.clear();
        mPopItemList.addAll(popItems);
        mListAdapter.notifyDataSetChanged();
        int[] location = new int[2];

        // 测试当前view的rect，来确定显示在哪个区域
        document.getLocationOnScreen(location);
        boolean bDown = false;
        // The height is halved with integer division before the sum is widened to float.
        float centerY = location[1] + document.getHeight() / 2;
        int statusBar = getStatusBarHeight();
        int y = document.getHeight() - statusBar;
        setArrowMarginRight(location[0], document.getWidth(), layoutRightMargin);
        // An anchor whose center is above the screen's middle gets the menu below it; otherwise
        // the menu goes above. Example: screen height 1920, anchor top 800 and height 100 give
        // center 850, which is below 960, so the menu opens below.
        if (centerY < (getScreenHeight(mContext) / 2)) {
            bDown = true;
        }
        if (bDown) {
            showDialogBelow(layoutRightMargin, location[1] + y, pixWidth);
        } else {
            showDialogAbove(layoutRightMargin, location[1], pixWidth);
        }

    }

    /**
     * Row count follows mPopItemList. getItem returns null for a position past the end instead of
     * throwing, and each row id is its position.
     */
    private class PopMenuAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mPopItemList.size();
        }

        @Override
        public Object getItem(int position) {
            if (position < mPopItemList.size()) {
                return mPopItemList.get(position);
            }

            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when the list recycles one, otherwise builds a new row. Each entry is
         * cast to MessagePopMenuItem, and toString is called on mTitle, so it must be non-null. An
         * action, icon or background is applied only when its field is set and its paired int is
         * not -1.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MessagePopMenuItemView itemView = null;
            if (convertView == null) {
                itemView = new MessagePopMenuItemView(mContext);
            } else {
                itemView = (MessagePopMenuItemView) convertView;
            }

            if (position < mPopItemList.size()) {
                MessagePopMenuItem popInfo = (MessagePopMenuItem) mPopItemList.get(position);
                itemView.setName(popInfo.mTitle.toString());
                if (popInfo.mActionTitle != null && popInfo.mActionRes != -1) {
                    itemView.setOptionMenu(popInfo.mActionTitle.toString(), popInfo.mActionRes);
                }
                if (popInfo.mLeftIcon != null && popInfo.mLeftIconType != -1) {
                    // Both icons are passed as strings, so RightIconContainerView loads them
                    // through the image service rather than as drawables.
                    itemView.setIconImage(popInfo.mLeftIcon.toString(), TYPE_LEFT_ICON);
                }
                if (popInfo.mRightIcon != null && popInfo.mRightIconType != -1) {
                    itemView.setIconImage(popInfo.mRightIcon.toString(), TYPE_RIGHT_ICON);
                }

                if (popInfo.mRes != -1) {
                    itemView.setLayoutBg(popInfo.mRes);
                }
            }

            return itemView;
        }
    }

    /**
     * One menu row: a title, an optional option button with a top icon over a mask view, and a
     * RightIconContainerView holding the left and right icons.
     */
    private class MessagePopMenuItemView extends RelativeLayout {
        private TextView name;
        private TextView optionMenuTv;
        private View maskView;
        private RightIconContainerView rightIconContainer;

        public MessagePopMenuItemView(Context context) {
            this(context, null);
        }

        public MessagePopMenuItemView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public MessagePopMenuItemView(Context context, AttributeSet attrs,
                                      int defStyle) {
            super(context, attrs, defStyle);

            inflate(context, R.layout.view_message_pop_menu_item, this);

            name = (TextView) findViewById(R.id.message_pop_menu_item_name);
            optionMenuTv = (TextView) findViewById(R.id.pop_item_option_menu);
            maskView = findViewById(R.id.mask);
            rightIconContainer = (RightIconContainerView) findViewById(R.id.pop_item_right_icon_container);
        }

        /**
         * An empty or null title leaves the option button and mask untouched. setCompoundDrawables
         * draws nothing without bounds, so the drawable is first given its minimum size; it is
         * drawn above the option text.
         */
        public void setOptionMenu(final String title, int menuIconId) {
            if (!TextUtils.isEmpty(title)) {
                optionMenuTv.setVisibility(View.VISIBLE);
                maskView.setVisibility(View.VISIBLE);

                Drawable drawable = mContext.getResources().getDrawable(menuIconId);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                optionMenuTv.setCompoundDrawables(null, drawable, null, null);
                optionMenuTv.setText(title);
            }
        }

        /**
         * A resource id that does not resolve is logged as a warning instead of failing the row.
         */
        public void setLayoutBg(int bgRes) {
            try {
                findViewById(R.id.pop_item_container).setBackgroundResource(bgRes);
            } catch (Resources.NotFoundException exception) {
                LoggerFactory.getTraceLogger().warn(TAG, exception);
            }
        }

        public void setName(String nameText) {
            name.setText(nameText);
        }

        /**
         * Any type other than TYPE_LEFT_ICON, including null, goes to the right icon slot.
         */
        public void setIconImage(Object logoId, String type) {
            if (TYPE_LEFT_ICON.equals(type)){
                rightIconContainer.setLeftIconImage(logoId);
            }else{
                rightIconContainer.setRightIconImage(logoId);

            }
        }

    }

    /**
     * Uses the same defaults and side choice as showDrop, but the anchor comes from a ViewLoc
     * instead of a live view, so the caller supplies screen coordinates.
     */
    public void showDropWithLocation(MessagePopMenu.ViewLoc location, ArrayList popItems) {
        int layoutRightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.window_magin);
        int pixWidth = getScreenWidth(mContext) - layoutRightMargin;
        showDropWithLocation(location, popItems, pixWidth);
    }

    public void showDropWithLocation(MessagePopMenu.ViewLoc location, ArrayList popItems, int pixWidth) {
        int layoutRightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.window_magin);
        showDropWithLocation(location, popItems, pixWidth, layoutRightMargin / 2);
    }

    public void showDropWithLocation(MessagePopMenu.ViewLoc location, final ArrayList popItems,
                                     final int pixWidth, final int layoutRightMargin) {
        // A null location is logged and ignored; null or empty items return without logging.
        if (location == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "location is null");
            return;
        }
        if (popItems == null || popItems.size() <= 0) {
            return;
        }

        LoggerFactory.getTraceLogger().debug(TAG, "popItems size = " + popItems.size());
        mPopItemList.clear();
        mPopItemList.addAll(popItems);
        mListAdapter.notifyDataSetChanged();

        boolean bDown = false;
        float centerY = location.y + location.height / 2;
        int statusBar = getStatusBarHeight();
        int y = location.height - statusBar;
        setArrowMarginRight(location.x, location.width, layoutRightMargin);
        if (centerY < (getScreenHeight(mContext) / 2)) {
            bDown = true;
        }
        if (bDown) {
            showDialogBelow(layoutRightMargin, location.y + y, pixWidth);
        } else {
            showDialogAbove(layoutRightMargin, location.y, pixWidth);
        }
    }

    /**
     * Callback for row taps; onItemClick receives the tapped row's position.
     */
    public interface OnMessageItemClickListener {
        public void onItemClick(int position);
        public void onItemOptionsClick(int position, int index);
    }

    /**
     * Anchor rectangle in pixels, read the way showDrop reads getLocationOnScreen together with
     * the view's width and height.
     */
    public static class ViewLoc {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
