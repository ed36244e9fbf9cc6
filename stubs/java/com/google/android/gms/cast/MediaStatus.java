/*
 * Stand-in for the Cast SDK's MediaStatus (Google Play services are not served): the queue that a cast
 * device reports.
 */
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.List;

public class MediaStatus {
    final List<MediaQueueItem> queue = new ArrayList<>();

    public MediaQueueItem getQueueItem(int index) {
        return index >= 0 && index < queue.size() ? queue.get(index) : null;
    }

    int indexOfItemId(int itemId) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }
}
