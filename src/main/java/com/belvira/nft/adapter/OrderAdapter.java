/*
 * Binds order records to rows showing cover, name, number, price and a state block. The
 * order_status string picks the state text, its colour and what the two bottom rows say. PAID and
 * UNPAID show both rows and CANCEL only the first. Any other status falls back on the page type
 * given to the constructor to choose a receive or give label. The pay button opens PaymentActivity
 * for the row's order id.
 */
package com.belvira.nft.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.redbox.R;
import com.braritec.android.basic.util.image.ImageLoader;
import com.belvira.nft.bean.OrderBean;
import com.belvira.nft.config.CommonConfig;
import com.belvira.nft.interfaces.OnRecyclerItemClickListener;
import com.belvira.nft.ui.main.my.PaymentActivity;
import com.belvira.nft.utils.TimeUtils;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Passed to PaymentActivity.startPaymentActivity on a pay tap, and used to resolve colours.
     */
    private Activity mContext;
    private List<OrderBean> list;
    //item布局的监听事件
    private OnRecyclerItemClickListener mOnItemClickListener;
    /**
     * Read only when the status is none of PAID, UNPAID or CANCEL. ORDER_PAGE_MY_GET and
     * ORDER_PAGE_MY_GIVE each set a success label, and any other value leaves the state text
     * unchanged.
     */
    private String type;
    public OrderAdapter(Activity context, List<OrderBean> list, String type) {
        mContext = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_page, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (list != null && list.size() > position) {
            if (list.get(position) != null) {
                ImageLoader.getInstance().load(mContext, list.get(position).getCollection_cover_url(), viewHolder.iv_cover,new int[]{R.mipmap.default_empty_img_small});
                viewHolder.tv_order_name.setText(list.get(position).getCollection_name());
                viewHolder.tv_order_id.setText(list.get(position).getCollection_no());
                viewHolder.tv_order_amount.setText(list.get(position).getCollection_price());
                // Must not be null, because equals is called on it directly; the comparisons are
                // exact and case-sensitive.
                String order_status = list.get(position).getOrder_status();
                // Hidden first on every bind, so a recycled holder that showed the second row for
                // PAID or UNPAID does not keep it for other statuses.
                viewHolder.ll_bottom_view2.setVisibility(View.GONE);
                if (order_status.equals("PAID")){
                    viewHolder.ll_bottom_view2.setVisibility(View.VISIBLE);
                    viewHolder.tv_order_state.setText("已完成");
                    viewHolder.tv_pay.setVisibility(View.GONE);
                    viewHolder.tv_order_state.setTextColor(mContext.getResources().getColor(R.color.green_6cc000));
                    // For a paid order, the first row holds the creation time and the second the
                    // order number.
                    viewHolder.tv_bottom_title1.setText("交易时间");
                    viewHolder.tv_bottom_desc1.setText(list.get(position).getCreate_time());
                    viewHolder.tv_bottom_title2.setText("记录单号");
                    viewHolder.tv_bottom_desc2.setTextColor(mContext.getResources().getColor(R.color.black_222222));
                    viewHolder.tv_bottom_desc2.setText(list.get(position).getOrder_no());
                }else if(order_status.equals("UNPAID")){
                    //待支付
                    viewHolder.ll_bottom_view2.setVisibility(View.VISIBLE);
                    viewHolder.tv_pay.setVisibility(View.VISIBLE);
                    viewHolder.tv_order_state.setText("待支付");
                    viewHolder.tv_order_state.setTextColor(mContext.getResources().getColor(R.color.red_f10000));
                    // For an unpaid order the rows swap roles: the number moves to the first row
                    // and the second shows the countdown in red.
                    viewHolder.tv_bottom_title1.setText("记录单号");
                    viewHolder.tv_bottom_desc1.setText(list.get(position).getOrder_no());
                    viewHolder.tv_bottom_title2.setText("剩余支付时间");
                    viewHolder.tv_bottom_desc2.setTextColor(mContext.getResources().getColor(R.color.red_f10000));
                    // The countdown is formatted by TimeUtils.formatTime3 and set only at bind
                    // time, so it changes on screen only when the row is bound again.
                    viewHolder.tv_bottom_desc2.setText(TimeUtils.formatTime3(list.get(position).getCountdown()));
                    viewHolder.tv_bottom_desc2.setText(TimeUtils.formatTime3(list.get(position).getCountdown()));
                }else if (order_status.equals("CANCEL")){
                    //已取消
                    viewHolder.tv_pay.setVisibility(View.GONE);
                    viewHolder.tv_order_state.setText("已取消");
                    viewHolder.tv_order_state.setTextColor(mContext.getResources().getColor(R.color.grey_bababa));
                    viewHolder.tv_bottom_title1.setText("记录单号");
                    viewHolder.tv_bottom_desc1.setText(list.get(position).getOrder_no());
                }else{
                    // A type other than these two leaves the state text and pay button as the
                    // recycled holder had them. The first bottom row shows the number as for CANCEL.
                    viewHolder.tv_bottom_title1.setText("记录单号");
                    viewHolder.tv_bottom_desc1.setText(list.get(position).getOrder_no());
                    if(type.equals(CommonConfig.ORDER_PAGE_MY_GET)) {
                        viewHolder.tv_pay.setVisibility(View.GONE);
                        viewHolder.tv_order_state.setText("交易成功");
                        viewHolder.tv_order_state.setTextColor(mContext.getResources().getColor(R.color.green_6cc000));
                    }else if(type.equals(CommonConfig.ORDER_PAGE_MY_GIVE)){
                        viewHolder.tv_pay.setVisibility(View.GONE);
                        viewHolder.tv_order_state.setText("转赠成功");
                        viewHolder.tv_order_state.setTextColor(mContext.getResources().getColor(R.color.blue_57a4ff));
                    }
                }
            }
        }
        // Set on every bind whether or not the button is visible. It reads the id from the list at
        // tap time through the captured position and passes it as a string.
        viewHolder.tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentActivity.startPaymentActivity(mContext,list.get(position).getId()+"");
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    /**
     * 自己定义的适配器类，主要是绑定控件
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_order_name;
        TextView tv_order_state;
        TextView tv_order_id;
        TextView tv_order_amount;
        TextView tv_pay;

        /**
         * First bottom row, a title and its value, filled for every status.
         */
        LinearLayout ll_bottom_view1;
        TextView tv_bottom_title1;
        TextView tv_bottom_desc1;

        /**
         * Second bottom row, shown only for PAID and UNPAID orders.
         */
        LinearLayout ll_bottom_view2;
        TextView tv_bottom_title2;
        TextView tv_bottom_desc2;


        public ViewHolder(View view) {
            super(view);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_order_name = view.findViewById(R.id.tv_order_name);
            tv_order_state = view.findViewById(R.id.tv_order_state);
            tv_order_id = view.findViewById(R.id.tv_order_id);
            tv_order_amount = view.findViewById(R.id.tv_order_amount);
            tv_pay = view.findViewById(R.id.tv_pay);

            ll_bottom_view1 = view.findViewById(R.id.ll_bottom_view1);
            tv_bottom_title1 = view.findViewById(R.id.tv_bottom_title1);
            tv_bottom_desc1 = view.findViewById(R.id.tv_bottom_desc1);

            ll_bottom_view2 = view.findViewById(R.id.ll_bottom_view2);
            tv_bottom_title2 = view.findViewById(R.id.tv_bottom_title2);
            tv_bottom_desc2 = view.findViewById(R.id.tv_bottom_desc2);
        }
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }
}
