/*
 * Builds the paged grid of share targets shown inside the share dialog. The constructor inflates
 * the layout, then takes one of two paths by data source: it turns a bitmask of share types into
 * an ordered list of type codes, or it takes a list of share items. Both paths apply the optional
 * alert and filter settings read from the dialog's static sources. The entries are cut into pages
 * of eight, each a four-column GridView in a ViewPager with a page indicator. Click handlers read
 * this view's lists, alert mask and listeners at click time, so the listeners may be set after
 * construction.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.mobile.common.share.ShareItem;
import com.alipay.mobile.commonui.widget.hgridview.CirclePageIndicator;
import com.alipay.mobile.commonui.widget.hgridview.GridViewPagerAdapter;
import com.alipay.mobile.commonui.widget.hgridview.share.ShareListAdapter;
import com.alipay.mobile.commonui.widget.hgridview.share.ShareTypeAdapter;
import com.alipay.mobile.ui.R;

import java.util.ArrayList;

public class APShareSelectDialog$ShareSelectView extends LinearLayout
{
	Context mContext;
	ViewPager mViewPager;
	CirclePageIndicator indicator;
	ImageView imageViewBg;
	/**
	 * One GridView per page, handed to the pager adapter; stays null when there is nothing to
	 * show.
	 */
	private ArrayList pageViews;
    /**
     * Integer share-type codes in display order, filled only in share-type mode and indexed by the
     * page click handlers.
     */
    ArrayList typeCodes;
    private int shareTypeMask;
    /**
     * Bits of the requested types that the alert setting flags; stays 0 in list mode or when no
     * alert setting applies.
     */
    int alertMask;
    /**
     * In list mode this is the caller's list, possibly replaced by the filtered copy from
     * applyFilter; click handlers index into this final list.
     */
    ArrayList shareItems = null;
    APShareSelectDialog$OnShareSelectListener shareSelectListener;
    APShareSelectDialog$OnAlertShareSelectListener alertSelectListener;

    public APShareSelectDialog$ShareSelectView(Context context, int dataSource, int st, ArrayList shareItems, APShareSelectDialog$OnTouchBackgroundListener touchBackgroundListener)
    {
        super(context, null);
        // With a null context nothing is inflated, and every view field stays null.
        if (context != null) {
        	this.mContext = context;
        	this.shareItems = shareItems;
            this.shareTypeMask = st;
            LayoutInflater.from(context).inflate(R.layout.layout_share_select, this, true);
            mViewPager = ((ViewPager)findViewById(R.id.myviewpager));
            indicator = ((CirclePageIndicator)findViewById(R.id.indicator));
            this.imageViewBg = ((ImageView)findViewById(R.id.share_above_bg));
            // Pressing the area above the grid reports to the dialog's background listener.
            this.imageViewBg.setOnTouchListener(new APShareSelectDialog$ShareSelectView$1(this, touchBackgroundListener));
            int itemCount = 0;
            //  根据业务指定过滤条件进行过滤处理
            switch (dataSource) {
            // Share-type mode keeps alerts as a mask checked at click time, while list mode flags
            // the items themselves.
            case 0:
                alertMask = loadAlertMask(st);
                break;
            case 1:
                this.shareItems = markAlertItems(this.shareItems);
                break;

            default:
                break;
            }
            switch (dataSource) {
              case APShareSelectDialog.INIT_BY_SHARETYPE:
              {
                 // A zero filter result means no filter source, empty or unparsable text, or no
                 // bits left after masking; in each of these cases the requested types are shown
                 // unfiltered.
                 int types = this.shareTypeMask;        
                 int fMask = computeFilterMask(types);
                 if(fMask != 0) types = fMask;
                 int ft = types;
                 // The list order sets the grid position regardless of bit value, and bits outside
                 // these ten, such as 1, are never listed.
                 this.typeCodes = new ArrayList();
                 // 按固定顺序收集选中的分享类型
                 if ((ft & 1024) != 0) {
                     this.typeCodes.add(1024);  
                 }
                 if ((ft & 8) != 0) {
                     this.typeCodes.add(8);
                 }
                 if ((ft & 16) != 0) {
                     this.typeCodes.add(16);
                 }
                 if ((ft & 4) != 0) {
                     this.typeCodes.add(4);
                 }
                 if ((ft & 512) != 0) {
                     this.typeCodes.add(512);
                 }
                 if ((ft & 256) != 0) {
                     this.typeCodes.add(256);
                 }
                 if ((ft & 64) != 0) {
                     this.typeCodes.add(64);
                 }
                 if ((ft & 128) != 0) {
                     this.typeCodes.add(128);
                 }
                 if ((ft & 2) != 0) {
                     this.typeCodes.add(2);
                 }
                 if ((ft & 32) != 0) {
                     this.typeCodes.add(32);                   
                 }
                 itemCount = this.typeCodes.size();
                  break;
              }
              case APShareSelectDialog.INIT_BY_LIST:
              {
                 // A null list leaves itemCount at 0, so the view stays empty.
                 if(this.shareItems != null){
                     this.shareItems = applyFilter(this.shareItems); 
                     itemCount = this.shareItems.size();                         
                 }
                 break;
              }               
              default:
                  break;
            }
          // With nothing to show, the pager gets no adapter and pageViews stays null.
          if(0 == itemCount){
              return;                  
          }
          //当分享item数量小于5的时候,修改分享选项窗口的高度
          if(itemCount < 5){
            LayoutParams params =(LayoutParams)mViewPager.getLayoutParams();
            int h = (int)(this.mContext.getResources().getDimension(R.dimen.share_singleline_height));
            params.height = h;
            mViewPager.setLayoutParams(params);
          }
          // Rounds up: 10 entries give ceil(10/8) = 2 pages, and 8 entries give 1.
          int itemPageCount = (int)Math.ceil(itemCount * 1.0F / APShareSelectDialog.ITEM_PAGE_SIZE);
          this.pageViews = new ArrayList<View>();
          // buildItemPages pages the Integer type codes and buildTypePages pages the ShareItems,
          // matching the list each mode filled.
          switch (dataSource) {
          	case APShareSelectDialog.INIT_BY_SHARETYPE:
          		buildItemPages(itemPageCount, itemCount);
          		break;
          	case APShareSelectDialog.INIT_BY_LIST:
          		buildTypePages(itemPageCount, itemCount);
          		break;
          	default:
          		break;
          }
          GridViewPagerAdapter mAdapter = new GridViewPagerAdapter(this.mContext,this.pageViews);
          mViewPager.setAdapter(mAdapter);
          // A single page needs no indicator, so the indicator is hidden rather than bound.
          if(itemPageCount == 1){
              indicator.setVisibility(View.GONE);
          }
          else{
            indicator.setRadius(getResources().getDimension(R.dimen.indicator_radius));
            indicator.setStrokeColor(getResources().getColor(R.color.indicator_stroke));
            indicator.setSnap(true);
            indicator.setViewPager(mViewPager);
          }
        }
    }

    // 对开关配置命中的单一分享类型标记为需要提示
    private static ArrayList markAlertItems(ArrayList items)
    {
      // Flags items in place and returns the same list. With setting 24, an item of type 8 is
      // flagged, while type 6 (compound) and type 4 are not. With no alert source, empty text, a
      // parse failure or a null list, the list comes back unchanged.
      if (APShareSelectDialog.shareAlert != null)
      {
        String alertStr = APShareSelectDialog.shareAlert.loadAlert("ShareAlertAndroid");
        if (!TextUtils.isEmpty(alertStr))
        {
          try
          {
            int size = items.size();
            int mask = Integer.parseInt(alertStr);
            int index = 0;
            while (index < size)
            {
              ShareItem item = (ShareItem)items.get(index);
              if (item != null)
              {
                int shareType = item.getShareType();
                if (((shareType & mask) != 0) && (!isCompound(shareType)))
                  item.setAlert(true);
              }
              index++;
            }
            return items;
          }
          catch (Exception e)
          {
          }
        }
      }
      return items;
    }

    private void buildTypePages(int pageCount, int itemCount)
    {
      // Copies up to eight ShareItems per page; with 10 items, page 1 takes indexes 8 and 9. Each
      // page's click handler gets its page number so it can map positions back.
      for (int page = 0; page < pageCount; page++)
      {
        GridView gridView = new GridView(this.mContext);
        int from = page * (int)APShareSelectDialog.ITEM_PAGE_SIZE;
        int to = from + (int)APShareSelectDialog.ITEM_PAGE_SIZE;
        ArrayList pageItems = new ArrayList();
        while ((from < itemCount) && (from < to))
        {
          pageItems.add(this.shareItems.get(from));
          from++;
        }
        gridView.setBackgroundResource(R.color.transparent);
        // A zero cache color hint keeps the grid background transparent while it scrolls.
        gridView.setCacheColorHint(0);
        gridView.setSelector(R.color.transparent);
        int topPadding = (int)this.mContext.getResources().getDimension(R.dimen.share_top_padding);
        int hPadding = (int)this.mContext.getResources().getDimension(R.dimen.share_side_padding);
        int vSpace = (int)this.mContext.getResources().getDimension(R.dimen.share_vertical_spacing);
        gridView.setPadding(hPadding, topPadding, hPadding, 0);
        gridView.setHorizontalSpacing(0);
        gridView.setVerticalSpacing(vSpace);
        gridView.setAdapter(new ShareListAdapter(this.mContext, pageItems));
        gridView.setNumColumns(4);
        gridView.setOnItemClickListener(new APShareSelectDialog$ShareSelectView$2(this, page));
        this.pageViews.add(gridView);
      }
    }

    // 值不大于1或不是2的幂时视为组合类型
    private static boolean isCompound(int value)
    {
      // Examples: 8 gives false and 12 gives true; 0, 1 and negatives give true, so type 1 is
      // always treated as compound.
      boolean result = true;
      if (value > 1)
      {
        boolean isPowerOfTwo = false;
        if (((value - 1) & value) == 0)
          isPowerOfTwo = true;
        if (isPowerOfTwo)
          result = false;
      }
      return result;
    }

    /**
     * Returns the requested types that the alert setting also sets; setting 24 with types 28 gives
     * 24. It returns 0 with no source, empty text or unparsable text.
     */
    private static int loadAlertMask(int type)
    {
      int mask = 0;
      if (APShareSelectDialog.shareAlert != null)
      {
        String alertStr = APShareSelectDialog.shareAlert.loadAlert("ShareAlertAndroid");
        if (!TextUtils.isEmpty(alertStr))
          try
          {
            int parsed = Integer.parseInt(alertStr);
            mask = parsed & type;
          }
          catch (Exception e)
          {
          }
      }
      return mask;
    }

    // 将列表中不该显示的过滤掉
    private static ArrayList applyFilter(ArrayList items)
    {
      if (APShareSelectDialog.shareFilter != null)
      {
        String filterStr = APShareSelectDialog.shareFilter.loadFilter("ShareFilterAndroid");
        if (!TextUtils.isEmpty(filterStr))
        {
          ArrayList filtered;
          boolean isEmpty;
          try
          {
            filtered = new ArrayList();
            int size = items.size();
            int mask = Integer.parseInt(filterStr);
            for (int index = 0; index < size; index++)
            {
              ShareItem item = (ShareItem)items.get(index);
              if (item != null)
              {
                int shareType = item.getShareType();
                // A single-bit type no larger than the mask is kept only if the mask has its bit.
                // Larger types, compound types and all other non-null items are kept, and null
                // items are dropped. With mask 12, type 2 is dropped, while 8, 16 and 6 are kept.
                if ((shareType <= mask) && (!isCompound(shareType)))
                {
                  if ((shareType & mask) != 0)
                    filtered.add(item);
                }
                else
                {
                  filtered.add(item);
                }
              }
            }
            isEmpty = filtered.isEmpty();
          }
          catch (Exception e)
          {
            return items;
          }
          // If filtering leaves nothing, or parsing fails, the unfiltered list is returned
          // instead.
          if (!isEmpty)
            return filtered;
        }
      }
      return items;
    }

    private void buildItemPages(int pageCount, int itemCount)
    {
      // Pages the Integer type codes eight at a time, the same way buildTypePages pages
      // ShareItems, and shows them through ShareTypeAdapter.
      for (int page = 0; page < pageCount; page++)
      {
        GridView gridView = new GridView(this.mContext);
        int from = page * (int)APShareSelectDialog.ITEM_PAGE_SIZE;
        int to = from + (int)APShareSelectDialog.ITEM_PAGE_SIZE;
        ArrayList pageItems = new ArrayList();
        while ((from < itemCount) && (from < to))
        {
          pageItems.add(this.typeCodes.get(from));
          from++;
        }
        gridView.setBackgroundResource(R.color.transparent);
        gridView.setCacheColorHint(0);
        gridView.setSelector(R.color.transparent);
        int topPadding = (int)this.mContext.getResources().getDimension(R.dimen.share_top_padding);
        int hPadding = (int)this.mContext.getResources().getDimension(R.dimen.share_side_padding);
        int vSpace = (int)this.mContext.getResources().getDimension(R.dimen.share_vertical_spacing);
        gridView.setPadding(hPadding, topPadding, hPadding, 0);
        gridView.setHorizontalSpacing(0);
        gridView.setVerticalSpacing(vSpace);
        gridView.setAdapter(new ShareTypeAdapter(this.mContext, pageItems));
        gridView.setNumColumns(4);
        gridView.setOnItemClickListener(new APShareSelectDialog$ShareSelectView$3(this, page));
        this.pageViews.add(gridView);
      }
    }

    // 过滤配置位数不足时,高出的位全部放行
    private static int computeFilterMask(int types)
    {
      // Returns 0 with no source, empty text or a parse failure, and the caller treats 0 as no
      // filtering.
      if (APShareSelectDialog.shareFilter == null)
        return 0;
      String filterStr = APShareSelectDialog.shareFilter.loadFilter("ShareFilterAndroid");
      if (TextUtils.isEmpty(filterStr))
        return 0;
      try
      {
        int mask = Integer.parseInt(filterStr);
        // Example: mask 12 (4 bits) with types 1040 (11 bits) adds bits 16 through 1024, giving
        // mask 2044 and result 1040; types 1026 would give 1024.
        if (types > mask)
        {
          int maskBits = bitLength(mask);
          int extraBits = bitLength(types) - maskBits;
          for (int n = 0; n < extraBits; n++)
          {
            double bit = Math.pow(2.0D, maskBits + n);
            mask += (int)bit;
          }
        }
        int result = types & mask;
        return result;
      }
      catch (Exception e)
      {
      }
      return 0;
    }

    /**
     * Counts binary digits by halving: 12 gives 4 and 1024 gives 11; 0 and negatives give 0.
     */
    private static int bitLength(int value)
    {
      int bits = 0;
      for (int rest = value; rest > 0; rest /= 2)
        bits++;
      return bits;
    }

    /**
     * Set by the dialog after construction and read by the item click handlers at click time.
     */
    public void setOnAlertShareSelectListener(APShareSelectDialog$OnAlertShareSelectListener alertShareSelectListener)
    {
      this.alertSelectListener = alertShareSelectListener;
    }

    public void setOnShareSelectListener(APShareSelectDialog$OnShareSelectListener shareSelectListener)
    {
      this.shareSelectListener = shareSelectListener;
    }
  }
