/*
 * Single-method callback receiving the String that WebAppInterface.action forwards from
 * JavaScript.
 */
package com.belvira.nft.interfaces;

public interface OnH5CallBackListener {
    void onH5CallBack(String callBackMsg);
}
