package app.reminders.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.net.Uri;
import kotlin.Unit;
import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a content uri into app storage; each run needs its own instance, which create makes.
 */
public final class CopyUriToFile {

    public final String uri;
    public final Context context;

    public CopyUriToFile(final String uri, final Context context, final Continuation continuation) {
        this.uri = uri;
        this.context = context;
    }

    // Copies the content behind the uri into the app's files directory and returns the new file's uri, or null on I/O failure.
    public final Object copy(final Object unused) {
        final String uriText = uri;
        // The file name is the uri text after the index found for '/', plus one; an existing file
        // of that name in the files directory is overwritten.
        final String fileName = uriText.substring(uriText.lastIndexOf('/') + 1);
        final Context context = this.context;
        final File file = new File(context.getFilesDir(), fileName);
        try {
            final InputStream input = context.getContentResolver().openInputStream(Uri.parse(uriText));
            // A null stream skips the copy, but the file uri below is still returned.
            if (input != null) {
                try {
                    final OutputStream output = new FileOutputStream(file);
                    try {
                        final byte[] buffer = new byte[8192];
                        int read = input.read(buffer);
                        long copied = 0L;
                        // read returns -1 at end of stream; only the bytes actually read into the
                        // 8192-byte buffer are written.
                        while (read >= 0) {
                            output.write(buffer, 0, read);
                            copied += read;
                            read = input.read(buffer);
                        }
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(output, th);
                        throw th;
                    }
                    // The output is closed before the input.
                    CloseableKt.closeFinally(output, null);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(input, th);
                    throw th;
                }
                CloseableKt.closeFinally(input, null);
            }
            return Uri.fromFile(file).toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final CopyUriToFile create(final Continuation continuation, final Object value) {
        return new CopyUriToFile(uri, context, continuation);
    }

    public final Object invoke(final Object scopeArg, final Object continuation) {
        // The first argument must be a CoroutineScope; the copy runs on a new instance, not on this one.
        final CoroutineScope scope = (CoroutineScope) scopeArg;
        return create((Continuation) continuation, scope).copy(Unit.INSTANCE);
    }
}
