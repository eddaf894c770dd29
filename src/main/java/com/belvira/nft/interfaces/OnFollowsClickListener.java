/*
 * Single-method callback passing an int position when onFollowsClick fires.
 */
package com.belvira.nft.interfaces;

public interface OnFollowsClickListener {
    void onFollowsClick(int position);
}
