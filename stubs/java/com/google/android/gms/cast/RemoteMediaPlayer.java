/*
 * Stand-in for the Cast SDK's RemoteMediaPlayer (Google Play services are not served) and for the cast
 * device behind it: it holds the device's queue, and a reorder sent through zzerv moves the items in it,
 * so the move shows in getMediaStatus().
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzbcf;
import com.google.android.gms.internal.zzbdb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class RemoteMediaPlayer {
    private static final AtomicLong REQUEST_IDS = new AtomicLong();

    public final Object mLock = new Object();
    private final MediaStatus mediaStatus = new MediaStatus();
    final ClientHolder zzerw = new ClientHolder();
    final MediaChannel zzerv = new MediaChannel();

    public RemoteMediaPlayer(int... queueItemIds) {
        for (int itemId : queueItemIds) {
            mediaStatus.queue.add(new MediaQueueItem(itemId));
        }
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    /** The queue index of the item, or -1 when the queue doesn't hold it. */
    final int zzbd(int itemId) {
        return mediaStatus.indexOfItemId(itemId);
    }

    /** The client that the next send goes through. */
    final class ClientHolder {
        private GoogleApiClient client;

        void zzb(GoogleApiClient client) {
            this.client = client;
        }

        GoogleApiClient current() {
            return client;
        }
    }

    /** The media channel to the device: a queue reorder moves the items before insertBeforeItemId (0: to the end). */
    final class MediaChannel {
        long lastRequestId = -1;

        void zza(long requestId, int[] itemIds, int insertBeforeItemId, JSONObject customData) throws IOException, zzbdb {
            GoogleApiClient client = zzerw.current();
            if (client == null || !client.isConnected()) {
                throw new IOException("Not connected to a cast device");
            }
            List<MediaQueueItem> moved = new ArrayList<>();
            for (int itemId : itemIds) {
                int index = zzbd(itemId);
                if (index == -1) {
                    throw new zzbdb("No queue item " + itemId);
                }
                moved.add(mediaStatus.queue.get(index));
            }
            if (insertBeforeItemId != 0 && zzbd(insertBeforeItemId) == -1) {
                throw new zzbdb("No queue item " + insertBeforeItemId);
            }
            mediaStatus.queue.removeAll(moved);
            int position = insertBeforeItemId == 0 ? mediaStatus.queue.size() : zzbd(insertBeforeItemId);
            mediaStatus.queue.addAll(position, moved);
            lastRequestId = requestId;
        }
    }

    /** A request that runs against a cast client and completes with a Status. */
    abstract static class zzb {
        protected final long zzetd = REQUEST_IDS.incrementAndGet();
        private Status result;

        zzb(GoogleApiClient googleApiClient) {
        }

        protected abstract void zza(zzbcf castClient);

        protected final Status zzb(Status status) {
            return status;
        }

        protected final void setResult(Status status) {
            this.result = status;
        }

        public final Status getResult() {
            return result;
        }
    }
}
