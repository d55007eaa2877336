/*
 * Display node for an image, configured from template attributes and rendered either as an
 * ImageView or, when rasterizing is supported, as a pooled ImageDrawable. Style parsers fill the
 * URL, local and error image info and the scale or alignment mode; getView and getContent then
 * resolve an Env per image source, start the load with template parameters that include the target
 * size, and for alignment modes position the drawable with a translate matrix. When an on-complete
 * event is bound, a successful load records the drawable's intrinsic size and fires the event on
 * the UI handler.
 */
package com.lorrezo.android.mist.flex.node.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.mist.flex.MistContext;
import com.lorrezo.android.mist.flex.event.NodeEvent;
import com.lorrezo.android.mist.flex.event.TemplateEventObject;
import com.lorrezo.android.mist.flex.node.AttributeParser;
import com.lorrezo.android.mist.flex.node.AttributeParserProvider;
import com.lorrezo.android.mist.flex.node.DisplayFlexNode.IMeasure;
import com.lorrezo.android.mist.flex.node.DisplayNode;
import com.lorrezo.android.mist.flex.node.DisplayNode.NodeEventParser;
import com.lorrezo.android.mist.flex.node.IContent;
import com.lorrezo.android.mist.flex.node.RasterizeSupport;
import com.lorrezo.android.mist.flex.node.container.BaseContainer;
import com.lorrezo.android.mist.flex.node.pool.ComponentPools;
import com.lorrezo.android.mist.flex.node.pool.ImageComponent;
import com.lorrezo.android.mist.util.ImageLoader;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.HashMap;
import java.util.Map;

public class DisplayImageNode extends DisplayNode implements IMeasure, IContent {
    String imageUrl;
    LocalImageInfo imageInfo;
    LocalImageInfo errorImageInfo;
    ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
    /**
     * 0 means no alignment; ImageScaleParser sets a code only together with ScaleType.MATRIX.
     */
    int matrixCode = 0;

    // 图片加载时使用的模板参数
    private Map templateParams = new HashMap();

    /**
     * Set by doNodeEvent only when on-complete is bound; they stay 0 otherwise.
     */
    public int actualWidth;
    public int actualHeight;

    public DisplayImageNode(MistContext context) {
        super(context, true);
    }

    @Override
    public float[] onMeasure(float w, float h) {
        // Reports zero size, so the image content never drives measurement.
        return new float[] { 0, 0 };
    }

    @Override
    public float onBaseline(float w, float h) {
        return 0;
    }

    /**
     * Shared by all instances; any attribute name other than the two keys yields null from
     * getExtendsAttributeParser.
     */
    private static HashMap eventParsers = new HashMap<String, NodeEventParser>() {
        {
            put("on-complete", new NodeEventParser());
            put("on-complete-once", new NodeEventParser());
        }
    };

    @Override
    protected AttributeParser getExtendsAttributeParser(String attributeName) {
        return (AttributeParser) eventParsers.get(attributeName);
    }

    @Override
    protected View createView(Context context) {
        KbdLog.d("display node >> create one image");
        return new MistImageView(context);
    }

    @Override
    public View getView(Context context, final ViewGroup parent, View convertView) {
        ImageView iv = (ImageView) super.getView(context, parent, convertView);
        setScaleType(iv);
        // Package and bundle come from imageInfo first, then the mist context env, then the
        // parent's application package.
        final Env env = buildEnv(this.imageInfo, this.getMistContext().env, parent.getContext().getPackageName());
        final ViewDelegate viewDelegate = ViewDelegate.from(iv);
        final DisplayImageNode target = this;

        final ImageView imageView = iv;

        ViewGroup.LayoutParams lp = iv.getLayoutParams();

        // 图片加载使用的模板参数
        templateParams.putAll(this.templateNode);
        templateParams.put("width", lp.width);
        templateParams.put("height", lp.height);

        ImageLoader.getInstance().loadImageInternal(env, context.getResources(),
                viewDelegate, this.imageUrl, this.imageInfo != null ? this.imageInfo.resName : null,
                new ImageLoader.OnImageDownloadedCallback() {
                    @Override
                    public boolean onFailure(final String url, Throwable e) {
                        // The local image is a fallback only when no URL is set; otherwise the
                        // error image is tried, and with neither nothing is loaded.
                        if (imageInfo != null && TextUtils.isEmpty(imageUrl)) {
                            // 没有imageUrl时加载本地图片
                            ImageLoader.loadLocalImage(env, viewDelegate, imageInfo.resName,
                                    false, true);
                        } else if (errorImageInfo != null) {
                            // 加载错误图片
                            Env errorEnv = buildEnv(errorImageInfo, getMistContext().env, parent.getContext().getPackageName());
                            ImageLoader.loadLocalImage(errorEnv, viewDelegate, errorImageInfo.resName,
                                    false, true);
                        }
                        return true;
                    }

                    @Override
                    public boolean onSuccess(String url, Drawable drawable) {
                        // Here the view's measured size is used, unlike the immediate call below
                        // that uses layout params.
                        if (errorImageInfo != null || eventObjects.containsKey("on-complete")) {
                            applyImageMatrix(imageView, imageView.getWidth(), imageView.getHeight(),
                                    drawable);
                            doNodeEvent(imageView, url, drawable);
                        }
                        return false;
                    }
                }, templateParams);

        // Runs right away on whatever drawable the view already holds; it does nothing when that
        // is null or the mode is not MATRIX.
        applyImageMatrix(imageView, lp.width, lp.height, imageView.getDrawable());
        return iv;
    }

    // 图片加载完成后记录实际尺寸并触发on-complete事件
    private void doNodeEvent(final ImageView imageView, String url, Drawable drawable) {
        if (eventObjects.containsKey("on-complete")) {
            int width = 0;
            int height = 0;

            if (drawable != null) {
                width = drawable.getIntrinsicWidth();
                height = drawable.getIntrinsicHeight();
            }

            this.actualWidth = width;
            this.actualHeight = height;

            final int w = width;
            final int h = height;

            KbdLog.d("Mist.Event.onComplete >>> url:" + url + " width:" + w + " height:" +h);
            // The event is posted with a 10 ms delay on the UI handler, so it also reaches the UI
            // thread from the rasterized path's callback; w and h are copied to finals for the
            // runnable.
            getMistContext().getUiHandler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            TemplateEventObject eo = (TemplateEventObject) eventObjects.get("on-complete");
                            NodeEvent.Builder nodeEventBuilder = NodeEvent.builder(getMistContext())
                                    .setExpressionContext(eo.expressionContext)
                                    .setNode(DisplayImageNode.this)
                                    .setEventObject(eo.eventObject);
                            // getContent passes null here, in which case the event carries no
                            // view.
                            if (imageView != null) {
                                nodeEventBuilder.setView(imageView);
                            }
                            // The handler sees an _event_ map with the intrinsic size, e.g. a
                            // 200x100 drawable gives width 200 and height 100.
                            nodeEventBuilder.create("on-complete")
                                    .appendStackVariable("_event_", new HashMap() {
                                        {
                                            put("width", w);
                                            put("height", h);
                                        }
                                    })
                                    .invoke(imageView);
                        }
                    }, 10);
        }
    }

    protected void setScaleType(ImageView imageView) {
        imageView.setScaleType(this.scaleType);
    }

    /**
     * One static provider serves every instance and knows only these four style attributes; others
     * map to null.
     */
    private static AttributeParserProvider styleAttributeParserProvider = new AttributeParserProvider() {
        HashMap parserMap = new HashMap<String, AttributeParser>() {
            {
                put("image", new ImageParser());
                put("image-url", new ImageUrlParser());
                put("error-image", new ErrorImageUrlParser());
                put("content-mode", new ImageScaleParser());
            }
        };

        @Override
        public final AttributeParser getAttributeParser(String attributeName) {
            return (AttributeParser) parserMap.get(attributeName);
        }
    };

    @Override
    public AttributeParserProvider getStyleAttributeParserProvider() {
        return styleAttributeParserProvider;
    }

    final void applyImageMatrix(ImageView imageView, int vw, int vh, Drawable d) {

        // MATRIX is only chosen by an alignment content-mode, so other modes leave the view's
        // matrix untouched.
        if (d != null && this.scaleType == ImageView.ScaleType.MATRIX) {

            Matrix matrix = new Matrix();
            switch (this.matrixCode) {

                // Integer arithmetic: view width 100 and drawable width 40 give 50 - 20 = 30,
                // centring the drawable horizontally along the top. TOP_LEFT and code 0 match no
                // case, leaving an identity matrix that pins the drawable to the top-left.
                case TOP:
                    matrix.setTranslate(vw / 2 - d.getIntrinsicWidth() / 2, 0);
                    break;

                case TOP_RIGHT:
                    matrix.setTranslate(vw - d.getIntrinsicWidth(), 0);
                    break;

                case LEFT:
                    matrix.setTranslate(0, vh / 2 - d.getIntrinsicHeight() / 2);
                    break;

                case RIGHT:
                    matrix.setTranslate(vw - d.getIntrinsicWidth(), vh / 2 - d.getIntrinsicHeight() / 2);
                    break;

                case BOTTOM_LEFT:
                    matrix.setTranslate(0, vh - d.getIntrinsicHeight());
                    break;

                case BOTTOM:
                    matrix.setTranslate(vw / 2 - d.getIntrinsicWidth() / 2, vh - d.getIntrinsicHeight());
                    break;

                case BOTTOM_RIGHT:
                    matrix.setTranslate(vw - d.getIntrinsicWidth(), vh - d.getIntrinsicHeight());
                    break;

            }
            imageView.setImageMatrix(matrix);
        }
    }

    @Override
    public Object viewTypeKey() {
        return MistImageView.class;
    }

    @Override
    public String getKey() {
        return MistImageView.class.getSimpleName();
    }

    // content-mode的对齐编码: 0x1000/0x1100 表示左/右, 0x10/0x11 表示上/下
    final static int TOP_LEFT = 0x1010;
    final static int TOP = 0x10;
    final static int TOP_RIGHT = 0x1110;
    final static int RIGHT = 0x1100;
    final static int BOTTOM_RIGHT = 0x1111;
    final static int BOTTOM = 0x11;
    final static int BOTTOM_LEFT = 0x1011;
    final static int LEFT = 0x1000;

    /**
     * Each field falls back separately: imageInfo with bundle "b" and no package, plus a curEnv
     * with an empty package, yields bundle "b" and the packageName argument. curEnv must be
     * non-null.
     */
    static Env buildEnv(LocalImageInfo localImageInfo, Env curEnv, String packageName) {
        Env env = new Env();
        if (localImageInfo != null) {
            env.bundleName = localImageInfo.bundleName;
            env.packageName = localImageInfo.packageName;
        }
        if (TextUtils.isEmpty(env.packageName)) {
            env.packageName = curEnv.packageName;
            if (TextUtils.isEmpty(env.packageName)) {
                env.packageName = packageName;
            }
        }

        if (TextUtils.isEmpty(env.bundleName)) {
            env.bundleName = curEnv.bundleName;
        }

        return env;
    }

    static class ImageParser implements AttributeParser<DisplayImageNode> {

        @Override
        public void parse(String attrName, Object value, DisplayImageNode widget) {
            // String.valueOf means any value, including null, is parsed by its text form.
            widget.imageInfo = LocalImageInfo.parser(String.valueOf(value));
        }
    }

    static class ErrorImageUrlParser implements AttributeParser<DisplayImageNode> {

        @Override
        public void parse(String attrName, Object value, DisplayImageNode widget) {
            widget.errorImageInfo = LocalImageInfo.parser(String.valueOf(value));
        }

    }

    static class ImageUrlParser implements AttributeParser<DisplayImageNode> {

        @Override
        public void parse(String attrName, Object value, DisplayImageNode widget) {
            // A null value becomes the text "null", which is not empty, so the local-image
            // fallback in onFailure is then skipped.
            widget.imageUrl = String.valueOf(value);
        }

    }

    static class ImageScaleParser implements
            AttributeParser<DisplayImageNode> {

        final static String[] MATRIX_NAME = new String[]{"top-left", "top", "top-right",
                "right", "bottom-right", "bottom", "bottom-left", "left"};

        /**
         * Parallel to MATRIX_NAME index by index; the map below pairs them.
         */
        final static int[] MATRIX_CODES = new int[]{TOP_LEFT, TOP, TOP_RIGHT, RIGHT, BOTTOM_RIGHT, BOTTOM, BOTTOM_LEFT, LEFT};

        final static HashMap sMatrixCodeMap = new HashMap<String, Integer>() {
            {
                for (int i = 0; i < MATRIX_NAME.length; i++) {
                    put(MATRIX_NAME[i], MATRIX_CODES[i]);
                }
            }
        };

        final static HashMap sScaleTypeMap = new HashMap<String, ImageView.ScaleType>() {
            {
                put("scale-to-fill", ImageView.ScaleType.FIT_XY);
                put("scale-aspect-fit", ImageView.ScaleType.FIT_CENTER);
                put("scale-aspect-fill", ImageView.ScaleType.CENTER_CROP);
                put("center", ImageView.ScaleType.CENTER);
            }
        };

        @Override
        public void parse(String attrName, Object value, DisplayImageNode widget) {
            // Reset first so a later switch from an alignment to a scale name does not leave a
            // stale code.
            widget.matrixCode = 0;

            // Scale names are checked before alignment names; anything else, including a
            // non-String value, ends in CENTER_INSIDE.
            if (sScaleTypeMap.containsKey(value)) {
                widget.scaleType = (ImageView.ScaleType) sScaleTypeMap
                        .get(value);
            } else if (sMatrixCodeMap.containsKey(value)) {
                widget.scaleType = ImageView.ScaleType.MATRIX;
                widget.matrixCode = (Integer) sMatrixCodeMap.get(value);
            } else {
                widget.scaleType = ImageView.ScaleType.CENTER_INSIDE;
            }
        }
    }

    @Override
    public Object getContent(Context context, BaseContainer parent) {
        Object result = null;
        // Without rasterizing, the node renders as a fresh ImageView with no convertView.
        if (!RasterizeSupport.isSupport(this)) {
            result = getView(context, parent, null);
        } else {
            // The pool may return nothing, in which case a new drawable is made.
            ImageDrawable image = ComponentPools.acquire(context, ImageComponent.get());
            if (image == null) {
                image = new ImageDrawable();
            }
            image.setBackgroundColor(this.backgroundColor);

            // Bounds come from the layout result, so template width and height here are floats
            // from the rect, not layout-param ints.
            final RectF rect = readNodeBoundsF(layoutResult);

            image.init(rect, this.matrixCode, this.scaleType, context.getResources());

            final Env env = buildEnv(this.imageInfo, this.getMistContext().env, parent.getContext().getPackageName());
            final Env errorEnv = buildEnv(this.errorImageInfo, this.getMistContext().env, parent
                    .getContext().getPackageName());

            ImageDrawable.ImageLoadFinish imageLoadFinish = new ImageDrawable.ImageLoadFinish() {

                @Override
                public void onFinish(boolean success, String url, final Drawable drawable) {

                    // Only a successful load fires on-complete; failures report nothing.
                    if (success) {
                        if (eventObjects.containsKey("on-complete")) {
                            doNodeEvent(null, url, drawable);
                        }
                    }
                }

            };

            // 图片加载使用的模板参数
            templateParams.putAll(this.templateNode);
            templateParams.put("width", rect.width());
            templateParams.put("height", rect.height());

            image.loadImage(env, context.getResources(), this.imageUrl, new ImageDrawable.Image(env, this.imageInfo),
                    new ImageDrawable.Image(errorEnv, this.errorImageInfo), imageLoadFinish, templateParams);
            // The border is cleared only when the first border value is zero and no corner radius
            // is set; otherwise width, colour and radius are applied.
            if (this.mFlexNode.border[0].isZero() && this.cornerRadius == null) {
                image.clearBorder();
            } else {
                image.setBorderInfo(this.mFlexNode.border[0].getValuePx(this.density), this.borderColor, this.cornerRadius);
            }

            result = image;
        }
        return result;
    }

}
