package com.alipay.mobile.personalbase.notification;

public class DataSetNotificationCenter
{
  /**
   * Root with an empty segment; every tree access synchronizes on this node.
   */
  final DataSetNotificationCenter$ObserverNode rootNode = new DataSetNotificationCenter$ObserverNode("");
  
}
