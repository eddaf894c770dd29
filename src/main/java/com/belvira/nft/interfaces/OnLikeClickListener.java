/*
 * Single-method callback passing an int position when onLikeClick fires.
 */
package com.belvira.nft.interfaces;

public interface OnLikeClickListener {
    void onLikeClick(int position);
}
