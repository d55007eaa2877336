/*
 * Binds a CommonTitleData to the title row inflated from layout_list_title. Each bind sets the
 * title text, the optional size and color, the icon, left or centered alignment, the divider, and
 * the view-more link. Because views are reused, each branch sets visibility and gravity both ways
 * rather than only when they change. Tapping view-more opens loadMoreJumpUrl. When a tracking id
 * is set, the tap also reports a click through the same IntlSpmHandler that tagged the view.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.CommonTitleData;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.lorrezo.android.mist.api.TemplateModel;

public class CommonTitleDelegate extends IntlDynamicDelegate<CommonTitleData> {

    public CommonTitleDelegate(TemplateModel templateModel, int maxViewTypes) {
        super(templateModel, maxViewTypes, CommonTitleData.class);
    }

    @Override
    protected void bindView(View view, final CommonTitleData data) {

        LinearLayout titleLayout = (LinearLayout)view.findViewById(R.id.title_layout);
        View leftLine = view.findViewById(R.id.line_left);
        ImageView iconText = (ImageView)view.findViewById(R.id.icon);
        TextView titleText = (TextView)view.findViewById(R.id.title);
        View rightLine = view.findViewById(R.id.line_right);
        TextView viewMoreText = (TextView)view.findViewById(R.id.view_more);
        View titleLine = view.findViewById(R.id.title_line);

        titleText.setText(data.title);
        // A value of -1 leaves the current size untouched. Any other value is taken in raw pixels,
        // so 42 gives 42px, not 42sp.
        if(data.titleTextSize!=-1) {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.titleTextSize);
        }
        if(data.titleTextColor!=-1) {
            titleText.setTextColor(data.titleTextColor);
        }
        // Loads titleIconUrl into the icon at the ImageView's own size.
        IntlImageUrlBinder.newBinder()
                .defaultImage(0)
                .useViewSize()
                .url(data.titleIconUrl)
                .bizId("O2OIntl_home")
                .bind(iconText);

        //titlePosition left 居左，其他居中
        if("left".equalsIgnoreCase(data.titlePosition)){
            // Left alignment hides both side lines and pins the title block to the left of its
            // parent. The cast requires that parent to be a FrameLayout.
            leftLine.setVisibility(View.GONE);
            rightLine.setVisibility(View.GONE);

            FrameLayout.LayoutParams titleLayoutParams = (FrameLayout.LayoutParams)titleLayout.getLayoutParams();
            titleLayoutParams.gravity = Gravity.LEFT;
            titleLayout.setLayoutParams(titleLayoutParams);

        }else{
            // Any other position value, including null, shows the side lines and centers the title
            // block.
            leftLine.setVisibility(View.VISIBLE);
            rightLine.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams titleLayoutParams = (FrameLayout.LayoutParams)titleLayout.getLayoutParams();
            titleLayoutParams.gravity = Gravity.CENTER;
            titleLayout.setLayoutParams(titleLayoutParams);
        }
        titleLine.setVisibility(data.showLine?View.VISIBLE:View.GONE);
        viewMoreText.setText(data.loadMoreText);
        // The link shows only when both the text and the URL are non-empty; for example, text
        // without a URL stays hidden.
        viewMoreText.setVisibility((!TextUtils.isEmpty(data.loadMoreText) && !TextUtils.isEmpty(data.loadMoreJumpUrl)) ? View.VISIBLE : View.GONE);
        final IntlSpmHandler spmHandler = getSpmHandler();

        // Tags the link view with viewMoreSpmId through the handler, and the click listener below
        // reuses the same handler and id.
        IntlSpmTracker.newInstance(spmHandler,data.viewMoreSpmId).setViewSpmTag(viewMoreText);
        // Each bind sets a new listener that replaces the previous one, so a recycled row acts on
        // the data of its latest bind.
        viewMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlipayUtils.executeUrl(data.loadMoreJumpUrl);
                if (!TextUtils.isEmpty(data.viewMoreSpmId)) {
                    IntlSpmTracker.newInstance(spmHandler,data.viewMoreSpmId).click(v.getContext());
                }
            }
        });
    }

    @Override
    protected View createView(ViewGroup parent) {
        // attachToRoot is false, so the list attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_title, parent, false);

        return view;
    }

}
