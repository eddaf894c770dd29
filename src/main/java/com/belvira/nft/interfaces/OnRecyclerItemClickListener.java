/*
 * Item-click callback passing both the clicked View and its int position.
 */
package com.belvira.nft.interfaces;

import android.view.View;

public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
}
