package com.belvira.nft.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.redbox.databinding.ItemSystemNotificationBinding;
import com.belvira.nft.bean.SystemMsgBean;
import com.belvira.nft.utils.TimeUtils;

import java.util.List;

/**
 * System messages: title, content and time per row. The list is the caller's, changed in place
 * by it.
 */
public class SystemNotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SystemMsgBean.ListBean> list;

    public SystemNotificationAdapter(List<SystemMsgBean.ListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSystemNotificationBinding binding = ItemSystemNotificationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemSystemNotificationBinding binding = ((ViewHolder) holder).binding;
        SystemMsgBean.ListBean bean = list.get(position);
        if (bean == null) {
            binding.tvTitle.setText("");
            binding.tvContent.setText("");
            binding.tvTime.setText("");
            return;
        }
        binding.tvTitle.setText(bean.getTitle());
        binding.tvContent.setText(bean.getContent());
        binding.tvTime.setText(bean.getAdd_time() > 0 ? TimeUtils.getDayFormatTime6(bean.getAdd_time()) : "");
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSystemNotificationBinding binding;

        ViewHolder(ItemSystemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
