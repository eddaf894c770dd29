/*
 * Lists notice articles, showing each one's formatted add time and title in a row inflated from
 * item_notice_list. A tap on a row reports the row view and its bound position to the listener
 * given through setRecyclerItemClickListener.
 */
package com.belvira.nft.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.redbox.R;
import com.belvira.nft.bean.ArticeListBean;
import com.belvira.nft.interfaces.OnRecyclerItemClickListener;
import com.belvira.nft.utils.TimeUtils;

import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    /**
     * Held by reference. getItemCount reads its live size, so the caller must call a notify method
     * after changing it.
     */
    private List<ArticeListBean> list;
    //item布局的监听事件
    private OnRecyclerItemClickListener mOnItemClickListener;

    public NoticeListAdapter(Context context, List<ArticeListBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Rows whose index or entry is missing keep the texts a recycled holder last showed.
        if (list != null && list.size() > position) {
            if (list.get(position) != null) {
                viewHolder.tv_time.setText(TimeUtils.getDayFormatTime6(list.get(position).getAdd_time()));
                viewHolder.tv_content.setText(list.get(position).getTitle());
            }
        }

        //条目点击事件
        viewHolder.root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler is replaced on each bind, so the captured position is the one just
                // bound. The listener must be set before the first tap, as it is called with no
                // null check.
                mOnItemClickListener.onItemClick(v,position);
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
        private LinearLayout root_view;
        private TextView tv_content;
        private TextView tv_time;

        public ViewHolder(View view) {
            super(view);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            root_view = (LinearLayout) view.findViewById(R.id.root_view);
        }
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }
}
