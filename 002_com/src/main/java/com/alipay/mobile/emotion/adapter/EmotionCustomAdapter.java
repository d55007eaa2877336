/*
 * Backs a list or grid of a user's custom emoticons, where each cell shows one emoticon image plus
 * an optional selection badge. getView chooses the image source in a fixed order: an existing
 * local file, the GIF loader for GIF models, a per-user cached file, or else a download through
 * the file service. A download fills the cell only if that cell still shows the same model when it
 * finishes. In select mode the badge reflects whether CustomEmotionDataManager has the model
 * marked for temporary deletion.
 */
package com.alipay.mobile.emotion.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager;
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.emotion.widget.CustomEmoGIfLoader;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

import java.io.File;
import java.util.List;

/**
 * 自定义表情列表适配器
 */
public class EmotionCustomAdapter extends BaseAdapter {


    /**
     * Used only as the inflater context for cell layouts.
     */
    private final Activity mActivity;

    /**
     * Raw list whose elements getItem casts to EmotionModelVO; it is null until setList is called,
     * and getCount treats that as empty.
     */
    private List mEmotionModelVOList;

    /**
     * Pixel size applied to every cell through AbsListView.LayoutParams in getView.
     */
    private final int mItemWidth;
    private final int mItemHeight;

    final MultimediaImageService imageService;

    private final MultimediaFileService fileService;

    /**
     * Read on each getView, so a change shows only on cells drawn after it.
     */
    private boolean isSelectMode;

    /**
     * Fetches model.emotionFid from the cloud into localPath; the callback runs later, when
     * imageView may already have been recycled for another position.
     */
    private void downloadFile(final EmotionModelVO model, final String localPath, final ImageView imageView) {
        APFileReq req = new APFileReq();
        req.setCloudId(model.emotionFid);
        req.setSavePath(localPath);
        req.setType("image");
        fileService.downLoad(req, new APFileDownCallback() {
            @Override
            public void onDownloadStart(APMultimediaTaskModel plugin) {

            }

            @Override
            public void onDownloadProgress(APMultimediaTaskModel plugin, int progress,
                                           long downloadSize, long totalSize) {

            }

            @Override
            public void onDownloadBatchProgress(APMultimediaTaskModel plugin, int totalCount,
                                                int finishedCount, long downloadSize,
                                                long totalSize) {

            }

            @Override
            public void onDownloadError(APMultimediaTaskModel plugin, APFileDownloadRsp rsp) {
                // The failure is only logged, so the cell stays blank; the next getView for it
                // finds no file and starts a new download.
                LogCatLog.e("AAA",rsp.getMsg());
            }

            @Override
            public void onDownloadFinished(APMultimediaTaskModel plugin, APFileDownloadRsp rsp) {
                // getView stores the current model on the view under R.id.image, so a view
                // recycled for another item fails this identity check and the finished file is not
                // drawn into it.
                if (!model.hasGif && imageView.getTag(R.id.image) == model){
                    imageService.loadImage(localPath,imageView,null,"social_emotion");
                }
            }
        },"social_emotion");
    }


    public EmotionCustomAdapter(Activity cx, int itemWidth, int itemHeight){

        this.mItemWidth = itemWidth;
        this.mItemHeight = itemHeight;
        this.mActivity = cx;
        this.imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName());
    }

    @Override
    public int getCount() {
        return mEmotionModelVOList == null ? 0 : mEmotionModelVOList.size();
    }

    @Override
    public EmotionModelVO getItem(int position) {
        // A null list or an out-of-range position yields null, which getView draws as a
        // transparent cell.
        return mEmotionModelVOList == null || position < 0 || position >= mEmotionModelVOList.size() ? null : (EmotionModelVO) mEmotionModelVOList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not tied to a model and change when setList
        // replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.emotion_custom_item,null);
            holder.contentImageView= (APImageView)convertView.findViewById(R.id.image);
            holder.iconSelectIV = (APImageView)convertView.findViewById(R.id.icon_select);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
            // Clears the previous item's image so it doesn't show while the new image loads
            // asynchronously.
            holder.contentImageView.setImageDrawable(null);
        }

        final EmotionModelVO model = getItem(position);
        // Marks which model this view currently shows, for the download callback's check.
        holder.contentImageView.setTag(R.id.image, model);

        if(model == null){
            holder.contentImageView.setImageResource(android.R.color.transparent);
        }else if("add".equals(model.packageId)){
            holder.contentImageView.setImageResource(R.drawable.icon_add);
        }else{

            // A stored localPath is used only if the file is still on disk; otherwise it falls
            // through to the other sources.
            if (!StringUtils.isEmpty(model.localPath)&&new File(model.localPath).exists()) {
                imageService.loadImage(model.localPath,holder.contentImageView,null,"social_emotion");
            }else {
                if (model.hasGif) {
                    CustomEmoGIfLoader.load(model, holder.contentImageView, true);
                } else {
                    // Looks for the image in the cache named "custom_" plus the current user id,
                    // keyed by emotionId; if this returns null, nothing is loaded and the cell
                    // stays blank.
                    File file = MagicZipFileReader.getImgFilePath("custom_" + CacheHelper.getUserIdForCache(), model.emotionId);
                    if (null != file && file.exists()) {
                        imageService.loadImage(file.getAbsolutePath(),holder.contentImageView,null,"social_emotion");
                    } else if (null != file) {
                        downloadFile(model, file.getAbsolutePath(), holder.contentImageView);
                    }
                }
            }
        }

        if (isSelectMode){
            holder.iconSelectIV.setVisibility(View.VISIBLE);
            // model can be null here for a blank cell, and it is still passed to the manager.
            if (CustomEmotionDataManager.getInstence().isTempDelModel(model)){
                holder.iconSelectIV.setImageResource(R.drawable.icon_selected);
            }else{
                holder.iconSelectIV.setImageResource(R.drawable.icon_select);
            }
        }else{
            holder.iconSelectIV.setVisibility(View.GONE);
        }

        convertView.setLayoutParams(new AbsListView.LayoutParams(mItemWidth, mItemHeight));
        return convertView;
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }

    /**
     * Keeps the given list by reference and does not notify observers, so the caller must trigger
     * the refresh.
     */
    public void setList(List objects){
        this.mEmotionModelVOList = objects;
    }

    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
    }

    /**
     * 列表项控件缓存
     */
    class ViewHolder {
        /**
         * Shows the emoticon; its R.id.image tag holds the bound model.
         */
        APImageView contentImageView;
        /**
         * Selection badge, hidden unless select mode is on.
         */
        APImageView iconSelectIV;
    }
}
