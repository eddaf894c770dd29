/*
 * Holds typed references to the ten id-bearing views of fragment_home, and provides static
 * factories that inflate the layout or wrap an existing tree. All inflate paths reach
 * DataBindingUtil.inflate with R.layout.fragment_home. Callers that omit a component get
 * DataBindingUtil.getDefaultComponent(). The fields are final and set only by the protected
 * constructor, which FragmentHomeBindingImpl calls once with views it looked up by id, so every
 * reference stays fixed for the binding's life.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hs.redbox.R;
import com.belvira.nft.view.LuckyNoticeView;
import com.belvira.nft.view.TabIndicator;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Views of fragment_home that carry an id; each is assigned once and never null.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final PtrFrameLayout homePtrRecyclerViewFrame;

  @NonNull
  public final TabIndicator indicator;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final BannerViewPager leftRightBanner;

  @NonNull
  public final LinearLayout llyNoticeView;

  @NonNull
  public final LuckyNoticeView topBottomBanner;

  @NonNull
  public final TextView tvNotNotice;

  @NonNull
  public final TextView tvRedPoint;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigns the ten views exactly as received. Argument order must match parameter order, because
   * several parameters share a type (two TextViews, and a LinearLayout beside layout subclasses)
   * and a swap would still compile.
   */
  protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, PtrFrameLayout homePtrRecyclerViewFrame,
      TabIndicator indicator, ImageView ivMessage, BannerViewPager leftRightBanner,
      LinearLayout llyNoticeView, LuckyNoticeView topBottomBanner, TextView tvNotNotice,
      TextView tvRedPoint, ViewPager viewPager) {
    // _localFieldCount is the number of observable fields the base class watches; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.homePtrRecyclerViewFrame = homePtrRecyclerViewFrame;
    this.indicator = indicator;
    this.ivMessage = ivMessage;
    this.leftRightBanner = leftRightBanner;
    this.llyNoticeView = llyNoticeView;
    this.topBottomBanner = topBottomBanner;
    this.tvNotNotice = tvNotNotice;
    this.tvRedPoint = tvRedPoint;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null, to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated tree to root. root may be null only when attachToRoot is
    // false.
    return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the resulting tree has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and attachToRoot false, so the caller owns attaching
    // binding.getRoot().
    return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base lookup is cast to this type, so view must be the root of a fragment_home tree.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
