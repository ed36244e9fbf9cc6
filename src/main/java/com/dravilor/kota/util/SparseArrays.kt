/*
 * Gives framework SparseArray and SparseArrayCompat the same key and value presence checks, each
 * comparing the looked-up index against -1.
 */
@file:JvmName("SparseArrays")

package com.dravilor.kota.util

import android.support.v4.util.SparseArrayCompat
import android.util.SparseArray

inline fun <E> SparseArray<E>.hasKey(key: Int): Boolean = indexOfKey(key) > -1

/**
 * Value lookup scans entries linearly rather than searching sorted keys, so its cost grows with
 * array size.
 */
inline fun <E> SparseArray<E>.hasValue(value: E): Boolean = indexOfValue(value) > -1

inline fun <E> SparseArrayCompat<E>.hasKey(key: Int): Boolean = indexOfKey(key) > -1

inline fun <E> SparseArrayCompat<E>.hasValue(value: E): Boolean = indexOfValue(value) > -1
