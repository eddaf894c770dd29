/*
 * Integer identifiers for the data-binding variables, where 0 is the id that stands for all of
 * them.
 */
package com.hs.redbox;

public class BR {
  public static final int _all = 0;

  public static final int model = 4;

  public static final int statusModel = 3;

  public static final int uiHandler = 1;

  public static final int viewHolder = 2;
}
