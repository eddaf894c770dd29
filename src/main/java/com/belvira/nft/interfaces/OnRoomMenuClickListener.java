/*
 * Single-method callback passing the View on which clickMenu was triggered.
 */
package com.belvira.nft.interfaces;

import android.view.View;

public interface OnRoomMenuClickListener {
    void clickMenu(View view);
}
