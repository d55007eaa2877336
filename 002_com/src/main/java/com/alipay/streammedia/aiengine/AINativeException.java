/*
 * Checked exception that carries a numeric error code and a name looked up from it through
 * NativeExceptionCode. Constructors take either a raw int or a NativeExceptionCode, each with or
 * without a cause. Only the cause-taking constructors build a message. A null code object leaves
 * the code at 0 and the name null, and when a cause is given the message becomes "empty code".
 */
package com.alipay.streammedia.aiengine;

public class AINativeException extends Exception
{
  private static final long serialVersionUID = 3732833696361901301L;
  private int code;
  private String name;

  public AINativeException(int code)
  {
    this.code = code;
    this.name = AINativeException.NativeExceptionCode.getNameByIndex(code);
  }

  public AINativeException(int code, Throwable cause)
  {
    super("code: " + code + ", msg: " + AINativeException.NativeExceptionCode.getNameByIndex(code), cause);
    this.code = code;
    this.name = AINativeException.NativeExceptionCode.getNameByIndex(code);
  }

  public AINativeException(NativeExceptionCode exceptionCode)
  {
    if (exceptionCode != null)
    {
      this.code = exceptionCode.getIndex();
      this.name = exceptionCode.getName();
    }
  }

  public AINativeException(NativeExceptionCode exceptionCode, Throwable cause)
  {
    super(exceptionCode == null
        ? "empty code"
        : "code: " + exceptionCode.index + ", msg: " + exceptionCode.name, cause);
    if (exceptionCode != null)
    {
      this.code = exceptionCode.getIndex();
      this.name = exceptionCode.getName();
    }
  }

  public int getCode()
  {
    return this.code;
  }

  public String getName()
  {
    return this.name;
  }

  public void setCode(int code)
  {
    this.code = code;
  }

  public void setName(String name)
  {
    this.name = name;
  }
}
