/*
 * Drives zzba, a request that moves one item of a RemoteMediaPlayer queue to a new index, through
 * a local GoogleApiClient. move builds a request, runs it with zza and returns its result; queue
 * then lists the item ids in order. In these tests a null result comes with a changed queue, while
 * a returned status comes with the queue left as it was.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzbcf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class zzbaTest {
    private RemoteMediaPlayer player;
    private GoogleApiClient client;

    @Before
    public void setUp() {
        // The six ids become the queue in the order given, so the starting queue reads "10 11 12
        // 13 14 15".
        player = new RemoteMediaPlayer(10, 11, 12, 13, 14, 15);
        // The client is connected before each test; the last test disconnects it so that sending
        // fails.
        client = new GoogleApiClient();
        client.connect();
    }

    private Status move(int itemId, int newIndex) {
        zzba request = new zzba(player, client, itemId, newIndex, client, null);
        // zza runs the request, and getResult gives the status it finished with, which is null
        // when the move went through.
        request.zza(new zzbcf());
        return request.getResult();
    }

    private String queue() {
        StringBuilder ids = new StringBuilder();
        // Walks indexes from 0 until getQueueItem returns null, one past the last item.
        for (int i = 0; player.getMediaStatus().getQueueItem(i) != null; i++) {
            ids.append(player.getMediaStatus().getQueueItem(i).getItemId()).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void movesAnItemForwardAndBackward() {
        // Worked move: taking 12 out of 10 11 12 13 14 15 leaves 10 11 13 14 15, and inserting it
        // at index 4 gives 10 11 13 14 12 15. The index counts positions after the item is
        // removed, so moving 14 to 5 puts it last.
        assertNull(move(12, 4));
        assertEquals("10 11 13 14 12 15", queue());
        assertNull(move(14, 0));
        assertEquals("14 10 11 13 12 15", queue());
        assertNull(move(14, 5));
        assertEquals("10 11 13 12 15 14", queue());
        // After the successful moves, zzerw.current() holds nothing.
        assertNull(player.zzerw.current());
    }

    @Test
    public void ownIndexAndUnknownItemCompleteWithoutSending() {
        // Item 12 already sits at index 2 and item 99 is not queued, so both finish with status 0;
        // lastRequestId staying -1 shows that no request was sent.
        assertEquals(0, move(12, 2).getStatusCode());
        assertEquals(0, move(99, 1).getStatusCode());
        assertEquals("10 11 12 13 14 15", queue());
        assertEquals(-1, player.zzerv.lastRequestId);
    }

    @Test
    public void negativeIndexIsRefused() {
        Status status = move(12, -1);
        // A negative index is refused with 2001 and a message naming the value, and the queue is
        // left untouched.
        assertEquals(2001, status.getStatusCode());
        assertEquals("Invalid request: Invalid newIndex -1.", status.getStatusMessage());
        assertEquals("10 11 12 13 14 15", queue());
    }

    @Test
    public void failedSendCompletesWith2100AndClearsTheClient() {
        // With the client disconnected the send fails, the request finishes with 2100 and the
        // queue keeps its order.
        client.disconnect();
        assertEquals(2100, move(12, 4).getStatusCode());
        assertEquals("10 11 12 13 14 15", queue());
        assertNull(player.zzerw.current());
    }
}
