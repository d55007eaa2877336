/*
 * Renders one image-and-text row of the pass detail list for each O2OImageDesc entry.
 * onCreateViewHolder inflates the cell and wraps it in a GraphicViewHolder. onBindViewHolder then
 * fills the holder from the entry: a jump URL makes the row clickable through a
 * GraphicClickListener, and an empty title, digest or image hides its view. The row one or two
 * places before the end, depending on PassDetailAdapter.purchaseShown, gets the rounded bottom
 * background and a bottom margin.
 */
package telvilix.cell;

import telvilix.activity.O2OPassDetailActivity;
import telvilix.adapter.PassDetailAdapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout.LayoutParams;

import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OImageDesc;

import java.util.List;

public final class GraphicCellDelegate extends AdapterDelegate {
	
	O2OPassDetailActivity activity;
	/**
	 * Requested width and height passed to bindImage when loading the background image.
	 */
	private final int imageWidth = 924;
    private final int imageHeight = 380;
	/**
	 * Created the first time the last content row is bound, then reused for every later bind of
	 * that row.
	 */
	private LayoutParams layoutParams = null;
	
	public GraphicCellDelegate(O2OPassDetailActivity activity) {
		super(3);
		this.activity = activity;
	}

	@Override
	public final boolean isForViewType(Object items, int position) {
		// Claims a position only when its list entry is an O2OImageDesc; the list is used as a raw
		// List.
		return ((List) items).get(position) instanceof O2OImageDesc;
	}
	
	@Override
	public final void onBindViewHolder(Object items, int position,
			ViewHolder holder) {
		final List list = (List) items;
		GraphicViewHolder vh = (GraphicViewHolder) holder;
		final O2OImageDesc desc = (O2OImageDesc) list.get(position);
		//描述文字
        if (StringUtils.isNotEmpty(desc.jumpUrl)) {
            vh.wrap.setClickable(true);
            // GraphicClickListener reports the click under this same tag string.
            SpmMonitorWrap.setViewSpmTag("a5.b15.c15.d266", vh.wrap);
            vh.wrap.setOnClickListener(new GraphicClickListener(vh, desc));
            vh.arrow.setVisibility(View.VISIBLE);
            vh.desc.setMaxLines(2);
            vh.desc.setEllipsize(TextUtils.TruncateAt.END);
        } else {
        	vh.desc.setMaxLines(5);
        	vh.desc.setEllipsize(TextUtils.TruncateAt.END);
            vh.wrap.setClickable(false);
            vh.arrow.setVisibility(View.GONE);
        }
		if (StringUtils.isNotEmpty(desc.title)) {
            vh.title.setVisibility(View.VISIBLE);
            vh.title.setText(desc.title);
        } else {
            vh.title.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(desc.digestText)) {
            vh.desc.setVisibility(View.VISIBLE);
            vh.desc.setText(desc.digestText);
        } else {
            vh.desc.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(desc.backgroudImage)) {
        	vh.image.setVisibility(View.VISIBLE);
        	ImageBrowserHelper.getInstance().bindImage(vh.image, desc.backgroudImage, R.drawable.o2o_alipass_default, R.drawable.o2o_alipass_default, imageWidth, imageHeight, "O2O_voucher");
        } else {
        	vh.image.setVisibility(View.GONE);
        }
        // Number of entries that follow the last content row. Example: five entries with
        // purchaseShown true give 5 - 2 = 3, so position 3 gets the bottom styling and positions 0
        // to 2 show the separator line.
        int size = PassDetailAdapter.purchaseShown ? 2 : 1;
        if (list.size() -  size == position) {
        	if (layoutParams == null) {
        		layoutParams =new LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
        		layoutParams.bottomMargin = 72;
			}
    		vh.itemView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.o2o_alipass_corner_bottom_radius10));
    		vh.itemView.setLayoutParams(layoutParams);
		} else {
			vh.descLine.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public final ViewHolder onCreateViewHolder(ViewGroup parent) {
		return new GraphicViewHolder(this, activity.getLayoutInflater()
				.inflate(R.layout.o2o_kb_alipass_graphic_cell, parent, false));
	}

}
