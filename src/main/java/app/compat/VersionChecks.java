/*
 * Answers whether the device runs the VanillaIceCream release or a preview of it, and queries SDK
 * extension versions when the class loads.
 */
package app.compat;

import kotlin.jvm.internal.Intrinsics;
import android.os.ext.SdkExtensions;

import android.os.Build;

import java.util.Locale;

public abstract class VersionChecks {
    public static final boolean isAtLeastVanillaIceCream() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 35) {
            return true;
        }
        // At level 34, a final build reports codename "REL" and counts as not yet there, while a
        // preview build is judged by its codename.
        if (sdk < 34) {
            return false;
        }
        String codename = Build.VERSION.CODENAME;
        Intrinsics.checkNotNullExpressionValue(codename, "CODENAME");
        if ("REL".equals(codename)) {
            return false;
        }
        String upperCodename = codename.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCodename, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        String upperTarget = "VanillaIceCream".toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperTarget, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        // Codenames are compared alphabetically, ignoring case: a preview named "VanillaIceCream"
        // compares as 0 and gives true, while "UpsideDownCake" sorts before it and gives false.
        return upperCodename.compareTo(upperTarget) >= 0;
    }

    static {
        // SdkExtensions exists only from level 30, so each query is guarded. The returned versions
        // are not stored.
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
        }
    }
}
