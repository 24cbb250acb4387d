// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter),
// which no registry serves. Written from this project's callers: inflates the item layout and calls
// convert, item and child clicks, an empty view, a footer view, the enter animations, and the
// load-more switches. Only what this project calls.
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Enter animations for openLoadAnimation. */
    public static final int ALPHAIN = 0x00000001;
    public static final int SLIDEIN_RIGHT = 0x00000005;

    private static final int EMPTY_VIEW = 0x00000555;
    private static final int FOOTER_VIEW = 0x00000333;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    protected int mLayoutResId;

    OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;

    private FrameLayout mEmptyLayout;
    private LinearLayout mFooterLayout;

    private boolean mOpenAnimation;
    private int mAnimationType = ALPHAIN;
    private boolean mFirstOnly = true;
    private int mLastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    /** Shows the given list (kept, not copied; null means empty) and restarts the enter animations. */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    // ---- header, footer and empty view ----

    /** No caller adds a header view, so there is never a header row. */
    public int getHeaderLayoutCount() {
        return 0;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Whether header rows stay above the empty view (there are none; see getHeaderLayoutCount). */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
    }

    /** Shown in place of the items (and the footer) while the data is empty. */
    public void setEmptyView(View emptyView) {
        boolean added = false;
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams given = emptyView.getLayoutParams();
            if (given != null) {
                lp.width = given.width;
                lp.height = given.height;
            }
            mEmptyLayout.setLayoutParams(lp);
            added = true;
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        if (added && isEmptyShown()) {
            notifyDataSetChanged();
        }
    }

    /** Sets the (single) footer view below the items, replacing the one shown before. */
    public void setFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        boolean wasShown = getFooterLayoutCount() == 1;
        if (mFooterLayout.getChildCount() > 0 && mFooterLayout.getChildAt(0) == footer) {
            return;
        }
        mFooterLayout.removeAllViews();
        mFooterLayout.addView(footer);
        // A replaced footer changes inside the row that is already shown.
        if (!wasShown && !isEmptyShown()) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        boolean shown = !isEmptyShown();
        int position = getItemCount() - 1;
        mFooterLayout.removeAllViews();
        if (shown) {
            notifyItemRemoved(position);
        }
    }

    private boolean isEmptyShown() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    // ---- load more ----
    // No caller registers a load-more listener (their EasyRefreshLayout pages instead), so, as in
    // the library, no load-more row is ever added; these ignore the switches the callers set.

    public void setEnableLoadMore(boolean enable) {
    }

    public void setLoadMoreView(LoadMoreView loadingView) {
    }

    /** Turns load-more off, after the next layout, when the rows do not fill the RecyclerView. */
    public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
        final RecyclerView.LayoutManager manager = recyclerView == null ? null : recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        recyclerView.post(() -> {
            int last = -1;
            if (manager instanceof LinearLayoutManager) {
                last = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
            } else if (manager instanceof StaggeredGridLayoutManager) {
                int[] positions = ((StaggeredGridLayoutManager) manager).findLastCompletelyVisibleItemPositions(null);
                for (int p : positions) {
                    last = Math.max(last, p);
                }
            }
            if (last + 1 == getItemCount()) {
                // setEnableLoadMore has an empty body in this stub, so this call changes nothing,
                // unlike the library, where it turns the load-more row off.
                setEnableLoadMore(false);
            }
        });
    }

    // ---- animations ----

    public void openLoadAnimation(int animationType) {
        this.mOpenAnimation = true;
        this.mAnimationType = animationType;
    }

    /** true: each item animates only the first time it appears; false: every time. */
    public void isFirstOnly(boolean firstOnly) {
        this.mFirstOnly = firstOnly;
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (!mOpenAnimation) {
            return;
        }
        int position = holder.getLayoutPosition();
        if (mFirstOnly && position <= mLastAnimatedPosition) {
            return;
        }
        View view = holder.itemView;
        Animator animator;
        if (mAnimationType == SLIDEIN_RIGHT) {
            View root = view.getRootView();
            animator = ObjectAnimator.ofFloat(view, "translationX", root.getWidth(), 0f);
        } else {
            // Every type other than SLIDEIN_RIGHT gives a fade in this stub, while the library
            // also has scale-in and slide-in from the bottom and from the left.
            animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        }
        animator.setDuration(300);
        animator.start();
        mLastAnimatedPosition = position;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (isEmptyShown()) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) {
            return EMPTY_VIEW;
        }
        int index = position - getHeaderLayoutCount();
        if (index < mData.size()) {
            return super.getItemViewType(index);
        }
        return FOOTER_VIEW;
    }

    private static boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == FOOTER_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == EMPTY_VIEW) {
            holder = createBaseViewHolder(mEmptyLayout);
        } else if (viewType == FOOTER_VIEW) {
            holder = createBaseViewHolder(mFooterLayout);
        } else {
            holder = createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
            final K itemHolder = holder;
            holder.itemView.setOnClickListener(v -> {
                int position = itemHolder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                }
            });
        }
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (isFixedViewType(holder.getItemViewType())) {
            return;
        }
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            // The empty view and the footer take a whole row of a grid.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFixedViewType(getItemViewType(position)) ? grid.getSpanCount() : previous.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else {
            addAnimation(holder);
        }
    }

    /**
     * Makes the holder K through its (View) constructor, K being read from the subclass's type
     * arguments; falls back to a plain BaseViewHolder.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass();
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (ReflectiveOperationException e) {
                // A holder class without a usable (View) constructor throws here, whereas the
                // library falls back to a plain BaseViewHolder.
                throw new IllegalStateException("cannot create " + holderClass.getName() + "(View)", e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> findHolderClass() {
        Class<?> c = getClass();
        while (c != null && c != BaseQuickAdapter.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                    if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                        return (Class<?>) raw;
                    }
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
