/*
 * Shows a tapped image enlarged in a full-screen dialog. onClick accepts one tap per 600 ms and
 * inflates a fresh content view. It then either passes the tapped view's drawable to showBigImage
 * or hands the image service a load request with an ImageDisplayCallback. showBigImage sizes the
 * image to the screen and can draw the content string onto it. When brightness adjustment is on,
 * it saves the current level and starts the shared fade, which BrightnessRestoreListener undoes on
 * dismiss.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.BrightnessUtil;
import com.alipay.mobile.alipassapp.biz.util.ServiceLocator;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APDialog;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.framework.app.ui.BaseActivity;

/**
 * 图片点击查看大图
 * 
 */
public class ImageBiggerClick implements OnClickListener {
	private static final String LOG_TAG = ImageBiggerClick.class.getSimpleName();
	/**
	 * The handler is static and shared, so the fade is cancelled by its what code 100000 rather
	 * than per instance.
	 */
	static Handler brightnessHandler = new BrightnessFadeHandler();
	final Context context;
	private long lastClickTime;
	private String content = "";
	private boolean showContents = false;
	private String imagePath = "";
	private int type = 0;
	/**
	 * contentView is inflated anew on each accepted click and must be set before showBigImage
	 * runs.
	 */
	private View contentView;
	private boolean adjustBrightness = false;
	/**
	 * Holds the brightness from before the fade, which BrightnessRestoreListener reads back.
	 */
	float savedBrightness = 0.0F;

	public ImageBiggerClick(final Context c) {
		context = c;
		content = "";
	}

	public ImageBiggerClick(final Context c, String contents) {
		context = c;
		content = contents;
		showContents = true;
	}

	final void showBigImage(Drawable drawable) {
		if (null != drawable) {
			APImageView showImage = (APImageView) contentView
					.findViewById(R.id.image_big_show);
			// The drawable must be a BitmapDrawable; if its bitmap is null, the placeholder is
			// shown and its decoded bitmap is used for sizing.
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			if (null == bitmap) {
				showImage.setImageResource(R.drawable.oper_loading_img);
				bitmap = BitmapFactory.decodeResource(context.getResources(),
						R.drawable.oper_loading_img);
			} else {
				showImage.setImageBitmap(bitmap);
			}
			if (null != bitmap) {
				BaseActivity activity = (BaseActivity) context;
				int imgWidth = bitmap.getWidth();
				int imgHeight = bitmap.getHeight();
				DisplayMetrics dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				float factor = 0.8F;
				int maxWidth = (int) (factor * dm.widthPixels);

				int maxHeight = (int) (factor * dm.heightPixels);

				LayoutParams layoutParams = showImage.getLayoutParams();

				LoggerFactory
						.getTraceLogger()
						.verbose(LOG_TAG,
								new StringBuilder().append("height = ")
										.append(imgHeight).append(", width = ")
										.append(imgWidth).toString());
				if (showContents) {
					drawSpacedContents(showImage, bitmap, imgWidth, imgHeight);
					// The ratio is inverted because the drawn image was rotated 90 degrees. For
					// example, 1080 px gives 600, and an 800x200 image asks for 2400, capped at
					// 80% of the height.
					int i = Math.min((int) ((float) dm.widthPixels * 0.6F), 600);
					layoutParams.width = i;
					layoutParams.height = Math.min(i * imgWidth / imgHeight,
							maxHeight);
				} else {
					// Fits 80% of the width and shrinks if too tall. On a 1080x1920 screen,
					// 1000x500 becomes 864x432 and 500x2000 becomes 384x1536.
					layoutParams.width = maxWidth;
					layoutParams.height = maxWidth * imgHeight / imgWidth;
					if (layoutParams.height > maxHeight) {
						layoutParams.height = maxHeight;
						layoutParams.width = maxHeight * imgWidth / imgHeight;
					}
				}

				final APDialog dialog = new APDialog(activity,
						R.style.details_show_image_dialog);
				dialog.setContentView(contentView);
				dialog.setCanceledOnTouchOutside(true);
				dialog.getWindow().setLayout(-1, -1);
				dialog.show();

				// 全屏查看前，记录屏幕亮度，然后再把屏幕亮度调整到合适的亮度，dismiss后重新设置为原来的亮度
				if (adjustBrightness) {
					// The level is read before the first fade message, so dismiss restores the
					// level from before the fade.
					savedBrightness = BrightnessUtil.getScreenBrightness(context);
					Message msg = new Message();
					msg.obj = context;
					msg.what = 100000;
					brightnessHandler.sendMessage(msg);
					dialog.setOnDismissListener(new BrightnessRestoreListener(this));
				}

				showImage.setOnClickListener(new DismissClickListener(this, dialog));
			}
		}
	}

	/**
	 * 开始画图
	 * 
	 * @param showImage
	 *            显示的大图ImageView
	 * @param bitmap
	 *            背景图
	 * @param width
	 *            图片的宽
	 * @param height
	 *            图片的高
	 */
	private void drawSpacedContents(APImageView showImage, Bitmap bitmap,
			int width, int height) {
		StringBuffer contentsStringBuffer = new StringBuffer(content);
		// Every earlier dash shifts positions by one, hence (i - 4) / 4: 123456789 becomes
		// 1234-56789 at i=4, then 1234-5678-9 at i=8.
		for (int i = 4; i < content.length(); i = i + 4) {
			contentsStringBuffer.insert(i + (i - 4) / 4, "-");
		}
		String contents = contentsStringBuffer.toString();

		Bitmap imgBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(imgBitmap);
		Paint paint = new Paint();
		LoggerFactory.getTraceLogger().debug("===",
				new StringBuilder().append("contents = ").append(contents)
						.toString());
		paint.setColor(Color.WHITE);
		int left = 0;

		// Both strip and text size derive from width/30; at 600 px the strip is 24 px tall and the
		// text 20 px.
		int height_textbg = (width) / 30;
		canvas.drawRect(left, height - height_textbg - 4, width, height, paint);
		paint.setTextSize((width) / 30);
		int contentsLength = contents.length();

		int pading_x = 30;

		int pading = 2 * pading_x;
		int availableWidth = width - pading;
		paint.setColor(Color.BLACK);
		// Two 30 px paddings leave equal columns, one per character; each character is centred in
		// its column on a baseline 4 px above the bottom.
		float columnWidth = ((float) availableWidth) / contents.length();

		for (int i = 0; i < contentsLength; i++) {
			String word = contents.substring(i, i + 1);
			float wordwidth = paint.measureText(word);
			float dx = (columnWidth - wordwidth) / 2;
			canvas.drawText(word, pading_x + i * columnWidth + dx, height - 4,
					paint);
		}

		Matrix matrix = new Matrix();
		matrix.postRotate(90);
		bitmap = Bitmap.createBitmap(imgBitmap, 0, 0, width, height, matrix,
				true);

		showImage.setImageBitmap(bitmap);
	}

	@Override
	public void onClick(View v) {
		// Taps within 600 ms of the last accepted tap are dropped; the time is recorded only for
		// APImageView taps.
		if (System.currentTimeMillis() - lastClickTime < 600) {
			return;
		}

		if (v instanceof APImageView) {
			lastClickTime = System.currentTimeMillis();

			LayoutInflater inflater = LayoutInflater.from(context);

			contentView = inflater.inflate(R.layout.show_image_for_details,
					null);
			MultimediaImageService mms = ServiceLocator.getImageService();
			APImageLoadRequest req = new APImageLoadRequest();
			req.path = imagePath;
			req.displayer = new ImageDisplayCallback(this);

			// With no image path and type 0, the tapped view's drawable is shown directly,
			// bypassing the service.
			if (StringUtils.isBlank(imagePath) && type == 0) {
				showBigImage(((APImageView) v).getDrawable());
				return;
			}

			if (mms != null) {
				mms.loadImage(req, "ALPPass");
			}
		}

	}

}
