/*
 * Item-click callback passing only an int index, with no View.
 */
package com.belvira.nft.interfaces;

public interface OnRecyclerItemIntParamClickListener {
    void onItemClick(int idx);
}
