/*
 * Shows each top-advert entry as one banner page. onBind loads the entry's image URL into the
 * layout's banner_image view with a placeholder drawable. It also makes a tap on that image pass
 * the entry to the listener given at construction. getLayoutId names the layout used for every
 * page.
 */
package com.belvira.nft.view;

import android.content.Context;
import android.view.View;

import com.hs.redbox.R;
import com.braritec.android.basic.util.image.ImageLoader;
import com.braritec.android.ui.layout.SSImageView;
import com.belvira.nft.bean.AppInitInfoBean;
import com.zhpan.bannerview.holder.ViewHolder;

public class ImageResourceViewHolder implements ViewHolder<AppInitInfoBean.AdvertBean.IndexTopBean> {
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public ImageResourceViewHolder(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBind(View itemView, final AppInitInfoBean.AdvertBean.IndexTopBean data, int position, int size) {
        // 数据绑定
        SSImageView imageView = itemView.findViewById(R.id.banner_image);
        // The one-element array holds the fallback drawable shown in place of the remote image.
        ImageLoader.getInstance().load(context, data.getImage_url(), imageView,
                new int[]{R.mipmap.default_empty_img_small});
        // The listener is set again on every bind and captures this call's data, so a tap always
        // reports the entry currently shown in that page.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the tap then does nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(data);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_slide_mode;
    }

    public interface OnItemClickListener {
        void onItemClick(AppInitInfoBean.AdvertBean.IndexTopBean data);
    }

}
