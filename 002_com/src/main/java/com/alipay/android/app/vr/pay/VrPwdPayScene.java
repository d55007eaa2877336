/*
 * Builds a VR payment scene from a JSON params object. One side shows the user, the order and a
 * list of pay detail rows; the other shows six password boxes, a submit button, a side button and
 * ten digit keys on a circle. The static inputPwdDigit and deletePwdDigit move the shared pwdIndex
 * through pwdBoxes. The sixth digit shows loading and sends the joined digits, with params'
 * "nextAction", to msgHandler.submitPwd. Results come back through showPaySuccess, showPayFailure
 * and showAlert, each of which first dismisses the loading node. buildScene must run before any
 * digit is entered, because it creates the boxes and submitButton.
 */
package com.alipay.android.app.vr.pay;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.ais.vrplayer.ui.math.Vector3;
import com.alibaba.ais.vrplayer.ui.node.UINode;
import com.alibaba.ais.vrplayer.ui.node.UINodeWrapper;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.msp.R;
import com.alipay.android.app.vr.VrPayMsgHandler;
import com.alipay.android.app.vr.base.UIUtils;
import com.alipay.android.app.vr.base.node.AlertNode;
import com.alipay.android.app.vr.base.node.LoadingNode;
import com.alipay.android.app.vr.base.node.PayBaseButton;
import com.alipay.android.app.vr.base.node.PayNumButton;
import com.alipay.android.app.vr.base.node.PayPwdBox;
import com.alipay.android.app.vr.base.node.PayTextNode;
import com.alipay.android.app.vr.base.scene.VRBaseScene;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VrPwdPayScene
  extends VRBaseScene
  implements PayUIController
{
  PayBaseButton submitButton;
  private UINode pwdNode;
  private UINode rootNode;
  /**
   * Index of the next box to fill, from 0 (nothing entered) to 6 (all six entered).
   */
  int pwdIndex = 0;
  private UINode titleNode;
  private UINode keyboardNode;
  /**
   * Holds the six PayPwdBox nodes in left-to-right order; buildScene fills it.
   */
  final List pwdBoxes = new ArrayList();
  private final PayNumButton.NumSelectedListener numListener = new NumKeyListener(this);
  /**
   * Read for the keys hidden_logon_id, userImg, orderAmount, orderTitle, payDetails and
   * nextAction.
   */
  JSONObject params;
  private LoadingNode loadingNode;
  VrPayMsgHandler msgHandler;

  public VrPwdPayScene(JSONObject paramJSONObject, VrPayMsgHandler paramVrPayMsgHandler)
  {
    this.params = paramJSONObject;
    this.msgHandler = paramVrPayMsgHandler;
  }

  // Clears the last entered digit; the button is disabled once the first box is reached.
  static void deletePwdDigit(VrPwdPayScene paramVrPwdPayScene)
  {
    // The target is clamped to 0..5. For example, pwdIndex 3 clears box 2 and leaves pwdIndex at
    // 2, pwdIndex 6 clears box 5, and pwdIndex 0 clears box 0 again and stays 0.
    int i = paramVrPwdPayScene.pwdIndex - 1;
    if (i < 0)
      i = 0;
    else if (i > 5)
      i = 5;
    if (i == 0)
      paramVrPwdPayScene.submitButton.setEnabled(false);
    ((PayPwdBox)paramVrPwdPayScene.pwdBoxes.get(i)).clear();
    paramVrPwdPayScene.pwdIndex = i;
  }

  // Fills the next box; once all six digits are in, the password is handed on.
  static void inputPwdDigit(VrPwdPayScene paramVrPwdPayScene, int paramInt)
  {
    if (paramVrPwdPayScene.pwdIndex < 0)
      paramVrPwdPayScene.pwdIndex = 0;
    // Enabled on every call, even when the digit is then ignored because all six boxes are full.
    paramVrPwdPayScene.submitButton.setEnabled(true);
    // At 6, further digits are dropped until deletePwdDigit or the reset in showAlert lowers
    // pwdIndex.
    if (paramVrPwdPayScene.pwdIndex < 6)
    {
      ((PayPwdBox)paramVrPwdPayScene.pwdBoxes.get(paramVrPwdPayScene.pwdIndex)).setNumber(paramInt);
      paramVrPwdPayScene.pwdIndex += 1;
      if (paramVrPwdPayScene.pwdIndex == 6)
      {
        // Passing null makes showLoading use its default loading string.
        paramVrPwdPayScene.showLoading(null);
        String str = "";
        // Boxes are read in list order, which is the order they were filled, so the joined string
        // follows the order of entry.
        Iterator localIterator = paramVrPwdPayScene.pwdBoxes.iterator();
        while (localIterator.hasNext())
          str = str + ((PayPwdBox)localIterator.next()).getNumber();
        // fastjson's getString yields null when nextAction is absent from params.
        paramVrPwdPayScene.msgHandler.submitPwd(str, paramVrPwdPayScene.params.getString("nextAction"));
      }
    }
  }

  private void hideLoading()
  {
    // The null check is needed because loading may never have been shown.
    if (this.loadingNode != null)
      this.loadingNode.dismiss();
  }

  @Override
  public final UINode getRootNode()
  {
    return this.rootNode;
  }

  @Override
  protected final void buildScene()
  {
    super.buildScene();
    this.rootNode = new UINode(this.sceneContext);
    this.titleNode = new UINode(this.sceneContext);
    // The top item holds the logon id and avatar at height toUnit(209). Like every node below, it
    // gets the same x/y pair twice, once with z 0 and once with z 1.
    PayTextNode localPayTextNode1 = new PayTextNode(this, R.layout.vr_user_info, R.id.user_logon_id, R.id.user_avatar);
    localPayTextNode1.setContent(this.params.getString("hidden_logon_id"), this.params.getString("userImg"));
    localPayTextNode1.g().b(new Vector3(0.0F, UIUtils.toUnit(209.0F), 0.0F)).a(new Vector3(0.0F, UIUtils.toUnit(209.0F), 1.0F), Vector3.b);
    addNode(this.titleNode, localPayTextNode1);
    View localView1 = inflate(R.layout.vr_order_info);
    ((TextView)localView1.findViewById(R.id.order_amount)).setText(this.params.getString("orderAmount"));
    ((TextView)localView1.findViewById(R.id.order_title)).setText(this.params.getString("orderTitle"));
    UINodeWrapper localUINodeWrapper1 = new UINodeWrapper(localView1);
    JSONArray localJSONArray = this.params.getJSONArray("payDetails");
    // Detail rows start at y -10 and step down by 40, so three rows sit at -10, -50 and -90 before
    // toUnit. A null payDetails gives no rows.
    float f = -10.0F;
    for (int i = 0; (localJSONArray != null) && (i < localJSONArray.size()); i++)
    {
      JSONObject localJSONObject = localJSONArray.getJSONObject(i);
      View localView2 = inflate(R.layout.vr_pay_detail_item);
      ((TextView)localView2.findViewById(R.id.detail_info)).setText(localJSONObject.getString("info"));
      ((TextView)localView2.findViewById(R.id.detail_price)).setText(localJSONObject.getString("price"));
      UINodeWrapper localUINodeWrapper2 = new UINodeWrapper(localView2);
      localUINodeWrapper2.g().a(0.0F, UIUtils.toUnit(f)).a(new Vector3(0.0F, UIUtils.toUnit(f), 1.0F), Vector3.b);
      localUINodeWrapper2.a(UIUtils.getSize(localView2));
      addNode(localUINodeWrapper1, localUINodeWrapper2);
      f -= 40.0F;
    }
    localUINodeWrapper1.g().b(Vector3.g).a(Vector3.c, Vector3.b);
    localUINodeWrapper1.a(UIUtils.getSize(localView1));
    addNode(this.titleNode, localUINodeWrapper1);
    // The whole left group is offset to x -265 (z 0) and -245 (z 1).
    this.titleNode.g().b(new Vector3(UIUtils.toUnit(-265.0F), 0.0F, 0.0F)).a(new Vector3(UIUtils.toUnit(-245.0F), 0.0F, 1.0F), Vector3.b);
    addNode(this.rootNode, this.titleNode);
    this.pwdNode = new UINode(this.sceneContext);
    // The keyboard is built only once. A later buildScene reuses it and leaves pwdBoxes, pwdIndex
    // and submitButton as they were.
    if (this.keyboardNode == null)
    {
      View localView3 = inflate(R.layout.vr_pwd_keyboard);
      UINodeWrapper localUINodeWrapper3 = new UINodeWrapper(localView3);
      this.pwdIndex = 0;
      this.pwdBoxes.clear();
      // Each box sits one toUnit(38) step right of the previous one, the first one step right of
      // toUnit(-168), and all at height toUnit(50).
      float f1 = UIUtils.toUnit(-168.0F);
      float f2 = UIUtils.toUnit(38.0F);
      for (int i = 0; i < 6; i++)
      {
        PayPwdBox localPayPwdBox = new PayPwdBox(this);
        f1 += f2;
        localPayPwdBox.g().b(new Vector3(f1, UIUtils.toUnit(50.0F), 0.0F)).a(new Vector3(f1, UIUtils.toUnit(50.0F), 1.0F), Vector3.b);
        addNode(localUINodeWrapper3, localPayPwdBox);
        this.pwdBoxes.add(localPayPwdBox);
      }
      this.submitButton = new PayBaseButton(getContext(), getInputHandler());
      View localView4 = inflate(R.layout.vr_pwd_button);
      this.submitButton.setNormalView(localView4);
      View localView5 = inflate(R.layout.vr_pwd_button);
      ((TextView)localView5.findViewById(R.id.pwd_button_text)).setBackgroundResource(R.drawable.pwd_button_focused);
      this.submitButton.setFocusedView(localView5);
      this.submitButton.setClickDelay(800L);
      this.submitButton.setOnClickListener(new SubmitListener(this));
      this.submitButton.a(UIUtils.getSize(localView5));
      // The submit button goes one step plus toUnit(18) past the sixth box.
      f1 = f1 + f2 + UIUtils.toUnit(18.0F);
      this.submitButton.g().b(new Vector3(f1, UIUtils.toUnit(50.0F), 0.0F)).a(new Vector3(f1, UIUtils.toUnit(50.0F), 1.0F), Vector3.b);
      // Starts disabled because no digit has been entered yet; inputPwdDigit enables it.
      this.submitButton.setEnabled(false);
      this.submitButton.refreshState();
      addNode(localUINodeWrapper3, this.submitButton);
      // Key i shows arrayOfInt[i], so 0 comes first and 9 down to 1 follow around the circle.
      int[] arrayOfInt = { 0, 9, 8, 7, 6, 5, 4, 3, 2, 1 };
      // The digit keys are placed on a circle of radius 56 around (0, -60).
      for (int i = 0; i < 10; i++)
      {
        PayNumButton localPayNumButton = new PayNumButton(this, arrayOfInt[i]);
        localPayNumButton.setNumSelectedListener(this.numListener);
        // Angles start at 3π/5 (108°) and grow by π/5 (36°), which spaces the ten keys evenly. Key
        // 0 lands near (-17.3, -6.7).
        double d1 = 0.0D + 56.0D * Math.cos(1.8849555921538759D + 0.6283185307179586D * i);
        double d2 = -60.0D + 56.0D * Math.sin(1.8849555921538759D + 0.6283185307179586D * i);
        localPayNumButton.g().a(UIUtils.toUnit((float)d1), UIUtils.toUnit((float)d2)).a(new Vector3(UIUtils.toUnit((float)d1), UIUtils.toUnit((float)d2), 1.0F), Vector3.b);
        localUINodeWrapper3.a(localPayNumButton);
      }
      localUINodeWrapper3.g().b(Vector3.g).a(Vector3.c, Vector3.b);
      localUINodeWrapper3.a(UIUtils.getSize(localView3));
      this.keyboardNode = localUINodeWrapper3;
    }
    addNode(this.pwdNode, this.keyboardNode);
    View localView6 = inflate(R.layout.vr_side_button);
    PayBaseButton localPayBaseButton = new PayBaseButton(this.sceneContext, getInputHandler());
    localPayBaseButton.setNormalView(localView6);
    localPayBaseButton.a(UIUtils.getSize(localView6));
    localPayBaseButton.setOnClickListener(new ButtonListener(this));
    localPayBaseButton.g().b(new Vector3(UIUtils.toUnit(250.0F), UIUtils.toUnit(-130.0F), 0.0F)).a(new Vector3(UIUtils.toUnit(250.0F), UIUtils.toUnit(-130.0F), 1.0F), Vector3.b);
    localPayBaseButton.a(UIUtils.getSize(localView6));
    addNode(this.pwdNode, localPayBaseButton);
    // The password group is offset to x 105 (z 0) and 85 (z 1).
    this.pwdNode.g().b(new Vector3(UIUtils.toUnit(105.0F), 0.0F, 0.0F)).a(new Vector3(UIUtils.toUnit(85.0F), 0.0F, 1.0F), Vector3.b);
    addNode(this.rootNode, this.pwdNode);
    // rootNode is placed at the inherited position field.
    this.rootNode.g().b(this.position).a(Vector3.g, Vector3.b);
    // Attached to the scene root last, once the whole tree is assembled.
    addNode(getSceneRoot(), this.rootNode);
  }

  public final void showPaySuccess(JSONObject paramJSONObject)
  {
    // Loading is dismissed before the success node appears.
    hideLoading();
    PaySuccessNode localPaySuccessNode = new PaySuccessNode(this, paramJSONObject);
    localPaySuccessNode.setListener(new PaySuccessListener(this));
    localPaySuccessNode.show();
  }

  public final void showLoading(String paramString)
  {
    // Null or empty text falls back to the vr_loading_default string.
    if (TextUtils.isEmpty(paramString))
      paramString = getContext().getString(R.string.vr_loading_default);
    // A loading node still on screen is reused with the new text instead of a second one being
    // stacked over it.
    if ((this.loadingNode != null) && (this.loadingNode.isShowing()))
    {
      this.loadingNode.show(paramString);
    }
    else
    {
      this.loadingNode = new LoadingNode(this);
      this.loadingNode.show(paramString);
    }
  }

  public final void showAlert(String paramString, boolean paramBoolean)
  {
    hideLoading();
    AlertNode localAlertNode = new AlertNode(this);
    localAlertNode.setMessage(paramString, AlertNode.IconType.Failure);
    // With true, the alert gets AlertDismissListener and the entered digits stay. With false, all
    // boxes are cleared and pwdIndex is reset, so the password is typed again from the first box.
    if (paramBoolean)
    {
      localAlertNode.setListener(new AlertDismissListener(this));
    }
    else
    {
      this.pwdIndex = 0;
      Iterator localIterator = this.pwdBoxes.iterator();
      while (localIterator.hasNext())
        ((PayPwdBox)localIterator.next()).clear();
    }
    localAlertNode.show();
  }

  public final void showPayFailure(JSONObject paramJSONObject)
  {
    hideLoading();
    PayFailureNode localPayFailureNode = new PayFailureNode(this, paramJSONObject);
    localPayFailureNode.setListener(new PayFailureListener(this));
    localPayFailureNode.show();
  }
}
