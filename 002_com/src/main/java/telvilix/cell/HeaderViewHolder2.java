/*
 * Holds the views of a pass-detail header cell and provides static helpers used when binding it.
 * The constructor looks up every view once from the inflated item view and hides those that depend
 * on data. Click listeners in this package reach the owning delegate, and through it the detail
 * activity, via the parent field. The helpers check a string for more than one non-ASCII
 * character, show a struck-through item line, and build a rounded, outlined button background from
 * a color.
 */
package telvilix.cell;

import telvilix.model.HeaderModel;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.o2o.common.widget.O2OCircleImageView;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;

final class HeaderViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Owning delegate; click listeners in this package reach the detail activity through
     * parent.activity.
     */
    final HeaderCellDelegate parent;
    View topWrap;
    View shareTopWrap;
    O2OCircleImageView logoTop;
    APTextView shareContext;
    APView leftCircleTop;
    APView rightCircleTop;
    APTextView shareBtn;
    APLinearLayout headerContentWrap;
    APTextView brandName;
    APTextView itemA;
    APTextView itemB;
    APTextView itemC;
    APLinearLayout btnWrap;
    APTextView btnText;
    APProgressBar btnProgress;
    APRelativeLayout operationStub;
    APLinearLayout secondaryOperationLayout;
    APTextView secondaryAltText;
    APTextView secondaryTitle;
    APTextView salesDesc;
    O2OCircleImageView logo;
    View bottomView;
    APView leftCircle;
    APView rightCircle;
    APTextView minusTag;
    APLinearLayout containerBC;
    APTextView presentDesc;

    /**
     * Each findViewById result is cast to its expected widget type. A layout that lacks one of
     * these ids, or uses another view class, fails here with either a ClassCastException or a
     * NullPointerException in the visibility calls below.
     */
    public HeaderViewHolder2(HeaderCellDelegate parent2, View itemView) {
        super(itemView);
        this.parent = parent2;
        this.topWrap = itemView.findViewById(R.id.top_wrap);
        this.shareTopWrap = itemView.findViewById(R.id.share_top_wrap);
        this.headerContentWrap = (APLinearLayout) itemView.findViewById(R.id.header_content_wrap);
        this.containerBC = (APLinearLayout) itemView.findViewById(R.id.container_b_c);
        this.brandName = (APTextView) itemView.findViewById(R.id.brand_name);
        this.itemA = (APTextView) itemView.findViewById(R.id.item_a);
        this.itemB = (APTextView) itemView.findViewById(R.id.item_b);
        this.itemC = (APTextView) itemView.findViewById(R.id.item_c);
        this.btnWrap = (APLinearLayout) itemView.findViewById(R.id.btn_wrap);
        this.btnText = (APTextView) itemView.findViewById(R.id.btn_text);
        this.btnProgress = (APProgressBar) itemView.findViewById(R.id.btn_progress);
        this.operationStub = (APRelativeLayout) itemView.findViewById(R.id.operation_stub);
        this.secondaryOperationLayout = (APLinearLayout) itemView.findViewById(R.id.secondary_operation_layout);
        this.secondaryAltText = (APTextView) itemView.findViewById(R.id.tv_secondary_altText);
        this.secondaryTitle = (APTextView) itemView.findViewById(R.id.tv_secondary_title);
        this.salesDesc = (APTextView) itemView.findViewById(R.id.sales_desc);
        this.logo = (O2OCircleImageView) itemView.findViewById(R.id.logo);
        this.bottomView = itemView.findViewById(R.id.bottom_view);
        this.leftCircle = (APView) itemView.findViewById(R.id.left_circle);
        this.rightCircle = (APView) itemView.findViewById(R.id.right_circle);
        this.leftCircleTop = (APView) itemView.findViewById(R.id.left_circle_top);
        this.rightCircleTop = (APView) itemView.findViewById(R.id.right_circle_top);
        this.logoTop = (O2OCircleImageView) itemView.findViewById(R.id.logo_top);
        this.shareContext = (APTextView) itemView.findViewById(R.id.share_context);
        this.shareBtn = (APTextView) itemView.findViewById(R.id.share_btn);
        this.minusTag = (APTextView) itemView.findViewById(R.id.minus_tag);
        this.presentDesc = (APTextView) itemView.findViewById(R.id.present_desc);
        // These views take no layout space until something sets them visible.
        this.logo.setVisibility(View.GONE);
        this.brandName.setVisibility(View.GONE);
        this.itemA.setVisibility(View.GONE);
        this.itemB.setVisibility(View.GONE);
        this.itemC.setVisibility(View.GONE);
        this.btnWrap.setVisibility(View.GONE);
        this.salesDesc.setVisibility(View.GONE);
        this.shareTopWrap.setVisibility(View.GONE);
        this.shareBtn.setVisibility(View.GONE);
    }

    // True when the string contains more than one non-ASCII character.
    static boolean hasWideChars(String str) {
        // Stops at the second character above 127. For example, "naïve" has one such character and
        // gives false, while two CJK characters give true once the second is reached. Null and
        // empty strings give false.
        boolean result = false;
        if (str != null) {
            int count = 0;
            int i = 0;
            while (true) {
                if (i >= str.length()) {
                    break;
                } else if (str.charAt(i) > 127) {
                    count++;
                    if (count > 1) {
                        result = true;
                        break;
                    }
                    i++;
                } else {
                    i++;
                }
            }
        }
        return result;
    }

    /**
     * Shows the item name with its unit, struck through. For example, item name "25" and unit
     * "/pc" give "25/pc", and a null unit adds nothing.
     */
    static void bindStrikethroughItem(TextView v, HeaderModel headerModel) {
        String itemUtil = "";
        if (headerModel.getItemUtil() != null) {
            itemUtil = headerModel.getItemUtil();
        }
        // When the name is null or empty, the view's visibility and text are left unchanged.
        if (StringUtils.isNotEmpty(headerModel.getItemNameC())) {
            v.setVisibility(View.VISIBLE);
            v.setText(headerModel.getItemNameC() + itemUtil);
            // The strike flag is ORed in, so any paint flags already set are kept.
            v.setPaintFlags(v.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // The call needs API 16, hence the version check.
                v.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }
    }

    /**
     * Returns a GradientDrawable with corner radius 10 and a 2-pixel outline in the given color.
     * The state list built alongside contributes only its current state set, through setState.
     */
    static GradientDrawable createButtonBackground(int color) {
        GradientDrawable background = new GradientDrawable();
        StateListDrawable stateList = new StateListDrawable();
        // The eight values give an x and a y radius for each of the four corners, all 10. The null
        // inset arguments leave the shape solid.
        float[] radii = new float[8];
        radii[0] = 10;
        radii[1] = 10;
        radii[2] = 10;
        radii[3] = 10;
        radii[4] = 10;
        radii[5] = 10;
        radii[6] = 10;
        radii[7] = 10;
        RoundRectShape shape = new RoundRectShape(radii, null, null);
        ShapeDrawable normalDrawable = new ShapeDrawable(shape);
        ShapeDrawable pressedDrawable = new ShapeDrawable(shape);
        // Pressed state: each RGB channel darkened to 80%, alpha kept.
        pressedDrawable.getPaint().setColor((-16777216 & color) | ((int) (((color >> 16) & 255) * 0.8f) << 16) | ((int) (((color >> 8) & 255) * 0.8f) << 8) | ((int) ((color & 255) * 0.8f)));
        // For example, 0xFF3366CC becomes 0xFF2851A3 when pressed: the channels 51, 102 and 204
        // become 40, 81 and 163, because the cast truncates.
        normalDrawable.getPaint().setColor(color);
        // A negative attribute id in a state set matches when that state is absent, so this entry
        // covers the opposite case of the next one.
        stateList.addState(new int[]{-16842919}, normalDrawable);
        stateList.addState(new int[]{16842919}, pressedDrawable);
        background.setState(stateList.getState());
        background.setCornerRadius(10);
        background.setStroke(2, color);
        return background;
    }
}
