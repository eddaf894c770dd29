/*
 * Sets up each screen: it makes the status bar translucent with light-mode styling, inflates the
 * data-binding layout whose id initView returns, and can stack a shared title bar above that
 * layout. onCreate calls initView first and then initData. After both, whatever mPresenter holds
 * is registered as a lifecycle observer, so a subclass must assign it in one of those two calls.
 * startActivity, startActivityForResult and finish choose slide transitions from two intent
 * extras. The presenter is released in onStop when the screen is finishing, or otherwise in
 * onDestroy, which also unbinds the layout binding.
 */
package com.braritec.android.basic.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braritec.android.basic.R;
import com.braritec.android.basic.base.delagate.IActivity;
import com.braritec.android.basic.databinding.AppTitleBinding;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.qmui.QMUIDisplayHelper;
import com.braritec.android.basic.qmui.QMUIStatusBarHelper;
import com.braritec.android.basic.util.ClickUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivity<B extends ViewDataBinding, P extends IPresenter> extends AppCompatActivity implements IActivity {
    /**
     * Simple name of the runtime subclass, so each screen gets its own tag.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected B mBinding;
    protected P mPresenter;
    protected AppTitleBinding titleBinding;
    public static final int JUMP_ANIM_TYPE_BOTTOM_IN = 1001;
    public static final int JUMP_ANIM_TYPE_RIGHT_IN = 1002;
    public static final String INTENT_IS_NEED_JUMP_ANIM = "isNeedJumpAnim";
    public static final String INTENT_JUMP_ANIM_TYPE = "jumpAnimType";

    /**
     * When true, the title bar's back button calls finish() directly. When false, it goes through
     * onBackPressed so that a subclass override can intercept it.
     */
    public boolean backPressedFinish = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //android 8.0 透明主题的Activity，重置屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                fixOrientation();
            }
        }
        super.onCreate(savedInstanceState);
        // Any failure other than InflateException is printed and swallowed, so initData still
        // runs. A layout that cannot inflate is rethrown because the screen has nothing to show.
        try {
            // Status bar styling runs on every creation, since a recreated instance has a new window.
            QMUIStatusBarHelper.translucent(this);
            QMUIStatusBarHelper.setStatusBarLightMode(this);
            int layoutResID = initView(savedInstanceState);
            //如果initView返回0,框架则不会调用setContentView(),当然也不会 bind(rootView,dataBinding对象)
            if (layoutResID != 0) {
                // mBinding is set only here, so it stays null when initView returns 0, and
                // addSupperTitle is then never called.
                mBinding = DataBindingUtil.setContentView(this,layoutResID);
                if (needSuperTitle()) {
                    // Must run after setContentView, because it reads and changes the layout
                    // params of mBinding's root.
                    addSupperTitle();
                }
            }
            //7.0及以上去掉状态栏的半透明阴影
            swapShadowAfterN();
        } catch (Exception e) {
            if(e instanceof InflateException)
                throw e;
            e.printStackTrace();
        }

        // Runs even when view setup failed in the block above, so it may see a null mBinding.
        initData(savedInstanceState);
        if (mPresenter != null)
            getLifecycle().addObserver(mPresenter);
    }


    /**
     * Title height is the status bar height plus the y116 dimension. For example, a 72px status
     * bar and y116 resolving to 116px give 188px. The content root gets a 188px top margin so it
     * starts below the title, which is added after it in the same FrameLayout. The cast assumes
     * the content root sits directly in android.R.id.content.
     */
    private void addSupperTitle() {
        FrameLayout contentLayout = findViewById(android.R.id.content);
        titleBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.app_title, null, false);
        int titleHeight = QMUIDisplayHelper.getStatusBarHeight(this);
        titleHeight = titleHeight + getResources().getDimensionPixelOffset(R.dimen.y116);
        ViewGroup.LayoutParams titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight);
        contentLayout.addView(titleBinding.getRoot(), titleParams);
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) mBinding.getRoot().getLayoutParams();
        contentParams.topMargin = titleHeight;
        mBinding.getRoot().setLayoutParams(contentParams);
        back();
    }

    private void back() {
        titleBinding.ivBack.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                if (backPressedFinish) {
                    finish();
                } else {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * 是否透明主题
     */
    private boolean isTranslucentOrFloating(){
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean)m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        }catch (Exception e){
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Overwrites the orientation in Activity's private mActivityInfo with UNSPECIFIED. It returns
     * true on success and false if the field cannot be reached.
     */
    private boolean fixOrientation(){
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo)field.get(this);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * On API 24 and later, sets DecorView's semi-transparent status bar colour field to
     * transparent by reflection. Failures are only printed.
     */
    private void swapShadowAfterN() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Both extras are read from the outgoing intent. The defaults are animation on and slide
        // from the right. For example, jumpAnimType=1001 plays bottom_in/bottom_out, while
        // isNeedJumpAnim=false passes 0,0 and so plays no animation.
        boolean isNeedJumpAnim = intent.getBooleanExtra(INTENT_IS_NEED_JUMP_ANIM, true);
        int animType = intent.getIntExtra(INTENT_JUMP_ANIM_TYPE, JUMP_ANIM_TYPE_RIGHT_IN);
        if (isNeedJumpAnim) {
            if (animType == JUMP_ANIM_TYPE_BOTTOM_IN)
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
            else
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else
            overridePendingTransition(0, 0);

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Same extra rules as startActivity, applied to starts that expect a result.
        super.startActivityForResult(intent, requestCode);
        boolean isNeedJumpAnim = intent.getBooleanExtra(INTENT_IS_NEED_JUMP_ANIM, true);
        int animType = intent.getIntExtra(INTENT_JUMP_ANIM_TYPE, JUMP_ANIM_TYPE_RIGHT_IN);
        if (isNeedJumpAnim) {
            if (animType == JUMP_ANIM_TYPE_BOTTOM_IN)
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
            else
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
        else
            overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        // Reads the intent that started this screen. A right-in or absent type plays the reverse
        // slide. A bottom-in type leaves the exit transition to the system default.
        int animType = getIntent().getIntExtra(INTENT_JUMP_ANIM_TYPE, JUMP_ANIM_TYPE_RIGHT_IN);
        if (animType != JUMP_ANIM_TYPE_BOTTOM_IN)
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    protected void onStart() {
        super.onStart();
//UI界面可见
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A finishing screen releases its presenter here instead of waiting for onDestroy.
        // mPresenter is nulled afterwards so that onDestroy does not release it a second time.
        if (isFinishing()) {
            if (mPresenter != null) {
                mPresenter.onDestroy();//释放资源
                getLifecycle().removeObserver(mPresenter);
                this.mPresenter = null;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy(); //释放资源
        if (mPresenter != null) {
            mPresenter.onDestroy();//释放资源
            getLifecycle().removeObserver(mPresenter);
            this.mPresenter = null;

        }
        // Null when initView returned 0, hence the check.
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
    }
}
