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
 * Copies a content uri into app storage; each run needs its own instance, which i creates.
 */
public final class CopyUriToFile {

    public final String uri;
    public final Context context;

    public CopyUriToFile(final String uri, final Context context, final Continuation continuation) {
        this.uri = uri;
        this.context = context;
    }

    // Copies the content behind the uri into the app's files directory and returns the new file's uri, or null on I/O failure.
    public final Object k(final Object obj) {
        final String str = uri;
        // The file name is the uri text after the index found for '/', plus one; an existing file
        // of that name in the files directory is overwritten.
        final String substring = str.substring(str.lastIndexOf('/') + 1);
        final Context context = this.context;
        final File file = new File(context.getFilesDir(), substring);
        try {
            final InputStream openInputStream = context.getContentResolver().openInputStream(Uri.parse(str));
            // A null stream skips the copy, but the file uri below is still returned.
            if (openInputStream != null) {
                try {
                    final OutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        final byte[] array = new byte[8192];
                        int read = openInputStream.read(array);
                        long n = 0L;
                        // read returns -1 at end of stream; only the bytes actually read into the
                        // 8192-byte buffer are written.
                        while (read >= 0) {
                            fileOutputStream.write(array, 0, read);
                            n += read;
                            read = openInputStream.read(array);
                        }
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    // The output is closed before the input.
                    CloseableKt.closeFinally(fileOutputStream, null);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(openInputStream, th);
                    throw th;
                }
                CloseableKt.closeFinally(openInputStream, null);
            }
            return Uri.fromFile(file).toString();
        } catch (IOException th4) {
            th4.printStackTrace();
            return null;
        }
    }

    public final CopyUriToFile i(final Continuation continuation, final Object o) {
        return new CopyUriToFile(uri, context, continuation);
    }

    public final Object g(final Object o, final Object o2) {
        // The first argument must be a CoroutineScope; the copy runs on a new instance, not on this one.
        final CoroutineScope scope = (CoroutineScope) o;
        return ((CopyUriToFile) i((Continuation) o2, scope)).k(Unit.INSTANCE);
    }
}
