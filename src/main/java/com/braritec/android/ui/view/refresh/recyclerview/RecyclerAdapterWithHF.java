/*
 * Presents an inner adapter's items followed by footer views. Positions 0 to n-1 go to the inner
 * adapter, and n onward go to the footers in the order they were added. An observer registered on
 * the inner adapter re-issues its change notifications at the same positions, which stay valid
 * because footers come only after the items. Footers are placed into FrameLayout holders at bind
 * time. On attach, a GridLayoutManager gets a span lookup that gives footer rows the full span and
 * defers other rows to the lookup it had.
 */
package com.braritec.android.ui.view.refresh.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and adds footer rows after its items (PtrFrameLayout puts its load-more
 * footer here). Callers keep notifying the inner adapter; its changes are forwarded. In a grid a
 * footer spans the whole row.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerAdapterWithHF extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Footer rows report this view type; an inner view type equal to it would be routed to a
    // footer holder.
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter mInner;
    private final List<View> mFooters = new ArrayList<>();

    public RecyclerAdapterWithHF(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> inner) {
        mInner = inner;
        mInner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A single-item move maps to notifyItemMoved; a range move has no matching single
                // call here, so the whole list is refreshed.
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition, toPosition);
                } else {
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void addFooter(View view) {
        // Duplicates are ignored. A new footer goes last, so its position is the new item count
        // minus one: 10 items and one earlier footer put it at 11.
        if (!mFooters.contains(view)) {
            mFooters.add(view);
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void removeFooter(View view) {
        int index = mFooters.indexOf(view);
        if (index >= 0) {
            mFooters.remove(index);
            // The removed footer's position is the inner item count plus its index among footers:
            // index 0 after 10 items is position 10.
            notifyItemRemoved(mInner.getItemCount() + index);
        }
    }

    public int getFootSize() {
        return mFooters.size();
    }

    public boolean isFooter(int position) {
        // Every position at or after the inner item count is a footer; with 10 items, position 10
        // is the first footer.
        return position >= mInner.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mInner.getItemCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : mInner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // A holder frame; the footer view goes in when bound, so it never has two parents.
            FrameLayout frame = new FrameLayout(parent.getContext());
            // Match-parent width so the footer spans the list.
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterHolder(frame);
        }
        return mInner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            // The footer index is the position less the inner item count.
            View footer = mFooters.get(position - mInner.getItemCount());
            FrameLayout frame = (FrameLayout) holder.itemView;
            // A recycled holder or an earlier bind may have left the footer in another frame. It
            // is detached there first because a view can have only one parent.
            if (footer.getParent() != frame) {
                if (footer.getParent() != null) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                frame.removeAllViews();
                frame.addView(footer);
            }
            return;
        }
        mInner.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof FooterHolder) {
            // Footers ignore payloads and take a full bind.
            onBindViewHolder(holder, position);
            return;
        }
        mInner.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mInner.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // Keeps the manager's current lookup so non-footer rows keep their inner spans.
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 3 spans, for example, a footer takes all 3.
                    return isFooter(position) ? grid.getSpanCount() : inner.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mInner.onDetachedFromRecyclerView(recyclerView);
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
