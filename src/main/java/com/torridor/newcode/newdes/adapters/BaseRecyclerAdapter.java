package com.torridor.newcode.newdes.adapters;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torridor.newcode.quiz.adapter.base.BaseRecyclerListener;

import java.util.ArrayList;

/**
 * BaseAdapter class for view holder layout.
 *
 * @param <T> is the generic list item type.
 * @param <L> is the click listener of the parent adapter.
 * @param <VH> is the view holder class of the inflating view.
 *
 * Please pass the layout id for creating Views insides.
 */
public abstract class BaseRecyclerAdapter<T, L extends BaseRecyclerListener, VH extends BaseRecyclerHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Stores the caller's list itself, so clear() also empties the list the caller passed in.
     */
    public ArrayList<T> mList;
    public L listener;
    protected LayoutInflater layoutInflater;

    public BaseRecyclerAdapter(ArrayList<T> mList, L listener, LayoutInflater layoutInflater) {
        this.mList = mList;
        this.listener = listener;
        this.layoutInflater = layoutInflater;
    }

    /**
     * Leaves listener and layoutInflater null, so inflate() works only on adapters built with the
     * three-argument constructor.
     */
    public BaseRecyclerAdapter(ArrayList<T> mList) {
        this.mList = mList;
    }

    @Override
    public abstract void onBindViewHolder(VH holder, int position);

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        // A null list counts as empty here, but getItem and clear still need a non-null list.
        return mList != null ? mList.size() : 0;
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public abstract int getLayoutID(int layoutPos);

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * RecyclerView rejects this change once the adapter has observers, so call it before the
     * adapter is attached.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public L getListener() {
        return listener;
    }

    protected View inflate(@LayoutRes int layoutRes, @Nullable ViewGroup parent, boolean attachToRoot) {
        return layoutInflater.inflate(layoutRes, parent, attachToRoot);
    }

    /**
     * attachToRoot is false because RecyclerView adds item views itself; the parent still supplies
     * the layout params.
     */
    protected View inflate(@LayoutRes int layoutRes, @Nullable ViewGroup parent) {
        return inflate(layoutRes, parent, false);
    }
}
