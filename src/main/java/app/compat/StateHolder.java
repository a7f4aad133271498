package app.compat;

import androidx.core.os.CancellationSignal;

/**
 * Holds a listener and notifies it when it is replaced while started. Setting the listener blocks
 * while busy is true.
 */
public final class StateHolder {
    public boolean started;
    public CancellationSignal.OnCancelListener listener;
    public boolean busy;

    public final void setListener(CancellationSignal.OnCancelListener listener) {
        synchronized (this) {
            // Waiting resumes after an interrupt, so only a notify with busy cleared ends the
            // loop.
            while (this.busy) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            // Setting the same listener again does nothing.
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            // Before start, or when the listener is cleared, it is stored without a notification.
            if (!this.started || listener == null) {
                return;
            }
        }
        // Notified outside the lock
        listener.onCancel();
    }
}
