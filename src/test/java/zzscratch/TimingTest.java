package zzscratch;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import com.RenvoZo.abslitpdlearning.SplashActivityTest;
import com.torridor.newcode.activities.HomeActivity;
import com.torridor.newcode.utils.APIUtility;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TimingTest {
    @Test
    public void time() throws Exception {
        StubServer server = StubServer.start(0);
        APIUtility.BASE_URL = server.getBaseUrl();
        long t = System.nanoTime();
        Intent i = SplashActivityTest.signIn("asha@northwind.example", "asha123");
        System.out.println("TIMING signin " + (System.nanoTime() - t) / 1000000 + " ms");
        final Thread main = Thread.currentThread();
        Thread dog = new Thread() { public void run() { try { while (true) { Thread.sleep(1500);
            StackTraceElement[] st = main.getStackTrace(); StringBuilder b = new StringBuilder("TIMING STACK");
            int n = 0; for (StackTraceElement e : st) { String c = e.getClassName(); if (c.startsWith("com.RenvoZo") || c.startsWith("com.torridor") || c.startsWith("com.squareup") || c.startsWith("android.") && n < 3) { b.append(" | ").append(e); n++; } }
            System.out.println(b); } } catch (InterruptedException e) { } } };
        dog.setDaemon(true); dog.start();
        t = System.nanoTime();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, i).setup().get();
        dog.interrupt();
        System.out.println("TIMING setup " + (System.nanoTime() - t) / 1000000 + " ms");
        for (int k = 0; k < 100; k++) {
            t = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idle();
            long d = (System.nanoTime() - t) / 1000000;
            if (d > 50) System.out.println("TIMING idle " + k + " " + d + " ms courses=" + HomeActivity.courseUtilities.size());
            Thread.sleep(10);
        }
        server.stop();
    }
}
