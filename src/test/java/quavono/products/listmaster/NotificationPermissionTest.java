/*
 * Checks how start-up handles the POST_NOTIFICATIONS permission in three starting states. start()
 * builds MainActivity after setting whether a rationale should be shown, so the first start sees
 * either a first request or a past denial. notAskedWhenGranted grants the permission on the
 * application instead. The request is read from the activity's shadow, and answer() hands the
 * result back by calling onRequestPermissionsResult directly. The toast texts show how the
 * activity reacts to a grant and to a denial.
 */
package quavono.products.listmaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 3: the notification permission is asked at start (SDK 33+), after a rationale once denied. */
public class NotificationPermissionTest extends AppTest {

    private static final String PERMISSION = Manifest.permission.POST_NOTIFICATIONS;

    @Test
    public void askedAtStartAndGrantShowsToast() {
        MainActivity activity = start(false);
        // getLastRequestedPermission returns null when the activity has made no request.
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("permission requested at start", request);
        assertArrayEquals(new String[]{PERMISSION}, request.requestedPermissions);
        answer(activity, request, PackageManager.PERMISSION_GRANTED);
        assertEquals("Notification permission granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterDenialRationaleDialogAsksAgainAndDenialShowsToast() {
        MainActivity activity = start(true);
        // After a past denial the activity shows a dialog first and makes no request until the
        // dialog is answered.
        assertNull("no request before the rationale is answered", shadowOf(activity).getLastRequestedPermission());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Notification Permission Required"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("the positive button requests the permission", request);
        answer(activity, request, PackageManager.PERMISSION_DENIED);
        assertEquals("Notification permission denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notAskedWhenGranted() {
        // Granted before the activity exists, so start-up already finds the permission held.
        shadowOf(app()).grantPermissions(PERMISSION);
        MainActivity activity = start(false);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // Neither a request nor a rationale dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private MainActivity start(boolean deniedBefore) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Set before setup(), because the request or the dialog already exists when setup()
        // returns.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSION, deniedBefore);
        controller.setup();
        idle();
        return controller.get();
    }

    /** The system's answer to the request, as it reaches the activity. */
    private static void answer(MainActivity activity, PermissionsRequest request, int result) {
        // The result array holds one value, matching the single requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        idle();
    }
}
