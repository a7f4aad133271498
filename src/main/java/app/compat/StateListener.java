package app.compat;

/** Told by StateHolder when its listener is set while started (a cancel listener). */
public interface StateListener {
    void onStateSet();
}
