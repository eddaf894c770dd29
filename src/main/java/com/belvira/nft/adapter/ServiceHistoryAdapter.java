package com.belvira.nft.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.redbox.databinding.ItemServiceHistoryBinding;
import com.belvira.nft.bean.ServiceMsgBean;
import com.belvira.nft.utils.TimeUtils;

import java.util.List;

/**
 * Customer-service history: per row the member's question with its time, and the reply once
 * there is one. The list is the caller's, changed in place by it.
 */
public class ServiceHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ServiceMsgBean.ListBean> list;

    public ServiceHistoryAdapter(Context context, List<ServiceMsgBean.ListBean> list) {
        mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemServiceHistoryBinding binding = ItemServiceHistoryBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemServiceHistoryBinding binding = ((ViewHolder) holder).binding;
        ServiceMsgBean.ListBean bean = list.get(position);
        if (bean == null) {
            binding.tvMsg.setText("");
            binding.tvTime.setText("");
            binding.tvReply.setVisibility(View.GONE);
            return;
        }
        binding.tvMsg.setText(bean.getMsg());
        binding.tvTime.setText(bean.getAdd_time() > 0 ? TimeUtils.getDayFormatTime6(bean.getAdd_time()) : "");
        if (TextUtils.isEmpty(bean.getReply())) {
            binding.tvReply.setVisibility(View.GONE);
        } else {
            binding.tvReply.setVisibility(View.VISIBLE);
            binding.tvReply.setText(bean.getReply());
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemServiceHistoryBinding binding;

        ViewHolder(ItemServiceHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
