/*
 * Runs SparseArrays and LongSparseArrays against both the framework and the support-library sparse
 * arrays, one overload each. hasKey answers true only for keys actually put, and hasValue matches
 * a value by reference. Each check stores one entry, then probes one stored and one absent key or
 * value.
 */
package com.dravilor.kota.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.util.SparseArrayCompat;
import android.util.LongSparseArray;
import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KotaUtilTest {

    @Test
    public void keysArePresentOnlyWhenStored() {
        // Framework and support arrays are distinct classes, so each needs its own overload and
        // its own check.
        SparseArray<String> sparse = new SparseArray<>();
        sparse.put(3, "a");
        assertTrue(SparseArrays.hasKey(sparse, 3));
        assertFalse(SparseArrays.hasKey(sparse, 4));

        SparseArrayCompat<String> compat = new SparseArrayCompat<>();
        compat.put(7, "b");
        assertTrue(SparseArrays.hasKey(compat, 7));
        assertFalse(SparseArrays.hasKey(compat, 1));

        LongSparseArray<String> longs = new LongSparseArray<>();
        longs.put(10L, "c");
        assertTrue(LongSparseArrays.hasKey(longs, 10L));
        assertFalse(LongSparseArrays.hasKey(longs, 11L));

        // The name is fully qualified because the framework LongSparseArray already holds the
        // short name in this file.
        android.support.v4.util.LongSparseArray<String> supportLongs = new android.support.v4.util.LongSparseArray<>();
        supportLongs.put(20L, "d");
        assertTrue(LongSparseArrays.hasKey(supportLongs, 20L));
        assertFalse(LongSparseArrays.hasKey(supportLongs, 21L));
    }

    @Test
    public void valuesAreFoundByReferenceNotByEquals() {
        // These are two separate String objects with equal content. Only the exact stored instance
        // must be found, so a lookup by equals would make the checks on equalCopy fail.
        String stored = new String("value");
        String equalCopy = new String("value");

        SparseArray<String> sparse = new SparseArray<>();
        sparse.put(1, stored);
        assertTrue(SparseArrays.hasValue(sparse, stored));
        assertFalse(SparseArrays.hasValue(sparse, equalCopy));

        SparseArrayCompat<String> compat = new SparseArrayCompat<>();
        compat.put(1, stored);
        assertTrue(SparseArrays.hasValue(compat, stored));
        assertFalse(SparseArrays.hasValue(compat, equalCopy));

        LongSparseArray<String> longs = new LongSparseArray<>();
        longs.put(1L, stored);
        assertTrue(LongSparseArrays.hasValue(longs, stored));
        assertFalse(LongSparseArrays.hasValue(longs, equalCopy));

        android.support.v4.util.LongSparseArray<String> supportLongs = new android.support.v4.util.LongSparseArray<>();
        supportLongs.put(1L, stored);
        assertTrue(LongSparseArrays.hasValue(supportLongs, stored));
        assertFalse(LongSparseArrays.hasValue(supportLongs, equalCopy));
    }
}
