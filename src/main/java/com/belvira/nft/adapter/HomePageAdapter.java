/*
 * Fills a RecyclerView with home-page collection cards from a list of HomeCollectionBean.ListBean
 * entries. Each holder is inflated once in onCreateViewHolder and refilled in onBindViewHolder.
 * There the cover height is sized from the screen width, the level badge is picked from the level
 * code, and the state and draw-lots fields are switched by the type string given to the
 * constructor. A tap on a card passes the entry's id to the listener set through
 * setRecyclerItemClickListener. That listener must be set before the first tap, because onClick
 * calls it with no null check.
 */
package com.belvira.nft.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.redbox.R;
import com.braritec.android.basic.qmui.QMUIDisplayHelper;
import com.braritec.android.basic.util.image.ImageLoader;
import com.belvira.nft.bean.HomeCollectionBean;
import com.belvira.nft.config.CommonConfig;
import com.belvira.nft.interfaces.OnRecyclerItemIntParamClickListener;

import java.util.List;

public class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    /**
     * Held by reference, not copied. getItemCount and the click handler read its current size, so
     * the caller must call a notify method after changing it.
     */
    private List<HomeCollectionBean.ListBean> list;
    private OnRecyclerItemIntParamClickListener mOnItemClickListener;
    /**
     * Compared with CommonConfig.PAGE_COLLECTION on every bind; any other value shows the start
     * time and hides the draw-lots count. It must not be null, since equals is called on it.
     */
    private String type;

    public HomePageAdapter(Context context, List<HomeCollectionBean.ListBean> list, String type) {
        mContext = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (list != null && list.size() > position) {
            if (list.get(position) != null) {
                // The cover height is three quarters of the screen width less 56 dp. On a 1080 px
                // screen at density 3, 56 dp is 168 px, so the height is (1080 - 168) * 0.75 = 684
                // px.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.iv_cover.getLayoutParams();
                layoutParams.height = (int) ((QMUIDisplayHelper.getScreenWidth(mContext)- QMUIDisplayHelper.dpToPx(56)) *0.75);
                viewHolder.iv_cover.setLayoutParams(layoutParams);
                ImageLoader.getInstance().load(mContext, list.get(position).getCollection_cover_url(), viewHolder.iv_cover,new int[]{R.mipmap.default_empty_img_big});
                // An exact, case-sensitive match of the level code against N, R, SR, SSR and UR
                // selects a badge. Any other code hides the badge with GONE, so no space is kept
                // for it.
                if (list.get(position).getLevel().equals("N")){
                    viewHolder.iv_level.setVisibility(View.VISIBLE);
                    viewHolder.iv_level.setImageResource(R.mipmap.goods_label_n);
                }else if (list.get(position).getLevel().equals("R")){
                    viewHolder.iv_level.setVisibility(View.VISIBLE);
                    viewHolder.iv_level.setImageResource(R.mipmap.goods_label_r);
                }else if (list.get(position).getLevel().equals("SR")){
                    viewHolder.iv_level.setVisibility(View.VISIBLE);
                    viewHolder.iv_level.setImageResource(R.mipmap.goods_label_sr);
                }else if (list.get(position).getLevel().equals("SSR")){
                    viewHolder.iv_level.setVisibility(View.VISIBLE);
                    viewHolder.iv_level.setImageResource(R.mipmap.goods_label_ssr);
                }else if (list.get(position).getLevel().equals("UR")){
                    viewHolder.iv_level.setVisibility(View.VISIBLE);
                    viewHolder.iv_level.setImageResource(R.mipmap.goods_label_ur);
                }else{
                    viewHolder.iv_level.setVisibility(View.GONE);
                }

                viewHolder.tv_name.setText(list.get(position).getCollection_name());
                if (type.equals(CommonConfig.PAGE_COLLECTION)) {
                    // Statuses 1 and 2 share the orange background and 3 gets black. For any other
                    // status no background is set here, so the view keeps whatever a recycled
                    // holder last had.
                    if (list.get(position).getStatus() == 1 || list.get(position).getStatus() == 2) {
                        viewHolder.tv_state.setBackground(mContext.getResources().getDrawable(R.drawable.corners_30_solid_orange));
                    } else if (list.get(position).getStatus() == 3) {
                        viewHolder.tv_state.setBackground(mContext.getResources().getDrawable(R.drawable.corners_30_solid_black));
                    }
                    viewHolder.tv_state.setText(list.get(position).getStatus_text());
                }else{
                    viewHolder.tv_state.setText(list.get(position).getStart_time_text());
                }

                viewHolder.tv_price.setText(list.get(position).getPrice());

                // Initial stock is shown as the number followed by a fixed suffix character.
                viewHolder.tv_count.setText(list.get(position).getInitial_stock() + "份");
                if (type.equals(CommonConfig.PAGE_COLLECTION)) {
                    viewHolder.tv_draw_lots_count.setVisibility(View.VISIBLE);
                    viewHolder.tv_draw_lots_count_text.setVisibility(View.VISIBLE);
                    viewHolder.tv_draw_lots_count.setText(String.valueOf(list.get(position).getDraw_lots_count()));
                } else{
                    // INVISIBLE rather than GONE keeps the space of both views in the layout.
                    viewHolder.tv_draw_lots_count.setVisibility(View.INVISIBLE);
                    viewHolder.tv_draw_lots_count_text.setVisibility(View.INVISIBLE);
                }

                // The series tag is shown only when the name is non-empty and differs from the
                // placeholder literal checked here. A null name is caught by isEmpty before equals
                // runs.
                if(!TextUtils.isEmpty(list.get(position).getSeries_name()) && !list.get(position).getSeries_name().equals("无")){
                    viewHolder.tv_tag.setVisibility(View.VISIBLE);
                    viewHolder.tv_tag.setText(list.get(position).getSeries_name());
                }else{
                    viewHolder.tv_tag.setVisibility(View.GONE);
                }
            }
        }

        //条目点击事件
        viewHolder.root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured at bind time. Re-checking the size at tap time makes a
                // tap after the list shrinks do nothing, instead of reading past the end.
                if (list.size()>position){
                    mOnItemClickListener.onItemClick(list.get(position).getId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty RecyclerView rather than an error.
        return list == null ? 0 : list.size();
    }

    /**
     * 自己定义的适配器类，主要是绑定控件
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout root_view;
        private ImageView iv_cover;
        private ImageView iv_level;
        private TextView tv_state;
        private TextView tv_name;
        private TextView tv_price;
        private TextView tv_count;
        private TextView tv_tag;
        private TextView tv_draw_lots_count;
        private TextView tv_draw_lots_count_text;

        /**
         * Looks up all card views once per holder, so binding does not repeat findViewById.
         */
        public ViewHolder(View view) {
            super(view);
            root_view = (RelativeLayout) view.findViewById(R.id.root_view);
            iv_cover = (ImageView) view.findViewById(R.id.iv_cover);
            iv_level = (ImageView) view.findViewById(R.id.iv_level);
            tv_state = (TextView) view.findViewById(R.id.tv_state);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_count = (TextView) view.findViewById(R.id.tv_count);
            tv_tag = (TextView) view.findViewById(R.id.tv_tag);
            tv_draw_lots_count = (TextView) view.findViewById(R.id.tv_draw_lots_count);
            tv_draw_lots_count_text = (TextView) view.findViewById(R.id.tv_draw_lots_count_text);
        }
    }

    public void setRecyclerItemClickListener(OnRecyclerItemIntParamClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }
}
