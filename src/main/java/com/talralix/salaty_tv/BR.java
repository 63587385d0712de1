/*
 * Declares one data binding id constant, _all, with value zero.
 */
package com.talralix.salaty_tv;

public class BR {
  public static final int _all = 0;
}
