/*
 * Looks up the dynamic template service once, when the class loads, and keeps its bird parameters
 * and the "version" entry of its nest environment as constants. Both constants stay null if the
 * service lookup returns null.
 */
package com.alipay.android.phone.o2o.o2ocommon.block;

import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;

public class BlockSystemUtils
{
  public static final String TAG = "BlockSystem";
  public static final String Native_Id_key = "nativeId";
  public static final String TEMPLATE_PARAMS;
  public static final String TEMPLATE_VERSION;

  /**
   * Runs once per class load, and the fields are final, so a service that becomes available later
   * never fills them in.
   */
  static
  {
    DynamicTemplateService templateService = (DynamicTemplateService)AlipayUtils.getExtServiceByInterface(DynamicTemplateService.class);
    TEMPLATE_PARAMS = templateService == null ? null : templateService.birdParams(null);
    TEMPLATE_VERSION = templateService == null ? null : (String)templateService.getBirdNestEnv().get("version");
  }

  public BlockSystemUtils()
  {
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }
}
