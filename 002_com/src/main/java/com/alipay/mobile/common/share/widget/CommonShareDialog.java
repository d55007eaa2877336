/*
 * Bottom-anchored share dialog that shows a grid of PopMenuItem entries, five per row, and dims
 * the host activity with a semi-transparent mask view. The constructors store the items and
 * prepare the mask. onCreate calls init to build the layout and pick the displayed list, then
 * wires the adapter, tap handler, swipe-to-dismiss touch listener and dismiss listener. A tap
 * plays a slide-out animation, after which AnimationEndListener either expands to the full list or
 * reports the position and dismisses. DismissListener removes the mask and drops the view
 * references when the dialog closes.
 */
package com.alipay.mobile.common.share.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.util.ArrayList;

public class CommonShareDialog extends Dialog implements AdapterView.OnItemClickListener {
    LinearLayout mainLayout;
    private CommonShareDialog$MyAdapter adapter;
    FrameLayout contentFrame;
    private Context context;
    private ConfigService configService;
    /**
     * Screen density set by init; layout sizes multiply dp values by it, so 12 dp at density 2.0
     * gives 24 px.
     */
    float density;
    /**
     * Either shareItems itself or the truncated visibleItems; positions from the grid index into
     * this list, and the adapter and AnimationEndListener read it.
     */
    ArrayList displayList;
    GridView gridView;
    CommonShareDialog.OnItemClickListener itemClickListener;
    View maskView;
    private ViewGroup.LayoutParams maskLayoutParams;
    private final int maxItemCount = 15;
    /**
     * Y positions of the last press and release on the grid, written by DismissOnSwipeListener.
     */
    float touchDownY = 0.0f;
    float touchUpY = 0.0f;
    private String title = null;
    private ArrayList visibleItems;
    /**
     * Full item list; the adapter casts its entries to PopMenuItem, so it must hold only those.
     */
    ArrayList shareItems;

    /**
     * Leaves shareItems, title, context and the mask unset, so init shows an empty grid and show
     * adds no mask.
     */
    public CommonShareDialog(Context context2) {
        super(context2, ResUtils.getResId(context2, "style", "shareDialogTheme"));
    }

    /**
     * Only an Activity context gets a content frame, so with any other context show adds no mask.
     */
    public CommonShareDialog(Context context2, ArrayList shareCategory) {
        super(context2, ResUtils.getResId(context2, "style", "shareDialogTheme"));
        this.context = context2;
        if (this.context instanceof Activity) {
            this.contentFrame = (FrameLayout) ((Activity) this.context).findViewById(16908290);
        }
        this.maskView = new View(this.context);
        this.maskView.setBackgroundColor(Color.parseColor("#000000"));
        this.maskView.setAlpha(0.4f);
        setupMaskView();
        // -1 by -1 is MATCH_PARENT in both directions, so the mask covers the whole frame.
        this.maskLayoutParams = new ViewGroup.LayoutParams(-1, -1);
        this.shareItems = shareCategory;
    }

    /**
     * Same as the two-argument constructor, plus a title shown above the grid when it is
     * non-empty.
     */
    public CommonShareDialog(Context context2, ArrayList shareCategory, String title2) {
        super(context2, ResUtils.getResId(context2, "style", "shareDialogTheme"));
        this.context = context2;
        if (this.context instanceof Activity) {
            this.contentFrame = (FrameLayout) ((Activity) this.context).findViewById(16908290);
        }
        this.maskView = new View(this.context);
        this.maskView.setBackgroundColor(Color.parseColor("#000000"));
        this.maskView.setAlpha(0.4f);
        setupMaskView();
        this.maskLayoutParams = new ViewGroup.LayoutParams(-1, -1);
        this.shareItems = shareCategory;
        this.title = title2;
    }

    // Falls back to a software layer unless hardware rendering is enabled by config
    private void setupMaskView() {
        if (!isHardwareOpen() && this.maskView != null) {
            LoggerFactory.getTraceLogger().info("ShareDialog", "dealMaskView");
            this.maskView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Looks up ConfigService on each call and returns true only when the share_open_hardware value
     * is exactly "open"; a missing service or any thrown error yields false, which keeps software
     * layers.
     */
    private boolean isHardwareOpen() {
        try {
            MicroApplicationContext mApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            this.configService = (ConfigService) mApplicationContext.findServiceByInterface(ConfigService.class.getName());
            if (this.configService != null) {
                return "open".equals(this.configService.getConfig("share_open_hardware"));
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("ShareDialog", th);
        }
        return false;
    }

    /**
     * Errors from the base dismissal are logged instead of thrown, and the stored context is
     * released afterward; realDismiss is the path without this guard.
     */
    @Override
    public void dismiss() {
        try {
            realDismiss();
            this.context = null;
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("ShareDialog", t);
        }
    }

    /**
     * Returns 1 when the display is wider than it is tall and 0 otherwise, so a square display
     * counts as 0; a 2340x1080 size gives 1.
     */
    public int getScreenOrientation() {
        int orientation;
        Point size = new Point();
        getWindow().getWindowManager().getDefaultDisplay().getSize(size);
        if (size.x > size.y) {
            orientation = 1;
        } else {
            orientation = 0;
        }
        return orientation;
    }

    void init(Context context2) {
        // Runs once from onCreate before setContentView and relies on shareItems and title already
        // being set by a constructor.
        this.density = context2.getResources().getDisplayMetrics().density;
        setCanceledOnTouchOutside(true);
        if (this.shareItems == null) {
            this.shareItems = new ArrayList();
        }
        // With more than 15 items only the first 14 are shown, followed by a "more" item
        if (this.shareItems.size() > 15) {
            // For example, 20 items give entries 0 to 13 plus the "more" item, 15 cells in all;
            // exactly 15 items are shown as they are.
            this.visibleItems = new ArrayList();
            for (int i = 0; i < 14; i++) {
                this.visibleItems.add(this.shareItems.get(i));
            }
            PopMenuItem item = new PopMenuItem(context2.getString(ResUtils.getResId(context2, "string", "share_more")), ResUtils.getResId(context2, "drawable", "share_more"));
            // Type -1 is the marker AnimationEndListener checks to expand the list instead of
            // reporting a click.
            item.setType(-1);
            this.visibleItems.add(item);
            this.displayList = this.visibleItems;
        } else {
            this.displayList = this.shareItems;
        }
        this.mainLayout = new LinearLayout(context2);
        this.mainLayout.setOrientation(LinearLayout.VERTICAL);
        // The panel spans the display width read at this moment, in pixels.
        int screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        this.mainLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, -2));
        this.mainLayout.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
        if (!TextUtils.isEmpty(this.title)) {
            TextView titleView = new TextView(context2);
            titleView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, -2));
            titleView.setPadding(0, (int) (12.0f * this.density), 0, 0);
            titleView.setGravity(Gravity.CENTER_HORIZONTAL);
            titleView.setText(this.title);
            titleView.setTextSize(11.0f);
            titleView.setTextColor(Color.parseColor("#666666"));
            titleView.setSingleLine();
            this.mainLayout.addView(titleView);
        }
        this.gridView = new GridView(context2);
        this.gridView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, -2));
        this.gridView.setGravity(Gravity.CENTER);
        this.gridView.setPadding((int) (12.0f * this.density), (int) (12.0f * this.density), (int) (12.0f * this.density), (int) (12.0f * this.density));
        this.gridView.setVerticalSpacing((int) (24.0f * this.density));
        // Columns of at least 60 dp widen to fill the row.
        this.gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        this.gridView.setColumnWidth((int) (60.0f * this.density));
        this.gridView.setHorizontalScrollBarEnabled(false);
        this.gridView.setVerticalScrollBarEnabled(false);
        this.gridView.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
        // A transparent selector hides the grid's default press highlight; the item background
        // selector set by the adapter gives feedback instead.
        this.gridView.setSelector(new ColorDrawable(0));
        this.mainLayout.addView(this.gridView);
        // The same config check used for the mask, applied here to the whole panel.
        if (!isHardwareOpen() && this.mainLayout != null) {
            LoggerFactory.getTraceLogger().info("ShareDialog", "dealLayoutView");
            this.mainLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Lets a downward swipe on the grid close the dialog.
        this.gridView.setOnTouchListener(new DismissOnSwipeListener(this));
    }

    /**
     * Five columns means a truncated list fills exactly three rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
        setContentView(this.mainLayout);
        getWindow().setGravity(Gravity.BOTTOM);
        this.gridView.setNumColumns(5);
        // The adapter reads displayList, which init has just set.
        this.adapter = new CommonShareDialog$MyAdapter(this);
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(this);
        // Removes the mask whenever the dialog closes, whether by tap, swipe, outside touch or a
        // dismiss call.
        setOnDismissListener(new DismissListener(this));
    }

    /**
     * The click is not acted on at once: the slide-out animation runs on the panel, and
     * AnimationEndListener handles the position when it finishes.
     */
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), ResUtils.getResId(getContext(), "anim", "slide_out_bottom"));
        animation.setAnimationListener(new AnimationEndListener(this, position));
        this.mainLayout.startAnimation(animation);
    }

    /**
     * Plain Dialog dismissal, without the error logging and context clearing that dismiss adds.
     */
    protected void realDismiss() {
        super.dismiss();
    }

    /**
     * Points the adapter at the full shareItems list and rebinds it so the grid redraws; after
     * dismissal gridView is null, so the grid is not touched.
     */
    public void refreshDialog(ArrayList shareCategory) {
        if (this.adapter != null) {
            this.adapter.refresh(this.shareItems);
        }
        if (this.gridView != null) {
            this.gridView.setAdapter(this.adapter);
            this.adapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(CommonShareDialog.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void show() {
        // The mask goes into the activity's content frame before the dialog window appears; after
        // a dismissal contentFrame is null, so showing again adds no mask.
        if (this.contentFrame != null) {
            this.contentFrame.addView(this.maskView, this.maskLayoutParams);
        }
        super.show();
    }

    /**
     * Receives the tapped position in displayList, never the "more" entry.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }
}
