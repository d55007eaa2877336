/*
 * Renders camera frames, and single photos, through a chain of OpenGL ES passes. The input texture
 * is first copied into a crop-sized 2D camera texture. It may then be smoothed, either by two
 * Gaussian blur passes plus a smoothing program or by one shader from GL2JNILib. After that comes
 * an optional colour lookup filter and an optional sticker layer placed at face points from
 * FaceWaterMark, before the final pass draws to the RenderOutput. Stages hand results on through
 * firstTempTexture, secondTempTexture and thirdTempTexture, each reading the previous one. The
 * required call order is: setType, then realize with a current GL context, then the input setters
 * and setRenderOutput, then draw or chartlet per frame, and unrealize to free GL objects.
 */
package com.alipay.android.phone.falcon.falconlooks;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;

import com.alipay.android.phone.falcon.falconlooks.Tietu.Tietu;
import com.alipay.android.phone.falcon.falconlooks.Util.BeautySkinTool;
import com.alipay.android.phone.falcon.falconlooks.Util.ConfigParam;
import com.alipay.android.phone.falcon.falconlooks.Util.Configkey;
import com.alipay.android.phone.falcon.falconlooks.Util.FalconErrorCodes;
import com.alipay.android.phone.falcon.falconlooks.Util.SucaiManager;
import com.alipay.android.phone.falcon.falconlooks.Util.fileUtil;
import com.alipay.android.phone.falcon.falconlooks.filters.CommonFilter;
import com.alipay.android.phone.falcon.falconlooks.filters.CoolFilter;
import com.alipay.android.phone.falcon.falconlooks.filters.FilterColorManager;
import com.alipay.android.phone.falcon.falconlooks.filters.GrayFilter;
import com.alipay.android.phone.falcon.falconlooks.filters.LomoFilter;
import com.alipay.android.phone.falcon.falconlooks.filters.WaldenFilter;
import com.alipay.android.phone.falcon.falconlooks.gl.BeautySkinning;
import com.alipay.android.phone.falcon.falconlooks.gl.GLES20Util;
import com.alipay.android.phone.falcon.falconlooks.gl.GlFilter;
import com.alipay.android.phone.falcon.falconlooks.gl.GlFrameBuffer;
import com.alipay.android.phone.falcon.falconlooks.gl.GlProgram;
import com.alipay.android.phone.falcon.falconlooks.gl.GlTexture;
import com.alipay.android.phone.falcon.falconlooks.gl.GlUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BeautyRenderer implements Renderer
{
  /**
   * GL texture name of the source frame, sampled through _InputTextureTarget by every camera pass.
   * It defaults to the external OES target, and realize builds _CameraProgram for whatever target
   * is set at that moment, so setInputTextureTarget must run before realize to take effect.
   */
  private int _InputTexture;
  private int _InputTextureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
  /**
   * Whether a smoothing stage runs; setBeautyOn forces it to false when the Android release string
   * starts with 4.0, 4.1 or 4.2.
   */
  private boolean _BeautyOn = false;
  /**
   * Fed to BeautySkinTool.getBeautyRadius only when realize builds _GaussProgram. A later
   * updateProgress value therefore changes the blur only after the next realize.
   */
  private int _Progress = 50;
  /**
   * Size of the incoming frame, passed to GlProgram.getVertexArray and to the level-0 smoothing
   * pass; setInputSize updates it on every call, even when the crop size is unchanged.
   */
  private int _PreviewWidth = 640;
  private int _PreviewHeight = 360;

  /**
   * Gaussian chain for the QUPAI path: the camera texture is blurred into _GaussTexture1 and that
   * result blurred again into _GaussTexture2, all at crop size.
   */
  private GlProgram _GaussProgram;
  private GlFrameBuffer _GaussFrameBuffer1;
  private GlFrameBuffer _GaussFrameBuffer2;
  private GlTexture _GaussTexture1;
  private GlTexture _GaussTexture2;

  /**
   * Lookup texture loaded from drawable beauty_3, sampled by _SmoothProgram together with the
   * camera and twice-blurred textures.
   */
  private GlTexture _SmoothTexture;
  private GlProgram _SmoothProgram;

  /**
   * Size of every intermediate texture and framebuffer; setInputSize reallocates them only when
   * the width or height of a new crop differs from this one.
   */
  private Rect _Crop = new Rect(0, 0, 640, 360);
  /**
   * Texture matrix for the input frame, stored by setInputTransform and handed to every
   * drawFirstCameraTexture call; it is null until that setter runs.
   */
  private float[] _TextureTransform;

  /**
   * The camera pass renders the input into this 2D texture so that all later passes sample an
   * ordinary crop-sized GL_TEXTURE_2D instead of the input target.
   */
  private GlFrameBuffer _CameraFrameBuffer;
  private GlTexture _CameraTexture;
  private GlProgram _CameraProgram = null;

  /**
   * FALCON-path smoothing output; realize allocates the texture for that path, and setPhoto also
   * allocates one for QUPAI so a photo always has a target.
   */
  private GlProgram _falconProgram = null;
  private GlTexture _falconTexture = null;
  private GlFrameBuffer _falconFrameBuffer = null;
  /**
   * Stage results: first is after smoothing (or the raw camera/photo), second after the filter,
   * third after the sticker. Each refers to a texture owned by another field such as
   * _falconTexture, basefilterTexture or tietuTexture.
   */
  private GlTexture firstTempTexture = null;
  private GlTexture secondTempTexture = null;
  private GlTexture thirdTempTexture = null;

  /**
   * Business types. Only TYPE_VIDEO makes realize and setInputSize allocate the filter, rotation
   * and sticker targets, and only TYPE_VIDEO makes setYUVFrame create FaceWaterMark.
   */
  public static int TYPE_VIDEO = 1001;
  public static int TYPE_LIVE = 1002;
  public static int TYPE_LIVE_REPLAY = 1003;
  /**
   * Defaults to TYPE_LIVE; setType must run before realize for the TYPE_VIDEO buffers to be
   * created.
   */
  public int bizType = TYPE_LIVE;

  /**
   * Photo uploaded by setPhoto; it is released at the end of that call.
   */
  public GlTexture bitmapTexture = null;
  /**
   * Set by setPhoto; while true, chartlet skips all drawing and setYUVFrame stops feeding face
   * detection. No method here sets it back to false.
   */
  public boolean processPhoto = false;
  private FalconCallback falconCallback;
  Renderer.RenderOutput _RenderOutput;
  /**
   * Start time of the frame being measured for the 30-frame cost average in chartlet.
   */
  long calcBegin;
  /**
   * Integer face-point layout of a face sticker, filled by parseConfigFile with one entry per
   * comma-separated value and passed to FaceWaterMark render and bitmapProcess.
   */
  int[] fPoint = new int[12 * 3];
  private FaceWaterMark _faceWaterMark = null;
  private AssetManager _AssetManager;
  /**
   * Number of frames counted since timing began; chartlet stops counting once it passes 30.
   */
  int countFrameNum = 0;

  GlTexture texture_temp = null;

  /**
   * Snapshot of the camera frame, read back when the take-picture button is pressed. While
   * hasClickBtn stays true, chartlet draws this snapshot instead of the live input, which freezes
   * the preview.
   */
  private GlTexture saveTexture = null;// 保存相片
  private GlFrameBuffer saveTextureFrameBuffer = null;
  private boolean hasClickBtn = false;

  /**
   * Level-0 smoothing program and the current filter program; both are compiled on first use, and
   * basefilterProgram is recompiled whenever the filter changes.
   */
  private GlProgram _falconProgram_low_0 = null, basefilterProgram = null;

  /**
   * Level 0 selects _falconProgram_low_0 with drawfalconTexture and algoArrayValue; any other
   * value selects Beauty.drawBeauty. chartlet drops the level to 0 when measured frames average
   * over 40 ms.
   */
  private int beautyleval = 1;


  private fileUtil mfileUtil;
  private GlTexture basefilterTexture;
  private GlFrameBuffer basefilterBuffer;

  /**
   * Takes effect on the next FALCON smoothing pass, because draw and meiyan read beautyleval every
   * frame.
   */
  public void setBeautyLeval(int level) {
    falconLog.i("setBeautyLeval:" + level);
    beautyleval = level;
  }

  /**
   * The two smoothing paths; realize stores one of them in shaderkind and all later passes branch
   * on it.
   */
  public static int QUPAI = 1;
  public static int FALCON = 0;
  public int shaderkind = 0;
  /**
   * Four parameters handed to drawfalconTexture for level-0 smoothing only.
   */
  private float[] algoArrayValue = new float[]
  { 0.6F, 0.8F, 0.25F, 0.15F };


  // 滤镜
  private int filterType = 0;
  /**
   * Set by setFilter and unrealize. Each prepare method rebuilds basefilterProgram and its lookup
   * textures only while this is true and then clears it, so the rebuild happens once per change.
   */
  private boolean hasChangeFilter = false;

  /**
   * Material folder prefix; parseConfigFile appends FalconPara.txt directly, so the path must
   * already end with a separator.
   */
  private String lastSucaiPath = "";
  /**
   * Raw JSONObject entries read from the material config; if it is null when the sticker stage
   * runs, chartlet reports NFNDMATERIAL and skips the sticker.
   */
  private ArrayList sucaijsonArray = new ArrayList();
  /**
   * One ConfigParam per config entry; parseConfigFile sets it to null when no config array could
   * be read, which turns off hasMaterial.
   */
  private ArrayList<ConfigParam> configParamArray = new ArrayList<ConfigParam>();
  /**
   * Set by parseConfigFile from each entry in turn, so the last entry decides: true for any type
   * other than V.
   */
  private boolean _needFaceWaterMark = false;


  // 此部分是跟 tietu 相关的全局变量
  public static String className = "BeautyRenderer";
  public int photoW;
  public int photoH;
  public int yuvW;
  public int yuvH;
  private SucaiManager sucaiManager = new SucaiManager();
  /**
   * Ensures the stepInWaterMark statistic is sent only once per renderer.
   */
  private boolean hasSeedWaterMark = false;
  // 图贴程序
  float modifyFacePoint[][] = new float[3][8];
  /**
   * Both are set to 1.0 in setPhoto, the only path that reads them, so the scaling in
   * drawWatermarking leaves points unchanged.
   */
  private float ratioH;
  private float ratioW;
  private GlProgram tietuProgram;
  GlProgram tietuProgramfinal;
  /**
   * One target per face, three at most. Each receives the sticker drawn at that face's points, and
   * drawMultipleTietuTexture then composites the layers over the filtered frame.
   */
  GlTexture[] rotTextures = new GlTexture[3];// 仅用于旋转
  GlFrameBuffer[] rotBuffers = new GlFrameBuffer[3];// 仅用于旋转
  private GlTexture tietuTexture;
  private GlFrameBuffer tietuFrameBuffer;
  /**
   * Rotation code from the last accepted setYUVFrame. On the photo path it decides whether face y
   * values are kept (1001 to 1004) or negated (1005 to 1008).
   */
  private int curRotation;
  /**
   * True only after setMaterialPath receives a non-empty path and parsing leaves configParamArray
   * non-null.
   */
  private boolean hasMaterial = false;
  /**
   * True only once FaceWaterMark initialises with initRes 1; the sticker stage in chartlet and
   * setPhoto needs this flag.
   */
  private boolean faceAlgoValid = false;

  /**
   * Sum of measured frame durations within the 30-frame window; divided by 30 when the window
   * closes.
   */
  long totalCostTime = 0L;
  boolean calcFrameing = false;
  /**
   * faceNFDNum counts consecutive frames without a face, findFace records whether FINDFACE was
   * already reported, and FACENFDTHRES is the miss count that triggers NFNDFACE.
   */
  private int faceNFDNum = 0;
  private boolean findFace = false;
  private int FACENFDTHRES = 10;

  /**
   * Leaves resource, falconCallback and mfileUtil unset. bitmap2Texture0 then fails on the null
   * resource, catches the exception and returns null, so filter and smoothing lookup maps are
   * missing.
   */
  public BeautyRenderer()
  {
    falconLog.i("BeautyRenderer() founded1");
  }

  // 构造函数
  public BeautyRenderer(AssetManager assetManager, FalconCallback falconCallback)
  {
    falconLog.i("BeautyRenderer() founded2");
    resource = LauncherApplicationAgent.getInstance().getBundleContext()
            .getResourcesByBundle("android-phone-mobilecommon-falconlooks");
    if (resource != null) {
      falconLog.i("resouce!=null");
    }
    try {
      this.falconCallback = falconCallback;// 设置接口，初始化数据

    } catch (Exception e) {
      falconLog.e("falconCallback init fail" + e.toString());
    }
    if (this.falconCallback == null) {
      falconLog.i("falconCallback null");
    }

    mfileUtil = new fileUtil();
  }

  /**
   * Chooses the smoothing path and allocates its GL objects at the current _Crop size (640x360
   * unless setInputSize ran first). It also builds the camera and final programs and, for
   * TYPE_VIDEO, the filter, rotation and sticker targets.
   */
  public void realize()
  {
    shaderkind = FALCON;// 默认图形算法

    try
    {
      String version = Build.VERSION.RELEASE;

      falconLog.i(version);

      // Prefix test on the release string: 4.1.2 or 4.2.2 select QUPAI, while 4.4 or 10 keep
      // FALCON; a failure reading it also falls back to QUPAI.
      if (version.startsWith("4.2") || version.startsWith("4.1")
              || version.startsWith("4.0"))
      {
        falconLog.i("低版本" + version);
        shaderkind = QUPAI;

      }

    } catch (Exception e) {
      shaderkind = QUPAI;
      falconLog.e(e.getMessage());
    }

    // 预览
    _CameraTexture = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(), _Crop.height());
    _CameraFrameBuffer = new GlFrameBuffer(_CameraTexture.getID());
    _CameraProgram = new GlProgram(GlFilter.getStandardVertShader(),
            GlFilter.getStandardFragShader(_InputTextureTarget));
    if (shaderkind == QUPAI)
    {
      // QUPAI needs the smoothing lookup map, a blur program whose radius comes from _Progress,
      // two blur targets and an offscreen result target that later filter and sticker stages can
      // read.
      _SmoothTexture = bitmap2Texture0(R.drawable.beauty_3);
      _GaussProgram = findGaussProgram(BeautySkinTool
              .getBeautyRadius(_Progress));

      _GaussTexture1 = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(),
              _Crop.height());
      _GaussFrameBuffer1 = new GlFrameBuffer(_GaussTexture1.getID());
      _GaussTexture2 = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(),
              _Crop.height());
      _GaussFrameBuffer2 = new GlFrameBuffer(_GaussTexture2.getID());
      _SmoothProgram = new GlProgram(
              GlFilter.getBeautySkinningVertShader(),
              GlFilter.getBeautySkinningFragShader());

      quPaiBeautyTexture = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(),
              _Crop.height());
      quPaiFrameBuffer = new GlFrameBuffer(quPaiBeautyTexture.getID());

    } else {

      // FALCON needs only an output target here; its program is compiled on first draw, because
      // the shader variant depends on crop size and beautyleval.
      _falconTexture = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(), _Crop.height());
      _falconFrameBuffer = new GlFrameBuffer(_falconTexture.getID());

    }
    // Program used for every last pass that draws a finished texture to the render output.
    _finalProgram = new GlProgram(GlFilter.falconVertexShader(), GlFilter.getfinalShader1());

    // Filter and sticker passes write into these targets, so without TYPE_VIDEO they are absent
    // and those stages fail into their fallbacks.
    if (this.bizType == TYPE_VIDEO) {
      falconLog.i("realize: bizType == TYPE_VIDEO");

      basefilterTexture = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(),
              _Crop.height());
      basefilterBuffer = new GlFrameBuffer(basefilterTexture.getID());

      for (int i = 0; i < 3; i++) {
        rotTextures[i] = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(), _Crop.height());
        rotBuffers[i] = new GlFrameBuffer(rotTextures[i].getID());
      }
      tietuTexture = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(), _Crop.height());
      tietuFrameBuffer = new GlFrameBuffer(tietuTexture.getID());

    }

  }

  /**
   * Same allocation as realize() but with a caller-chosen path. QUPAI is still forced when
   * Build.MODEL contains MX4 in TYPE_LIVE, when the release string starts with 4.0 to 4.2, or when
   * reading it throws.
   */
  public void realize(int shaderkind)
  {
    falconLog.i("BeautyRenderer realize begin:" + shaderkind);
    this.shaderkind = shaderkind;
    if (Build.MODEL.contains("MX4") && bizType == TYPE_LIVE) {
      this.shaderkind = QUPAI;
    }

    try
    {
      String version = Build.VERSION.RELEASE;

      falconLog.i(version);

      if (version.startsWith("4.2") || version.startsWith("4.1")
              || version.startsWith("4.0"))
      {
        falconLog.i("低版本" + version);
        this.shaderkind = QUPAI;
      }

    } catch (Exception e) {
      this.shaderkind = QUPAI;
      falconLog.e(e.getMessage());
    }

    // 预览
    _CameraTexture = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(), _Crop.height());
    _CameraFrameBuffer = new GlFrameBuffer(_CameraTexture.getID());
    _CameraProgram = new GlProgram(GlFilter.getStandardVertShader(),
            GlFilter.getStandardFragShader(_InputTextureTarget));
    if (this.shaderkind == QUPAI)
    {
      _SmoothTexture = bitmap2Texture0(R.drawable.beauty_3);
      _GaussProgram = findGaussProgram(BeautySkinTool
              .getBeautyRadius(_Progress));

      _GaussTexture1 = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(),
              _Crop.height());
      _GaussFrameBuffer1 = new GlFrameBuffer(_GaussTexture1.getID());
      _GaussTexture2 = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(),
              _Crop.height());
      _GaussFrameBuffer2 = new GlFrameBuffer(_GaussTexture2.getID());
      _SmoothProgram = new GlProgram(
              GlFilter.getBeautySkinningVertShader(),
              GlFilter.getBeautySkinningFragShader());

      quPaiBeautyTexture = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(),
              _Crop.height());
      quPaiFrameBuffer = new GlFrameBuffer(quPaiBeautyTexture.getID());

    } else {

      _falconTexture = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(), _Crop.height());
      _falconFrameBuffer = new GlFrameBuffer(_falconTexture.getID());

    }
    _finalProgram = new GlProgram(GlFilter.falconVertexShader(), GlFilter.getfinalShader1());

    if (this.bizType == TYPE_VIDEO) {
      falconLog.i("realize: bizType == TYPE_VIDEO");

      basefilterTexture = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(),
              _Crop.height());
      basefilterBuffer = new GlFrameBuffer(basefilterTexture.getID());

      for (int i = 0; i < 3; i++) {
        rotTextures[i] = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(), _Crop.height());
        rotBuffers[i] = new GlFrameBuffer(rotTextures[i].getID());
      }
      tietuTexture = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(), _Crop.height());
      tietuFrameBuffer = new GlFrameBuffer(tietuTexture.getID());
    }
    falconLog.i("BeautyRenderer realize end:" + shaderkind);
  }

  /**
   * Synchronized on the renderer. When beauty ends up on, it starts frame timing, but
   * countFrameNum is not reset here, so once 31 frames have been counted, later calls do not start
   * a new measurement.
   */
  public void setBeautyOn(boolean beautyOn) {
    synchronized (this) {
      falconLog.d("setBeautyOn:" + beautyOn);
      _BeautyOn = beautyOn;
      try {
        String version = Build.VERSION.RELEASE;
        if (version.startsWith("4.2") || version.startsWith("4.1")
                || version.startsWith("4.0")) {
          falconLog.i("低版本" + version);
          _BeautyOn = false;
        }
      } catch (Exception e) {
        falconLog.e(e.getMessage());
      }
      if (_BeautyOn) {
        calcFrameing = true;
      }
    }
  }

  /**
   * Values 1 to 8 select a filter in drawFilter_falcon, zero or less disables filtering, and other
   * values pass the image through; resources are rebuilt on the next filtered frame.
   */
  public void setFilter(int filterType) {
    falconLog.i("has set filter:" + filterType);
    hasChangeFilter = true;
    this.filterType = filterType;
  }



  private GlTexture quPaiBeautyTexture;
  private GlFrameBuffer quPaiFrameBuffer;
  private GlProgram _finalProgram;

  /**
   * Three offscreen passes for QUPAI: camera to _GaussTexture1, that to _GaussTexture2, then the
   * smoothing program combining camera, blurred and lookup textures into quPaiFrameBuffer. The
   * step is sqrt(2) divided by size: for 640x360 that is about 0.00221 horizontally and 0.00393
   * vertically, about 1.41 pixels.
   */
  private void drawQuPai() {
    BeautySkinning.drawSecondGaussTexture(_GaussProgram,
            _GaussFrameBuffer1.getID(),
            _CameraTexture.getID(), GlProgram.mVertexLocation,
            GlProgram.mTextureCoord,
            (float) Math.sqrt(2.0f) / _Crop.width(),
            (float) Math.sqrt(2.0f) / _Crop.height(),
            _Crop.width(), _Crop.height());


    BeautySkinning.drawSecondGaussTexture(_GaussProgram,
            _GaussFrameBuffer2.getID(),
            _GaussTexture1.getID(), GlProgram.mVertexLocation,
            GlProgram.mTextureCoord,
            (float) Math.sqrt(2.0f) / _Crop.width(),
            (float) Math.sqrt( 2.0f) / _Crop.height(),
            _Crop.width(), _Crop.height());

    // 高反差保留
    BeautySkinning.drawThirdSmoothLevelTexture(_SmoothProgram,
            quPaiFrameBuffer.getID(),
            _CameraTexture.getID(), _GaussTexture2.getID(),
            _SmoothTexture.getID(),
            GlProgram.mVertexLocation,
            GlProgram.mTextureCoord, _Crop.width(),
            _Crop.height());
  }

  /**
   * Compiles a new blur program for the radius, with 2.0 passed to both shader generators; callers
   * own the result and must release any earlier program.
   */
  private GlProgram findGaussProgram(int radius) {
    return new GlProgram(GlFilter.getVertexShaderForOptimizedBlurOfRadius(radius, 2.0f),
            GlFilter.getFragmentShaderForOptimizedBlurOfRadius(radius, 2.0f));
  }

  /**
   * Single-lookup filter. On a change it swaps in a new program (fixed pass-through vertex shader
   * plus the given fragment shader), releases the previous map and loads the new drawable into
   * slot 0. It then draws firstTempTexture into basefilterBuffer, which exists only for
   * TYPE_VIDEO; otherwise the call throws and the callers' catch falls back to the unfiltered
   * texture.
   */
  private void perpareCommonFilter(String fragmentSharder, int map)
  {
    if (hasChangeFilter) {
      hasChangeFilter = false;
      if (basefilterProgram != null) {
        basefilterProgram.release();
      }
      basefilterProgram = new GlProgram(" attribute highp vec4 position;\n attribute highp vec4 inputTextureCoordinate;\n \n varying highp vec2 textureCoordinate;\n \n void main()\n {\n     gl_Position = position;\n     textureCoordinate = inputTextureCoordinate.xy;\n }",
              fragmentSharder);
      if (commonFilterMap != null) {
        commonFilterMap.release();
      }
      // bitmap2Texture0 also writes tempTexture itself; keeping the map in commonFilterMap lets
      // the next change and unrealize release it.
      tempTexture = null;
      tempTexture = bitmap2Texture0(map);
      commonFilterMap = tempTexture;
      if (tempTexture != null) {
        inputTextureHandles[0] = tempTexture.getID();
      }
    }
    // drawFilter_falcon resets the slots to -1 on every change, so a map that failed to load skips
    // the pass and forwards firstTempTexture unchanged.
    if (inputTextureHandles[0] != -1)
    {

      CommonFilter.drawCommonFilter(
              basefilterProgram,
              basefilterBuffer.getID(),
              firstTempTexture.getID(), GlProgram.mVertexLocation,
              GlProgram.mTextureCoord,
              inputTextureHandles);
      secondTempTexture = basefilterTexture;
    } else
    {
      secondTempTexture = firstTempTexture;
    }
  }

  /**
   * LOMO needs two maps: lomomap_new in slot 0 and vignette_map in slot 1. The pass runs only when
   * both loaded, otherwise the image passes through.
   */
  private void prepareLomoFilter()
  {
    if (hasChangeFilter) {
      hasChangeFilter = false;
      if (basefilterProgram != null) {
        basefilterProgram.release();
      }
      basefilterProgram = new GlProgram(" attribute highp vec4 position;\n attribute highp vec4 inputTextureCoordinate;\n \n varying highp vec2 textureCoordinate;\n \n void main()\n {\n     gl_Position = position;\n     textureCoordinate = inputTextureCoordinate.xy;\n }",
              LomoFilter.FILTER_LOMO_SHADER);
      tempTexture = bitmap2Texture0(R.drawable.lomomap_new);
      if (tempTexture != null) {
        inputTextureHandles[0] = tempTexture.getID();
      }
      tempTexture = bitmap2Texture0(R.drawable.vignette_map);
      if (tempTexture != null) {
        inputTextureHandles[1] = tempTexture.getID();
      }
    }

    falconLog.d("LOMO filter");
    if (inputTextureHandles[0] != -1 && inputTextureHandles[1] != -1)
    {// 有贴纸才绘制第二层

      LomoFilter.drawLomoFilter(
              basefilterProgram,
              basefilterBuffer.getID(),
              firstTempTexture.getID(), GlProgram.mVertexLocation,
              GlProgram.mTextureCoord,
              inputTextureHandles);
      secondTempTexture = basefilterTexture;
    } else
    {
      secondTempTexture = firstTempTexture;
    }
  }

  /**
   * Gray filter: the shader takes gray = 0.3 R + 0.6 G + 0.1 B and looks it up in the red channel
   * of inkwellmap at row 0.16666, writing it to all three channels. For pure white that is 1.0
   * before the lookup.
   */
  private void prepareGrayfilter()
  {
    if (hasChangeFilter) {
      hasChangeFilter = false;
      if (basefilterProgram != null) {
        basefilterProgram.release();
      }
      basefilterProgram = new GlProgram(" attribute highp vec4 position;\n attribute highp vec4 inputTextureCoordinate;\n \n varying highp vec2 textureCoordinate;\n \n void main()\n {\n     gl_Position = position;\n     textureCoordinate = inputTextureCoordinate.xy;\n }",
              "precision lowp float;\n    varying vec2 textureCoordinate;\n\n    uniform sampler2D inputImageTexture;\n    uniform sampler2D inputImageTexture2;\n\n    void main()\n    {\n        vec3 color = texture2D(inputImageTexture, textureCoordinate).rgb;\n\n        float gray = dot(vec3(0.3, 0.6, 0.1), color);\n\n        float mapped_gray = texture2D(inputImageTexture2, vec2(gray, .16666)).r;\n        gl_FragColor = vec4(mapped_gray, mapped_gray, mapped_gray, 1.0);\n    }");

      // Kept in texture_temp rather than tempTexture, and unrealize releases it from there.
      texture_temp = bitmap2Texture0(R.drawable.inkwellmap);
      if (texture_temp != null) {
        inputTextureHandles[0] = texture_temp.getID();
      }
    }

    if (inputTextureHandles[0] != -1 )
    {// 有贴纸才绘制第二层
      GrayFilter.drawGrayFilter1(
              basefilterProgram,
              basefilterBuffer.getID(),
              firstTempTexture.getID(),
              GlProgram.mVertexLocation,
              GlProgram.mTextureCoord,
              inputTextureHandles);
      secondTempTexture = basefilterTexture;
    } else
    {
      secondTempTexture = firstTempTexture;
    }
  }

  /**
   * Walden: each channel goes through walden_map at its own row (0.16666, 0.5, 0.83333), then
   * through vignette_map indexed by squared distance from the centre. The result is mixed 60
   * percent filtered with 40 percent original. The distance is 0 at the centre and 2 at a corner.
   */
  private void prepareWalenFilter()
  {
    falconLog.d("WALDEN filter");

    if (hasChangeFilter) {
      hasChangeFilter = false;
      if (basefilterProgram != null) {
        basefilterProgram.release();
      }
      basefilterProgram = new GlProgram(" attribute highp vec4 position;\n attribute highp vec4 inputTextureCoordinate;\n \n varying highp vec2 textureCoordinate;\n \n void main()\n {\n     gl_Position = position;\n     textureCoordinate = inputTextureCoordinate.xy;\n }",
              " precision mediump float;\n \n varying mediump vec2 textureCoordinate;\n\n uniform sampler2D inputImageTexture;\n uniform sampler2D inputImageTexture2; //map\n uniform sampler2D inputImageTexture3; //vigMap\n \n void main()\n{\n    vec4 originColor = texture2D(inputImageTexture, textureCoordinate);\n    vec3 texel = texture2D(inputImageTexture, textureCoordinate).rgb;\n    texel = vec3(\n                 texture2D(inputImageTexture2, vec2(texel.r, .16666)).r,\n                 texture2D(inputImageTexture2, vec2(texel.g, .5)).g,\n                 texture2D(inputImageTexture2, vec2(texel.b, .83333)).b);\n    \n    vec2 tc = (2.0 * textureCoordinate) - vec2(1.0);\n    float d = dot(tc, tc);\n    vec2 lookup = vec2(d, texel.r);\n    texel.r = texture2D(inputImageTexture3, lookup).r;\n    lookup.y = texel.g;\n    texel.g = texture2D(inputImageTexture3, lookup).g;\n    lookup.y = texel.b;\n    texel.b\t= texture2D(inputImageTexture3, lookup).b;\n    \n    texel.rgb = mix(originColor.rgb, texel.rgb, 0.6);\n\n    gl_FragColor = vec4(texel, 1.0);\n}");
      tempTexture = bitmap2Texture0(R.drawable.walden_map);
      if (tempTexture != null) {
        inputTextureHandles[0] = tempTexture.getID();
      }
      tempTexture = bitmap2Texture0(R.drawable.vignette_map);
      if (tempTexture != null) {
        inputTextureHandles[1] = tempTexture.getID();
      }
    }

    if (inputTextureHandles[0] != -1 && inputTextureHandles[1] != -1)
    {// 有贴纸才绘制第二层

      WaldenFilter.drawWaldenFilter(
              basefilterProgram,
              basefilterBuffer.getID(),
              firstTempTexture.getID(), GlProgram.mVertexLocation,
              GlProgram.mTextureCoord,
              inputTextureHandles);
      secondTempTexture = basefilterTexture;

    } else
    {
      secondTempTexture = firstTempTexture;
    }
  }

  /**
   * Cool: the map comes from FilterColorManager.getCoolTexture instead of a drawable. The shader
   * applies a colour curve from the RGB channels, a level from the alpha channel, then value times
   * 1.25 minus 0.12549, and keeps 54.9 percent of the original. A mid value of 0.5 becomes 0.49951
   * before blending.
   */
  private void prepareCoolFilter()
  {

    falconLog.d("COOL filter");

    if (hasChangeFilter) {
      hasChangeFilter = false;
      if (basefilterProgram != null) {
        basefilterProgram.release();
      }
      basefilterProgram = new GlProgram(" attribute highp vec4 position;\n attribute highp vec4 inputTextureCoordinate;\n \n varying highp vec2 textureCoordinate;\n \n void main()\n {\n     gl_Position = position;\n     textureCoordinate = inputTextureCoordinate.xy;\n }",
              " varying highp vec2 textureCoordinate;\n precision highp float;\n \n uniform sampler2D inputImageTexture;\n uniform sampler2D inputImageTexture2;\n \n void main()\n{\n    lowp vec4 textureColor;\n    lowp vec4 textureColorOri;\n    \n    float xCoordinate = textureCoordinate.x;\n    float yCoordinate = textureCoordinate.y;\n    \n    highp float redCurveValue;\n    highp float greenCurveValue;\n    highp float blueCurveValue;\n    \n    textureColor = texture2D( inputImageTexture, vec2(xCoordinate, yCoordinate));\n    textureColorOri = textureColor;\n    // step1 curve\n    redCurveValue = texture2D(inputImageTexture2, vec2(textureColor.r, 0.0)).r;\n    greenCurveValue = texture2D(inputImageTexture2, vec2(textureColor.g, 0.0)).g;\n    blueCurveValue = texture2D(inputImageTexture2, vec2(textureColor.b, 0.0)).b;\n    // step2 level\n    redCurveValue = texture2D(inputImageTexture2, vec2(redCurveValue, 0.0)).a;\n    greenCurveValue = texture2D(inputImageTexture2, vec2(greenCurveValue, 0.0)).a;\n    blueCurveValue = texture2D(inputImageTexture2, vec2(blueCurveValue, 0.0)).a;\n    // step3 brightness/constrast adjust\n    redCurveValue = redCurveValue * 1.25 - 0.12549;\n    greenCurveValue = greenCurveValue * 1.25 - 0.12549;\n    blueCurveValue = blueCurveValue * 1.25 - 0.12549;\n    //redCurveValue = (((redCurveValue) > (1.0)) ? (1.0) : (((redCurveValue) < (0.0)) ? (0.0) : (redCurveValue)));\n    //greenCurveValue = (((greenCurveValue) > (1.0)) ? (1.0) : (((greenCurveValue) < (0.0)) ? (0.0) : (greenCurveValue)));\n    //blueCurveValue = (((blueCurveValue) > (1.0)) ? (1.0) : (((blueCurveValue) < (0.0)) ? (0.0) : (blueCurveValue)));\n    // step4 normal blending with original\n    textureColor = vec4(redCurveValue, greenCurveValue, blueCurveValue, 1.0);\n    textureColor = (textureColorOri - textureColor) * 0.549 + textureColor;\n    \n    gl_FragColor = vec4(textureColor.r, textureColor.g, textureColor.b, 1.0);\n}");
      tempTexture = FilterColorManager.getCoolTexture();
      if (tempTexture != null) {
        inputTextureHandles[0] = tempTexture.getID();
      }
    }
    if (inputTextureHandles[0] != -1)
    {

      CoolFilter.drawCoolFilter(
              basefilterProgram,
              basefilterBuffer.getID(),
              firstTempTexture.getID(), GlProgram.mVertexLocation,
              GlProgram.mTextureCoord,
              inputTextureHandles);
      secondTempTexture = basefilterTexture;
    } else
    {
      secondTempTexture = firstTempTexture;
    }
  }

  /**
   * Binding comes first so the clear hits this framebuffer; every offscreen pass starts here,
   * because a stale image would show wherever the next pass leaves pixels untouched.
   */
  private void beginFrame(int frameBuffer,int width, int height) {
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
    GLES20.glClearColor(0, 0, 0, 0);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    GLES20.glViewport(0, 0, width, height);
  }

  /**
   * Per-frame pipeline with smoothing but no filter or sticker. The camera pass goes offscreen.
   * QUPAI then blurs twice and draws the smoothing result straight to the render output; FALCON
   * renders into _falconFrameBuffer and the final program copies that out. With beauty off the
   * input goes straight to the output.
   */
  public void draw(){
    if (_BeautyOn) {
      falconLog.d("_BeautyOn");
      beginFrame(_CameraFrameBuffer.getID(),_Crop.width(), _Crop.height());

      BeautySkinning.drawFirstCameraTexture(
              _CameraProgram,
              _InputTextureTarget, _InputTexture,
              GlProgram.getVertexArray(_PreviewWidth, _PreviewHeight),
              GlProgram.mTextureCoord, _TextureTransform,
              GlProgram.getScaleTranslation(_Crop));
      if (shaderkind == QUPAI) {
        BeautySkinning.drawSecondGaussTexture(_GaussProgram,
                _GaussFrameBuffer1.getID(),
                _CameraTexture.getID(), GlProgram.mVertexLocation,
                GlProgram.mTextureCoord,
                (float) Math.sqrt(2.0) / _Crop.width(),
                (float) Math.sqrt(2.0) / _Crop.height(),
                _Crop.width(), _Crop.height());

        BeautySkinning.drawSecondGaussTexture(_GaussProgram,
                _GaussFrameBuffer2.getID(),
                _GaussTexture1.getID(), GlProgram.mVertexLocation,
                GlProgram.mTextureCoord,
                (float) Math.sqrt(2.0) / _Crop.width(),
                (float) Math.sqrt(2.0) / _Crop.height(),
                _Crop.width(), _Crop.height());

        // This drawThirdSmoothLevelTexture overload takes no framebuffer, so it draws into
        // whatever _RenderOutput.beginFrame bound.
        _RenderOutput.beginFrame();
        // 高反差保留
        BeautySkinning.drawThirdSmoothLevelTexture(_SmoothProgram,
                _CameraTexture.getID(), _GaussTexture2.getID(),
                _SmoothTexture.getID(), GlProgram.mVertexLocation,
                GlProgram.mTextureCoord);
        _RenderOutput.endFrame();
      } else {

        // Clears and binds the FALCON target before either program draws into it.
        beginFrame(_falconFrameBuffer.getID(),_Crop.width(), _Crop.height());

        // Level 0 uses a cheaper shader variant that also needs the preview size and
        // algoArrayValue.
        if (beautyleval == 0) {
          if (_falconProgram_low_0 == null) {
            _falconProgram_low_0 = new GlProgram(GlFilter.falconVertexShader(),
                    GL2JNILib.getBeautyFragShader(0));
          }
          BeautySkinning.drawfalconTexture(
                  _falconProgram_low_0,
                  _falconFrameBuffer.getID(),
                  _CameraTexture.getID(),
                  GlProgram.mVertexLocation,
                  GlProgram.mTextureCoord, _PreviewWidth,
                  _PreviewHeight, algoArrayValue, beautyleval);
        } else {
          if (_falconProgram == null) {

            // The variant is chosen once from the crop size: 1280x720 gets variant 2 and 960x540
            // variant 1. The cached program keeps that variant until unrealize clears it, even if
            // the crop later changes.
            if (_Crop.width() > 1000 || _Crop.height() > 1000) {// 清晰度
              _falconProgram = new GlProgram(
                      GlFilter.falconVertexShader(),
                      GL2JNILib.getBeautyFragShader(2));
            } else {
              _falconProgram = new GlProgram(
                      GlFilter.falconVertexShader(),
                      GL2JNILib.getBeautyFragShader(1));

            }
          }

          Beauty.drawBeauty(
                  _falconProgram,
                  _falconFrameBuffer.getID(),
                  _CameraTexture.getID(),
                  GlProgram.mVertexLocation,
                  GlProgram.mTextureCoord);
        }
        _RenderOutput.beginFrame();
        BeautySkinning.drawfinalTexture(
                _finalProgram,
                _falconTexture.getID(),
                GlProgram.mVertexLocation,
                GlProgram.mTextureCoord);
        _RenderOutput.endFrame();
      }
    } else {
      falconLog.d("_Beautyoff");
      _RenderOutput.beginFrame();
      BeautySkinning.drawFirstCameraTexture(_CameraProgram,
              _InputTextureTarget, _InputTexture,
              GlProgram.getVertexArray(_PreviewWidth, _PreviewHeight),
              GlProgram.mTextureCoord, _TextureTransform,
              GlProgram.getScaleTranslation(_Crop));
      _RenderOutput.endFrame();
    }
  }
  /**
   * Re-presents the last draw() result with no extra transform.
   */
  public void draw2() {
    draw2(GlUtil.IDENTITY_MATRIX);
  }

  /**
   * Redraws only the output pass of a previous draw(), applying mtx; the blur and smoothing
   * textures must already hold that frame.
   */
  public void draw2(float[] mtx) {

    falconLog.d("BeautyRender:draw2");
    _RenderOutput.beginFrame();

    if (_BeautyOn) {
      if (shaderkind == QUPAI) {
        BeautySkinning.drawThirdSmoothLevelTexture(_SmoothProgram,
                _CameraTexture.getID(), _GaussTexture2.getID(),
                _SmoothTexture.getID(), GlProgram.mVertexLocation,
                GlProgram.mTextureCoord, mtx);
      } else {
        BeautySkinning.drawfinalTexture(_finalProgram, _falconTexture.getID(),
                GlProgram.mVertexLocation, GlProgram.mTextureCoord, mtx);

      }
    } else {
      // 预览
      float[] vbo = GlProgram.getScaleTranslation(_Crop);
      float[] mvbo = new float[16];
      Matrix.multiplyMM(mvbo, 0, mtx, 0, vbo, 0);
      BeautySkinning.drawFirstCameraTexture(_CameraProgram,
              _InputTextureTarget, _InputTexture,
              GlProgram.getVertexArray(_PreviewWidth, _PreviewHeight),
              GlProgram.mTextureCoord, _TextureTransform, mvbo);
    }

    _RenderOutput.endFrame();

  }

  /**
   * Per-frame pipeline for live and video use: camera pass (or frozen snapshot), smoothing,
   * filter, sticker, then output. Each stage falls back to the previous stage's texture on
   * failure. It always returns 0 and draws nothing once processPhoto is set.
   */
  public int chartlet() {
    falconLog.d("setYuvFrame1");
    long start0 = System.currentTimeMillis();
    if (!processPhoto) {

      // Timing window: frames 1 to 30 add their cost at the end of this method. On the 31st call
      // the window closes and the average is the total over 30; for example 1350 ms gives 45 ms,
      // which is over 40, so beautyleval becomes 0.
      if (calcFrameing && countFrameNum<=30) {
        calcBegin = System .currentTimeMillis();
        this.countFrameNum++;

        falconLog.i("calcFraming:" + this.countFrameNum);

        if(this.countFrameNum > 30){
          calcFrameing = false;

          double d2 = totalCostTime / (30.0f);
          falconLog.i("平均帧耗时:" + d2);
          falconLog.seed(className, String.valueOf(d2));
          if (d2 > 40.0f) {

            falconLog.i("平均帧耗时大于40ms:" + d2);
            falconLog.seed(className, falconLog.FRAMECOSTLONG);
            beautyleval = 0;
          }

        }

      }
      long drawStart = System.currentTimeMillis();
      // Runs every frame with the button state, before drawWatermarking reads
      // sucaiManager.curDrawTexture.
      if (configParamArray != null) {
        sucaiManager.getCurTexture(hasClickBtn);
      }
      beginFrame(_CameraFrameBuffer.getID(), _Crop.width(),_Crop.height());
      // While the button is held and a snapshot exists, the frozen frame replaces the live input,
      // so every later stage works on the captured image.
      if (hasClickBtn && saveTexture != null) {

        BeautySkinning.drawfinalTexture(_finalProgram,
                saveTexture.getID(), GlProgram.mVertexLocation,
                GlProgram.mTextureCoord);
      } else {

        BeautySkinning.drawFirstCameraTexture(_CameraProgram,
                _InputTextureTarget, _InputTexture,
                GlProgram.getVertexArray(_PreviewWidth, _PreviewHeight),
                GlProgram.mTextureCoord, _TextureTransform,
                GlProgram.getScaleTranslation(_Crop));
      }

      // The first frame after the press reads back the camera pass while _CameraFrameBuffer is
      // still bound, capturing the frame before smoothing, filter or sticker.
      if (hasClickBtn && saveTexture == null) {
        copyTexture(_Crop.width(), _Crop.height());
      }

      // After the button is released the snapshot is freed, so the next press captures a fresh
      // frame.
      if (!hasClickBtn && saveTexture != null) {
        saveTexture.release();
        saveTexture = null;
        if (saveTextureFrameBuffer != null) {
          saveTextureFrameBuffer.release();
          saveTextureFrameBuffer = null;
        }
      }

      // Choose the smoothing output for the next stage: QUPAI result, FALCON result, or the plain
      // camera texture when beauty is off.
      if (_BeautyOn) {
        /*************美颜算法****************/
        if (shaderkind == QUPAI) {
          drawQuPai();
          firstTempTexture = quPaiBeautyTexture;
        } else {
          meiyan();
          firstTempTexture = _falconTexture;
        }
      } else {
        firstTempTexture = _CameraTexture;
      }


      long drawMid = System.currentTimeMillis();
      falconLog.d("chartlet:1:" + (drawMid - drawStart));
      /*************图贴************************/
      // 滤镜
      try {
        if (filterType > 0) {
          drawFilter_falcon(filterType);
        } else {
          secondTempTexture = firstTempTexture;
        }
      } catch (Exception e) {
        falconLog.e(e.toString());
        falconLog.seed(className, falconLog.FILTER_FAIL);
        secondTempTexture = firstTempTexture;
      }

      long drawStart2 = System.currentTimeMillis();
      falconLog.d("chartlet:2:" + (drawStart2 - drawStart)
              + "setMaterial:" + hasMaterial + "," + faceAlgoValid);


      /**** 人脸贴纸 *****/
      if (hasMaterial && faceAlgoValid) {
        try {
          if (sucaijsonArray == null) {
            // 无可识别素材
            falconLog.d("素材没有找到");
            if (falconCallback != null) {
              falconCallback.onResult(FalconErrorCodes.NFNDMATERIAL);
            }
            thirdTempTexture = secondTempTexture;
          } else {

            drawWatermarking();// 图贴加载
          }

        } catch (Exception e) {
          falconLog.e(e.toString());
          thirdTempTexture = secondTempTexture;
          falconLog.seed(className, falconLog.WATERMARK_FAIL);
        }
      } else {
        thirdTempTexture = secondTempTexture;

      }

      long drawStart3 = System.currentTimeMillis();
      falconLog.d("chartlet:3:" + (drawStart3 - drawStart));

      // The last pass copies whichever stage texture ended in thirdTempTexture to the render
      // output.
      _RenderOutput.beginFrame();
      BeautySkinning.drawfinalTexture(_finalProgram, thirdTempTexture.getID(),
              GlProgram.mVertexLocation, GlProgram.mTextureCoord);

      long drawStart4 = System.currentTimeMillis();
      falconLog.d("chartlet:4:" + (drawStart4 - drawStart));

      _RenderOutput.endFrame();

      long drawStart5 = System.currentTimeMillis();
      falconLog.d("chartlet:5:" + (drawStart5 - drawStart));



      // Uses the flag as updated above, so the frame that closes the window is not added to the
      // total.
      if (calcFrameing && countFrameNum<=30) {
        totalCostTime += System.currentTimeMillis() - calcBegin;
      }
      long drawEnd = System.currentTimeMillis();
      falconLog.d("chartlet totaltime:" + (drawEnd - start0));
    }

    return 0;
  }

  /**
   * Presents the previous chartlet result again without recomputing any stage; it needs
   * thirdTempTexture from an earlier chartlet.
   */
  public void chartlet2() {
    falconLog.d("BeautyRender:chartlet2");

    _RenderOutput.beginFrame();
    BeautySkinning.drawfinalTexture(_finalProgram, thirdTempTexture.getID(),
            GlProgram.mVertexLocation, GlProgram.mTextureCoord);
    _RenderOutput.endFrame();

  }

  /**
   * True freezes the preview on a snapshot and makes setYUVFrame ignore frames; false lets the
   * next chartlet free the snapshot and resume live input.
   */
  public void clickTakePicBtn(boolean hasClicked) {
    falconLog.i("chartlet hasClickBtn");
    this.hasClickBtn = hasClicked;
  }

  // 读取当前画面，保存为纹理
  public void copyTexture(int cropWidth, int cropHeight) {

    Bitmap tempbitmap = GLES20Util.readPixelsNew(
            cropWidth, cropHeight);
    saveTexture = new GlTexture(tempbitmap);
    saveTextureFrameBuffer = new GlFrameBuffer(saveTexture.getID());
  }



  /**
   * needFaceWaterMark still reflects the previous material here, so clearing the path after a face
   * sticker sends NO_NEED_FACE. A non-empty path is parsed and handed to sucaiManager; an empty
   * path or a missing config turns the sticker stage off.
   */
  public void setMaterialPath(String sucaiPath) {
    falconLog.i("setMaterialPath：" + sucaiPath);
    if(this.needFaceWaterMark()){
      if(sucaiPath==null||"".equals(sucaiPath)){
        falconCallback.onResult(FalconErrorCodes.NO_NEED_FACE);
      }
    }
    this.lastSucaiPath = sucaiPath;
    if (lastSucaiPath != null && !lastSucaiPath.equals("")) {
      if (!hasSeedWaterMark) {

        hasSeedWaterMark = true;
        falconLog.seed(className, "stepInWaterMark");
        falconLog.i(className+":stepInWaterMark");
      }
      parseConfigFile(lastSucaiPath, _AssetManager);

      if (configParamArray != null) {
        sucaiManager.set(configParamArray, sucaiPath);
        hasMaterial = true;
      } else {
        hasMaterial = false;
      }
    } else {
      hasMaterial = false;
    }
  }

  /**
   * Must run before realize, because realize and setInputSize allocate the TYPE_VIDEO targets only
   * when bizType already matches.
   */
  public void setType(int type) {
    bizType = type;
    falconLog.i("beautyRender inputtype:"+bizType);
  }

  /**
   * Processes one photo synchronously and returns a bitmap through onBitmapResult in every path:
   * the input when no effect is on or when an exception is caught, otherwise the rendered
   * read-back. It resizes the pipeline to the photo and runs smoothing, filter and sticker on the
   * uploaded bitmap.
   */
  public void setPhoto(Bitmap bmp) {
    falconLog.i("setPhoto:" + bmp.getWidth() + "," + bmp.getHeight());
    processPhoto = true;
    // 图片无需算法处理时直接返回
    if (_BeautyOn == false && filterType<=0 && hasMaterial==false) {
      falconLog.i("setphoto: 没有任何特效处理直接返回");
      falconCallback.onBitmapResult(bmp);
      return;
    }
    int w = bmp.getWidth();
    int h = bmp.getHeight();



    // photoW keeps the longer side: a 1080x1920 bitmap gives photoW 1920 and photoH 1080.
    if (w > h) {
      photoW = w;
      photoH = h;
    } else {
      photoW = h;
      photoH = w;
    }
    ratioH = 1.0f;
    ratioW = 1.0f;

    ratioH = 1.0f;
    ratioW = 1.0f;
    falconLog.d("setphoto: rationH,rationW:" + ratioH + "," + ratioW);

    // 设置剪切区域
    this.setInputSize(w, h, new Rect(0, 0, w, h));
    bitmapTexture = new GlTexture(bmp);


    // 获取人脸信息
    if (this.needFaceWaterMark() && faceAlgoValid) {
      // Face points for the still image are computed before drawing, using the rotation from the
      // last accepted setYUVFrame and the parsed fPoint layout.
      if (configParamArray != null && configParamArray.size() > 0) {
        _faceWaterMark.bitmapProcess(bmp, curRotation, fPoint, 960, 540);

      }
    }

    try {


      // realize does not create _falconTexture for QUPAI, and setInputSize rebuilds only the
      // Gaussian targets there, so a photo-sized FALCON target is made here.
      if (shaderkind == QUPAI) {
        if (_falconFrameBuffer != null) {
          _falconFrameBuffer.release();
        }
        if (_falconTexture != null) {
          _falconTexture.release();
        }
        _falconTexture = new GlTexture(GLES20.GL_TEXTURE_2D, w, h);
        _falconFrameBuffer = new GlFrameBuffer(_falconTexture.getID());
      }
      beginFrame(_falconFrameBuffer.getID(), w, h);
      // 图片美颜
      if (_falconProgram == null) {
        if (w > 1000 || h > 1000) {// 清晰度
          _falconProgram = new GlProgram(
                  GlFilter.falconVertexShader(),
                  GL2JNILib.getBeautyFragShader(2));
        } else {
          _falconProgram = new GlProgram(
                  GlFilter.falconVertexShader(),
                  GL2JNILib.getBeautyFragShader(1));
        }
      }
      if (_BeautyOn) {
        Beauty.drawBeauty(
                _falconProgram,
                _falconFrameBuffer.getID(),
                bitmapTexture.getID(),
                GlProgram.mVertexLocation,
                GlProgram.mTextureCoord);

        firstTempTexture = _falconTexture;
      } else {
        firstTempTexture = bitmapTexture;
      }

      // 处理滤镜
      try {
        if (filterType > 0) {
          drawFilter_falcon(filterType);
          falconLog.seed(className, "filterType:" + filterType);
          falconLog.i("BeautyRenderer pic filterType:" + filterType);
        } else {
          secondTempTexture = firstTempTexture;
        }
      } catch (Exception e) {
        falconLog.e(e.toString());
        secondTempTexture = firstTempTexture;
      }

      // 处理图贴
      if (hasMaterial && faceAlgoValid) {
        // 添加水印
        drawWatermarking();// 图贴加载
      } else {
        thirdTempTexture = secondTempTexture;
      }
      // Reads back w by h pixels once all enabled stages have drawn; this bitmap is the rendered
      // result.
      Bitmap tempbitmap = GLES20Util.readPixelsNew(w, h);

      if (_BeautyOn == false && filterType<=0 && hasMaterial == false) {
        falconLog.i("setphoto: 没有任何特效处理");
        falconCallback.onBitmapResult(bmp);

      } else {
        falconCallback.onBitmapResult(tempbitmap);
      }

      // The photo texture is released here but the field still holds the released object.
      if (bitmapTexture != null) {
        bitmapTexture.release();
      }

    } catch (Exception e) {
      falconLog.e("setphoto:" + e.toString());
      falconCallback.onBitmapResult(bmp);
    }

  }


  /**
   * Scratch slot that bitmap2Texture0 sets on every load; filter prepare methods copy handles out
   * of it.
   */
  GlTexture tempTexture = null;
  private GlTexture commonFilterMap = null;
  /**
   * Extra texture names handed to filter draw calls; -1 marks an empty slot, and slots 0 and 1 are
   * the ones filled here.
   */
  public int[] inputTextureHandles = new int[]{-1,-1,-1,-1,-1};

  /**
   * On a filter change it empties all five map slots so a failed load cannot leave an old map in
   * use, then dispatches to the filter's prepare method. That method sets secondTempTexture.
   */
  private void drawFilter_falcon(int filterType)
  {
    falconLog.d("drawFilter_falcon:"+filterType);
    if(hasChangeFilter) {
      falconLog.d("drawFilter_falcon:hasChangeFilter");
      texture_temp = null;
      // 清空附加map
      inputTextureHandles[0] = -1;
      inputTextureHandles[1] = -1;
      inputTextureHandles[2] = -1;
      inputTextureHandles[3] = -1;
      inputTextureHandles[4] = -1;
    }

    switch (filterType)
    {
      // Cases 1, 3 and 7 share one shader that maps each channel through its own channel of the
      // lookup map at row 0.5; only the drawable differs.
      case 1:
        perpareCommonFilter("precision highp float;\nvarying highp vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\nvoid main()\n{\nvec4 value = texture2D(inputImageTexture, textureCoordinate);\nfloat r = texture2D(inputImageTexture2, vec2(value.r, 0.5)).r;\nfloat g = texture2D(inputImageTexture2, vec2(value.g, 0.5)).g;\nfloat b = texture2D(inputImageTexture2, vec2(value.b, 0.5)).b;\ngl_FragColor = vec4(r,g,b,1.0);\n}",
                R.drawable.charmcolor);
        break;
      // Case 2 runs a longer shader: each pixel goes through a chain of colour-space formulas, is
      // mapped through orangecolor, and then gets two selective-colour adjustments, for the cyan
      // and blue groups.
      case 2:
        perpareCommonFilter("  precision highp float;\n  varying highp vec2 textureCoordinate; \n  uniform sampler2D inputImageTexture;  \n  uniform sampler2D inputImageTexture2;  \n  vec4 MTSelectiveColor(vec4 baseColor,float iMin, float iMid, float iMax, vec4 disCMY, float Cv, float Mv, float Yv,int nIndex)   \n  {\n  int isDo = 0;    \n  float iLim;\n  if (nIndex == 1)//red     \n  {\n  if ((baseColor.r>baseColor.g)&&(baseColor.r>baseColor.b))\n  {   \n  isDo = 1;    \n  iLim=(iMax-iMid);\n  }     \n  }     \n  else if (nIndex == 3 )//blue     \n  {        \n  if ((baseColor.b>baseColor.g)&&(baseColor.b>baseColor.r))\n  {    \n  isDo = 1;    \n  iLim=(iMax-iMid);        \n  }  \n  }     \n  else if (nIndex == 4)//yello    \n  {\n  if ((baseColor.b<baseColor.g)&&(baseColor.b<baseColor.r))\n  {   \n  isDo = 1;    \n  iLim = (iMid-iMin);\n  }     \n  }     \n  else if(nIndex == 5)//cyan     \n  {\n  if ((baseColor.r<baseColor.g)&&(baseColor.r<baseColor.b))        \n  {    \n  isDo = 1;   \n  iLim=iMid-iMin; \n  }     \n  }     \n  else if (nIndex == 7) //white    \n  {\n  if ((baseColor.r>0.5)&&(baseColor.g>0.5)&&(baseColor.b>0.5))\n  {    \n  isDo = 1;    \n  iLim=(iMin-0.5)*2.0;\n  }     \n  }     \n  if (isDo == 1)     \n  {\n  float nTotal = iLim;\n  //follow is same\n  float iInc;\n  float iDec;\n  float iValue;\n  if (Cv!=0.0)       \n  {  \n  iInc=(iLim*baseColor.r);   \n  iDec=nTotal-iInc;   \n  if (baseColor.r>0.5)       \n  iInc=iDec;    \n  iValue=Cv>0.0?(iInc*Cv):(iDec*Cv);\n  disCMY.r += iValue;\n  }        \n  if (Mv!=0.0) \n  {   \n  iInc=(iLim*baseColor.g);  \n  iDec=nTotal-iInc;    \n  if (baseColor.g>0.5)        \n  iInc=iDec;   \n  iValue=Mv>0.0?(iInc*Mv):(iDec*Mv);   \n  disCMY.g += iValue;\n  }\n  if (Yv!=0.0)    \n  { \n  iInc=iLim*baseColor.b;    \n  iDec=nTotal-iInc;       \n  if (baseColor.b>0.5)        \n  iInc=iDec;  \n  iValue=Yv>0.0?(iInc*Yv):(iDec*Yv);   \n  disCMY.b += iValue;        \n  }    \n  }    \n  return disCMY;   \n  }  \n  vec4 ABaoColor(vec4 oral) \n  {     \n  float fL;\n  float fA;\n  float fBLab;  \n  float fR = oral.r;\n  float fG = oral.g;\n  float fB = oral.b;      \n  float fX = 0.431 * fR + 0.342 * fG + 0.178 * fB;   \n  float fY = 0.222 * fR + 0.707 * fG + 0.071 * fB;    \n  float fZ = 0.020 * fR + 0.130 * fG + 0.939 * fB;        \n  float tx = fX / 0.951;float ty = fY;float tz = fZ / 1.089;    \n  float fTx;float fTy;float fTz;float fLight;  \n  if (ty > 0.008856)      \n  {   \n  fTy = pow(ty, 0.333333);\n  fLight = 116.0 * fTy - 16.0;    \n  }      else\n  {\n  fTy = 7.78 * ty + 0.137931;      \n  fLight = 903.3 * ty;    \n  }   \n  fTx = (tx > 0.008856) ? pow(tx, 0.333333) : 7.78 * tx + 0.137931;    \n  fTz = (tz > 0.008856) ? pow(tz, 0.333333) : 7.78 * tz + 0.137931;     \n  fL = fLight * 1.0038;     \n  fA = (fTx - fTy) * 500.0 ;   \n  fBLab = fA;  \n  float fHa;float fHb;float fSqyyn;   \n  float fP = (fL + 16.0) / 116.0;        \n  float fYyn = fP * fP * fP;        \n  if (fYyn > 0.008856)     \n  {\n  fY = fYyn;\n  fHa = (fP + fA / 500.0);    \n  fX = 0.951 * fHa * fHa * fHa;    \n  fHb = (fP - fBLab / 200.0);   \n  fZ = 1.089 * fHb * fHb * fHb;   \n  }     \n  else   \n  {\n  fY = fL / 903.3;  \n  fSqyyn = pow(fL / 903.3, 0.333333);    \n  fHa = fA / 500.0 / 7.787 + fSqyyn; \n  fX = 0.951 * fHa * fHa * fHa;      \n  fHb = fSqyyn - fBLab /200. / 7.787;\n  fZ = 1.089 * fHb * fHb * fHb; \n  }  \n  fR =  3.063 * fX - 1.393 * fY - 0.476 * fZ;    \n  fG = -0.969 * fX + 1.876 * fY + 0.042 * fZ;       \n  fB  =  0.068 * fX - 0.229 * fY + 1.069 * fZ;  \n  fR = max(0.0, min(1.0, fR));     \n  fG = max(0.0, min(1.0, fG));     \n  fB = max(0.0, min(1.0, fB));  \n  oral.r = fR;  \n  oral.g = fG; \n  oral.b = fB;  \n  oral.r = texture2D( inputImageTexture2, vec2(oral.r,0.5)).r;  \n  oral.g = texture2D( inputImageTexture2, vec2(oral.g,0.5)).g;   \n  oral.b = texture2D( inputImageTexture2, vec2(oral.b,0.5)).b;       \n  mediump vec4 disCMY;    \n  mediump vec4 baseColor;       \n  mediump float iMin;        \n  mediump float iMid;    \n  mediump float iMax;  \n  mediump float isRelative;\n  baseColor= oral;    \n  disCMY=vec4(0.0);  \n  iMin=min(baseColor.r,min(baseColor.g,baseColor.b));\n  iMax=max(baseColor.r,max(baseColor.g,baseColor.b)); \n  iMid=iMin;   \n  if ((baseColor.r>iMin)&&(baseColor.r<iMax)) iMid=baseColor.r;     \n  else     \n  if ((baseColor.g>iMin)&&(baseColor.g<iMax)) iMid=baseColor.g;      \n  else    \n  if ((baseColor.b>iMin)&&(baseColor.b<iMax)) iMid=baseColor.b;  \n  disCMY=MTSelectiveColor(baseColor,iMin,iMid,iMax,disCMY,0.0,0.0,0.5,5);\n  disCMY=MTSelectiveColor(baseColor,iMin,iMid,iMax,disCMY,0.0,-1.0,1.0,3);   \n  oral.r=clamp(baseColor.r-disCMY.x,0.0,1.0);\n  oral.g=clamp(baseColor.g-disCMY.y,0.0,1.0); \n  oral.b=clamp(baseColor.b-disCMY.z,0.0,1.0);\n  return oral;  } \n  void main()  {\n  mediump vec4 oralData =texture2D(inputImageTexture, textureCoordinate);   \n  oralData = ABaoColor(oralData);    \n  gl_FragColor = oralData;    \n  }\n",
                R.drawable.orangecolor);
        break;
      case 3:
        perpareCommonFilter("precision highp float;\nvarying highp vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\nvoid main()\n{\nvec4 value = texture2D(inputImageTexture, textureCoordinate);\nfloat r = texture2D(inputImageTexture2, vec2(value.r, 0.5)).r;\nfloat g = texture2D(inputImageTexture2, vec2(value.g, 0.5)).g;\nfloat b = texture2D(inputImageTexture2, vec2(value.b, 0.5)).b;\ngl_FragColor = vec4(r,g,b,1.0);\n}",
                R.drawable.sunshinecolor);
        break;
      case 4:// LOMO
        prepareLomoFilter();
        break;
      case 5:
        prepareWalenFilter();// 瓦伦汀
        break;
      case 6:
        prepareCoolFilter();// 酷
        break;
      case 7:
        perpareCommonFilter("precision highp float;\nvarying highp vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\nvoid main()\n{\nvec4 value = texture2D(inputImageTexture, textureCoordinate);\nfloat r = texture2D(inputImageTexture2, vec2(value.r, 0.5)).r;\nfloat g = texture2D(inputImageTexture2, vec2(value.g, 0.5)).g;\nfloat b = texture2D(inputImageTexture2, vec2(value.b, 0.5)).b;\ngl_FragColor = vec4(r,g,b,1.0);\n}",
                R.drawable.icecolor);
        break;
      case 8:
        prepareGrayfilter();// 灰度
        break;
      // Values above 8 pass through; zero and below never reach here, because callers skip the
      // filter stage for them.
      default:
        secondTempTexture = firstTempTexture;
        break;
    }
  }

  public void setInputTexture(int texture) {
    _InputTexture = texture;
  }

  /**
   * Only programs built after this call use the new target; the camera program from realize keeps
   * the old one.
   */
  public void setInputTextureTarget(int target) {
    _InputTextureTarget = target;
  }

  /**
   * Always stores the preview size, but rebuilds targets only for a new crop width or height. A
   * crop of equal size at another origin returns early and is not stored, so the old offsets stay
   * in use.
   */
  public void setInputSize(int width, int height, Rect crop) {
    _PreviewWidth = width;
    _PreviewHeight = height;
    if (_Crop != null) {
      if (_Crop.width() == crop.width() && _Crop.height() == crop.height()) {
        return;
      }
    }
    falconLog.i("setInputSize:" + width + "," + height + "cropsize:"
            + crop.width() + "," + crop.height());
    _Crop = crop;
    // Each old texture or framebuffer is released before its replacement is made at the new crop
    // size.
    if (_CameraTexture != null) {
      _CameraTexture.release();
    }
    _CameraTexture = new GlTexture(GLES20.GL_TEXTURE_2D,_Crop.width(), _Crop.height());

    if (_CameraFrameBuffer != null) {
      _CameraFrameBuffer.release();
    }
    _CameraFrameBuffer = new GlFrameBuffer(_CameraTexture.getID());

    // Only the current path's targets are resized; the cached FALCON program keeps the shader
    // variant chosen for the earlier size.
    if (shaderkind == QUPAI) {

      if (_GaussTexture1 != null) {
        _GaussTexture1.release();
      }
      _GaussTexture1 = new GlTexture(GLES20.GL_TEXTURE_2D,
              _Crop.width(), _Crop.height());

      if (_GaussFrameBuffer1 != null) {
        _GaussFrameBuffer1.release();
      }
      _GaussFrameBuffer1 = new GlFrameBuffer(_GaussTexture1.getID());

      if (_GaussTexture2 != null) {
        _GaussTexture2.release();
      }
      _GaussTexture2 = new GlTexture(GLES20.GL_TEXTURE_2D,
              _Crop.width(), _Crop.height());
      if (_GaussFrameBuffer2 != null) {
        _GaussFrameBuffer2.release();
      }
      _GaussFrameBuffer2 = new GlFrameBuffer(_GaussTexture2.getID());
      if (quPaiBeautyTexture != null) {
        quPaiBeautyTexture.release();
      }
      quPaiBeautyTexture = new GlTexture(GLES20.GL_TEXTURE_2D,
              _Crop.width(), _Crop.height());

      if (quPaiFrameBuffer != null) {
        quPaiFrameBuffer.release();
      }
      quPaiFrameBuffer = new GlFrameBuffer(quPaiBeautyTexture.getID());
    } else {
      if (_falconTexture != null) {
        _falconTexture.release();
      }
      _falconTexture = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(), _Crop.height());
      if (_falconFrameBuffer != null) {
        _falconFrameBuffer.release();
      }
      _falconFrameBuffer = new GlFrameBuffer(_falconTexture.getID());
    }
    // Filter, rotation and sticker targets exist only for TYPE_VIDEO and are resized with
    // everything else.
    if (this.bizType == TYPE_VIDEO) {

      if(basefilterTexture!=null){
        basefilterTexture.release();
      }
      basefilterTexture = new GlTexture(GLES20.GL_TEXTURE_2D,
              _Crop.width(), _Crop.height());

      if(basefilterBuffer!=null){
        basefilterBuffer.release();
      }
      basefilterBuffer = new GlFrameBuffer(basefilterTexture.getID());
      for (int i = 0; i < 3; i++) {
        if (rotTextures[i] != null) {
          rotTextures[i].release();
        }

        rotTextures[i] = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(),_Crop.height());
        if (rotBuffers[i] != null) {
          rotBuffers[i].release();
        }
        rotBuffers[i] = new GlFrameBuffer(rotTextures[i].getID());
      }



      if (tietuTexture != null) {
        tietuTexture.release();
      }
      tietuTexture = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(), _Crop.height());
      if (tietuFrameBuffer != null) {
        tietuFrameBuffer.release();
      }
      tietuFrameBuffer = new GlFrameBuffer(tietuTexture.getID());

    }
    falconLog.i("setInputSize end:" + width + "," + height + "cropsize:"
            + crop.width() + "," + crop.height());
  }

  /**
   * Stores the array as given; later changes the caller makes to it show up in the next camera
   * pass.
   */
  public void setInputTransform(float[] textureTransform) {
    _TextureTransform = textureTransform;
  }

  public void setRenderOutput(Renderer.RenderOutput output) {
    _RenderOutput = output;
  }



  /**
   * Synchronized like setBeautyOn; the value is read only when realize builds the blur program.
   */
  public void updateProgress(int v) {
    synchronized (this) {
      _Progress = v;
    }
  }

  private boolean needFaceWaterMark() {
    return _needFaceWaterMark;
  }


  Resources resource;
  Drawable drawable;
  /**
   * Loads a drawable through the bundle resources, converts it to a bitmap and uploads it. The
   * result is returned and also left in tempTexture; any exception (including a null resource) is
   * logged, reported as BMP2TEXTURE_FAIL and yields null.
   */
  private GlTexture bitmap2Texture0(int source)
  {
    GlTexture k = null;
    try {
      drawable = resource.getDrawable(source);
      Bitmap bitmap1=fileUtil.drawableToBitmap(drawable);
      if(bitmap1!=null){
        tempTexture = new GlTexture(bitmap1);
      }else{
        tempTexture = null;
      }
    } catch (Exception e) {
      falconLog.e("bitmap2Texture0：" + e.getMessage());
      falconLog.seed(className, falconLog.BMP2TEXTURE_FAIL);
      return k;
    }
    return tempTexture;
  }

  /**
   * FALCON smoothing for chartlet. It follows the same level and size rules as the FALCON branch
   * of draw but stops at _falconFrameBuffer, so later stages can read _falconTexture.
   */
  public void meiyan(){
    falconLog.d("beautyleval:"+beautyleval);
    beginFrame(_falconFrameBuffer.getID(),_Crop.width(), _Crop.height());
    if (beautyleval == 0) {
      if (_falconProgram_low_0 == null) {
        _falconProgram_low_0 = new GlProgram(
                GlFilter.falconVertexShader(),
                GL2JNILib.getBeautyFragShader(0));
      }
      BeautySkinning.drawfalconTexture(
              _falconProgram_low_0,
              _falconFrameBuffer.getID(),
              _CameraTexture.getID(),
              GlProgram.mVertexLocation,
              GlProgram.mTextureCoord, _PreviewWidth,
              _PreviewHeight, algoArrayValue, beautyleval);
    } else {
      if (_falconProgram == null) {
        if (_Crop.width() > 1000 || _Crop.height() > 1000) {// 清晰度
          _falconProgram = new GlProgram(
                  GlFilter.falconVertexShader(),
                  GL2JNILib.getBeautyFragShader(2));
        } else {
          _falconProgram = new GlProgram(
                  GlFilter.falconVertexShader(),
                  GL2JNILib.getBeautyFragShader(1));
        }
      }

      Beauty.drawBeauty(_falconProgram, _falconFrameBuffer.getID(),
              _CameraTexture.getID(),
              GlProgram.mVertexLocation,
              GlProgram.mTextureCoord);
    }
  }


  /**
   * Sticker stage. It waits for face results when faces are needed, tracks face-found and
   * face-lost callbacks, draws the single configured sticker per face into rotation buffers,
   * composites it over secondTempTexture and sets thirdTempTexture. Every other case passes
   * secondTempTexture through.
   */
  public void drawWatermarking() {


    long start = System.currentTimeMillis();
    // Both sticker programs are compiled on first use and kept until unrealize.
    if (tietuProgram == null) {
      tietuProgram = new GlProgram(Tietu.ROTATEVETEX, Tietu.ROTATEFRAG);
    }
    if (tietuProgramfinal == null) {
      tietuProgramfinal = new GlProgram(Tietu.falconTietuVertextShader3,
              Tietu.falconTietuFragShader3);
    }
    if (this.needFaceWaterMark()) {
      if (_faceWaterMark != null) {
        // renderResult 0 means no face result yet, so this blocks on FaceWaterMark, using its
        // photo wait for still images and its frame wait otherwise.
        if (_faceWaterMark.renderResult == 0) {
          falconLog.d("zhangsan drawWatermarking begin wait");
          if(processPhoto){// 静态图
            _faceWaterMark.photowaitFace();
          }else{
            _faceWaterMark.waitFace();
          }

          long drawf4 = System.currentTimeMillis();
          falconLog.d("drawWatermarking:2:" + (drawf4 - start));
          falconLog.d("zhangsan drawWatermarking end wait");

        }
        if (_faceWaterMark.renderResult == 1
                &&_faceWaterMark.getFaceNum()>0) {
          falconLog.d("zhangsan drawWatermarking wait success");


          // Any success clears the miss count, and FINDFACE is sent only on the transition from
          // lost to found.
          faceNFDNum = 0;// 重置没检测到次数
          if (!findFace) {
            findFace = true;
            if (falconCallback != null) {

              falconLog.d("falconCallback:重新检测到人脸回调");
              falconCallback.onResult(FalconErrorCodes.FINDFACE);
            } else {
              falconLog.d("falconCallback null");
            }
          }
        } else {
          falconLog.d("zhangsan drawWatermarking wait fail");
          // The counter resets at 10 whether or not a callback exists, so NFNDFACE is sent once
          // per 10 consecutive misses rather than on every frame.
          faceNFDNum++;

          if (faceNFDNum >= FACENFDTHRES) {// 防止多次没检测到，发送多次回调
            faceNFDNum = 0;
            if (falconCallback != null) {
              falconLog.d("人脸超过10帧未检测到");
              falconCallback.onResult(FalconErrorCodes.NFNDFACE);
              findFace = false;
            }
          }
        }

      } else {
        thirdTempTexture = firstTempTexture;
      }
    }
    if (configParamArray != null) {
      /***** 三维贴纸 ***/
      switch (configParamArray.size()) {
        case 1:
          if (sucaiManager.curDrawTexture[0] != null) {
            // All three rotation targets are cleared first, so a face missing this frame leaves an
            // empty layer instead of last frame's sticker.
            for (int j = 0; j < 3; j++) {
              beginFrame(rotBuffers[j].getID(), _Crop.width(), _Crop.height());
            }
            beginFrame(tietuFrameBuffer.getID(),_Crop.width(), _Crop.height());
            if (this.needFaceWaterMark()) {

              // 视频帧或人脸数未减少时，直接使用检测到的人脸点绘制
              if (!processPhoto || _faceWaterMark.getFaceNum() >= _faceWaterMark.lastFrameFaceNum) {
                for (int j = 0; ; j++) {
                  falconLog.d("drawWatermarking :drawTietuRotTexture:" + j);
                  Tietu.drawTietuRotTexture(tietuProgram, rotBuffers[j].getID(),
                          sucaiManager.curDrawTexture[0].getID(),
                          _faceWaterMark.facePoint[j],
                          GlProgram.mTextureCoord, _Crop.width(), _Crop.height());
                  if (j >= _faceWaterMark.getFaceNum() - 1)
                    break;
                }

                // Composites the filtered frame with one layer per detected face into
                // tietuTexture, which becomes both the second and third stage result.
                Tietu.drawMultipleTietuTexture(tietuProgramfinal, tietuFrameBuffer.getID(),
                        secondTempTexture.getID(), rotTextures,
                        GlProgram.mVertexLocation, GlProgram.mTextureCoord,
                        GlProgram.mTextureCoord,
                        _faceWaterMark.getFaceNum());

                secondTempTexture = tietuTexture;
                thirdTempTexture = tietuTexture;
                return;
              }

              // Photo with fewer faces than last time: the points of lastFrameFaceNum faces are
              // copied with ratioH and ratioW, both 1.0. Codes 1001 to 1004 keep y, so (0.2, 0.3)
              // stays, while 1005 to 1008 give (0.2, -0.3). The two groups also pass different
              // texture coordinate arrays, and any other code draws no sticker layer.
              switch (curRotation) {
                case 1001:
                case 1002:
                case 1003:
                case 1004: {
                  for (int j = 0; ; j++) {
                    falconLog.d("drawWatermarking :drawTietuRotTexture:" + j);
                    for (int i = 0; i < 4; i++) {
                      modifyFacePoint[j][i * 2 + 0] = this._faceWaterMark.facePoint[j][i * 2 + 0]
                              * ratioH;
                      modifyFacePoint[j][i * 2 + 1] = this._faceWaterMark.facePoint[j][i * 2 + 1]
                              * ratioW;
                    }
                    Tietu.drawTietuRotTexture(tietuProgram, rotBuffers[j].getID(),
                            sucaiManager.curDrawTexture[0].getID(),
                            modifyFacePoint[j],
                            GlProgram.mTextureCoord2, _Crop.width(), _Crop.height());
                    if (j >= this._faceWaterMark.lastFrameFaceNum - 1)
                      break;
                  }

                  break;
                }
                case 1005:
                case 1006:
                case 1007:
                case 1008: {
                  for (int j = 0; ; j++) {
                    falconLog.d("drawWatermarking :drawTietuRotTexture:" + j);
                    for (int i = 0; i < 4; i++) {
                      modifyFacePoint[j][i * 2 + 0] = this._faceWaterMark.facePoint[j][i * 2 + 0]
                              * ratioH;
                      modifyFacePoint[j][i * 2 + 1] = -1.0f * this._faceWaterMark.facePoint[j][i * 2 + 1]
                              * ratioW;
                    }
                    Tietu.drawTietuRotTexture(tietuProgram, rotBuffers[j].getID(),
                            sucaiManager.curDrawTexture[0].getID(), modifyFacePoint[j],
                            GlProgram.mTextureCoord, _Crop.width(), _Crop.height());
                    if (j >= this._faceWaterMark.lastFrameFaceNum - 1)
                      break;
                  }
                  break;
                }
                default:
                  break;
              }


              Tietu.drawMultipleTietuTexture(tietuProgramfinal, tietuFrameBuffer.getID(),
                      secondTempTexture.getID(), rotTextures,
                      GlProgram.mVertexLocation, GlProgram.mTextureCoord,
                      GlProgram.mTextureCoord,
                      _faceWaterMark.lastFrameFaceNum);

              secondTempTexture = tietuTexture;

            } else {
              Tietu.drawTietuRotTexture(tietuProgram, rotBuffers[0].getID(),
                      sucaiManager.curDrawTexture[0].getID(), GlProgram.mVertexLocation,
                      GlProgram.mTextureCoord2, _Crop.width(), _Crop.height());
              Tietu.drawTietuTexture(tietuProgramfinal, tietuFrameBuffer.getID(),
                      secondTempTexture.getID(), rotTextures[0].getID(),
                      GlProgram.mVertexLocation, GlProgram.mTextureCoord,
                      GlProgram.mTextureCoord);
            }

            thirdTempTexture = tietuTexture;
            return;

          } else {
            // The sticker frame is not ready yet, so this frame passes the filtered texture
            // through.
            falconLog.i("texture null");

          }
          break;
        default:
          thirdTempTexture = secondTempTexture;
          return;
      }

    }
    thirdTempTexture = secondTempTexture;
  }

  /**
   * Reads a JSON array from the material folder's FalconPara.txt and builds one ConfigParam per
   * entry. A V entry is a plain sticker; any other type is a face sticker and also fills fPoint. A
   * JSONException stops parsing: earlier entries stay in the list and NFNDMATERIAL is reported. It
   * always returns 0.
   */
  public int parseConfigFile(String sucaiPath,AssetManager assetManager) {

    sucaijsonArray = fileUtil.getArrayFromConfigfile(sucaiPath+"FalconPara.txt");
    configParamArray = new ArrayList<>();

    if (sucaijsonArray != null) {
      try {
        for (int i = 0; i < sucaijsonArray.size(); i++) {
          JSONObject tmp = (JSONObject) sucaijsonArray.get(i);
          ConfigParam configparam = new ConfigParam();
          configparam.type = tmp.getString(Configkey.type);
          if ("V".equals(configparam.type)) {// 普通贴纸
            falconLog.d("V:普通贴图");
            // Checked before this entry clears the flag, so switching from a face material, or
            // from an earlier face entry, to a V entry sends NO_NEED_FACE.
            if(this.needFaceWaterMark()) falconCallback.onResult(FalconErrorCodes.NO_NEED_FACE);
            configparam.folderName = tmp.getString(Configkey.folderName);
            configparam.frameDuration = tmp.getInt(Configkey.frameDuration);
            configparam.frames = tmp.getInt(Configkey.frames);
            configparam.height = tmp.getInt(Configkey.height);
            configparam.looping = tmp.getInt(Configkey.looping);
            configparam.triggerType = tmp.getInt(Configkey.triggerType);
            configparam.type = tmp.getString(Configkey.type);
            configparam.width = tmp.getInt(Configkey.width);
            configparam.scaleWidth = tmp.getInt(Configkey.scaleWidth);
            configparam.scaleHeight = tmp.getInt(Configkey.scaleHeight);
            configparam.alignX = tmp.getInt(Configkey.alignX);
            configparam.alignY = tmp.getInt(Configkey.alignY);
            this._needFaceWaterMark = false;

          }else {// 3D
            falconLog.d("D:"+"人脸贴图:" + tmp.getString(Configkey.folderName));
            configparam.folderName = tmp.getString(Configkey.folderName);
            configparam.frameDuration = tmp.getInt(Configkey.frameDuration);
            configparam.frames = tmp.getInt(Configkey.frames);
            configparam.height = tmp.getInt(Configkey.height);
            configparam.looping = tmp.getInt(Configkey.looping);
            configparam.triggerType = tmp.getInt(Configkey.triggerType);
            configparam.width = tmp.getInt(Configkey.width);
            configparam.scaleWidth = tmp.getInt(Configkey.scaleWidth);
            configparam.scaleHeight = tmp.getInt(Configkey.scaleHeight);
            configparam.alignX = tmp.getInt(Configkey.alignX);
            configparam.alignY = tmp.getInt(Configkey.alignY);
            this._needFaceWaterMark = true;
            configparam.facePoint =tmp.getString((Configkey.facePoint));
            // Splits the comma list into fPoint in order: "1,2,3" fills fPoint[0..2] with the
            // values parsed by fileUtil.mParseInt.
            String[] s = configparam.facePoint.split(",");
            int j=0;
            for(int u =0 ;u<s.length;u++){
              fPoint[j]=fileUtil.mParseInt(s[u]);
              j++;
            }
          }
          configParamArray.add(configparam);
        }

      } catch (JSONException e) {
        falconCallback.onResult(FalconErrorCodes.NFNDMATERIAL);
      }

    } else {
      configParamArray = null;
    }

    return 0;

  }


  /**
   * Feeds raw frames to face detection. In TYPE_VIDEO the first call creates FaceWaterMark at that
   * frame's size and records whether it initialised; later size changes do not recreate it. Frames
   * are ignored while the picture button is held, and only live frames with a face material are
   * rendered.
   */
  public void setYUVFrame(byte[] data, int w, int h, int rotation) {
    if (this.bizType == TYPE_VIDEO) {
      this.yuvW = w;
      this.yuvH = h;
      if (_faceWaterMark == null) {

        falconLog.i("人脸加载，初始化");
        _faceWaterMark = new FaceWaterMark(w, h);


        // 检查初始化结果
        if(_faceWaterMark.initRes!=1){
          falconLog.seed(className, falconLog.FACEINIT_FAIL);
          falconLog.e("人脸加载，初始化失败");
          falconCallback.onResult(FalconErrorCodes.FACELOADERR);
          faceAlgoValid = false;

        }else {
          falconLog.i("人脸加载，初始化成功");
          faceAlgoValid = true;
        }

      }

    }

    if (hasClickBtn) {
      return;// 拍照按钮按下以后不处理新的数据
    }

    // Stored after the button check, so a frozen snapshot keeps the rotation of the last accepted
    // frame.
    curRotation = rotation;
    if (!processPhoto) {
      if(this.needFaceWaterMark() && faceAlgoValid&& configParamArray != null) {
        if (_faceWaterMark != null){
          falconLog.d("zhangsan setYUVFrame begin render");
          _faceWaterMark.render(lastSucaiPath, data, w, h, rotation, fPoint,
                  960, 540);
          falconLog.d("zhangsan " + "setYUVFrame end render");
        }
      }

    }


  }


  /**
   * Frees GL objects for the path chosen in realize. FALCON objects are released in both modes
   * because setPhoto can create them under QUPAI. Any exception is logged and the remaining
   * releases are skipped.
   */
  public void unrealize() {

    falconLog.i("unrealize");
    try {
      if (shaderkind == QUPAI) {

        if (_GaussTexture1 != null) {
          _GaussTexture1.release();

        }
        falconLog.i("unrealize QUPAI1");
        if (_GaussFrameBuffer1 != null) {
          _GaussFrameBuffer1.release();

        }
        if (_GaussTexture2 != null) {
          _GaussTexture2.release();

        }
        if (_SmoothTexture != null) {
          _SmoothTexture.release();

        }
        if (_GaussFrameBuffer2 != null) {
          _GaussFrameBuffer2.release();

        }
        if (_SmoothProgram != null) {
          _SmoothProgram.release();
          _SmoothProgram = null;
        }
        if (_GaussProgram != null) {
          _GaussProgram.release();
          _GaussProgram = null;
        }
        _SmoothTexture = null;
        if (quPaiBeautyTexture != null) {
          quPaiBeautyTexture.release();
        }

        if (quPaiFrameBuffer != null) {
          quPaiFrameBuffer.release();
        }
        falconLog.i("unrealize QUPAI11");

      } else {
        if (_falconProgram_low_0 != null) {
          _falconProgram_low_0.release();
          _falconProgram_low_0 = null;
          falconLog.i("unrealize             this._falconProgram_low_0.release();\n ");
        }
      }
      if (_falconTexture != null) {
        _falconTexture.release();
        _falconTexture = null;
        falconLog.i("unrealize this._falconTexture.release();");
      }
      if (_falconFrameBuffer != null) {
        _falconFrameBuffer.release();
        _falconFrameBuffer = null;
        falconLog.i("unrealize this._falconFrameBuffer.release();");
      }
      if (_falconProgram != null) {
        _falconProgram.release();
        _falconProgram = null;
        falconLog.i("unrealize  this._falconProgram.release();");
      }
      if (_finalProgram != null) {
        _finalProgram.release();
      }
      if (_CameraTexture != null) {
        _CameraTexture.release();

      }
      falconLog.i("unrealize this._CameraTexture.release();");
      if (_CameraProgram != null) {
        _CameraProgram.release();

      }
      falconLog.i("unrealize  this._CameraProgram.release();");
      if (_CameraFrameBuffer != null) {
        _CameraFrameBuffer.release();

      }
      falconLog.i("unrealize  this._CameraFrameBuffer.release();");
      if (this.bizType == TYPE_VIDEO) {
        falconLog.i("unrealize Type_Video release() begin");
        if(basefilterTexture!=null){
          basefilterTexture.release();
        }
        if(basefilterBuffer!=null){
          basefilterBuffer.release();
        }
        if(basefilterProgram!=null){
          basefilterProgram.release();
          basefilterProgram = null;
        }
        // Forces the next filter pass after a new realize to compile a fresh basefilterProgram
        // instead of using the one just released.
        hasChangeFilter = true;

        for (int i = 0; i < 3; i++) {
          if (rotTextures[i] != null) {
            rotTextures[i].release();
          }
          if (rotBuffers[i] != null) {
            rotBuffers[i].release();
          }
        }
        if (tietuTexture != null) {
          tietuTexture.release();
        }
        if (tietuFrameBuffer != null) {
          tietuFrameBuffer.release();
        }
        if (tietuProgram != null) {
          tietuProgram.release();
          tietuProgram = null;
        }
        if (tietuProgramfinal != null) {
          tietuProgramfinal.release();
          tietuProgramfinal = null;
        }

        // Clearing the face flag and dropping FaceWaterMark makes the next TYPE_VIDEO setYUVFrame
        // create and initialise a new detector.
        this._needFaceWaterMark = false;
        if (sucaiManager != null) {
          sucaiManager.releaseWholeArray();
        }
        falconLog.i("unrealize Type_Video release() end");

        if (saveTexture != null) {
          saveTexture.release();
          saveTexture = null;
          falconLog.i("unrealize saveTexture.release()");
        }
        if (saveTextureFrameBuffer != null) {
          saveTextureFrameBuffer.release();
          saveTextureFrameBuffer = null;
          falconLog.i("unrealize saveTextureFrameBuffer.release()");
        }
        if (firstTempTexture != null) {
          firstTempTexture.release();
          falconLog.i("unrealize firstTempTexture.release()");
        }
        if (secondTempTexture != null) {
          secondTempTexture.release();
          falconLog.i("unrealize secondTempTexture.release()");
        }
        if (thirdTempTexture != null) {
          thirdTempTexture.release();
          falconLog.i("unrealize thirdTempTexture.release()");
        }
        _faceWaterMark = null;
      }
      if (texture_temp != null) {
        texture_temp.release();
        falconLog.i("unrealize texture_temp.release()");
      }
      if (texture_temp != null) {
        texture_temp.release();
        falconLog.i("unrealize texture_temp.release()");
      }
      if (commonFilterMap != null) {
        commonFilterMap.release();
        commonFilterMap = null;
      }
    } catch (Exception e) {
      falconLog.e("unrealize:" + e.toString());
    }
  }

}
