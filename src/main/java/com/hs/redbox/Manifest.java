/*
 * The app's custom permission names as string constants, grouped in the nested permission class so
 * code can refer to them without repeating the literals.
 */
package com.hs.redbox;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.hs.redbox.permission.JPUSH_MESSAGE";

    public static final String RECEIVE_MSG="com.hs.redbox.permission.RECEIVE_MSG";

    public static final String bridge="com.hs.redbox.andpermission.bridge";
  }
}
