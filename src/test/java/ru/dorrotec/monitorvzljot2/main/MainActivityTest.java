/*
 * Starts the main activity under Robolectric and checks its shell: the first screen and its
 * widgets, the drawer, the NFC messages at start, the options menu and the double-Back exit. Each
 * test builds a fresh activity through start(), which runs the full setup and then drains the main
 * looper, so navigation and toasts posted during start have happened before the assertions. The
 * NFC tests set the package manager's NFC feature before start(), since the activity looks up its
 * adapter and warns while starting.
 */
package ru.dorrotec.monitorvzljot2.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ru.dorrotec.monitorvzljot2.R;
import ru.dorrotec.monitorvzljot2.ui.about_device.AboutFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() moves the activity through create, start and resume. Idling the main looper
     * afterwards runs whatever those steps posted.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Sets the shadow package manager's NFC flag. It has to be set before start() to affect what
     * the activity finds.
     */
    private void nfcFeature(boolean present) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, present);
    }

    @Test
    public void opensOnAboutDeviceWithTheShell() {
        MainActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.menu_about), toolbar.getTitle().toString());
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AboutFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.about_dev_ver).getVisibility());
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(activity.findViewById(R.id.nav_view)));
        // The drawer menu has seven entries, so adding or removing a destination changes this
        // count.
        assertEquals(7, ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_clear).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_nfc_status).getVisibility());
        // The progress bar is hidden but keeps its space: INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void toolbarMenuButtonOpensTheDrawer() {
        MainActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation icon is an ImageButton child with no id, so every ImageButton
        // child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The opening drawer only moves in computeScroll, which nothing drawing calls here.
        for (int i = 0; i < 40 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            // At most 40 steps of 50 ms, two seconds of looper time in all, for the drawer to
            // finish opening.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void noNfcAdapterToastsNotSupported() {
        nfcFeature(false);
        MainActivity activity = start();
        // Without the feature the activity keeps a null adapter and shows the not-supported
        // message.
        assertEquals(null, activity.nfcAdapter);
        assertEquals(activity.getString(R.string.mes_nfc_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void disabledNfcAdapterToastsTurnItOn() {
        nfcFeature(true);
        // The default adapter exists because the feature is on. Disabling it before start makes
        // the activity ask the user to turn NFC on.
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(false);
        MainActivity activity = start();
        assertEquals(activity.getString(R.string.mes_nfc_disabled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutDialogShowsVersionNameAndExitFinishes() {
        MainActivity activity = start();
        // Delivers the About item to the activity's options-menu handling.
        shadowOf(activity).clickMenuItem(R.id.action_about);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // versionName of src/main/AndroidManifest.xml
        assertEquals("1.0", ((TextView) dialog.findViewById(R.id.d_about_app_ver)).getText().toString());
        // The dialog is dismissed first, so the exit item is selected with nothing shown over the
        // activity.
        dialog.dismiss();
        shadowOf(activity).clickMenuItem(R.id.action_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        MainActivity activity = start();
        // The first Back only warns. The clock is not advanced between the two presses, so the
        // second falls inside the two-second window and finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.mes_press_back_again), ShadowToast.getTextOfLatestToast());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
