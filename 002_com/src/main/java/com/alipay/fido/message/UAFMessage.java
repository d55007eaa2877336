/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.alipay.fido.message;

public class UAFMessage {

}
