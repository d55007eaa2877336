/*
 * Shows paster thumbnails and lets a tap either download the full file or report the paster as
 * chosen. Each bind loads the thumbnail through the lazily found image service and attaches a
 * PasterClickListener. That listener checks isPasterCached through the file service, and an
 * uncached paster goes through startDownload and PasterDownloadListener, which refreshes the list
 * and then calls the BannerClickListener. Header and footer are off, so positions match item
 * indexes.
 */
package com.bellaza.inimage.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileQueryResult;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.bellaza.inimage.InSDKEntrance;
import com.bellaza.inimage.download.ImageDownloader;
import com.bellaza.inimage.bean.BeanDataPaster;
import com.bellaza.inimage.util.FileNameUtil;
import com.bellaza.inimage.util.FileUtil2;
import com.bellaza.inimage.util.PathConfig;
import com.bellaza.inimage.widget.RoundProgressBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PasterAdapter extends HeaderFooterAdapter {

	private List items = new ArrayList();

	private MultimediaImageService imageService;

	private MultimediaFileService fileService;

	BannerClickListener listener;

	private List pasterNames = new ArrayList(); // assets paster下的名称

	public PasterAdapter(Context context) {
		super(context);

		setHeaderEnabled(false);
		setFooterEnabled(false);

		// If listing the asset folder throws, names stays null and pasterNames stays empty rather
		// than failing construction.
		String[] names = null;
		try {
			names = context.getAssets().list("paster");
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (names != null) {
			pasterNames.addAll(Arrays.asList(names));
		}
	}

	@Override
	public int getDataCount() {
		return items.size();
	}

	@Override
	public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
		return null;
	}

	@Override
	public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

	}

	public void setListener(BannerClickListener listener) {
		this.listener = listener;
	}

	public void appendItems(List items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	public void replaceItems(List items) {
		this.items.clear();
		appendItems(items);
	}

	/**
	 * Unlike the other list methods this does not refresh, so the caller must notify the adapter
	 * after clearing.
	 */
	public void clearItems() {
		this.items.clear();
	}

	@Override
	public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
		View view = inflater.inflate(2047016970, parent, false);
		return new FooterViewHolder(view);
	}

	@Override
	public void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
		holder.itemView.setOnClickListener(new CardHideTask(this));
	}

	@Override
	public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
		View view = inflater.inflate(2047016969, parent, false);
		return new PasterViewHolder(view);
	}

	@Override
	public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
		PasterViewHolder pasterHolder = (PasterViewHolder) holder;
		final BeanDataPaster paster = (BeanDataPaster) items.get(position);

		// Grey placeholder shown while the thumbnail loads. The options are rebuilt on every bind.
		ColorDrawable cd = new ColorDrawable(0xff888888);
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(cd)
				.build();
		getImageService().loadImage(paster.thumb_url, pasterHolder.thumbnail, options, null,
				InSDKEntrance.getDownloadBiz());
		// Hidden on every bind because holders are recycled: a bar left visible by one download
		// would otherwise show on an unrelated row. The refresh after a successful download hides
		// it through this line.
		pasterHolder.progressBar.setVisibility(View.GONE);
		if (!isPasterCached(paster.url)) {

		}

		pasterHolder.itemView.setOnClickListener(new PasterClickListener(this, paster, pasterHolder, position));
	}

	/**
	 * Saves to PathConfig.SAVE_DIR under a name taken from the paster URL, shows the row's bar,
	 * and leaves progress and completion to PasterDownloadListener.
	 */
	final void startDownload(BeanDataPaster paster, RoundProgressBar progressBar, int position) {
		final String name = FileNameUtil.getFileName(paster.url);
		String savePath = PathConfig.SAVE_DIR;
		progressBar.setVisibility(View.VISIBLE);
		ImageDownloader.download(context, paster.id, paster.url, savePath, name,
				new PasterDownloadListener(this, progressBar, position, paster));
	}

	/**
	 * True only when the URL is non-empty, the file service returns a cache entry with a non-empty
	 * path, and that file exists. Any failed step gives false.
	 */
	boolean isPasterCached(String url) {
		if (!TextUtils.isEmpty(url)) {
			APFileQueryResult result = getFileService().queryCacheFile(url);
			if (result != null && !TextUtils.isEmpty(result.path) && FileUtil2.exists(result.path)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Found once through the launcher's micro application context and then reused. getImageService
	 * follows the same lazy lookup.
	 */
	private MultimediaFileService getFileService() {
		if (fileService == null) {
			fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance()
					.getMicroApplicationContext()
					.findServiceByInterface(
							MultimediaFileService.class.getName());
		}
		return fileService;
	}

	private MultimediaImageService getImageService() {
		if (imageService == null) {
			imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance()
					.getMicroApplicationContext()
					.findServiceByInterface(
							MultimediaImageService.class.getName());
		}
		return imageService;
	}

}
