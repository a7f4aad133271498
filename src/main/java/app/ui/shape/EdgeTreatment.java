package app.ui.shape;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.a4;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import component.ComponentFactory;
import provider.ValueProvider;
import versioning.VersionChoice;
import versioning.VersionLookup;
import versioning.VersionSelector;

import util.Container;

/**
 * The type chooses the branch in get(). TriangleEdgeTreatment passes 0, so it falls through to the
 * default branch.
 */
public class EdgeTreatment implements VersionSelector, ValueProvider, ComponentFactory {
    public static EdgeTreatment instance;
    public final int type;

    public EdgeTreatment(int i) {
        this.type = i;
    }

    /**
     * This is false on threads that have no Looper, because myLooper() returns null there.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // Reads the measurement flag selected by the type
    @Override
    public Object get() {
        // Each branch calls get() on its holder before it reads the value. The object that get()
        // returns is not used.
        switch (this.type) {
            case 11:
                j3_2.j.get();
                return (Boolean) l3_2.a.a();
            case 12:
                e4_2.j.get();
                return (Boolean) g4_2.i.a();
            case 13:
                X2_2.j.get();
                // The branches that return an Integer narrow the Long with a cast, which drops the
                // high 32 bits of values outside the int range.
                return Integer.valueOf((int) ((Long) Z2_2.Q.a()).longValue());
            case 14:
                k4_2.j.get();
                return (Boolean) m4_2.b.a();
            case 15:
                M3_2.j.get();
                return (Boolean) O3_2.a.a();
            case 16:
                X2_2.j.get();
                return Integer.valueOf((int) ((Long) Z2_2.U.a()).longValue());
            case 17:
                G3_2.j.get();
                return (Boolean) I3_2.a.a();
            case 18:
                e4_2.j.get();
                return (Boolean) g4_2.f.a();
            case 19:
                X2_2.j.get();
                return Integer.valueOf((int) ((Long) Z2_2.W.a()).longValue());
            case 20:
                X2_2.j.get();
                return (String) Z2_2.c0.a();
            case 21:
                d3_2.j.get();
                return (Boolean) f3_2.b.a();
            case 22:
                X2_2.j.get();
                return (Long) Z2_2.h.a();
            case 23:
                X2_2.j.get();
                return (Long) Z2_2.C.a();
            case 24:
                X2_2.j.get();
                return Integer.valueOf((int) ((Long) Z2_2.a0.a()).longValue());
            case 25:
                X2_2.j.get();
                return Integer.valueOf((int) ((Long) Z2_2.m.a()).longValue());
            case 26:
                Y3_2.j.get();
                return (String) a4.f.a();
            case 27:
                Y3_2.j.get();
                return Integer.valueOf((int) ((Long) a4.d.a()).longValue());
            case 28:
                X2_2.j.get();
                return Integer.valueOf((int) ((Long) Z2_2.s.a()).longValue());
            // Any type not listed above, including 0, reads this Long.
            default:
                X2_2.j.get();
                return (Long) Z2_2.M.a();
        }
    }

    @Override
    public Object create(Container container) {
        // Component creation is handed straight to the registrar. The type is not consulted.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public VersionChoice select(Context context, String str, VersionLookup lookup) {
        // Both versions are recorded before a choice is made, so the caller sees them even when
        // the selection is 0.
        VersionChoice result = new VersionChoice();
        result.localVersion = lookup.localVersion(context, str);
        int remoteVersion = lookup.remoteVersion(context, str, true);
        result.remoteVersion = remoteVersion;
        int localVersion = result.localVersion;
        // 0: nothing available, -1: the local version, 1: the remote version
        if (localVersion == 0 && remoteVersion == 0) {
            result.selection = 0;
        } else {
            // Ties favour the local version. For example, local 4 and remote 4 give -1, local 3
            // and remote 5 give 1, and local 2 and remote 0 give -1.
            result.selection = localVersion >= remoteVersion ? -1 : 1;
        }
        return result;
    }

    /**
     * The check uses instanceof, not the type field, because TriangleEdgeTreatment always passes 0
     * as its type.
     */
    public boolean isTriangle() {
        return this instanceof TriangleEdgeTreatment;
    }

    public void drawEdge(float length, float center, float fraction, ShapePath shapePath) {
        // The default edge is a straight line to (length, 0). The center and fraction are ignored.
        shapePath.lineTo(length, 0.0f);
    }
}
