/*
 * Holds the views of one image row, looked up once from the inflated layout. It also keeps the
 * delegate that created it, so click listeners can reach the delegate's activity.
 */
package telvilix.cell;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;

final class GraphicViewHolder extends RecyclerView.ViewHolder {
	
	APImageView arrow;
    View wrap;
    APTextView title;
    APTextView desc;
    APImageView image;
    APView descLine;
	
	final GraphicCellDelegate delegate;
	
	public GraphicViewHolder(GraphicCellDelegate delegate, View view) {
		super(view);
		this.delegate = delegate;
		this.wrap = view.findViewById(R.id.graphic_wrap);
        this.arrow = (APImageView) view.findViewById(R.id.graphic_arrow);
        this.title = (APTextView) view.findViewById(R.id.graphic_title);
        this.desc = (APTextView) view.findViewById(R.id.graphic_desc);
        this.image = (APImageView) view.findViewById(R.id.graphic_img);
        this.descLine = (APView) view.findViewById(R.id.graphic_desc_line);
        // Every optional part starts hidden, so a bind only has to show the parts its data
        // provides. The separator line is made visible by onBindViewHolder for rows other than the
        // last content row.
        descLine.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
        arrow.setVisibility(View.GONE);
        desc.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
	}

}
