@file:JvmName("Pairs")

package com.dravilor.kota.util

import android.util.Pair

/**
 * Convenience method to create a [Pair] object.
 *
 * @see [Pair.create]
 */
inline fun <F, S> pairOf(first: F, second: S): Pair<F, S> {
    // Pair.create is a Java method, so !! narrows its platform-typed result to non-null; first and
    // second may still be null.
    return Pair.create(first, second)!!
}

/**
 * Convenience method to create a [android.support.v4.util.Pair], same as
 * [pairOf], but for [android.support] package.
 *
 * @see [android.support.v4.util.Pair.create]
 */
inline fun <F, S> supportPairOf(first: F, second: S): android.support.v4.util.Pair<F, S> {
    return android.support.v4.util.Pair.create(first, second)!!
}
