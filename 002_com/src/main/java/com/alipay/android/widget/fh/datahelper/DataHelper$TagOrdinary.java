package com.alipay.android.widget.fh.datahelper;

import java.io.Serializable;
import java.util.List;

// field list: serialVersionUID, leftTitle, hint, ordinary, nick
public class DataHelper$TagOrdinary implements Serializable
{

  public static final long serialVersionUID = 1L;
  /**
   * Parsed from the tag card's clientConfig.ext. DataHelper reads only hint, leftTitle and nick.
   */
  public String hint;
  public String leftTitle;
  public String nick;
  public List ordinary;

}
