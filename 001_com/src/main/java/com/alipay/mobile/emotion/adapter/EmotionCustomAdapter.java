/*
 * Backs a grid of custom emotions. Each cell shows an "add" icon, an image saved at the item's
 * local path, a GIF through the GIF loader, or an image from a per-user zip cache, which is
 * downloaded to its cache path when the file is missing. getView picks the source for each item
 * and tags the image view with that item, so an async download only fills a cell that still shows
 * it. In select mode a marker is overlaid on each cell. Callers set the list and select mode;
 * neither setter refreshes views by itself.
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
 * 自定义表情adapter
 */
public class EmotionCustomAdapter extends BaseAdapter {

    private final Activity mActivity;
    final MultimediaImageService imageService;
    private final int mItemWidth;
    private final int mItemHeight;
    private List<EmotionModelVO> mEmotionModelVOList;
    private boolean isSelectMode;
    private final MultimediaFileService fileService;

    public EmotionCustomAdapter(Activity activity, int itemWidth, int itemHeight) {
        mItemWidth = itemWidth;
        mItemHeight = itemHeight;
        mActivity = activity;
        // Both services are looked up once, here, from the launcher's micro application context
        // and reused for every cell.
        imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName());
    }

    public void setList(List<EmotionModelVO> list) {
        mEmotionModelVOList = list;
    }

    @Override
    public int getCount() {
        if (mEmotionModelVOList == null) {
            return 0;
        }
        return mEmotionModelVOList.size();
    }

    @Override
    public EmotionModelVO getItem(int position) {
        // An out-of-range position or a missing list yields null, which getView draws as a
        // transparent cell.
        if (mEmotionModelVOList == null || position < 0 || position >= mEmotionModelVOList.size()) {
            return null;
        }
        return mEmotionModelVOList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // Views are inflated without a parent, so the layout params set below are the only size a
        // cell gets.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mActivity).inflate(R.layout.emotion_custom_item, null);
            holder.contentImageView = (APImageView) view.findViewById(R.id.image);
            holder.iconSelectIV = (APImageView) view.findViewById(R.id.icon_select);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            // Clears the recycled cell's old bitmap so it does not flash the previous item while
            // the new image loads.
            holder.contentImageView.setImageDrawable(null);
        }
        final EmotionModelVO emotionModelVO = getItem(position);
        // The item is stored by identity on the image view; the download callback compares against
        // it to detect recycling.
        holder.contentImageView.setTag(R.id.image, emotionModelVO);

        if (emotionModelVO == null) {
            holder.contentImageView.setImageResource(android.R.color.transparent);
        } else if ("add".equals(emotionModelVO.packageId)) {
            holder.contentImageView.setImageResource(R.drawable.icon_add);
        } else {
            // A saved local file takes priority over the GIF loader and the cache.
            if (!StringUtils.isEmpty(emotionModelVO.localPath) && new File(emotionModelVO.localPath).exists()){
                imageService.loadImage(emotionModelVO.localPath, holder.contentImageView, null);
            } else {
                if (emotionModelVO.hasGif) {
                    CustomEmoGIfLoader.load(emotionModelVO, holder.contentImageView, true);
                } else {
                    // The cache namespace is "custom_" plus the cached user id, and the file is
                    // keyed by emotionId, so users do not share cached images.
                    File imageFile = MagicZipFileReader.getImgFilePath("custom_"+CacheHelper.getUserIdForCache(), emotionModelVO.emotionId);
                    if (imageFile != null && imageFile.exists()) {
                        imageService.loadImage(imageFile.getAbsolutePath(), holder.contentImageView, null);
                    } else if (imageFile != null) {
                        downloadFile(emotionModelVO, imageFile.getAbsolutePath(), holder.contentImageView);
                    }
                }
            }
        }
        if (isSelectMode) {
            holder.iconSelectIV.setVisibility(View.VISIBLE);
            // Checked against the manager's pending-delete set; a null item also reaches this
            // call, since select mode applies to empty cells too.
            if (CustomEmotionDataManager.getInstence().isTempDelModel(emotionModelVO)) {
                holder.iconSelectIV.setImageResource(R.drawable.icon_selected);
            } else {
                holder.iconSelectIV.setImageResource(R.drawable.icon_select);
            }
        } else {
            holder.iconSelectIV.setVisibility(View.GONE);
        }
        // The size is reapplied on every bind, including recycled views, so all cells keep the
        // width and height given to the constructor.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(mItemWidth, mItemHeight);
        view.setLayoutParams(layoutParams);

        return view;
    }

    /**
     * On success the saved file is loaded into the view captured at request time, if that view
     * still shows the same item. Errors are only logged, so the cell stays blank.
     */
    private void downloadFile(final EmotionModelVO emotionModelVO, final String path, final ImageView imageView) {
        APFileReq apFileReq = new APFileReq();
         apFileReq.setCloudId(emotionModelVO.emotionFid);
         apFileReq.setSavePath(path);
         apFileReq.setType("image");
         fileService.downLoad(apFileReq, new APFileDownCallback() {
             @Override
             public void onDownloadBatchProgress(APMultimediaTaskModel task,int i,int n,long m ,long total) { }

             @Override
             public void onDownloadProgress(APMultimediaTaskModel task, int i,long m ,long total) { }

             @Override
             public void onDownloadStart(APMultimediaTaskModel task) { }

             @Override
             public void onDownloadError(APMultimediaTaskModel task, APFileDownloadRsp error) {
                 LogCatLog.e("AAA", error.getMsg());
             }

             @Override
             public void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp result) {
                 // Example: the download for item A finishes after the view was rebound to item B.
                 // The tag now holds B, so A's image is not drawn over B.
                 if (!emotionModelVO.hasGif && imageView.getTag(R.id.image) == emotionModelVO) {
                     imageService.loadImage(path, imageView, null);
                 }
             }
         });
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }

    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
    }

}
