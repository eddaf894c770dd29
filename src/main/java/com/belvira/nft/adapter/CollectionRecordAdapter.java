/*
 * RecyclerView adapter for collection records such as trades, transfers and acquisitions, showing
 * the cover, name, number, order number and price. onBindViewHolder picks the state text colour
 * and the time label from the record type. The fromType passed to the constructor decides whether
 * the counterpart row names a giver or a recipient. The price row appears only for record type 1.
 */
package com.belvira.nft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.redbox.R;
import com.braritec.android.basic.util.image.ImageLoader;
import com.belvira.nft.bean.CollectionRecordBean;
import com.belvira.nft.config.CommonConfig;
import com.belvira.nft.interfaces.OnRecyclerItemClickListener;

import java.util.List;

public class CollectionRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnRecyclerItemClickListener mOnItemClickListener;
    private List<CollectionRecordBean> list;
    /**
     * The page this list is shown on; it is compared with CommonConfig.ORDER_PAGE_MY_GET on every
     * bind, so it must not be null.
     */
    private String type;

    public CollectionRecordAdapter(Context context, List<CollectionRecordBean> list, String fromType) {
        this.mContext = context;
        this.list = list;
        this.type = fromType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_record, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // No bounds or null check here, so every position below getItemCount must hold a non-null
        // record.
        ImageLoader.getInstance().load(mContext, list.get(position).getCollection_cover_url(), viewHolder.iv_cover, new int[]{R.mipmap.default_empty_img_small});
        viewHolder.tv_order_name.setText(list.get(position).getCollection_name());
        viewHolder.tv_order_id.setText(list.get(position).getCollection_no());
        viewHolder.tv_bottom_desc2.setText(list.get(position).getOrder_no());
        viewHolder.tv_order_amount.setText(list.get(position).getPrice());

        String text = list.get(position).getRecord_type_str();
        viewHolder.tv_order_state.setText(text);
        int recordType = list.get(position).getRecord_type();
        // Types 2 and 4 get the transfer-time label, 1 the trade-time label, and 3 and 5 the
        // acquisition-time label, each with its own colour; any other type keeps the colour and
        // label left by this holder's previous binding.
        if (recordType == 2 || recordType == 4) {
            viewHolder.tv_order_state.setTextColor(mContext.getResources().getColor(R.color.blue_57a4ff));
            viewHolder.tv_bottom_title1.setText("转赠时间：");
        } else if (recordType == 1) {
            viewHolder.tv_order_state.setTextColor(mContext.getResources().getColor(R.color.green_6cc000));
            viewHolder.tv_bottom_title1.setText("交易时间：");
        } else if (recordType == 3) {
            viewHolder.tv_order_state.setTextColor(mContext.getResources().getColor(R.color.pink_ff9e2c));
            viewHolder.tv_bottom_title1.setText("获得时间：");
        } else if (recordType == 5) {
            viewHolder.tv_order_state.setTextColor(mContext.getResources().getColor(R.color.yellow_d8b581));
            viewHolder.tv_bottom_title1.setText("获得时间：");
        }
        viewHolder.tv_bottom_desc1.setText(list.get(position).getHandle_time_str());

        // On the received page only type 2 shows the giver row and every other type hides it; on
        // other pages the row names the recipient.
        if (type.equals(CommonConfig.ORDER_PAGE_MY_GET)) {
            if (recordType == 2) {
                viewHolder.ll_bottom_view0.setVisibility(View.VISIBLE);
                viewHolder.tv_bottom_title0.setText("赠送人：");
                // Formats the counterpart as nickname followed by the uid, e.g. nickname abc and
                // uid 1001 render as abc(ID:1001).
                viewHolder.tv_bottom_desc0.setText(list.get(position).getMember_nickname() + "(ID:" + list.get(position).getMember_uid() + ")");
            } else {
                viewHolder.ll_bottom_view0.setVisibility(View.GONE);
            }
        } else {
            // This branch sets the texts but leaves the visibility of ll_bottom_view0 as it is.
            viewHolder.tv_bottom_title0.setText("受赠人：");
            viewHolder.tv_bottom_desc0.setText(list.get(position).getMember_nickname() + "(ID:" + list.get(position).getMember_uid() + ")");
        }

        // Only trades (type 1) show the amount row; both branches set its visibility, so recycled
        // holders never keep a stale state.
        if (recordType == 1) {
            viewHolder.lly_amount_view.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lly_amount_view.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Holds the row's views, found once per inflated row; bottom rows 0 to 2 each pair a title
     * with a description.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_cover;
        TextView tv_order_name, tv_order_state, tv_order_id, tv_order_amount;
        LinearLayout ll_bottom_view1, ll_bottom_view2, ll_bottom_view0, lly_amount_view;
        TextView tv_bottom_title1, tv_bottom_title2, tv_bottom_title0;
        TextView tv_bottom_desc1, tv_bottom_desc2, tv_bottom_desc0;

        public ViewHolder(View view) {
            super(view);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_order_name = view.findViewById(R.id.tv_order_name);
            tv_order_state = view.findViewById(R.id.tv_order_state);
            tv_order_id = view.findViewById(R.id.tv_order_id);
            tv_order_amount = view.findViewById(R.id.tv_order_amount);

            ll_bottom_view1 = view.findViewById(R.id.ll_bottom_view1);
            tv_bottom_title1 = view.findViewById(R.id.tv_bottom_title1);
            tv_bottom_desc1 = view.findViewById(R.id.tv_bottom_desc1);

            ll_bottom_view2 = view.findViewById(R.id.ll_bottom_view2);
            tv_bottom_title2 = view.findViewById(R.id.tv_bottom_title2);
            tv_bottom_desc2 = view.findViewById(R.id.tv_bottom_desc2);

            ll_bottom_view0 = view.findViewById(R.id.ll_bottom_view0);
            tv_bottom_desc0 = view.findViewById(R.id.tv_bottom_desc0);

            lly_amount_view = view.findViewById(R.id.lly_amount_view);
            tv_bottom_title0 = view.findViewById(R.id.tv_bottom_title0);
        }
    }
}
