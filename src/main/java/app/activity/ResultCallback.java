package app.activity;

import androidx.activity.result.ActivityResultCallback;

/**
 * An ActivityResultCallback whose result goes to onResult, so one object can be handed to
 * registerForActivityResult whatever the contract's result type.
 */
public interface ResultCallback<O> extends ActivityResultCallback<O> {
    void onResult(Object result);

    @Override
    default void onActivityResult(O result) {
        onResult(result);
    }
}
