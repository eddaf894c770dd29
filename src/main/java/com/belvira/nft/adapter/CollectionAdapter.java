/*
 * RecyclerView adapter that shows collection items as square cards sized for a two-column grid,
 * each with a cover image, name, number and an optional status badge. The constructor keeps a
 * reference to the caller's list, so the caller changes that list and notifies the adapter itself.
 * A click anywhere on a row passes the position at bind time to the listener set through
 * setRecyclerItemClickListener.
 */
package com.belvira.nft.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.redbox.R;
import com.braritec.android.basic.qmui.QMUIDisplayHelper;
import com.braritec.android.basic.util.image.ImageLoader;
import com.belvira.nft.bean.MyCollectionListBean;
import com.belvira.nft.interfaces.OnRecyclerItemIntParamClickListener;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnRecyclerItemIntParamClickListener mOnItemClickListener;

    private List<MyCollectionListBean> list;

    public CollectionAdapter(Context context, List<MyCollectionListBean> data) {
        this.mContext = context;
        list = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.cardview.getLayoutParams();
        // Card side = (screen width - 38dp) / 2; e.g. a 1080px-wide screen at 3x density gives
        // (1080 - 114) / 2 = 483px. Width and height use the same value, so the card is square.
        layoutParams.width = (QMUIDisplayHelper.getScreenWidth(mContext) - QMUIDisplayHelper.dpToPx(38)) / 2;
        layoutParams.height = (QMUIDisplayHelper.getScreenWidth(mContext) - QMUIDisplayHelper.dpToPx(38)) / 2;
        // Even positions sit in the left column with a 5dp gap on their right, and odd positions
        // in the right column with the gap on their left, giving 10dp between the two cards of a
        // row.
        layoutParams.leftMargin = position % 2 == 0 ? 0 : QMUIDisplayHelper.dpToPx(5);
        layoutParams.rightMargin = position % 2 == 0 ? QMUIDisplayHelper.dpToPx(5) : 0;
        viewHolder.cardview.setLayoutParams(layoutParams);

        // Guards against a missing list, a position past its end or a null entry; in those cases
        // the card keeps whatever the recycled holder last showed.
        if (null != list && list.size() > position && list.get(position) != null) {
            ImageLoader.getInstance().load(mContext, list.get(position).getCollection_cover_url(), viewHolder.iv_cover, new int[]{R.mipmap.default_empty_img_small});
            viewHolder.tv_name.setText(list.get(position).getCollection_name());
            viewHolder.tv_tag.setText(list.get(position).getCollection_no());

            // The badge shows only for status 0 with non-empty status text; every other case hides
            // it, which also clears a badge left in a recycled holder.
            if (list.get(position).getStatus() == 0) {
                if (!TextUtils.isEmpty(list.get(position).getStatus_text())) {
                    viewHolder.rly_status.setVisibility(View.VISIBLE);
                    viewHolder.tv_status_text.setText(list.get(position).getStatus_text());
                } else {
                    viewHolder.rly_status.setVisibility(View.GONE);
                }
            } else {
                viewHolder.rly_status.setVisibility(View.GONE);
            }
        }

        viewHolder.root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position as it was when this row was bound.
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public void setRecyclerItemClickListener(OnRecyclerItemIntParamClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Finds all row views once per inflated row, so binding makes no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout root_view, rly_status;
        private ImageView iv_cover;
        private TextView tv_name, tv_tag, tv_status_text;
        private CardView cardview;

        public ViewHolder(View itemView) {
            super(itemView);
            root_view = itemView.findViewById(R.id.root_view);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_tag = itemView.findViewById(R.id.tv_tag);

            rly_status = itemView.findViewById(R.id.rly_status);
            tv_status_text = itemView.findViewById(R.id.tv_status_text);
            cardview = itemView.findViewById(R.id.cardview);
        }
    }
}
