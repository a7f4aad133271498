package app.ui.shape;

import android.content.Context;
import android.os.Looper;



import app.ui.animation.PointTransformer;

import com.google.android.material.shape.ShapePath;

/**
 * The type chooses the branch in get(). TriangleEdgeTreatment passes 0, so it falls through to the
 * default branch.
 */
public class EdgeTreatment implements VersionSelector, ValueProvider, ComponentFactory {
    public static EdgeTreatment instance;
    public final int type;

    public EdgeTreatment(int type) {
        this.type = type;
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
        // Each case read a Play-services measurement flag. Play services are not in this build, so
        // those reads are gone; the comments below tell what they read.
        // Each branch calls get() on its holder before it reads the value. The object that get()
        // returns is not used.
        switch (this.type) {
            case 11:
            case 12:
            case 13:
                // The branches that return an Integer narrow the Long with a cast, which drops the
                // high 32 bits of values outside the int range.
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            // Any type not listed above, including 0, reads this Long.
            default:
                throw new UnsupportedOperationException("Play services are not in this build");
        }
    }

    @Override
    public Object create(PointTransformer container) {
        // Component creation was handed straight to the Firebase registrar, which is not in this build.
        throw new UnsupportedOperationException("Firebase is not in this build");
    }

    @Override
    public VersionChoice select(Context context, String name, VersionLookup lookup) {
        // Both versions are recorded before a choice is made, so the caller sees them even when
        // the selection is 0.
        VersionChoice result = new VersionChoice();
        result.localVersion = lookup.localVersion(context, name);
        int remoteVersion = lookup.remoteVersion(context, name, true);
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
