/*
 * Base RecyclerView adapter that places an optional header view, the data items in mData and an
 * optional footer in one position range, with the header at 0 and the footer at the last position.
 * Subclasses supply the item layout id and a holder factory, and onCreateViewHolder passes the
 * header, an inflated item or the inflated footer view to that same factory, so one holder type
 * must handle all three. Grid managers give the header a full row, and staggered managers in
 * spanType 0 give position 0 the full width.
 */
package com.ixvafen.baobao.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvafen.baobao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * *******************************
 * function:recycleView类型 Adapter
 * describe：支持header和footer
 * *********************************
 */
public abstract class BaseAdapterThree<VH extends RecyclerView.ViewHolder, M> extends RecyclerView.Adapter<VH> {

    /**
     * View type codes returned by getItemViewType; any type other than header or item is built as
     * a footer in onCreateViewHolder.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = -1;
    public OnItemClickListener mOnItemClickListener;
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener;

    /**
     * Only the value 0 turns on the full-span adjustment in onViewAttachedToWindow; other values
     * leave staggered params unchanged.
     */
    public int spanType = 0; // 0 瀑布流

    public Context context;
    public List<M> mData = new ArrayList<>();
    /**
     * Defaults to true, so a footer slot is counted unless setShowFooter(false) is called.
     */
    private boolean mShowFooter = true;
    protected LayoutInflater mInflater;
    /**
     * Stays null unless passed to a constructor; when set, it takes position 0.
     */
    private View header;

    public BaseAdapterThree(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public BaseAdapterThree(Context context, int spanType) {
        this.context = context;
        this.spanType = spanType;
        mInflater = LayoutInflater.from(context);
    }

    public BaseAdapterThree(Context context, View header) {
        this.context = context;
        this.header = header;
        mInflater = LayoutInflater.from(context);
    }

    public BaseAdapterThree(Context context, View header, int spanType) {
        this.context = context;
        this.header = header;
        this.spanType = spanType;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The header check runs first, so it wins at position 0. Example: a header, 3 items and a
        // footer give a count of 5, with 0 the header, 1 to 3 items and 4 the footer. With no
        // header, no data and the footer on, the count is 1 and position 0 is the footer.
        if (header != null && position == 0) {
            return TYPE_HEADER;
        } else if (mShowFooter && (position + 1) == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        int headerCount = (header != null) ? 1 : 0;
        int footerCount = mShowFooter ? 1 : 0;
        return headerCount + mData.size() + footerCount;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The same header view instance is handed to every header holder instead of being
            // inflated.
            return createVH(header);
        } else if (viewType == TYPE_ITEM) {
            return createVH(mInflater.inflate(provideItemLayoutId(), parent, false));
        } else {
            View view = mInflater.inflate(R.layout.ui_view_footer, parent, false);
            // Replaces the inflated params so the footer fills the width and wraps its height.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return createVH(view);
        }
    }

    //供子类设置每个item布局
    public abstract VH createVH(View view);

    public abstract int provideItemLayoutId();

    public void setShowFooter(boolean showFooter) {
        this.mShowFooter = showFooter;
    }

    public boolean isShowFooter() {
        return mShowFooter;
    }


    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener mOnLongItemClickListener) {
        this.mOnLongItemClickListener = mOnLongItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager mgr = recyclerView.getLayoutManager();
        if (mgr instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) mgr);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header takes a whole row, while items and the footer take one span each.
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        if (spanType == 0) { // StaggeredGridLayoutmanager
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                int position = holder.getLayoutPosition();
                // This uses the layout position, so position 0 spans fully whether or not a header
                // is set.
                p.setFullSpan(position == 0);
            }
        }
    }

    /**
     * 添加数据
     *
     * @param list
     * @param type 0：清空后添加   1：清空后添加并显示footer   其他：追加
     */
    public void addDatas(List<M> list, int type) {
        // Types 0 and 1 replace the contents and any other type appends. Type 1 also forces the
        // footer on, while type 0 keeps the current footer setting.
        if (type == 0) {
            mData.clear();
        }
        if (type == 1) {
            mData.clear();
            mShowFooter = true;
        }
        mData.addAll(list);
        // Refreshes the whole list, since item positions are offset by the header and footer.
        notifyDataSetChanged();
    }


    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

    /**
     * This class only stores the two listeners and leaves calling them to subclass holders.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
