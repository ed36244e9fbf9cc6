/*
 * Moves one item of the remote media queue to a new index and reports the outcome as a Status
 * result. Everything runs while holding the player's lock. The item's current index is looked up
 * first. A missing item or an unchanged index succeeds with status 0, and a negative target fails
 * with status 2001. Any other move becomes a reorder request that names the item to insert before.
 * The second API client is attached to the player only for the duration of that send.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzbcf;
import com.google.android.gms.internal.zzbdb;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONObject;

final class zzba extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer remoteMediaPlayer;
    private int itemId;
    private int newIndex;
    private GoogleApiClient apiClient;
    private JSONObject customData;

    /**
     * The first client goes to the superclass, while the second is stored and attached to the
     * player only while the reorder request is sent.
     */
    zzba(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, int i, int i2, GoogleApiClient googleApiClient2, JSONObject jSONObject) {
        super(googleApiClient);
        this.remoteMediaPlayer = remoteMediaPlayer;
        this.itemId = i;
        this.newIndex = i2;
        this.apiClient = googleApiClient2;
        this.customData = jSONObject;
    }

    @Override
    protected final void zza(zzbcf castClient) {
        // Holding mLock keeps the index lookup, the queue read and the send consistent with each
        // other.
        synchronized (this.remoteMediaPlayer.mLock) {
            int currentIndex = this.remoteMediaPlayer.zzbd(this.itemId);
            // -1 means the item is not in the queue, and that case still resolves with status 0
            // rather than an error.
            if (currentIndex != -1) {
                int targetIndex = this.newIndex;
                if (targetIndex < 0) {
                    setResult(zzb(new Status(2001, String.format(Locale.ROOT, "Invalid request: Invalid newIndex %d.", new Object[]{Integer.valueOf(this.newIndex)}))));
                } else if (currentIndex == targetIndex) {
                    setResult(zzb(new Status(0)));
                } else {
                    // When moving forward, the item has to be inserted before the one after the target position
                    int insertPosition = targetIndex > currentIndex ? targetIndex + 1 : targetIndex;
                    // Example: moving the item at index 1 to index 3 reads the item at index 4,
                    // while moving from 3 to 1 reads the item at index 1.
                    MediaQueueItem queueItem = this.remoteMediaPlayer.getMediaStatus().getQueueItem(insertPosition);
                    // If there is no queue item at that position, 0 is sent as the item id.
                    int insertBeforeItemId = queueItem != null ? queueItem.getItemId() : 0;
                    // The client is set before sending and cleared in finally, so it is detached
                    // even when the send throws.
                    this.remoteMediaPlayer.zzerw.zzb(this.apiClient);
                    try {
                        this.remoteMediaPlayer.zzerv.zza(zzetd, new int[]{this.itemId}, insertBeforeItemId, this.customData);
                    } catch (IOException | zzbdb e) {
                        // Either failure type resolves the call with status 2100.
                        setResult(zzb(new Status(2100)));
                    } finally {
                        this.remoteMediaPlayer.zzerw.zzb(null);
                    }
                }
            } else {
                setResult(zzb(new Status(0)));
            }
        }
    }
}
