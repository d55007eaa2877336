/*
 * Declares an empty package-private class with no members.
 */
package com.belrovia.wealth.transformer.util;

class ThreadUtil$1 {}
