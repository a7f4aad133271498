package app.compat;

import androidx.core.os.CancellationSignal;

/**
 * Holds a listener and notifies it when it is set while canceled. Setting the listener blocks
 * while cancelInProgress is true.
 */
public final class StateHolder {
    public boolean canceled;
    public CancellationSignal.OnCancelListener listener;
    public boolean cancelInProgress;

    public final void setListener(CancellationSignal.OnCancelListener listener) {
        synchronized (this) {
            // Waiting resumes after an interrupt, so only a notify with cancelInProgress cleared ends the
            // loop.
            while (this.cancelInProgress) {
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
            // Before cancellation, or when the listener is cleared, it is stored without a notification.
            if (!this.canceled || listener == null) {
                return;
            }
        }
        // Notified outside the lock
        listener.onCancel();
    }
}
