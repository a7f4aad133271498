package result;

import androidx.activity.result.ActivityResultCallback;

/** An ActivityResultCallback whose body is written as onResult. */
public interface ResultCallback<O> extends ActivityResultCallback<O> {

    void onResult(Object result);

    @Override
    default void onActivityResult(final O result) {
        onResult(result);
    }
}
