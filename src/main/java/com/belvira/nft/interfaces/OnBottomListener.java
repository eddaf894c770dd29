/*
 * Declares a single no-argument callback, onBottom, for listeners to implement.
 */
package com.belvira.nft.interfaces;

public interface OnBottomListener {

    void onBottom();
}
