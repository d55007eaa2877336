/*
 * Builds App objects from three kinds of app description: a local AppEntity, a MobileAppInfoVO, or
 * a ClientAppView. Each createApp overload validates its input with the matching checkApp, maps a
 * type string through AppInstallerTypeEnum.getEnum, instantiates the subclass for that type and
 * attaches an AppEntity as its info. Failed validation, an unknown type string, or the HCFApp and
 * tinyApp types all yield null.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

import android.text.TextUtils;

import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.apps.ApkApp;
import com.alipay.mobile.framework.service.ext.openplatform.apps.AppConvertor;
import com.alipay.mobile.framework.service.ext.openplatform.apps.H5App;
import com.alipay.mobile.framework.service.ext.openplatform.apps.InnerApp;
import com.alipay.mobile.framework.service.ext.openplatform.apps.NativeApp;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobileapp.core.model.app.MobileAppInfoVO;
import com.alipay.mobileappconfig.biz.rpc.model.app.ClientAppView;

public class AppFactory
{
  /**
   * Rejects null input, a null or whitespace-only installer type and a null appId; an empty appId
   * still passes.
   */
  private static boolean checkApp(AppEntity paramAppEntity)
  {
    if ((paramAppEntity == null) || (paramAppEntity.getInstallerType() == null) || ("".equalsIgnoreCase(paramAppEntity.getInstallerType().trim())) || (paramAppEntity.getAppId() == null))
      return false;
    return true;
  }

  private static boolean checkApp(ClientAppView paramClientAppView)
  {
    // TextUtils.isEmpty also rejects an empty appId, but it does not trim, so a pkgType of " "
    // passes here and then fails the enum lookup.
    return (paramClientAppView != null) && (!TextUtils.isEmpty(paramClientAppView.appId)) && (!TextUtils.isEmpty(paramClientAppView.pkgType));
  }

  private static boolean checkApp(MobileAppInfoVO paramMobileAppInfoVO)
  {
	 if ((paramMobileAppInfoVO == null) || (paramMobileAppInfoVO.installerType == null) || ("".equalsIgnoreCase(paramMobileAppInfoVO.installerType.trim())) || (paramMobileAppInfoVO.appId == null))
      return false;
    
    return true;
  }

  public static App createApp(AppEntity paramAppEntity)
  {
    App localObject = null;
    if (checkApp(paramAppEntity))
    {
      AppInstallerTypeEnum localAppInstallerTypeEnum = AppInstallerTypeEnum.getEnum(paramAppEntity.getInstallerType());
      // The lookup is case-sensitive, so "h5app" gives null and the method returns null.
      if (localAppInstallerTypeEnum != null)
        switch (localAppInstallerTypeEnum)
        {
        case independantApp:
        	localObject = new ApkApp();
        	break;
        case nativeApp:
        	localObject = new NativeApp();
        	break;
        case H5App:
        	localObject = new H5App();
        	break;
        case innerApp:
        	localObject = new InnerApp();
        	break;
        // HCFApp and tinyApp have no subclass here, leaving localObject null so no info is
        // attached.
        default:
        	break;
        }
      if (localObject != null)
      {
        localObject.setAppInfo(paramAppEntity);
      }
    }
    return localObject;
  }

  public static App createApp(MobileAppInfoVO paramMobileAppInfoVO)
  {
    App localObject = null;
    if (checkApp(paramMobileAppInfoVO))
    {
      AppInstallerTypeEnum localAppInstallerTypeEnum = AppInstallerTypeEnum.getEnum(paramMobileAppInfoVO.installerType);
      if (localAppInstallerTypeEnum != null)
        switch (localAppInstallerTypeEnum)
        {
        case independantApp:
        	localObject = new ApkApp();
        	break;
        case nativeApp:
        	localObject = new NativeApp();
        	break;
        case H5App:
        	localObject = new H5App();
        	break;
        case innerApp:
        	localObject = new InnerApp();
        	break;
        default:
        	break;
        }
      if (localObject != null)
      {
        localObject.setAppInfo(AppConvertor.fromMobileAppInfoVO(paramMobileAppInfoVO));
      }
    }
    return localObject;
  }

  /**
   * paramAppEntity, when not null, supplies local state to merge into the entity converted from
   * the view; paramString goes only to the converter.
   */
  public static App createApp(ClientAppView paramClientAppView, AppEntity paramAppEntity, String paramString)
  {
    App localObject = null;
    if (checkApp(paramClientAppView))
    {
      AppInstallerTypeEnum localAppInstallerTypeEnum = AppInstallerTypeEnum.getEnum(paramClientAppView.pkgType);
      if (localAppInstallerTypeEnum != null)
        switch (localAppInstallerTypeEnum)
        {
        case independantApp:
        	localObject = new ApkApp();
        	break;
        case nativeApp:
        	localObject = new NativeApp();
        	break;
        case H5App:
        	localObject = new H5App();
        	break;
        case innerApp:
        	localObject = new InnerApp();
        	break;
        default:
        	break;
        }
      if (localObject != null)
      {
        AppEntity localAppEntity = AppConvertor.fromClientAppView(paramClientAppView, paramString);
        // A null existing entity leaves the converted entity as the converter built it.
        if (paramAppEntity != null)
        {
          localAppEntity.setPkgVersion(paramAppEntity.getPkgVersion());
          // TextUtils.equals treats two null versions as equal; when the versions differ, say 2.0
          // against a local 1.9, the local package path is not copied while the package version
          // and icon still are.
          if (TextUtils.equals(localAppEntity.getVersion(), paramAppEntity.getVersion()))
            localAppEntity.setPkgPath(paramAppEntity.getPkgPath());
          localAppEntity.setLocalIcon(paramAppEntity.getLocalIcon());
        }
        localObject.setAppInfo(localAppEntity);
      }
    }
    return localObject;
  }
}
