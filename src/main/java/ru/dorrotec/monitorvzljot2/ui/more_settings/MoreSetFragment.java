package ru.dorrotec.monitorvzljot2.ui.more_settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import unnamed.AppGlobals;
import unnamed.BindingUtils;
import unnamed.ChangeHandler;
import unnamed.ChannelRegs;
import unnamed.Checksum;
import unnamed.ConnectionsCheckListener;
import unnamed.DialogClickHandler;
import unnamed.ErrorLog;
import unnamed.MoreSetBinding;
import unnamed.ObserverWrapper;
import unnamed.ReaderSettingsC;
import unnamed.ViewFinder;
import unnamed.b20;
import unnamed.eg;
import unnamed.gl;
import unnamed.n9;
import unnamed.pp;
import unnamed.qv;
import unnamed.wm;

/**
 * Screen with four channel register values, a button and a switch. v inflates the layout, checks
 * the required views, and then wires the view model, observers and listeners.
 */
public final class MoreSetFragment extends gl {
    /**
     * Set in v before the view model is fetched. The null checks in v throw if it is not set.
     */
    public MoreSetBinding binding;

    /**
     * Obtained from the view model provider in v. It stays null when the model class has no
     * qualified name.
     */
    public ReaderSettingsC viewModel;

    /**
     * Builds the settings view. It throws NullPointerException naming the first required view
     * missing from the layout. Otherwise it returns the inflated ConstraintLayout.
     */
    @Override
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters and the view is not
        // added to it here.
        View inflate = i().inflate(2131492923, viewGroup, false);
        // Each required view is looked up in turn; i keeps the ID reported when one is missing.
        int i = 2131296598;
        TextView textView = (TextView) ViewFinder.findView(inflate, 2131296598);
        if (textView != null) {
            i = 2131296599;
            if (((TextView) ViewFinder.findView(inflate, 2131296599)) != null) {
                i = 2131296651;
                TextView textView2 = (TextView) ViewFinder.findView(inflate, 2131296651);
                if (textView2 != null) {
                    i = 2131296652;
                    if (((TextView) ViewFinder.findView(inflate, 2131296652)) != null) {
                        i = 2131296653;
                        TextView textView3 = (TextView) ViewFinder.findView(inflate, 2131296653);
                        if (textView3 != null) {
                            i = 2131296654;
                            if (((TextView) ViewFinder.findView(inflate, 2131296654)) != null) {
                                i = 2131296747;
                                TextView textView4 = (TextView) ViewFinder.findView(inflate, 2131296747);
                                if (textView4 != null) {
                                    i = 2131296748;
                                    if (((TextView) ViewFinder.findView(inflate, 2131296748)) != null) {
                                        i = 2131296790;
                                        Button button = (Button) ViewFinder.findView(inflate, 2131296790);
                                        if (button != null) {
                                            i = 2131296791;
                                            SwitchMaterial switchMaterial = (SwitchMaterial) ViewFinder.findView(inflate, 2131296791);
                                            if (switchMaterial != null) {
                                                // The arguments are positional: the root, four text
                                                // views, then the button and the switch. Views that
                                                // are only null-checked are required but not stored.
                                                this.binding = new MoreSetBinding((ConstraintLayout) inflate, textView, textView2, textView3, textView4, button, switchMaterial);
                                                eg viewModelProvider = new eg(d(), f(), a());
                                                n9 modelClass = b20.a(ReaderSettingsC.class);
                                                String qualifiedName = Checksum.getQualifiedName(modelClass);
                                                if (qualifiedName != null) {
                                                    // The key has the same form as ViewModelProvider's
                                                    // default key, so an instance already stored under
                                                    // it is reused.
                                                    this.viewModel = (ReaderSettingsC) viewModelProvider.i(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                                                    qv liveData = AppGlobals.connectedState;
                                                    // This is observed only after the view model lookup
                                                    // succeeds, so a failed lookup leaves no connection
                                                    // observer.
                                                    liveData.e(m(), new ObserverWrapper(new ChangeHandler(3, this), 1));
                                                    ReaderSettingsC readerSettingsC = this.viewModel;
                                                    // viewModel was assigned just above. The null branch
                                                    // calls pp.O with the field name and then throws
                                                    // NullPointerException.
                                                    if (readerSettingsC != null) {
                                                        qv liveData2 = readerSettingsC.firstData;
                                                        wm owner = m();
                                                        MoreSetBinding moreSetBinding = this.binding;
                                                        if (moreSetBinding != null) {
                                                            // getDevice() is called again per binding.
                                                            // channelRegs must be a ChannelRegs, or the cast
                                                            // throws ClassCastException.
                                                            BindingUtils.bindText(liveData2, owner, (TextView) moreSetBinding.firstText, ((ChannelRegs) AppGlobals.getDevice().channelRegs).firstReg);
                                                            qv liveData3 = readerSettingsC.secondData;
                                                            wm owner2 = m();
                                                            MoreSetBinding moreSetBinding2 = this.binding;
                                                            if (moreSetBinding2 != null) {
                                                                BindingUtils.bindText(liveData3, owner2, (TextView) moreSetBinding2.secondText, ((ChannelRegs) AppGlobals.getDevice().channelRegs).secondReg);
                                                                qv liveData4 = readerSettingsC.thirdData;
                                                                wm owner3 = m();
                                                                MoreSetBinding moreSetBinding3 = this.binding;
                                                                if (moreSetBinding3 != null) {
                                                                    BindingUtils.bindText(liveData4, owner3, (TextView) moreSetBinding3.thirdText, ((ChannelRegs) AppGlobals.getDevice().channelRegs).thirdReg);
                                                                    qv liveData5 = readerSettingsC.fourthData;
                                                                    wm owner4 = m();
                                                                    MoreSetBinding moreSetBinding4 = this.binding;
                                                                    if (moreSetBinding4 != null) {
                                                                        BindingUtils.bindText(liveData5, owner4, (TextView) moreSetBinding4.fourthText, ((ChannelRegs) AppGlobals.getDevice().channelRegs).fourthReg);
                                                                        MoreSetBinding moreSetBinding5 = this.binding;
                                                                        if (moreSetBinding5 != null) {
                                                                            // This observer and the switch listener below
                                                                            // receive the binding, while the button listener
                                                                            // receives the fragment.
                                                                            AppGlobals.modeState.e(m(), new ObserverWrapper(new ChangeHandler(4, moreSetBinding5), 1));
                                                                            ((Button) moreSetBinding5.button).setOnClickListener(new DialogClickHandler(3, this));
                                                                            ((SwitchMaterial) moreSetBinding5.switchView).setOnCheckedChangeListener(new ConnectionsCheckListener(2, moreSetBinding5));
                                                                            MoreSetBinding moreSetBinding6 = this.binding;
                                                                            if (moreSetBinding6 != null) {
                                                                                // This is the same object as inflate, returned after
                                                                                // all listeners are set.
                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) moreSetBinding6.root;
                                                                                return constraintLayout;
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
                                                    pp.O("viewModel");
                                                    throw null;
                                                }
                                                // The return below is reached only if fail returns.
                                                // The caller then gets a null view with nothing
                                                // wired.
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
        // i holds the ID of the first view not found, so the message names it. Views after it are
        // not checked.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
