/*
 * Shows the picked photos as a flow of cells followed by an add button, starts one upload per
 * photo and reports which uploads have finished. addImage inflates a cell for each photo and
 * inserts it just before the add button. It also creates an UploadImgObj whose callbacks drive a
 * progress overlay and an error view on the UI thread. imagePaths and uploadTasks grow together,
 * so position i in both lists refers to the same photo. ajustImage and removeProcessImageView drop
 * cells, and removeAllCommentImage rebuilds the view through destroy and then initView. Callers
 * read results through getAllImageCloudId, isUploadFinish and getPhotoSizeMap, and receive taps
 * through the nested OnClickListener.
 */
package com.alipay.android.phone.o2o.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.android.phone.o2o.common.util.WaterMarkManager;
import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.UploadImgObj;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SubmitImageGride extends O2OFlowLayout {

    /**
     * Child index of the add button. New photo cells are inserted at this index so the button
     * stays last, which is why it is re-read after every add or remove.
     */
    private int addButtonIndex = 0;

    /**
     * Photo paths in the order they were added, kept parallel to uploadTasks.
     */
    private List imagePaths;

    /**
     * One upload task per added photo, in the same order as imagePaths; ajustImage removes a task
     * by looking up its path's position in imagePaths.
     */
    private ArrayList<UploadImgObj> uploadTasks;

    ImageView mBtnAdd;

    // 最大允许上传的图片数
    public final static int MAX_IMAGE_COUNT = 9;

    /**
     * Original width and height of each photo, keyed by the cloud id of its upload; an entry is
     * only added once that upload succeeds.
     */
    HashMap<String, PhotoSize> photoSizes;

    public SubmitImageGride(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }


    /**
     * Builds the empty state: fresh collections and a single child, the camera button, so the
     * child count is 1 when there are no photos. removeAllCommentImage calls this again after
     * removeAllViews, so a new button is created each time.
     */
    private void initView() {
        imagePaths = new ArrayList<String>();
        uploadTasks = new ArrayList<UploadImgObj>();
        photoSizes = new HashMap<String,SubmitImageGride.PhotoSize>();
        // 添加一个添加照片按钮
        mBtnAdd = new ImageView(getContext());
        mBtnAdd.setImageResource(R.drawable.camera);
        mBtnAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (clickListener != null) {
                    clickListener.onClickAddImage();
                }
            }
        });

        // A newly created ImageView has no layout params, so a placeholder is made and then sized
        // to 70dp on both sides.
        ViewGroup.LayoutParams lp = mBtnAdd.getLayoutParams();

        if (lp == null) {
            lp = new ViewGroup.LayoutParams(70, 70);
        }

        lp.width = CommonUtils.dp2Px(70);
        lp.height = CommonUtils.dp2Px(70);

        mBtnAdd.setLayoutParams(lp);
        addView(mBtnAdd);

        // The button is the only child here, so this is 0.
        addButtonIndex = indexOfChild(mBtnAdd);

        mBtnAdd.setContentDescription(getContext().getString(R.string.comment_upload_guide));
        imagePaths.clear();
    }

    /**
     * Expects PhotoInfo elements; an entry with an empty path is skipped and does not count toward
     * the limit.
     */
    public void addImage(final Context context, List photoPaths) {
        if (photoPaths == null || photoPaths.isEmpty()) {
            return;
        }

        Iterator it = photoPaths.iterator();
        while (it.hasNext()) {

            final PhotoInfo info = (PhotoInfo)it.next();
            if (TextUtils.isEmpty(info.getPhotoPath())) {
                continue;
            }

            // getChildCount() - 1 is the number of photo cells, since the add button is also a
            // child. With 8 photos a ninth is still added; with 9 the limit dialog is shown
            // instead.
            if (getChildCount() - 1 < 9) {

                O2OLog.getInstance().info("o2o_load_image", "addCommentImage");

                final String img = info.getPhotoPath();
                View v = LayoutInflater.from(getContext()).inflate(R.layout.comment_img_grid_item, null);
                FrameLayout vg = (FrameLayout)v;
                final ImageView imageView = (ImageView)vg.findViewById(R.id.img_comment);
                View process = vg.findViewById(R.id.img_upload_process);
                final ImageView processImage = (ImageView)process;
                final View errorView = vg.findViewById(R.id.img_upload_err_btn);

                ImageBrowserHelper.getInstance().bindImage(imageView, img, R.drawable.loading_img,
                    120, 120, "O2O_comment_small");
                // Inserting at addButtonIndex places the cell before the button, which moves one
                // position to the right.
                addView(vg, addButtonIndex);

                final UploadImgObj obj = new UploadImgObj();

                // The callbacks hand view changes to runOnUiThread, which relies on the view's
                // context being an Activity.
                obj.setAPImageUploadCallback(new APImageUploadCallback() {

                    @Override
                    public void onCompressSucc(Drawable arg0) {
                        O2OLog.getInstance().info("o2o_load_image", "onCompressSucc");
                    }

                    @Override
                    public void onError(APImageUploadRsp rsp, Exception e) {
                        O2OLog.getInstance().info("o2o_load_image", "onError" + e.toString());
                        ((Activity)getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                // On failure the overlay is stretched back to the full image
                                // height and the error button is shown on the cell.
                                ViewGroup.LayoutParams lp = processImage.getLayoutParams();
                                lp.height = imageView.getHeight();
                                processImage.setLayoutParams(lp);
                                processImage.setVisibility(View.VISIBLE);
                                errorView.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onProcess(APMultimediaTaskModel model, int isUpload) {
                        final int percent = model.getPercent();
                        ((Activity)getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                ViewGroup.LayoutParams lp = processImage.getLayoutParams();
                                // The overlay shrinks linearly with progress; for a 200 px image
                                // at 30 percent, 200 - 30*200/100 = 140 px stays covered.
                                lp.height = imageView.getHeight() - percent * imageView.getHeight() / 100;
                                processImage.setLayoutParams(lp);
                            }
                        });
                    }

                    @Override
                    public void onStartUpload(APMultimediaTaskModel arg0) {
                        O2OLog.getInstance().info("o2o_load_image", "onStartUpload");
                        ((Activity)getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                processImage.setVisibility(View.VISIBLE);
                                errorView.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(APImageUploadRsp rsp) {
                        O2OLog.getInstance().info("o2o_load_image", "onSuccess");
                        ((Activity)getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                processImage.setVisibility(View.GONE);
                                errorView.setVisibility(View.GONE);
                            }
                        });
                        WaterMarkManager.getInstance().addMark(rsp);
                        // The size is stored under the cloud id only after success, so
                        // getPhotoSizeMap holds entries for finished uploads only.
                        photoSizes.put(obj.getCloudId(),new PhotoSize(info.getPhotoWidth(),info.getPhotoHeight()));
                    }
                });

                obj.uploadImage(img);
                // The task, the refreshed button index and the path are all recorded for each
                // photo, which keeps the parallel lists aligned with the cells.
                uploadTasks.add(obj);
                addButtonIndex = indexOfChild(mBtnAdd);
                imagePaths.add(img);

                vg.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            // The child index of the tapped cell is also its photo position,
                            // because the add button is always last.
                            clickListener.onClickImage(indexOfChild(v), v);
                            return;
                        }
                    }
                });

            } else {
                AUNoticeDialog pd = new AUNoticeDialog(getContext(), "",
                    getContext().getString(R.string.comment_upload_num_limit), getContext().getString(
                        R.string.comment_iknow), null);
                pd.show();

                // Once the limit is reached the button is hidden and the loop stops, so any
                // remaining photos in the list are not added.
                mBtnAdd.setVisibility(View.GONE);

                break;
            }

        }
        // As soon as at least one photo cell exists, the camera icon is swapped for the add-image
        // icon.
        if (getChildCount() > 1) {
            mBtnAdd.setImageResource(R.drawable.submit_comment_addimg_btn_bg);
        }
        // Final visibility follows the photo count: hidden at 9 photos or more, shown otherwise.
        if (getChildCount() - 1 >= 9) {
            mBtnAdd.setVisibility(View.GONE);
        } else {
            mBtnAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the cells of photos that are missing from photoInfos. oldPaths is the previous path
     * list in child order, and each kept PhotoInfo carries its old position in getPhotoIndex. A
     * null photoInfos clears everything, a null oldPaths does nothing, and equal sizes are taken
     * to mean nothing was removed.
     */
    public void ajustImage(List photoInfos, List oldPaths) {
        if (oldPaths == null) {
            return;
        }

        if (photoInfos == null) {
            removeAllCommentImage();
        } else {

            if (photoInfos.size() != oldPaths.size()) {

                List<Integer> indexList = new ArrayList<Integer>();

                Iterator it = photoInfos.iterator();
                while (it.hasNext()) {
                    indexList.add(((PhotoInfo)it.next()).getPhotoIndex());
                }

                List<View> delViews = new ArrayList<View>();
                List<Object> delPathsViews = new ArrayList<Object>();

                // Example: with 3 old paths and kept indexes [0, 2], child 1 and oldPaths[1] are
                // marked. Views are removed only after the scan, so removals cannot shift the
                // indexes being read.
                for (int i = 0; i < oldPaths.size(); i++) {
                    if (!indexList.contains(i)) {
                        delViews.add(getChildAt(i));
                        delPathsViews.add(oldPaths.get(i));
                    }
                }

                Iterator delIt = delViews.iterator();
                while (delIt.hasNext()) {
                    removeProcessImageView((View)delIt.next());
                }

                Iterator delpathIt = delPathsViews.iterator();
                while (delpathIt.hasNext()) {
                    Object path = delpathIt.next();
                    // The task's position is read from imagePaths before the path is removed,
                    // relying on the two lists being parallel.
                    int index = imagePaths.indexOf(path);
                    imagePaths.remove(path);
                    uploadTasks.remove(index).destroy();
                }

                addButtonIndex = indexOfChild(mBtnAdd);
                
                if (photoInfos.size() < 9) {
                    mBtnAdd.setVisibility(View.VISIBLE);
                }
                
                // With no photos left, the button goes back to the camera icon it had in the empty
                // state.
                if (photoInfos.size() <= 0) {
                    mBtnAdd.setImageResource(R.drawable.camera);
                }

            }

        }
    }

    /**
     * Destroys every upload task, then nulls both lists, so initView must run again before photos
     * are added or queried.
     */
    public void destroy() {
        if (uploadTasks != null) {
            for (UploadImgObj uploadObj : uploadTasks) {
                uploadObj.destroy();
            }
            uploadTasks.clear();
        }
        uploadTasks = null;

        if (imagePaths != null) {
            imagePaths.clear();
        }
        imagePaths = null;
    }

    /**
     * Collects cloud ids, in add order, for tasks whose status is 2, which the inline comment
     * marks as uploaded.
     */
    public ArrayList getAllImageCloudId() {
        ArrayList imgCloudId = new ArrayList<String>();

        for (int i = 0; i < uploadTasks.size(); i++) {
            // 2: 上传成功
            if (uploadTasks.get(i).getUploadStatus() == 2) {
                imgCloudId.add(uploadTasks.get(i).getCloudId());
            }
        }

        return imgCloudId;
    }

    public List getImagePath() {
        return imagePaths;
    }

    /**
     * Returns the live map rather than a copy.
     */
    public HashMap getPhotoSizeMap() {
        return photoSizes;
    }

    /**
     * Returns how many tasks are not at status 2; the result is 0 when every upload succeeded or
     * when there are no tasks.
     */
    public int isUploadFinish() {
        int count = 0;
        for (UploadImgObj uploadObj : uploadTasks) {
            if (uploadObj.getUploadStatus() != 2) {
                count++;
            }
        }

        return count;
    }

    public void removeAllCommentImage() {
        destroy();
        removeAllViews();
        initView();
    }

    /**
     * Removes only the view and refreshes the button index; imagePaths and uploadTasks are left
     * untouched.
     */
    public void removeProcessImageView(View v) {
        removeView(v);
        addButtonIndex = indexOfChild(mBtnAdd);
    }


    /**
     * Pixel width and height of a photo as reported by its PhotoInfo, stored per cloud id.
     */
    public static class PhotoSize {
        int photoWidth;
        int photoHeight;

        public PhotoSize(int width,int height) {
            photoWidth = width;
            photoHeight = height;
        }

        public int getPhotoHeight() {
            return photoHeight;
        }

        public int getPhotoWidth() {
            return photoWidth;
        }
    }

    /**
     * Drops one path and shows the add button again once fewer than 9 paths remain.
     */
    public void removeProcessPath(String path) {
        imagePaths.remove(path);
        if (imagePaths.size() < 9) {
            mBtnAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retries every task whose status is neither 2 (done) nor 1 (uploading).
     */
    public void retryUpload() {
        for (UploadImgObj uploadObj : uploadTasks) {
            // 2: 上传成功, 1: 上传中
            if (uploadObj.getUploadStatus() != 2
                && uploadObj.getUploadStatus() != 1) {

                uploadObj.retry();
            }
        }
    }

    /**
     * When null, taps on the add button and on the cells are ignored.
     */
    OnClickListener clickListener;

    public void setmOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    public interface OnClickListener {
        public abstract void onClickAddImage();

        /**
         * Receives the tapped cell's child index and the cell view itself.
         */
        public abstract void onClickImage(int v, View view);
    }

}
