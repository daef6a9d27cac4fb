/*
 * Daemon watchdog thread that loops taking expired AsyncTimeout nodes under the AsyncTimeout class
 * lock and calling timedOut on each. It exits once awaitTimeout returns the head node, clearing
 * head first.
 */
package okio;

import kotlin.Unit;

public final class a_2 extends Thread {
    public a_2() {
        super("Okio Watchdog");
        setDaemon(true);
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        AsyncTimeout timeout;
        while (true) {
            try {
                synchronized (AsyncTimeout.class) {
                    timeout = AsyncTimeout.Companion.awaitTimeout$okio();
                    if (timeout == AsyncTimeout.head) {
                        AsyncTimeout.head = null;
                        return;
                    }
                    Unit unit = Unit.INSTANCE;
                }
                // timedOut runs after the class lock is released, and a null result simply loops
                // again; an InterruptedException is swallowed and the wait restarts.
                if (timeout != null) {
                    timeout.timedOut();
                }
            } catch (InterruptedException unused) {
            }
        }
    }
}
