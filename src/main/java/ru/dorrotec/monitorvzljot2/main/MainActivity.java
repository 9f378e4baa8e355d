/*
 * Hosts the app's single drawer-based screen and passes NFC tags to a shared view model. onCreate
 * inflates and checks the layout, wires up the toolbar, drawer and navigation host, and binds
 * view-model LiveData to the NFC status icon and the progress bar. It also builds a pending intent
 * and a tag filter. onResume hands these to NFC foreground dispatch and onPause withdraws them, so
 * a tag read while this screen is in front arrives through onNewIntent and goes to
 * MainViewModel.onTagDiscovered. Back presses, the two floating buttons and every navigation
 * change are forwarded to the view model or to shared LiveData, and the options menu shows an
 * about dialog or closes the activity.
 */
package ru.dorrotec.monitorvzljot2.main;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.viewbinding.ViewBindings;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import ru.dorrotec.monitorvzljot2.GlobalUtilsKt;
import ru.dorrotec.monitorvzljot2.R;

public final class MainActivity extends AppCompatActivity {

    /**
     * Built once in onCreate and reused by onSupportNavigateUp, so up behaves the same way as the
     * toolbar button configured there.
     */
    public AppBarConfiguration appBarConfiguration;
    public NavController navController;
    /**
     * Null when the device has no NFC hardware; onResume and onPause both check it, so foreground
     * dispatch is skipped on such devices.
     */
    public NfcAdapter nfcAdapter;
    /**
     * Set together with tagFilters in onCreate only when an adapter exists; onResume reads both
     * only after the same adapter check.
     */
    public PendingIntent pendingIntent;
    public IntentFilter[] tagFilters;
    /**
     * Time in milliseconds of the previous back press, compared with backPressInterval to decide
     * whether this press exits.
     */
    public long backPressedTime;
    public MainViewModel viewModel;
    public ImageView statusView;
    /**
     * Destination ids on which back follows the press-twice-to-exit rule; on any other destination
     * back is handed to the current screen through isBackPressed.
     */
    public final Set destinationIds;
    /**
     * Width in milliseconds of the window in which a second back press closes the activity.
     */
    public final long backPressInterval;
    public FloatingActionButton scanFab;

    public static final int DEFAULT_MODE = 0;

    public MainActivity() {
        destinationIds = SetsKt.setOf(new Integer[]{
                2131296827,
                2131296817,
                2131296826,
                2131296819,
                2131296816,
                2131296824,
                2131296825,
                2131296821
        });
        backPressInterval = 2000L;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent so every required child can be checked before the whole tree
        // is passed to setContentView.
        View rootView = getLayoutInflater().inflate(2131492892, null, false);
        // id always holds the view being looked up, so when a lookup returns null the exception
        // below names that exact view.
        int id = 2131296346;
        View appBarMain = ViewBindings.findChildViewById(rootView, 2131296346);
        if (appBarMain != null) {
            id = 2131296621;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(appBarMain, 2131296621);
            if (fab != null) {
                id = 2131296622;
                FloatingActionButton fabClear = (FloatingActionButton) ViewBindings.findChildViewById(appBarMain, 2131296622);
                if (fabClear != null) {
                    id = 2131296731;
                    ImageView iv = (ImageView) ViewBindings.findChildViewById(appBarMain, 2131296731);
                    if (iv != null) {
                        id = 2131296930;
                        ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(appBarMain, 2131296930);
                        if (pb != null) {
                            id = 2131297077;
                            Toolbar tb = (Toolbar) ViewBindings.findChildViewById(appBarMain, 2131297077);
                            if (tb != null) {
                                CoordinatorLayout appBarContent = (CoordinatorLayout) appBarMain;
                                DrawerLayout drawerLayout = (DrawerLayout) rootView;
                                NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView, 2131296827);
                                if (navView != null) {
                                    setContentView(drawerLayout);
                                    Fragment fragment = getSupportFragmentManager().findFragmentById(2131296821);
                                    NavHostFragment navHostFragment = (NavHostFragment) fragment;
                                    navController = navHostFragment.getNavController();
                                    GlobalUtilsKt.setMainContext(this);
                                    viewModel = new ViewModelProvider(this).get(MainViewModel.class);
                                    // Boolean.TRUE.equals treats a null LiveData value as
                                    // disconnected, so the off icon is shown until a true value
                                    // arrives.
                                    MainViewModel.Companion.isNfcConnected().observe(this, connected -> statusView.setImageResource(Boolean.TRUE.equals(connected) ? R.drawable.ic_nfc_on : R.drawable.ic_nfc_off));
                                    View progressView = findViewById(2131296930);
                                    ProgressBar progress = (ProgressBar) progressView;
                                    // INVISIBLE rather than GONE keeps the bar's space in the
                                    // layout while hidden; a null value counts as not loading.
                                    GlobalUtilsKt.isLoading().observe(this, loading -> progress.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.INVISIBLE));
                                    View toolbarView = findViewById(2131297077);
                                    Toolbar toolbar = (Toolbar) toolbarView;
                                    setSupportActionBar(toolbar);
                                    View statusImageView = findViewById(2131296731);
                                    ImageView statusImage = (ImageView) statusImageView;
                                    statusView = statusImage;
                                    // Top-level destinations for the app bar: on these the toolbar
                                    // shows the drawer button instead of an up arrow, and up opens
                                    // the drawer.
                                    Set<Integer> elements = SetsKt.setOf(new Integer[]{
                                            2131296816,
                                            2131296824,
                                            2131296826,
                                            2131296817,
                                            2131296825,
                                            2131296819,
                                            2131296820
                                    });
                                    View drawerView = findViewById(2131296581);
                                    DrawerLayout drawer = (DrawerLayout) drawerView;
                                    View navigationView = findViewById(2131296827);
                                    NavigationView nav = (NavigationView) navigationView;
                                    Fragment hostFragment = getSupportFragmentManager().findFragmentById(2131296821);
                                    navHostFragment = (NavHostFragment) hostFragment;
                                    NavController navController = navHostFragment.getNavController();
                                    // Every navigation change, including one made from a drawer
                                    // item, reports the new destination id to the view model.
                                    NavController.OnDestinationChangedListener destinationListener = (controller, destination, arguments) -> viewModel.onDrawerMenuItemPressed(destination.getId());
                                    navController.addOnDestinationChangedListener(destinationListener);
                                    AppBarConfiguration configuration = new AppBarConfiguration.Builder(elements).setOpenableLayout(drawer).build();
                                    appBarConfiguration = configuration;
                                    NavigationUI.setupActionBarWithNavController(this, navController, configuration);
                                    // Selecting a drawer item navigates to the destination with
                                    // the same id and marks that item as checked.
                                    NavigationUI.setupWithNavController(nav, navController);
                                    View scanFabView = findViewById(2131296621);
                                    scanFab = (FloatingActionButton) scanFabView;
                                    // The two floating buttons only notify the view model; what
                                    // they do is decided there.
                                    scanFab.setOnClickListener(fabView -> viewModel.onFabPressed());
                                    View secondFabView = findViewById(2131296622);
                                    ((FloatingActionButton) secondFabView).setOnClickListener(fabView -> viewModel.onClearFabPressed());
                                    NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
                                    nfcAdapter = adapter;
                                    // Without NFC hardware only a toast is shown. The pending
                                    // intent and filters stay unset, so foreground dispatch is
                                    // never enabled.
                                    if (adapter == null) {
                                        GlobalUtilsKt.showToast(2131886383);
                                    } else {
                                        // A disabled adapter only adds a warning toast; setup
                                        // continues, so dispatch is still registered on every
                                        // resume.
                                        if (!adapter.isEnabled()) {
                                            GlobalUtilsKt.showToast(2131886371);
                                        }

                                        // SINGLE_TOP makes the tag intent reach the running
                                        // instance through onNewIntent instead of starting a
                                        // second copy of the activity.
                                        Intent intent = new Intent(this, this.getClass());
                                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        int sdk = Build.VERSION.SDK_INT;
                                        // From API 31 a PendingIntent must state its mutability;
                                        // it is mutable here because the NFC service fills the tag
                                        // extras into it.
                                        if (sdk >= 31) {
                                            PendingIntent activityIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
                                            pendingIntent = activityIntent;
                                            // Only TAG_DISCOVERED is filtered, matching the action
                                            // check in onNewIntent; both branches build the same
                                            // filter.
                                            IntentFilter tagFilter = new IntentFilter("android.nfc.action.TAG_DISCOVERED");
                                            tagFilter.addCategory("android.intent.category.DEFAULT");
                                            tagFilters = new IntentFilter[]{tagFilter};
                                        } else {
                                            PendingIntent activityIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                            pendingIntent = activityIntent;
                                            IntentFilter tagFilter = new IntentFilter("android.nfc.action.TAG_DISCOVERED");
                                            tagFilter.addCategory("android.intent.category.DEFAULT");
                                            tagFilters = new IntentFilter[]{tagFilter};
                                        }
                                    }
                                    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
                                        @Override
                                        public void handleOnBackPressed() {
                                            // An open drawer is closed first. Off the top destinations (export)
                                            // the screen handles back itself through isBackPressed.
                                            if (drawer.isDrawerOpen(GravityCompat.START)) {
                                                drawer.closeDrawer(GravityCompat.START);
                                            } else if (!destinationIds.contains(navController.getCurrentDestination().getId())) {
                                                GlobalUtilsKt.isBackPressed().setValue(true);
                                            } else if (backPressedTime + backPressInterval > System.currentTimeMillis()) {
                                                finish();
                                            } else {
                                                GlobalUtilsKt.showToast(R.string.mes_press_back_again);
                                            }
                                            // Updated on every press, including one that only
                                            // closes the drawer or is handed to a screen. A press
                                            // within two seconds after any of those, on a top
                                            // destination, therefore exits.
                                            backPressedTime = System.currentTimeMillis();
                                        }
                                    };
                                    // Registered with this activity as lifecycle owner, so the
                                    // callback is active only while the activity is at least
                                    // started.
                                    getOnBackPressedDispatcher().addCallback(this, backCallback);
                                    // Keeps the display awake for as long as this window is
                                    // visible.
                                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                    scanFab = findViewById(2131296621);
                                    return;
                                }
                                // The navigation view lives in the root drawer, not in the content view.
                                String missingNav = rootView.getResources().getResourceName(2131296827);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingNav));
                            }
                        }
                    }
                }
            }
            // For a missing app bar child, the name is resolved through the app bar's resources,
            // using the id set just before the failed lookup.
            String missingChild = appBarMain.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingChild));
        }

        // Reached only when the app bar itself is missing, so id still holds its first value.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Throws NullPointerException on a null menu before anything is inflated.
        menu.getClass();
        // Returning true below makes the inflated menu visible in the toolbar.
        getMenuInflater().inflate(2131623937, menu);
        return true;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // On a top-level destination, navigateUp opens the drawer; elsewhere it pops the back
        // stack. Only when it does neither does the default up handling run.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent yields a null action, which the equals check below rejects.
        String action = intent != null ? intent.getAction() : null;
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)) {
            Tag tag = null;
            // The typed getParcelableExtra overload exists from API 33; older versions use the
            // untyped form.
            if (Build.VERSION.SDK_INT >= 33) {
                tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG, Tag.class);
            } else {
                tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            }

            // Intents that carry no tag extra are ignored.
            if (tag != null) {
                MainViewModel model = viewModel;
                if (model == null) {
                    // Kotlin's error for a lateinit property read before assignment; the throw
                    // null after it is never reached, because the call always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else {
                    model.onTagDiscovered(tag);
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // getPackageInfo declares the checked NameNotFoundException. The catch rethrows it, and
        // any other throwable, unchanged through sneakyThrow, so the method needs no throws
        // clause.
        try {
            item.getClass();
            int id = item.getItemId();
            if (id == 2131296309) {
                View aboutView = LayoutInflater.from(this).inflate(2131492911, null, false);
                // missingId follows each lookup, so the exception names the first view of the
                // about layout that is absent.
                int missingId = 2131296404;
                if ((ImageView) ViewBindings.findChildViewById(aboutView, 2131296404) != null) {
                    missingId = 2131296438;
                    if ((TextView) ViewBindings.findChildViewById(aboutView, 2131296438) != null) {
                        missingId = 2131296439;
                        TextView versionText = (TextView) ViewBindings.findChildViewById(aboutView, 2131296439);
                        if (versionText != null) {
                            missingId = 2131296440;
                            if ((TextView) ViewBindings.findChildViewById(aboutView, 2131296440) != null) {
                                missingId = 2131296441;
                                if ((TextView) ViewBindings.findChildViewById(aboutView, 2131296441) != null) {
                                    ConstraintLayout aboutLayout = (ConstraintLayout) aboutView;
                                    // Shows the installed package's versionName in the version
                                    // text.
                                    versionText.setText(this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName);
                                    AlertDialog.Builder about = new AlertDialog.Builder(this);
                                    // A null listener means the button only dismisses the dialog.
                                    about.setPositiveButton(this.getString(2131886551), null);
                                    about.setView(aboutLayout);
                                    about.create().show();
                                    return true;
                                }
                            }
                        }
                    }
                }
                String resourceName = aboutView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else if (id == 2131296320) {
                finish();
                return true;
            } else {
                // Items this screen does not handle go to the default handling, which returns
                // false for them.
                return super.onOptionsItemSelected(item);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Foreground dispatch must be withdrawn before the activity leaves the foreground; this
        // pairs with the enable call in onResume.
        NfcAdapter adapter = nfcAdapter;
        if (adapter != null) {
            adapter.disableForegroundDispatch(this);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        NfcAdapter adapter = nfcAdapter;
        // Enabled on each resume, since onPause withdraws it each time; passing null tech lists
        // leaves matching to the filters alone.
        if (adapter != null) {
            PendingIntent intent = pendingIntent;
            // Cannot trigger in practice, because onCreate sets the adapter, pending intent and
            // filters together.
            if (intent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pendingIntent");
                throw null;
            } else {
                IntentFilter[] filters = tagFilters;
                if (filters == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tagFilters");
                    throw null;
                } else {
                    adapter.enableForegroundDispatch(this, intent, filters, null);
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
