package ru.dorrotec.monitorvzljot2.ui.measurements;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.AppGlobals;
import unnamed.BindingObserver;
import unnamed.BindingUtils;
import unnamed.Checksum;
import unnamed.DevRegisters;
import unnamed.ErrorLog;
import unnamed.ReaderSettingsH;
import unnamed.SettingsPageB;
import unnamed.ViewFinder;
import unnamed.b20;
import unnamed.eg;
import unnamed.gl;
import unnamed.n9;
import unnamed.pp;
import unnamed.qv;
import unnamed.wm;

/**
 * Screen that shows measurement values read from the connected device. Each text field is tied to
 * one LiveData of the SettingsPageB view model and to a register from the device's
 * measurementRegs.
 */
public final class MeasurementsFragment extends gl {
    /**
     * Set in v before any binding or observer is attached. The null checks in v throw if it is not
     * set.
     */
    public DevRegisters binding;
    /**
     * Obtained from the view model provider in v. It stays null when the model class has no
     * qualified name.
     */
    public SettingsPageB viewModel;

    /**
     * Builds the measurements view. It throws NullPointerException naming the first required view
     * missing from the layout. Otherwise it returns the inflated ScrollView once all text bindings
     * are attached.
     */
    @Override
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters and the returned
        // view is not added to it here.
        View inflate = i().inflate(2131492922, viewGroup, false);
        // Each required view is looked up in turn; i keeps the ID reported when one is missing.
        int i = 2131296334;
        // Views whose lookup result is only null-checked are still required by the layout, even
        // though the binding keeps no reference to them.
        TextView textView = (TextView) ViewFinder.findView(inflate, 2131296334);
        if (textView != null) {
            i = 2131296335;
            if (((TextView) ViewFinder.findView(inflate, 2131296335)) != null) {
                i = 2131296410;
                TextView textView2 = (TextView) ViewFinder.findView(inflate, 2131296410);
                if (textView2 != null) {
                    i = 2131296411;
                    if (((TextView) ViewFinder.findView(inflate, 2131296411)) != null) {
                        i = 2131296412;
                        TextView textView3 = (TextView) ViewFinder.findView(inflate, 2131296412);
                        if (textView3 != null) {
                            i = 2131296413;
                            if (((TextView) ViewFinder.findView(inflate, 2131296413)) != null) {
                                i = 2131296414;
                                if (((TextView) ViewFinder.findView(inflate, 2131296414)) != null) {
                                    i = 2131296541;
                                    TextView textView4 = (TextView) ViewFinder.findView(inflate, 2131296541);
                                    if (textView4 != null) {
                                        i = 2131296543;
                                        if (((TextView) ViewFinder.findView(inflate, 2131296543)) != null) {
                                            i = 2131296951;
                                            TextView textView5 = (TextView) ViewFinder.findView(inflate, 2131296951);
                                            if (textView5 != null) {
                                                i = 2131296952;
                                                if (((TextView) ViewFinder.findView(inflate, 2131296952)) != null) {
                                                    i = 2131297081;
                                                    if (((TextView) ViewFinder.findView(inflate, 2131297081)) != null) {
                                                        i = 2131297110;
                                                        TextView textView6 = (TextView) ViewFinder.findView(inflate, 2131297110);
                                                        if (textView6 != null) {
                                                            i = 2131297111;
                                                            if (((TextView) ViewFinder.findView(inflate, 2131297111)) != null) {
                                                                i = 2131297112;
                                                                TextView textView7 = (TextView) ViewFinder.findView(inflate, 2131297112);
                                                                if (textView7 != null) {
                                                                    i = 2131297113;
                                                                    if (((TextView) ViewFinder.findView(inflate, 2131297113)) != null) {
                                                                        i = 2131297114;
                                                                        if (((TextView) ViewFinder.findView(inflate, 2131297114)) != null) {
                                                                            i = 2131297115;
                                                                            TextView textView8 = (TextView) ViewFinder.findView(inflate, 2131297115);
                                                                            if (textView8 != null) {
                                                                                // The constructor arguments are positional, so this
                                                                                // order decides which binding field each view
                                                                                // becomes. The root is the inflated view itself.
                                                                                this.binding = new DevRegisters((ScrollView) inflate, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                                                // This is registered before the view model is
                                                                                // fetched, so the connection observer is attached
                                                                                // even if the view model lookup below fails.
                                                                                AppGlobals.connectedState.e(m(), new BindingObserver(5, this));
                                                                                eg viewModelProvider = new eg(d(), f(), a());
                                                                                n9 modelClass = b20.a(SettingsPageB.class);
                                                                                String qualifiedName = Checksum.getQualifiedName(modelClass);
                                                                                // getQualifiedName gives null for classes without a
                                                                                // qualified name, such as local and anonymous ones.
                                                                                // In that case all text bindings are skipped.
                                                                                if (qualifiedName != null) {
                                                                                    // The key has the same form as the default key
                                                                                    // ViewModelProvider builds for a plain get. The
                                                                                    // lookup therefore returns the instance already
                                                                                    // stored under that key, and creates one only when
                                                                                    // none is stored.
                                                                                    SettingsPageB settingsPageB = (SettingsPageB) viewModelProvider.i(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                                                                                    this.viewModel = settingsPageB;
                                                                                    qv liveData = settingsPageB.valueData;
                                                                                    wm owner = m();
                                                                                    DevRegisters devRegisters = this.binding;
                                                                                    // binding was assigned above, so each of these
                                                                                    // checks passes unless the field is replaced in
                                                                                    // between. The null branch ends in throw null, which
                                                                                    // raises a NullPointerException.
                                                                                    if (devRegisters != null) {
                                                                                        // getDevice() is called again for every binding.
                                                                                        // measurementRegs must be a ReaderSettingsH, or the
                                                                                        // cast throws ClassCastException.
                                                                                        BindingUtils.bindText(liveData, owner, (TextView) devRegisters.valueText, ((ReaderSettingsH) AppGlobals.getDevice().measurementRegs).valueReg);
                                                                                        qv liveData2 = settingsPageB.unitData;
                                                                                        wm owner2 = m();
                                                                                        DevRegisters devRegisters2 = this.binding;
                                                                                        if (devRegisters2 != null) {
                                                                                            BindingUtils.bindText(liveData2, owner2, (TextView) devRegisters2.unitText, ((ReaderSettingsH) AppGlobals.getDevice().measurementRegs).unitReg);
                                                                                            qv liveData3 = settingsPageB.dateData;
                                                                                            wm owner3 = m();
                                                                                            DevRegisters devRegisters3 = this.binding;
                                                                                            if (devRegisters3 != null) {
                                                                                                BindingUtils.bindText(liveData3, owner3, (TextView) devRegisters3.dateText, ((ReaderSettingsH) AppGlobals.getDevice().measurementRegs).dateReg);
                                                                                                qv liveData4 = settingsPageB.statusData;
                                                                                                wm owner4 = m();
                                                                                                DevRegisters devRegisters4 = this.binding;
                                                                                                if (devRegisters4 != null) {
                                                                                                    BindingUtils.bindText(liveData4, owner4, (TextView) devRegisters4.statusText, ((ReaderSettingsH) AppGlobals.getDevice().measurementRegs).dateReg);
                                                                                                    qv liveData5 = settingsPageB.hintData;
                                                                                                    wm owner5 = m();
                                                                                                    DevRegisters devRegisters5 = this.binding;
                                                                                                    if (devRegisters5 != null) {
                                                                                                        BindingUtils.bindText(liveData5, owner5, (TextView) devRegisters5.hintText, ((ReaderSettingsH) AppGlobals.getDevice().measurementRegs).hintReg);
                                                                                                        qv liveData6 = settingsPageB.nameData;
                                                                                                        wm owner6 = m();
                                                                                                        DevRegisters devRegisters6 = this.binding;
                                                                                                        if (devRegisters6 != null) {
                                                                                                            BindingUtils.bindText(liveData6, owner6, (TextView) devRegisters6.nameText, ((ReaderSettingsH) AppGlobals.getDevice().measurementRegs).nameReg);
                                                                                                            qv liveData7 = settingsPageB.footerData;
                                                                                                            wm owner7 = m();
                                                                                                            DevRegisters devRegisters7 = this.binding;
                                                                                                            if (devRegisters7 != null) {
                                                                                                                BindingUtils.bindText(liveData7, owner7, (TextView) devRegisters7.footerText, ((ReaderSettingsH) AppGlobals.getDevice().measurementRegs).footerReg);
                                                                                                                qv liveData8 = settingsPageB.timeData;
                                                                                                                wm owner8 = m();
                                                                                                                DevRegisters devRegisters8 = this.binding;
                                                                                                                if (devRegisters8 != null) {
                                                                                                                    BindingUtils.bindText(liveData8, owner8, (TextView) devRegisters8.timeText, ((ReaderSettingsH) AppGlobals.getDevice().measurementRegs).timeReg);
                                                                                                                    DevRegisters devRegisters9 = this.binding;
                                                                                                                    if (devRegisters9 != null) {
                                                                                                                        // This is the same object as inflate. It is returned
                                                                                                                        // only after all eight text bindings are attached.
                                                                                                                        ScrollView scrollView = (ScrollView) devRegisters9.root;
                                                                                                                        return scrollView;
                                                                                                                    }
                                                                                                                    pp.O("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                pp.O("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            pp.O("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        pp.O("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    pp.O("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                pp.O("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            pp.O("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        pp.O("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    pp.O("binding");
                                                                                    throw null;
                                                                                }
                                                                                // The return below is reached only if fail returns.
                                                                                // The caller then gets a null view with no text
                                                                                // bindings, while the connection observer stays
                                                                                // registered.
                                                                                ErrorLog.fail("Local and anonymous classes can not be ViewModels");
                                                                                return null;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the ID set just before the failed lookup, so the message names the first
        // missing view. Views after it are not checked.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
