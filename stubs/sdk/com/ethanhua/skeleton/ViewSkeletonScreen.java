// Stand-in for the ethanhua Skeleton placeholder library (com.ethanhua.skeleton.ViewSkeletonScreen).
// show() inflates the skeleton layout and lays it over the bound view's content as its topmost,
// full-size child (the bound view is a ViewGroup, as in the app); hide() removes it. The shimmer
// animation is not drawn (the app turns it off), so duration and angle have no effect.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {

    private final View view;
    private final int layoutRes;
    private View skeleton;

    private ViewSkeletonScreen(Builder builder) {
        this.view = builder.view;
        this.layoutRes = builder.layoutRes;
    }

    @Override
    public void show() {
        if (skeleton != null) {
            return;
        }
        ViewGroup host = (ViewGroup) view;
        skeleton = LayoutInflater.from(view.getContext()).inflate(layoutRes, host, false);
        host.addView(skeleton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void hide() {
        if (skeleton != null && skeleton.getParent() != null) {
            ((ViewGroup) skeleton.getParent()).removeView(skeleton);
        }
        skeleton = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder duration(int duration) {
            return this;
        }

        public Builder angle(int angle) {
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
