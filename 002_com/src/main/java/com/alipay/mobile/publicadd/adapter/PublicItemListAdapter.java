/*
 * Backs a paged list of CategoryResultWrapper public accounts; each row shows an avatar, a name,
 * an optional description and one of three follow states: added, add button or processing. Data
 * enters through setItems, addAllData and addData, which replace any item with the same publicId;
 * updateFooter then shows or hides the loading footer and redraws. holderMap links each publicId
 * to its visible row; getItemView fills it and PublicRecycleListener prunes it. pendingIds holds
 * ids whose add was tapped until FollowStatusUpdater clears them. Broadcast-driven updates need
 * registerReceiver2 before use and unregisterReceiver2 after.
 */
package com.alipay.mobile.publicadd.adapter;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.ScrollMoreListAdapter;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PublicItemListAdapter extends ScrollMoreListAdapter
{

    private MultimediaImageService imageService;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the adapter; posts from updateFollowStatus reach the main thread only when the adapter was
     * created there.
     */
    private final Handler mainHandler = new Handler();
    private final View.OnClickListener footerClickListener;
    /**
     * All rows share these listeners, for the add button, the processing view and whole-row taps;
     * each listener reads the row's ItemViewHolder from the clicked view's tag.
     */
    View.OnClickListener addClickListener;
    View.OnClickListener emptyClickListener;
    View.OnClickListener itemClickListener;
    /**
     * 交互回调
     */
    public PublicItemCallback callback;
    int iconSize;

    /** key="publicId", value=item viewHolder */
    final Map holderMap;

    /** 正在添加的 publicId */
    final Set pendingIds;
    /** 已展示过的公众号 id 集合 */
    public final Set seenIds;
    /** 是不是刷新action */
    private boolean refresh;
    /**
     * Non-null once registerReceiver2 has run; it also keeps a second call from registering again.
     */
    PublicFollowChangeReceiver followChangeReceiver;
    /** 添加文案 */
    String addText;


    public PublicItemListAdapter(Context paramContext, ListView paramListView)
    {
        super(paramContext, paramListView);
        // Insertion order is kept, so seenIds lists ids in the order their rows were first bound.
        seenIds = new LinkedHashSet();
        pendingIds = new HashSet();
        holderMap = new HashMap();
        // Starts true, so no ids are recorded in seenIds until setItems passes false.
        refresh = true;
        addClickListener = new AddClickListener(this);
        emptyClickListener = new NoopClickListener(this);
        itemClickListener = new ItemClickListener(this);
        addText = "";
        footerClickListener = new FooterClickListener(this);
        mIsAutoLoad = true;
        imageService = (MultimediaImageService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        iconSize = paramContext.getResources().getDimensionPixelSize(DimenResources.pplist_default_icon_image_height);
        // Keeps holderMap from pointing at rows the list has recycled.
        paramListView.setRecyclerListener(new PublicRecycleListener(this));
    }

    /**
     * Scans mListDatas in order and returns the first item with this publicId, or null. Every
     * element is cast to CategoryResultWrapper; addAllData and addData reject other types.
     */
    private CategoryResultWrapper findItemByPublicId(String s)
    {
        Iterator iterator = mListDatas.iterator();
        while(iterator.hasNext())
        {
            CategoryResultWrapper model = (CategoryResultWrapper)iterator.next();
            if(StringUtils.equals(s, model.publicId))
            {
                return model;
            }
        }
        return null;
    }

    /**
     * Status codes: 3 shows only the processing view and 2 shows only the add button. Any other
     * value, 1 in the callers, shows only the added label. A null holder is ignored.
     */
    static void applyStatusViews(ItemViewHolder holder, int followStatus){
        if(holder != null)
        {
            // 本地标识添加中
            if(followStatus == 3)
            {
                holder.addedLabel.setVisibility(View.GONE);
                holder.addView.setVisibility(View.GONE);
                holder.processView.setVisibility(View.VISIBLE);
            }
            else
            if(followStatus == 2)
            {
                holder.addedLabel.setVisibility(View.GONE);
                holder.addView.setVisibility(View.VISIBLE);
                holder.processView.setVisibility(View.GONE);
            }
            else 
            {
                holder.addedLabel.setVisibility(View.VISIBLE);
                holder.addView.setVisibility(View.GONE);
                holder.processView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Registers one receiver for the add and remove broadcasts through LocalBroadcastManager on
     * the application context. A registration failure is logged, not thrown.
     */
    public final void registerReceiver2()
    {
        if(followChangeReceiver == null)
        {
            LoggerFactory.getTraceLogger().debug("PP_PublicItemListAdapter", "start reister publicSearchResultReceiver");
            followChangeReceiver = new PublicFollowChangeReceiver(this);
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction("com.alipay.mobile.android.main.publichome.remove");
            intentfilter.addAction("com.alipay.mobile.android.main.publichome.add");
            try
            {
                LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).registerReceiver(followChangeReceiver, intentfilter);
            }
            catch(Exception exception)
            {
                LoggerFactory.getTraceLogger().error("PP_PublicItemListAdapter", "register publicSearchResultReceiver", exception);
            }
        }
    }

    /**
     * Switches a visible row to the processing state at once; an empty id, or an id with no mapped
     * row, does nothing. The list data is not changed, so the state survives rebinding only while
     * the id is in pendingIds.
     */
    public final void showAddedStatus(String s)
    {
        if(!StringUtils.isEmpty(s))
        {
            ItemViewHolder holder = (ItemViewHolder)holderMap.get(s);
            if(holder != null)
            {
                applyStatusViews(holder, 3);
            }
        }
    }

    /**
     * Builds a FollowStatusUpdater, which touches views. It runs the updater now on the main
     * thread, or posts it through mainHandler from any other thread. Empty ids are ignored.
     */
    public final void updateFollowStatus(String publicId, String followStatus)
    {
        if(!StringUtils.isEmpty(publicId))
        {
            LoggerFactory.getTraceLogger().debug("PP_PublicItemListAdapter", (new StringBuilder("updateItemStatues publicId=")).append(publicId).toString());
            Runnable runnable = new FollowStatusUpdater(this, publicId, followStatus);
            if(Thread.currentThread() != Looper.getMainLooper().getThread())
            {
                mainHandler.post(runnable);
                return;
            }
            runnable.run();
        }
    }

    /**
     * The flag controls seenIds recording in getItemView: true skips it. Items are merged by
     * publicId but not redrawn here; updateFooter(true) redraws them.
     */
    public final void setItems(List paramList, boolean paramBoolean)
    {
        refresh = paramBoolean;
        addAllData(paramList);
    }

    public final void updateFooter(boolean paramBoolean)
    {
        // Clearing mIsLoading lets FooterClickListener start another load.
        mIsLoading = false;
        removeFooterView();
        // The footer is removed first, so at most one loading view is attached. It is added back
        // only when the callback reports more data.
        if (hasMore()) {
            mFootView = getLoadingView();
            addFooterView();
        } else {
            removeFooterView();
        }
        if(paramBoolean)
        {
            notifyDataSetChanged();
        }
        if(mIsAutoLoad)
        {
            autoLoad();
        }
    }

    /**
     * 比较新列表与现有列表，有不同时返回 true
     * 
     * @param newItems
     * @return boolean
     */
    public final boolean isSameItems(List newItems)
    {

        boolean bool = false;
        if (newItems == null)
        {
            bool = false;

            return bool;
        }
        // A size difference counts as a change at once. Lists of equal size are matched by
        // publicId, so their order does not matter.
        if (newItems.size() == mListDatas.size()) {
            // Keyed by publicId; if newItems repeats an id, the later item wins. Elements of other
            // types are skipped in both lists.
            Map publicMap = new HashMap();

            Iterator localIterator1 = newItems.iterator();
            while (localIterator1.hasNext()) {
                Object localObject3 = localIterator1.next();
                if (!(localObject3 instanceof CategoryResultWrapper)) {
                    continue;
                }
                CategoryResultWrapper localObject4 = (CategoryResultWrapper) localObject3;
                publicMap.put(localObject4.publicId, localObject4);
            }

            Iterator localIterator2 = mListDatas.iterator();
            // Returns true at the first current item whose id is missing from newItems or whose
            // avatar, name, follow status or description differs. Example: current [A, B] and new
            // [B, C] have the same size, but A has no match, so the result is true. New [B, A]
            // with equal fields gives false.
            while (localIterator2.hasNext()) {
                Object localObject5 = localIterator2.next();
                if (!(localObject5 instanceof CategoryResultWrapper)) {
                    continue;
                }
                CategoryResultWrapper eq1 = (CategoryResultWrapper) localObject5;
                CategoryResultWrapper eq2 = (CategoryResultWrapper) publicMap.get(eq1.publicId);

                boolean same = (eq1 != null) && (eq2 != null) && (StringUtils.equals(eq1.avatar, eq2.avatar)) && (StringUtils.equals(eq1.name, eq2.name)) && (StringUtils.equals(eq1.followStatus, eq2.followStatus)) && (StringUtils.equals(eq1.name, eq2.name)) && (StringUtils.equals(eq1.publicId, eq2.publicId)) && (StringUtils.equals(eq1.desc, eq2.desc));
                if (!same) {
                    return true;
                }
            }
            return false;
        }
        bool = true;

        return bool;

    }

    /**
     * 添加数据，publicId 相同的旧数据会被替换
     * 
     * @param list
     */
    @Override
    public final void addAllData(List list) {
        // Null and empty lists are ignored, and null elements are skipped.
        if ((list != null) && (!list.isEmpty())) {
            CategoryResultWrapper localOfficialPbListModel;
            for (Iterator localIterator = list.iterator(); localIterator.hasNext();) {
                Object localObject = localIterator.next();
                if (localObject == null) {
                    continue;
                }
                if (localObject instanceof CategoryResultWrapper) {
                    localOfficialPbListModel = (CategoryResultWrapper) localObject;
                    
                    // Any item with the same publicId is removed and the new one appended, so a
                    // replaced item moves to the end. Example: [A, B, C] plus [B2], where B2 has
                    // B's id, gives [A, C, B2].
                    CategoryResultWrapper localCategoryResultWrapper = findItemByPublicId(localOfficialPbListModel.publicId);
                    if (localCategoryResultWrapper != null)
                        mListDatas.remove(localCategoryResultWrapper);
                    mListDatas.add(localOfficialPbListModel);
                } else {
                    // By the time this throws, the elements before the wrongly typed one are
                    // already merged.
                    throw new RuntimeException("only PublicListItemModel list can add to RecommendListAdapter");
                }
            }
        }
    }

    @Override
    public final void addData(Object paramObject)
    {
        if(paramObject != null)
        {
            // Applies the same type rule and publicId replacement as addAllData to a single item,
            // then hands the item to the base class's addData.
            if(!(paramObject instanceof CategoryResultWrapper))
            {
                throw new RuntimeException("only PublicListItemModel list can add to RecommendListAdapter");
            }
            else
            {
                CategoryResultWrapper model = (CategoryResultWrapper)paramObject;
                CategoryResultWrapper model2 = findItemByPublicId(model.publicId);
                if(model2 != null)
                {
                    mListDatas.remove(model2);
                }
                mListDatas.add(model);
                super.addData(paramObject);
            }
        }
    }

    /**
     * Unregisters the receiver if one was created; failures are logged, not thrown.
     */
    public final void unregisterReceiver2()
    {
        LoggerFactory.getTraceLogger().debug("PP_PublicItemListAdapter", "start unregister publicSearchResultReceiver");
        if(followChangeReceiver != null)
        {
            try
            {
                LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).unregisterReceiver(followChangeReceiver);
            }
            catch(Exception exception)
            {
                LoggerFactory.getTraceLogger().error("PP_PublicItemListAdapter", "unregister publicSearchResultReceiver", exception);
            }
            return;
        }
        else
        {
            return;
        }
    }

    @Override
    public final int getCount()
    {
        return mListDatas.size();
    }

    @Override
    protected final View getFailView()
    {
        TextView loadingView = new TextView(mContext);
        AbsListView.LayoutParams absListParam = new AbsListView.LayoutParams(-1, -2);
        // The width is MATCH_PARENT (-1); the WRAP_CONTENT (-2) height is then replaced by the
        // fixed loading-row height.
        absListParam.height = (int)mContext.getResources().getDimension(DimenResources.search_loading_view_height);
        loadingView.setLayoutParams(absListParam);
        loadingView.setGravity(Gravity.CENTER);
        loadingView.setText(mContext.getText(StringIds.load_fail));
        return ((View) (loadingView));
    }

    @Override
    public final Object getItem(int paramInt)
    {
        Object object = null;
        // Positions at or past the end return null instead of throwing.
        if(paramInt >= mListDatas.size())
        {
            return object;
        }
        else
        {
            object = mListDatas.get(paramInt);
            return object;
        }
    }

    @Override
    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    /* 获取 Item 视图 */
    @Override
    protected final View getItemView(int position, View convertView, ViewGroup parent)
    {
        ItemViewHolder holder = null;
        // A new row is inflated and its views cached in an ItemViewHolder stored as the row's tag;
        // recycled rows reuse that holder.
        if(convertView == null)
        {
            LayoutInflater layoutinflater = LayoutInflater.from(mContext);
            int i = LayoutIds.pp_search_result_item;
            convertView = layoutinflater.inflate(i, null);

            holder = new ItemViewHolder();
            holder.icon = (ImageView)convertView.findViewById(ViewIds.pp_ivResultPic);
            holder.name = (TextView)convertView.findViewById(ViewIds.pp_tvResultName);
            holder.addedLabel = (TextView)convertView.findViewById(ViewIds.pp_tvAdded);
            holder.addView = (LinearLayout)convertView.findViewById(ViewIds.pp_tvToAdd);
            holder.processView = (LinearLayout)convertView.findViewById(ViewIds.pp_tvProcess);
            holder.desc = (TextView)convertView.findViewById(ViewIds.pp_tvResultDesc);
            // addText is applied only when a row is inflated, so recycled rows keep the text they
            // were built with.
            if(!TextUtils.isEmpty(addText))
            {
                ((TextView)convertView.findViewById(ViewIds.add_text)).setText(addText);
            }
            convertView.setTag(holder);
        }else
        {
            holder = (ItemViewHolder)convertView.getTag();
        }
        // Unlike getItem, this call throws when position is past the end of mListDatas.
        Object itemObj = mListDatas.get(position);
        CategoryResultWrapper publicListItemModel = (CategoryResultWrapper)itemObj;
        if(publicListItemModel != null)
        {
            holder.publicId = publicListItemModel.publicId;
            holder.position = position;
            // Maps the id to this holder so FollowStatusUpdater and showAddedStatus can reach the
            // visible row.
            holderMap.put(publicListItemModel.publicId, holder);
            String iconUrl = publicListItemModel.avatar;
            imageService.loadImage(iconUrl, holder.icon, mContext.getResources().getDrawable(DrawableIds.public_platform_default_icon), iconSize, iconSize,
                                   "public_platform");

            String name = publicListItemModel.name;
            holder.name.setText(((CharSequence) (name)));
            String desc = publicListItemModel.desc;
            // Visibility is set in both branches because a recycled row may still show an earlier
            // description.
            if(StringUtils.isEmpty(desc))
            {
                holder.desc.setVisibility(View.GONE);
            }
            else
            {
                holder.desc.setText(desc);
                holder.desc.setVisibility(View.VISIBLE);
            }
            // Priority: a pending add shows processing, then followStatus "1" shows added, and
            // anything else shows the add button.
            if(publicListItemModel.publicId != null && pendingIds.contains(publicListItemModel.publicId))
            {
                applyStatusViews(holder, 3);
            } else
            if("1".equals(publicListItemModel.followStatus))
            {
                applyStatusViews(holder, 1);
            } else
            {
                applyStatusViews(holder, 2);
            }
            holder.addView.setOnClickListener(addClickListener);
            // AddClickListener reads the holder from this tag on the add button. ItemClickListener
            // reads it from the row's own tag, set at inflation.
            holder.addView.setTag(holder);
            holder.processView.setOnClickListener(emptyClickListener);
            convertView.setOnClickListener(itemClickListener);
            // Ids are recorded only after setItems passed false. The key is publicId, or
            // publicId-subId when subId is not blank: "p1" and "s2" give "p1-s2". The set keeps
            // each key once.
            if(!refresh)
            {
                String str = publicListItemModel.publicId;
                if(StringUtils.isNotBlank(publicListItemModel.subId))
                {
                    str = str + "-" + publicListItemModel.subId;
                }
                if(!seenIds.contains(str))
                {
                    seenIds.add(str);
                }
            }
        }
        return convertView;
    }

    @Override
    protected final View getLoadingView()
    {
        // updateFooter uses this view as the footer: full width, with the fixed loading-row
        // height.
        View loadingView = (LayoutInflater.from(mContext)).inflate(LayoutIds.refresh_loading, null);
        AbsListView.LayoutParams AbsListLayParam = new AbsListView.LayoutParams(-1, -2);
        AbsListLayParam.height = (int)mContext.getResources().getDimension(DimenResources.search_loading_view_height);
        loadingView.setLayoutParams(AbsListLayParam);
        return loadingView;
    }

    /* 判断是否有更多数据，由回调决定 */
    @Override
    public final boolean hasMore()
    {
        // Without a callback there is never more data, so updateFooter shows no footer and onMore
        // does nothing.
        boolean hasMore = false;
        if(callback != null)
        {
            hasMore = callback.hasMore();
        }
        return hasMore;
    }

    /**
     * Left empty because row taps go to the itemClickListener set on each row in getItemView.
     */
    @Override
    protected final void itemClick(AdapterView widget, View paramView, int paramInt, long paramLong)
    {
    }

    /**
     * 加载更多
     */
    @Override
    protected final void onMore()
    {
        // FooterClickListener calls this whenever loading is idle, so both checks are needed.
        // mIsLoading stays set until updateFooter runs.
        if(callback != null && hasMore())
        {
            callback.loadMore();
        }
    }

    @Override
    protected final void onRetry()
    {
    }
}
