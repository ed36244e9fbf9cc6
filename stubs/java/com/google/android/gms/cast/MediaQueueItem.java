/*
 * Stand-in for the Cast SDK's MediaQueueItem (Google Play services are not served): one entry of a
 * cast device's queue.
 */
package com.google.android.gms.cast;

public class MediaQueueItem {
    private final int itemId;

    public MediaQueueItem(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }
}
