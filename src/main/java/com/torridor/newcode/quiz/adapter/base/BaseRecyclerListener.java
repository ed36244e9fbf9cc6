package com.torridor.newcode.quiz.adapter.base;

/**
 * Marker for the click listeners that the base recycler adapters hand to their holders.
 */
public interface BaseRecyclerListener {
}
