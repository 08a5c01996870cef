/*
 * Tests the pieces of the messaging client around Rpc and MessengerIpcClient. These are
 * continuations that unwrap, retry or filter reply bundles, cleanup of finished requests, dispatch
 * of a received broadcast, decoding a CloudMessage from a hand-built safe parcel, request
 * numbering and connection replacement, and a consent flow run through ConsentTask. Several tests
 * set up or check state by reading fields such as rpc.a, client.queue and manager.f directly.
 */
package messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.telriro.ads.PhConsentManager;

import ads.ConsentParams;
import app.consent.ConsentInformationImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    static Bundle bundle(String key) {
        Bundle b = new Bundle();
        b.putString(key, "x");
        return b;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void rpcResultsRetryFilterAndMapFailures() throws Exception {
        Bundle reply = bundle("registration_id");
        // A successful task yields its own bundle unchanged, and a failed one becomes an
        // IOException whose message is SERVICE_NOT_AVAILABLE.
        assertSame(reply, RpcResultContinuation.INSTANCE.then(Tasks.forResult(reply)));
        try {
            RpcResultContinuation.INSTANCE.then(Tasks.forException(new IllegalStateException()));
            throw new AssertionError("no failure");
        } catch (IOException e) {
            assertEquals("SERVICE_NOT_AVAILABLE", e.getMessage());
        }

        Rpc rpc = new Rpc();
        Task<Bundle> plain = Tasks.forResult(reply);
        // An ordinary reply passes through as the same task; a reply carrying google.messenger
        // leads to a new task, which is unsuccessful here.
        assertSame(plain, new RpcRetryContinuation(rpc, new Bundle()).then(plain));
        Task<Bundle> retried = (Task<Bundle>) new RpcRetryContinuation(rpc, new Bundle()).then(Tasks.forResult(bundle("google.messenger")));
        assertFalse(retried.isSuccessful());

        // The filter turns a google.messenger bundle into a null result and passes any other
        // bundle through unchanged.
        assertNull(((Task<Bundle>) BundleFilterContinuation.INSTANCE.then(bundle("google.messenger"))).getResult());
        assertSame(reply, ((Task<Bundle>) BundleFilterContinuation.INSTANCE.then(reply)).getResult());
    }

    @Test
    public void aFinishedRequestIsForgottenAndItsTimeoutCancelled() {
        Rpc rpc = new Rpc();
        TaskCompletionSource<Bundle> pending = new TaskCompletionSource<>();
        // Registers a pending request under id 7 and pairs it with a one-hour timeout that
        // completion must cancel.
        rpc.a.put("7", pending);
        ScheduledFuture<?> timeout = Executors.newSingleThreadScheduledExecutor().schedule(() -> { }, 1, TimeUnit.HOURS);
        // The listener has to run within setResult for the checks right after it to hold.
        pending.getTask().addOnCompleteListener(DirectExecutor.INSTANCE, new RequestCleanupListener(rpc, "7", timeout));
        pending.setResult(new Bundle());
        assertTrue(rpc.a.isEmpty());
        assertTrue(timeout.isCancelled());
    }

    @Test
    public void aReceivedIntentGoesToItsHandlerAndTheBroadcastFinishes() {
        Intent inner = new Intent("inner");
        // The outer intent wraps an inner one under wrapped_intent, so handleWrapped is expected
        // to run rather than handle.
        Intent outer = new Intent("outer").putExtra("wrapped_intent", inner);
        String[] seen = new String[1];
        IntentHandler handler = new IntentHandler() {
            @Override
            public int handle(Context context, Intent intent) {
                seen[0] = intent.getAction();
                return 1;
            }

            @Override
            public int handleWrapped(Context context, Intent wrapped) {
                seen[0] = "wrapped " + wrapped.getAction();
                return 2;
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // goAsync hands the broadcast's pending result to the task, which sets the code
                // and finishes it so the final receiver can read that code.
                new IntentDispatchTask(handler, intent, c, isOrderedBroadcast(), goAsync()).run();
            }
        }, new IntentFilter("outer"), Context.RECEIVER_NOT_EXPORTED);
        int[] resultCode = new int[1];
        context.sendOrderedBroadcast(outer, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                resultCode[0] = getResultCode();
            }
        }, null, 0, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("wrapped inner", seen[0]);
        // The 2 returned by handleWrapped becomes the ordered broadcast's result code.
        assertEquals(2, resultCode[0]);
    }

    @Test
    public void aCloudMessageIsReadFromItsSafeParcel() {
        Parcel parcel = Parcel.obtain();
        // Builds an object header with a size placeholder, then an int field whose size is packed
        // into its header, then a parcelable field with its own size placeholder. Both
        // placeholders are filled in after the Intent has been written.
        parcel.writeInt(0xFFFF0000 | 0x4F45);
        int sizeAt = parcel.dataPosition();
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        // (4 << 16) | 9 is field 9 with its length of 4 bytes in the high half, so no separate
        // length int follows.
        parcel.writeInt((4 << 16) | 9);
        parcel.writeInt(42);
        parcel.writeInt(0xFFFF0000 | 1);
        int fieldSizeAt = parcel.dataPosition();
        parcel.writeInt(0);
        int fieldStart = parcel.dataPosition();
        new Intent("com.google.android.c2dm.intent.RECEIVE").writeToParcel(parcel, 0);
        int end = parcel.dataPosition();
        // Fills in the field length first, then the whole object length, measured from just after
        // its size int.
        parcel.setDataPosition(fieldSizeAt);
        parcel.writeInt(end - fieldStart);
        parcel.setDataPosition(sizeAt);
        parcel.writeInt(end - start);
        parcel.setDataPosition(0);
        CloudMessage message = (CloudMessage) new CloudMessageCreator().createFromParcel(parcel);
        assertEquals("com.google.android.c2dm.intent.RECEIVE", message.getIntent().getAction());
        parcel.recycle();
    }

    @Test
    public void theIpcClientNumbersRequestsAndOpensANewConnectionWhenOneIsClosed() {
        MessengerIpcClient client = MessengerIpcClient.getInstance(RuntimeEnvironment.getApplication());
        assertSame(client, MessengerIpcClient.getInstance(RuntimeEnvironment.getApplication()));
        // Keeps the current connection so the test can show it is reused after one failure and
        // replaced once it is closed.
        MessengerConnection first = client.queue;
        Task<Bundle> reply = client.send(new IpcRequest<>(client.nextId(), 1, new Bundle()));
        // Here the first send fails with SERVICE_NOT_AVAILABLE, yet the same connection object
        // stays in place.
        assertEquals("SERVICE_NOT_AVAILABLE", reply.getException().getMessage());
        assertSame(first, client.queue);
        Task<Bundle> again = client.send(new IpcRequest<>(client.nextId(), 1, new Bundle()));
        assertFalse(again.isSuccessful());
        assertTrue(first != client.queue);
        // After the two nextId calls the counter reads 3.
        assertEquals(3, client.nextRequestId);
    }

    @Test
    public void aDisconnectedServiceClosesItsConnection() {
        MessengerIpcClient client = MessengerIpcClient.getInstance(RuntimeEnvironment.getApplication());
        MessengerConnection connection = new MessengerConnection(client);
        // Running ConsentTask with 0 on this connection closes it, so enqueue returns false
        // afterward.
        new ConsentTask(connection, 0).run();
        assertFalse(connection.enqueue(new IpcRequest<>(0, 1, new Bundle())));
    }

    /**
     * Runs ConsentTask with 1 for the given consent status, with or without a loaded form. It
     * records the complete and dismiss callbacks around the point where the main looper is
     * drained, which is marked idle.
     */
    static List<String> consentFlow(int status, boolean formLoaded) {
        List<String> calls = new ArrayList<>();
        PhConsentManager manager = new PhConsentManager();
        // f is set beforehand and the flow must clear it, while ready must end true.
        manager.f = true;
        ConsentInformationImpl info = new ConsentInformationImpl(status);
        if (formLoaded) {
            // Any non-null object in formRef counts as a loaded form.
            info.formLoader.formRef.set(new Object());
        }
        PhConsentManager.d_2 result = new PhConsentManager.d_2();
        new ConsentTask(new ConsentParams(result, null, () -> { calls.add("dismiss"); return Unit.INSTANCE; }, manager, info,
                () -> { calls.add("complete"); return Unit.INSTANCE; }), 1).run();
        calls.add("idle");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(info, manager.b);
        assertSame(result, manager.result);
        assertTrue(manager.ready && !manager.f);
        // A non-null result.a carries an error code and message, which are recorded after the
        // callbacks.
        if (result.a != null) {
            calls.add(result.a.code + " " + result.a.message);
        }
        return calls;
    }

    @Test
    public void theConsentFlowCompletesOnceAndReportsAMissingForm() {
        // Status 2 with no form completes at once and reports error 2. Status 1 with a form
        // completes at once and then dismisses. Status 2 with a form completes only once the
        // looper runs.
        assertEquals(List.of("complete", "idle", "2 No consent form available"), consentFlow(2, false));
        assertEquals(List.of("complete", "idle", "dismiss"), consentFlow(1, true));
        assertEquals(List.of("idle", "complete", "dismiss"), consentFlow(2, true));
    }
}
