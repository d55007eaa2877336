package com.alipay.android.phone.gles;

/**
 * base class of GL program classes
 */
abstract class GlProgramBase {


}
