/*
 * Adds presence checks to framework and support LongSparseArray by turning index lookups into
 * Booleans, where any non-negative index means found.
 */
@file:JvmName("LongSparseArrays")

package com.dravilor.kota.util

import android.util.LongSparseArray

/**
 * Absent keys give a negative index from the binary search, so -1 is never returned for a present
 * key.
 */
inline fun <E> LongSparseArray<E>.hasKey(key: Long): Boolean = indexOfKey(key) > -1

inline fun <E> LongSparseArray<E>.hasValue(value: E): Boolean = indexOfValue(value) > -1

inline fun <E> android.support.v4.util.LongSparseArray<E>.hasKey(key: Long): Boolean =
    indexOfKey(key) > -1

inline fun <E> android.support.v4.util.LongSparseArray<E>.hasValue(value: E): Boolean =
    indexOfValue(value) > -1
