/*
 * Supplies the pages of the exclusive row's flipper, one per ExclusiveInfoDTO. Each page is
 * inflated from the single-info layout through the owning delegate's inflater and filled with the
 * pass name, shop name and distance. Pages are cached by position, so the flipper gets the same
 * view each time it comes back to a page.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.view.View;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ExclusiveInfoDTO;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.widget.FlipperAdapter;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.HashMap;
import java.util.List;

final class SingleInfoAdapter extends FlipperAdapter {
    private List<ExclusiveInfoDTO> infos;

    final ExclusiveDelegate owner;
    public SingleInfoAdapter(ExclusiveDelegate owner, List<ExclusiveInfoDTO> infos) {
        super();
        this.owner = owner;
        this.infos = infos;
    }

    private HashMap<Integer, View> viewCache = new HashMap<>();
    @Override
    public int getCount() {
        // A null list counts as zero pages.
        if(infos!=null)
            return infos.size();
        return 0;
    }



    @Override
    public View getView(int position) {
        // The map lookup decides whether a page is built. For example, with cached keys 0 and 2,
        // size is 2: position 1 passes the size test but misses the lookup and is built, while
        // position 3 fails the size test and is built directly.
        if (viewCache.size() <= position || viewCache.get(position) == null) {
            // A null entry builds nothing, so the final lookup returns null for that page.
            if (infos.get(position)!=null){
                ExclusiveInfoDTO info =  infos.get(position);
                //holder
                InfoViewHolder holder = new InfoViewHolder();
                // Inflated with no parent, so the layout root's layout parameters are not applied
                // until the flipper attaches the view.
                holder.view = owner.inflater.inflate(R.layout.kb_list_exclusive_single_info, null);
                //id
                holder.passName = (APTextView)holder.view.findViewById(R.id.pass_name);
                holder.shopName = (APTextView)holder.view.findViewById(R.id.shop_name);
                holder.distance = (APTextView)holder.view.findViewById(R.id.distance);
                //value
                holder.passName.setText(info.passName);
                holder.shopName.setText(info.shopName);
                holder.distance.setText(info.distance);
                viewCache.put(position, holder.view);
            }

        }
        return viewCache.get(position);

    }
}
