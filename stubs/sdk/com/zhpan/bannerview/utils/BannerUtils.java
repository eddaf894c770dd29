// Stand-in for zhpan BannerViewPager 2.x (com.zhpan.bannerview.utils.BannerUtils): unit conversion.
package com.zhpan.bannerview.utils;

import android.content.res.Resources;

public class BannerUtils {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
