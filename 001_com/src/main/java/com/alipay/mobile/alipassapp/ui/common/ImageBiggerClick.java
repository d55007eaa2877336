/*
 * Shows an enlarged copy of a clicked image in a full-screen dialog. onClick debounces clicks,
 * inflates a new dialog view, and then either passes the clicked view's drawable to showImage or
 * asks the multimedia service to load imageUrl through a BiggerClickDisplayer holding this
 * instance. showImage sizes the image to the screen; when content was given, it first draws that
 * text as a strip on a copy of the bitmap and rotates it. When tracking is on, it also records the
 * screen brightness and posts a message to the shared static handler. restoreBrightness removes
 * those messages and writes the saved brightness back.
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
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.ServiceLocator;
import com.alipay.mobile.alipassapp.util.BrightnessUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APDialog;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.framework.app.ui.BaseActivity;

public class ImageBiggerClick implements OnClickListener{
    /**
     * Time of the last accepted click; it starts at 0, so the first click always passes.
     */
    private long lastClickTime;
    final Context context;
    private boolean trackingEnabled = false;
    /**
     * Brightness read just before adjusting, and written back by restoreBrightness.
     */
    float savedBrightness = 0;
    private String content="";
    /**
     * Set only by the two-argument constructor, even when content is empty; it selects the
     * watermark and rotation path in showImage.
     */
    private boolean hasContent=false;
    /**
     * Inflated again on every accepted click, so showImage depends on onClick having run first.
     */
    private View dialogView;
    private String imageUrl = "";
    private int sourceType = 0;
    private static final String TAG = ImageBiggerClick.class.getSimpleName();

    public ImageBiggerClick(Context context, String content){
        this.context = context;
        this.content=content;
        this.hasContent=true;
    }

    /**
     * One handler is shared by all instances; restoreBrightness removes its messages of what
     * 100000.
     */
    static  Handler bigImageHandler = new BrightnessStepHandler();

    public ImageBiggerClick(Context context){
        this.context = context;
        this.content = "";
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    final void showImage(Drawable drawable) {
        if(drawable == null){
            return;
        }

        APImageView image = (APImageView)dialogView.findViewById(R.id.image_big_show);
        // The drawable must be a BitmapDrawable, or this cast throws.
        Bitmap bitMap = ((BitmapDrawable)drawable).getBitmap();
        if(bitMap == null){
            image.setImageResource(R.drawable.oper_loading_img);
            // The placeholder is decoded again only to get real dimensions for the sizing below.
            bitMap = BitmapFactory.decodeResource(context.getResources(), R.drawable.oper_loading_img);
        } else {
            image.setImageBitmap(bitMap);
        }
        if(bitMap == null){
            return;
        }
        int height = bitMap.getHeight();
        int width = bitMap.getWidth();

        // The context must be a BaseActivity, both for the display metrics and as the dialog
        // owner.
        BaseActivity baseActivity = (BaseActivity) context;
        DisplayMetrics m = new DisplayMetrics();
        baseActivity.getWindowManager().getDefaultDisplay().getMetrics(m);

        int maxWidth = (int)(m.widthPixels * 0.8F);
        int maxHeight = (int)(m.heightPixels * 0.8F);

        ViewGroup.LayoutParams params = image.getLayoutParams();
        LoggerFactory.getTraceLogger().verbose(TAG,"height = "+height+", width = "+width);

        if(hasContent){
            // 在图片底部绘制内容文字并旋转
            drawWatermark(image, bitMap, width, height);

            // The rotated image swaps its sides, so the height uses width/height. For a 400x200
            // bitmap on a 1080-pixel-wide screen, the width is min(648, 600) = 600 and the height
            // is 600*400/200 = 1200.
            maxWidth = (int)(m.widthPixels * 0.6F);
            maxWidth = Math.min(maxWidth, 600);
            params.width = maxWidth;
            params.height = Math.min(params.width * width / height , maxHeight);
        } else {
            // 其他类型的图片，需要适配
            params.width = maxWidth;
            // Fits to 80% of the width first, then to the height. On a 1080x1920 screen, a
            // 1000x2000 bitmap gives a height of 1728, which is over 1536, so the height becomes
            // 1536 and the width 768.
            params.height = params.width * height / width;
            if(params.height > maxHeight){
                params.height = maxHeight;
                params.width = params.height * width / height;
            }
        }

        final APDialog imageShowDialog = new APDialog(baseActivity, R.style.details_show_image_dialog);
        imageShowDialog.setContentView(dialogView);
        imageShowDialog.setCanceledOnTouchOutside(true);
        // The window fills the screen, so a touch outside the image can cancel the dialog.
        imageShowDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        imageShowDialog.show();
        //大图片，设置屏幕亮度
        if(trackingEnabled){
            savedBrightness = BrightnessUtil.getBrightness(context);
            Message message = new Message();
            message.obj = context;
            message.what = 100000;
            bigImageHandler.sendMessage(message);
            // The dismiss listener is attached only in this branch, so brightness handling on
            // dismissal applies only when tracking is on.
            imageShowDialog.setOnDismissListener(new BiggerClickDismissListener(this));
        }

        // Tapping the enlarged image goes to a listener that holds this dialog.
        image.setOnClickListener(new DismissDialogListener(this, imageShowDialog));
    }

    // 停止亮度调整并恢复原亮度
    static void restoreBrightness(ImageBiggerClick click) {
        // Pending steps are removed before restoring, so a queued step cannot override the
        // restored brightness afterwards.
        bigImageHandler.removeMessages(100000);
        BrightnessUtil.setBrightness(click.context, click.savedBrightness);
    }

    private void drawWatermark(APImageView image, Bitmap srcBitmap, int width, int height) {
        StringBuffer stringBuffer = new StringBuffer(content);
        for(int i = 4; i < content.length(); i = i+4){
            // The offset (i-4)/4 counts the dashes already inserted. "12345678901" becomes
            // "1234-5678-901", and because the bound uses the original length, "12345678" becomes
            // "1234-5678" with no trailing dash.
            stringBuffer.insert(i+((i-4)/4), "-");
        }

        String contents = stringBuffer.toString();
        // Canvas needs a mutable bitmap, so drawing goes on an ARGB_8888 copy and the source is
        // left unchanged.
        Bitmap bmp = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        LoggerFactory.getTraceLogger().debug("===", "contents = " + contents);
        paint.setColor(Color.WHITE);
        // A white strip width/30+4 pixels tall covers the bottom edge behind the text.
        canvas.drawRect(0, height-width/30-4, width,height, paint);

        paint.setTextSize(width/30);
        int leng = contents.length();
        // The characters share the width minus a 30-pixel margin on each side; with width 600 and
        // 13 characters, each slot is 540/13 ≈ 41.5 pixels, and each character is centered in its
        // slot.
        float ave = (float)(width-60)/contents.length();
        paint.setColor(Color.BLACK);
        for( int i = 0; i < leng ; i++){
            String mark = contents.substring( i , i+1);
            float wi = paint.measureText(mark); //每个字符的宽度
            canvas.drawText(mark, i * ave + (ave-wi)/2 + 30, height-4, paint);
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // Rotating by 90 degrees swaps the bitmap's width and height, which is why showImage sizes
        // this path with the ratio inverted.
        image.setImageBitmap(Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true));
    }

    @Override
    public void onClick(View view) {
        long delay = System.currentTimeMillis() - lastClickTime;
        // Clicks within 600 ms of the last accepted one are ignored.
        if (delay < 600) {
            return;
        }
        if(!(view instanceof APImageView)){
            return;
        }
        // Updated only after the type check, so clicks on non-image views do not restart the
        // debounce window.
        lastClickTime = System.currentTimeMillis();

        LayoutInflater inflater = LayoutInflater.from(context);
        dialogView = inflater.inflate(R.layout.show_image_for_details, null);

        MultimediaImageService imageService = ServiceLocator.getMultimediaImageService();
        APImageLoadRequest request = new APImageLoadRequest();
        request.path = imageUrl;
        request.displayer = new BiggerClickDisplayer(this);

        // With no URL and source type 0, the clicked drawable is shown at once; otherwise the load
        // is asynchronous, and it is skipped when no image service is available.
        if (StringUtils.isBlank(imageUrl) && sourceType == 0) {
            showImage(((APImageView) view).getDrawable());
        } else if (imageService != null) {
            imageService.loadImage(request, "ALPPass");
        }
    }
}
