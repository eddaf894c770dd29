/*
 * A ViewFlipper that cycles through notice titles, one row per notice. init sets a 3-second flip
 * interval, 5 dp padding and marquee-style in and out animations. addNotice replaces all rows with
 * one inflated layout per notice, each showing its title.
 */
package com.belvira.nft.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hs.redbox.R;
import com.belvira.nft.bean.ArticeListBean;

import java.util.List;

public class LuckyNoticeView extends ViewFlipper {
    private List<ArticeListBean> mNotices;
    private Context mContext;

    public LuckyNoticeView(Context context) {
        super(context);
        init(context);
    }

    public LuckyNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setFlipInterval(3000);
        int padding = dp2px(5);
        setPadding(padding, padding, padding, padding);

        setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in));
        setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out));
    }


    public void addNotice(List<ArticeListBean> notices) {
        // The caller's list is stored by reference; a null list would fail at size().
        mNotices = notices;
        // Old rows are removed first, so calling this again replaces the notices instead of
        // appending to them.
        removeAllViews();
        for (int i = 0; i < mNotices.size(); i++) {
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.fragment_banner,
                    null);
            TextView textView = layout.findViewById(R.id.tv_content);
            textView.setText(mNotices.get(i).getTitle());
            // The tag stores the row's index into mNotices, so a click handler can find the
            // matching bean.
            layout.setTag(i);
            addView(layout);
        }
    }



    private int dp2px(float dp) {
        // The cast truncates, e.g. 5 dp at density 1.5 gives 7.5, which becomes 7 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources()
                .getDisplayMetrics());
    }

}
