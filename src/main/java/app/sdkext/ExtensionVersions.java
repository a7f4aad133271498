package app.sdkext;

import android.os.ext.SdkExtensions;

/** The SDK extension versions of the device (API 30 and later). */
public final class ExtensionVersions {
    private ExtensionVersions() {
    }

    public static int getExtensionVersion(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
