package com.torridor.newcode.newdes.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torridor.newcode.quiz.adapter.base.BaseRecyclerListener;

import butterknife.ButterKnife;

/**
 * Holder of the base recycler adapters: binds the subclass's views through its _ViewBinding and
 * keeps the adapter's listener.
 *
 * @param <T> the item type shown by the row.
 * @param <L> the listener the row reports to.
 */
public abstract class BaseRecyclerHolder<T, L extends BaseRecyclerListener> extends RecyclerView.ViewHolder {

    protected L listener;

    public BaseRecyclerHolder(View itemView, L listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(T item);
}
