/*
 * Response holder for a list of owner domain strings, null until set.
 */
package com.alipay.mobileappconfig.core.model.hybirdPB;

import java.util.List;

public class AppOwnerInfoRes  {
   public List<String> ownerDomains;
}
