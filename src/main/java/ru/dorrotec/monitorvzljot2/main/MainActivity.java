package ru.dorrotec.monitorvzljot2.main;

import android.app.Activity;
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

import unnamed.AppGlobals;
import unnamed.BackPressedCallback;
import unnamed.BindingObserver;
import unnamed.ConnectionMonitor;
import unnamed.ConnectionsStateObserver;
import unnamed.DestinationChangeListener;
import unnamed.FabClickListener;
import unnamed.PeriodicConnectionCheck;
import unnamed.b1;
import unnamed.b20;
import unnamed.c5;
import unnamed.cu;
import unnamed.de;
import unnamed.eg;
import unnamed.f90;
import unnamed.gl;
import unnamed.i0;
import unnamed.ic0;
import unnamed.jl;
import unnamed.k7;
import unnamed.ke;
import unnamed.kg;
import unnamed.ks;
import unnamed.l40;
import unnamed.mb0;
import unnamed.n3;
import unnamed.n9;
import unnamed.o3;
import unnamed.ob0;
import unnamed.p3;
import unnamed.pp;
import unnamed.pv;
import unnamed.q2;
import unnamed.q4;
import unnamed.r80;
import unnamed.r9;
import unnamed.sx;
import unnamed.u2;
import unnamed.ue;
import unnamed.up;
import unnamed.uw;
import unnamed.ve;
import unnamed.z40;

public final class MainActivity extends p3 {

    public c5 appBarConfiguration;
    public uw navController;
    public NfcAdapter nfcAdapter;
    public PendingIntent pendingIntent;
    public IntentFilter[] tagFilters;
    public long backPressedTime;
    public ConnectionMonitor viewModel;
    public ImageView statusView;
    public final Set destinationIds;
    public final long backPressInterval;
    public FloatingActionButton scanFab;

    public static final int DEFAULT_MODE = 0;

    public MainActivity() {
        ((c5) e.c).N("androidx:appcompat", new n3(this));
        i(new o3(this));
        destinationIds = z40.i(new Integer[]{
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
        View v = getLayoutInflater().inflate(2131492892, null, false);
        // id always holds the view being looked up. When a lookup fails, the exception below names
        // that exact resource.
        int id = 2131296346;
        View viewById = l40.h(v, 2131296346);
        if (viewById != null) {
            id = 2131296621;
            FloatingActionButton fab = (FloatingActionButton) l40.h(viewById, 2131296621);
            if (fab != null) {
                id = 2131296622;
                FloatingActionButton ff = (FloatingActionButton) l40.h(viewById, 2131296622);
                if (ff != null) {
                    id = 2131296731;
                    ImageView iv = (ImageView) l40.h(viewById, 2131296731);
                    if (iv != null) {
                        id = 2131296930;
                        ProgressBar pb = (ProgressBar) l40.h(viewById, 2131296930);
                        if (pb != null) {
                            id = 2131297077;
                            Toolbar tb = (Toolbar) l40.h(viewById, 2131297077);
                            if (tb != null) {
                                CoordinatorLayout content = (CoordinatorLayout) viewById;
                                DrawerLayout layout = (DrawerLayout) v;
                                NavigationView nav2 = (NavigationView) l40.h(v, 2131296827);
                                if (nav2 != null) {
                                    setContentView(layout);
                                    gl f = ((jl) s.b).I.B(2131296821);
                                    NavHostFragment navHostFragment = (NavHostFragment) f;
                                    navController = navHostFragment.L();
                                    // A static reference to this activity is published here, after
                                    // setContentView.
                                    AppGlobals.activity = this;
                                    ob0 store = d();
                                    mb0 defaultFactory = f();
                                    pv extras = a();
                                    eg provider = new eg(store, defaultFactory, extras);
                                    n9 clazz = b20.a(ConnectionMonitor.class);
                                    String canonicalName = f90.v(clazz);
                                    // Classes without a canonical name cannot be keyed. onCreate
                                    // then stops here, and the later setup and viewModel stay
                                    // unset.
                                    if (canonicalName == null) {
                                        k7.p("Local and anonymous classes can not be ViewModels");
                                        return;
                                    }
                                    // This key matches the default key ViewModelProvider uses. The
                                    // same ConnectionMonitor instance is therefore returned after
                                    // the activity is recreated.
                                    viewModel = (ConnectionMonitor) provider.i(clazz, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                                    ConnectionMonitor.connectionState.e(this, new BindingObserver(4, this));
                                    View view = findViewById(2131296930);
                                    ProgressBar progress = (ProgressBar) view;
                                    AppGlobals.enabledState.e(this, new ConnectionsStateObserver(progress, 1, this));
                                    View view2 = findViewById(2131297077);
                                    Toolbar toolbar = (Toolbar) view2;
                                    q4 delegate = (q4) l();
                                    // The Toolbar is installed as the action bar only when the
                                    // delegate is bound to an Activity.
                                    if (delegate.j instanceof Activity) {
                                        delegate.B();
                                        cu currentBar = delegate.n;
                                        // A window-decor action bar conflicts with the Toolbar, so
                                        // setup stops here and none of the later steps run.
                                        if (currentBar instanceof ic0) {
                                            k7.g("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                                            return;
                                        } else {
                                            delegate.o = null;
                                            if (currentBar != null) {
                                                // The previous bar is released before its reference
                                                // is cleared. The new Toolbar-backed bar is then
                                                // created with the current title.
                                                currentBar.H();
                                            }
                                            delegate.n = null;
                                            Object context = delegate.j;
                                            CharSequence title;
                                            if (context instanceof Activity) {
                                                Activity act = (Activity) context;
                                                title = act.getTitle();
                                            } else {
                                                title = delegate.p;
                                            }
                                            r80 actionBar = new r80(toolbar, title, delegate.m);
                                            delegate.n = actionBar;
                                            delegate.m.b = actionBar.q;
                                            toolbar.setBackInvokedCallbackEnabled(true);
                                            delegate.b();
                                        }
                                    }
                                    View view3 = findViewById(2131296731);
                                    ImageView statusImage = (ImageView) view3;
                                    statusView = statusImage;
                                    // These destination ids go into the app bar configuration. The
                                    // set is copied into a fresh HashSet before use.
                                    Set<Integer> elements = z40.i(new Integer[]{
                                            2131296816,
                                            2131296824,
                                            2131296826,
                                            2131296817,
                                            2131296825,
                                            2131296819,
                                            2131296820
                                    });
                                    View drawerView = findViewById(2131296581);
                                    DrawerLayout content2 = (DrawerLayout) drawerView;
                                    View navigationView = findViewById(2131296827);
                                    NavigationView nav = (NavigationView) navigationView;
                                    gl hostFragment = ((jl) s.b).I.B(2131296821);
                                    navHostFragment = (NavHostFragment) hostFragment;
                                    uw navController = navHostFragment.L();
                                    DestinationChangeListener disp = new DestinationChangeListener(this);
                                    navController.a(disp);
                                    Set<Integer> queryDrawer = new HashSet<>();
                                    queryDrawer.addAll(elements);
                                    ks fallbackListener = new ks();
                                    c5 configuration = new c5(queryDrawer, content2, fallbackListener);
                                    appBarConfiguration = configuration;
                                    // Navigation listeners are registered after the controller is
                                    // taken from the host fragment. Each listener then sees every
                                    // destination change from then on.
                                    navController.a(new b1(this, configuration));
                                    nav.setNavigationItemSelectedListener(new ve(navController, nav));
                                    WeakReference<NavigationView> nav3 = new WeakReference<>(nav);
                                    navController.a(new sx(nav3, navController));
                                    View scanFabView = findViewById(2131296621);
                                    scanFab = (FloatingActionButton) scanFabView;
                                    scanFab.setOnClickListener(new FabClickListener(this, 0));
                                    View secondFabView = findViewById(2131296622);
                                    ((FloatingActionButton) secondFabView).setOnClickListener(new FabClickListener(this, 1));
                                    // A null adapter means the device has no NFC. No dispatch is
                                    // prepared, and onResume and onPause skip NFC entirely.
                                    NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
                                    nfcAdapter = adapter;
                                    if (adapter == null) {
                                        AppGlobals.showToastRes(2131886383);
                                    } else {
                                        // A disabled adapter only produces a toast. Dispatch is
                                        // still prepared so tags are caught once NFC is switched
                                        // on.
                                        if (!adapter.isEnabled()) {
                                            AppGlobals.showToastRes(2131886371);
                                        }

                                        Intent intent = new Intent(this, this.getClass());
                                        // FLAG_ACTIVITY_SINGLE_TOP sends each tag intent to
                                        // onNewIntent of this running instance instead of starting
                                        // a second activity.
                                        intent.addFlags(536870912);
                                        int sdk = Build.VERSION.SDK_INT;
                                        if (sdk >= 31) {
                                            // From API 31 every PendingIntent must declare its
                                            // mutability, and FLAG_MUTABLE lets the NFC service
                                            // add the tag extras to it. A FLAG_IMMUTABLE intent
                                            // would reach onNewIntent without EXTRA_TAG.
                                            PendingIntent activityIntent = PendingIntent.getActivity(this, 0, intent, 33554432);
                                            pendingIntent = activityIntent;
                                            // Only TAG_DISCOVERED is filtered, with the DEFAULT
                                            // category, and no tech lists are passed in onResume.
                                            // Any tag type is therefore delivered.
                                            IntentFilter filtruk = new IntentFilter("android.nfc.action.TAG_DISCOVERED");
                                            filtruk.addCategory("android.intent.category.DEFAULT");
                                            tagFilters = new IntentFilter[]{filtruk};
                                        } else {
                                            // Before API 31 the flag is FLAG_UPDATE_CURRENT.
                                            // Mutability is implicit there, so the tag extras are
                                            // filled in as well.
                                            PendingIntent activityIntent = PendingIntent.getActivity(this, 0, intent, 134217728);
                                            pendingIntent = activityIntent;
                                            IntentFilter filtruk = new IntentFilter("android.nfc.action.TAG_DISCOVERED");
                                            filtruk.addCategory("android.intent.category.DEFAULT");
                                            tagFilters = new IntentFilter[]{filtruk};
                                        }
                                    }
                                    BackPressedCallback fun = new BackPressedCallback(this);
                                    j().a(this, fun);
                                    // Window flag 128 is FLAG_KEEP_SCREEN_ON. It keeps the display
                                    // on while this activity is visible.
                                    getWindow().addFlags(128);
                                    View scanFab1 = findViewById(2131296621);
                                    scanFab = (FloatingActionButton) scanFab1;
                                    return;
                                }
                                // The navigation view lives in the root drawer, not in the content view.
                                String missingNav = v.getResources().getResourceName(2131296827);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingNav));
                            }
                        }
                    }
                }
            }
            // One of the content view's children is missing, and id names the first one not found.
            String missingChild = viewById.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingChild));
        }

        // Reached only when the content view itself is missing from the inflated root.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // getClass() here throws NullPointerException if menu is null.
        menu.getClass();
        getMenuInflater().inflate(2131623937, menu);
        return true;
    }

    @Override
    public final void onNewIntent(Intent intent2) {
        super.onNewIntent(intent2);
        // A null intent or a different action falls through and does nothing.
        String action = intent2 != null ? intent2.getAction() : null;
        if (pp.c(action, "android.nfc.action.TAG_DISCOVERED")) {
            Tag tag = null;
            // getParcelableExtra without a class argument is deprecated from API 33, hence the
            // version split.
            if (Build.VERSION.SDK_INT >= 33) {
                tag = (Tag) i0.h(intent2);
            } else {
                tag = (Tag) intent2.getParcelableExtra("android.nfc.extra.TAG");
            }

            if (tag != null) {
                ConnectionMonitor monitor = viewModel;
                if (monitor == null) {
                    // viewModel is still null only if onCreate returned before assigning it.
                    pp.O("viewModel");
                    throw null;
                } else {
                    String formattedTechList = Arrays.toString(tag.getTechList());
                    // getClass() acts as a null check and throws NullPointerException for a null
                    // value.
                    formattedTechList.getClass();
                    Log.d("myTag", "Tag tech list: ".concat(formattedTechList));
                    // The id, Ndef and NfcV handles are stored in static fields of
                    // ConnectionMonitor. Each discovered tag replaces those of the previous one.
                    byte[] uid = tag.getId();
                    uid.getClass();
                    ConnectionMonitor.tagId = uid;
                    ConnectionMonitor.ndef = Ndef.get(tag);
                    NfcV nfcV = NfcV.get(tag);
                    ConnectionMonitor.nfcV = nfcV;

                    // An IOException from connect or readTag skips the close below, and the
                    // exception is only printed.
                    try {
                        // Reset a connection left open by a previous tag before connecting again.
                        if (nfcV != null && nfcV.isConnected()) {
                            NfcV tech = ConnectionMonitor.nfcV;
                            if (tech != null) {
                                tech.close();
                            }
                        }

                        // connect runs only when the tag exposes NfcV. Otherwise tagConnected is
                        // still set and readTag still runs with nfcV null.
                        NfcV tech = ConnectionMonitor.nfcV;
                        if (tech != null) {
                            tech.connect();
                        }

                        monitor.tagConnected = true;
                        NfcV connectedTech = ConnectionMonitor.nfcV;
                        // A new periodic check is launched only when checkJob is null or its a()
                        // returns false. This keeps repeated taps from starting a second check.
                        up job = monitor.checkJob;
                        job = job != null && job.a() ? job : null;
                        if (job == null) {
                            r9 scope = de.t(monitor);
                            ue dispatcher = kg.a;
                            pp.A(scope, ke.c, new PeriodicConnectionCheck(monitor, connectedTech, null), 2);
                        }

                        ConnectionMonitor.readTag();
                        NfcV openedTech = ConnectionMonitor.nfcV;
                        if (openedTech != null) {
                            openedTech.close();
                        }
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // getClass() throws NullPointerException if item is null.
            item.getClass();
            int id = item.getItemId();
            if (id == 2131296309) {
                View vt = LayoutInflater.from(this).inflate(2131492911, null, false);
                int id2 = 2131296404;
                if ((ImageView) l40.h(vt, 2131296404) != null) {
                    id2 = 2131296438;
                    if ((TextView) l40.h(vt, 2131296438) != null) {
                        id2 = 2131296439;
                        TextView versionText = (TextView) l40.h(vt, 2131296439);
                        if (versionText != null) {
                            id2 = 2131296440;
                            if ((TextView) l40.h(vt, 2131296440) != null) {
                                id2 = 2131296441;
                                if ((TextView) l40.h(vt, 2131296441) != null) {
                                    ConstraintLayout content2 = (ConstraintLayout) vt;
                                    // getPackageInfo declares the checked NameNotFoundException.
                                    // The catch below rethrows it unchanged.
                                    versionText.setText(this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName);
                                    u2 about = new u2(this);
                                    about.c(this.getString(2131886551), null);
                                    ((q2) about.c).l = content2;
                                    about.a().show();
                                    return true;
                                }
                            }
                        }
                    }
                }
                String resourceName = vt.getResources().getResourceName(id2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else if (id == 2131296320) {
                finish();
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler's
            // return-path check.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        NfcAdapter adapter = nfcAdapter;
        if (adapter != null) {
            // Foreground dispatch may only be active while the activity is resumed. This call
            // undoes the one made in onResume.
            adapter.disableForegroundDispatch((Activity) this);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        NfcAdapter adapter = nfcAdapter;
        if (adapter != null) {
            PendingIntent intent = pendingIntent;
            // pendingIntent and tagFilters are set in onCreate exactly when nfcAdapter is
            // non-null, so neither null branch runs after a complete onCreate.
            if (intent == null) {
                pp.O("pendingIntent");
                throw null;
            } else {
                IntentFilter[] filters = tagFilters;
                if (filters == null) {
                    pp.O("tagFilters");
                    throw null;
                } else {
                    adapter.enableForegroundDispatch((Activity) this, intent, filters, (String[][]) null);
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is, checked
        // or not.
        throw (T) thrown;
    }
}
