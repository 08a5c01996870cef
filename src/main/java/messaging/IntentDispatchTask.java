/*
 * Passes a broadcast intent to an IntentHandler and always finishes its PendingResult. If the
 * intent carries an Intent under the "wrapped_intent" extra, that inner intent goes to
 * handleWrapped; otherwise the outer intent goes to handle. The handler's int is set as the result
 * code only for ordered broadcasts.
 */
package messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

public final class IntentDispatchTask implements Runnable {
  public final IntentHandler action;
  public final Intent intent;
  public final Context context;
  public final boolean isOrdered;
  public final BroadcastReceiver.PendingResult pendingResult;

  public IntentDispatchTask(IntentHandler action, Intent intent, Context context, boolean isOrdered, BroadcastReceiver.PendingResult pendingResult) {
    this.action = action;
    this.intent = intent;
    this.context = context;
    this.isOrdered = isOrdered;
    this.pendingResult = pendingResult;
  }

  @Override
  public final void run() {
    Intent inner = null;
      Intent outer = this.intent;
      BroadcastReceiver.PendingResult result = this.pendingResult;
      IntentHandler handler = this.action;
      try {
          Parcelable parcelable = outer.getParcelableExtra("wrapped_intent");
          // An extra of any other type, or no extra, leaves inner null, and the outer intent is
          // handled instead.
          if (parcelable instanceof Intent) {
              inner = (Intent) parcelable;
          }
      } catch (Throwable t) {
          // Finishes the pending result before rethrowing, since the later finally block is not
          // reached from here.
          result.finish();
          throw t;
      }
      Context ctx = this.context;
      try {
          int nextResult = inner != null
                  ? handler.handleWrapped(ctx, inner)
                  : handler.handle(ctx, outer);
          if (isOrdered) {
              result.setResultCode(nextResult);
          }
      } finally {
          // finish runs once on this path, whether the handler returns or throws.
          result.finish();
      }
  }
}
