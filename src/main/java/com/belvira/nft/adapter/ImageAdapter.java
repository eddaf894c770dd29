/*
 * Shows a grid of picked images plus a trailing add tile, up to a limit. getItemCount counts one
 * extra cell while the list holds fewer than mCountLimit entries, and onBindViewHolder turns that
 * last cell into the add tile, whose tap calls onTakePhotoClick. Every other cell loads the
 * entry's url with Glide and shows a delete button that reports its position. The caller adds and
 * removes entries through addData and removeData, reads them back as paths with getPath, and must
 * set the OnItemClickListener before any tap.
 */
package com.belvira.nft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hs.redbox.R;
import com.braritec.android.basic.util.LogUtils;
import com.belvira.nft.bean.ImageBean;
import com.belvira.nft.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder>{
    // 显示的数据
    private List<ImageBean> mData;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Defaults to 9. Setting it does not refresh the views, so a notify call is needed for the add
     * tile to appear or vanish.
     */
    private int mCountLimit = 9; //最多添加图片个数
    public int getmCountLimit() {
        return mCountLimit;
    }

    public void setmCountLimit(int mCountLimit) {
        this.mCountLimit = mCountLimit;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public ImageAdapter(List<ImageBean> list, Context context) {
        this.mData = list;
        this.mContext = context;
    }

    /**
     * Appends without checking the limit. getItemCount then caps the cells at mCountLimit, so
     * entries beyond it stay in the list and in getPath but are not shown.
     */
    public void addData(List<ImageBean> imageBeans) {
        mData.addAll(imageBeans);
        notifyDataSetChanged();
    }

    public List<String> getPath(){
        List<String> list = new ArrayList<>();
        if(mData!=null && mData.size()>0){
            for (int i = 0; i < mData.size(); i++) {
                list.add(mData.get(i).getPath());
            }
        }
        return list;
    }

    /**
     * Uses a full refresh rather than notifyItemRemoved, so every cell is rebound and the
     * positions captured by the delete handlers match the shortened list.
     */
    public void removeData(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public int getDataSize() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public int getItemCount() {

        // With a limit of 9, 3 images give 4 cells, the last being the add tile. 9 or more images
        // give exactly 9 cells and no add tile.
        if (mData == null || mData.size() < mCountLimit) {
            return mData == null ? 1 : mData.size() + 1;
        } else {
            return mCountLimit;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        if (position == getItemCount() - 1 && mData.size() < mCountLimit) {
            // Cancels any Glide load left on a recycled view, so it cannot replace the add icon
            // when it finishes.
            Glide.with(mContext).clear(holder.imageView);
            holder.imageView.setImageResource(R.mipmap.icon_add_image);
            holder.ivDeletePhoto.setVisibility(View.INVISIBLE);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onTakePhotoClick();
                }
            });

        } else {
            holder.ivDeletePhoto.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(mData.get(position).getUrl())
                    .centerCrop()
                    .into(holder.imageView);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
            // An empty handler replaces the add-tile handler a recycled view may still carry, so
            // tapping a photo does nothing.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            holder.ivDeletePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion is reported through onItemDelete with the bound position.
                    mOnItemClickListener.onItemDelete(view, position);
                }
            });
        }

        // Only the cell height is set here. From a window width of 1080, 1080 - 120 = 960, and 960
        // / 3 - 20 = 300 becomes the height.
        int windowWidth = SystemUtils.getWindowWidth(mContext)-80-40;
        int itemWidth = windowWidth/3-20;
        LogUtils.d("ImageAdapter","windowWidth :"+windowWidth+"--itemWidth :"+itemWidth);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rlyImage.getLayoutParams();
        layoutParams.height = itemWidth;
        holder.rlyImage.setLayoutParams(layoutParams);


    }

    public interface OnItemClickListener {
        void onItemDelete(View view, int position);

        void onTakePhotoClick();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView ivDeletePhoto;
        private RelativeLayout rlyImage;

        private MyViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.iv_photo);
            this.ivDeletePhoto = (ImageView) itemView.findViewById(R.id.iv_delete_photo);
            this.rlyImage = (RelativeLayout) itemView.findViewById(R.id.rly_image);
        }

    }
}
