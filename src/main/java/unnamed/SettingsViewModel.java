/*
 * View model that mirrors 28 device registers as ObservableValue settings and attaches a
 * RegisterObserver to each register. The constructor reads the Registers object from
 * DeviceRepository.getInstance().data and seeds setting1 to setting28 from each register's current
 * value. It then attaches one listener per register with BindingUtils.observe. unbindListeners
 * removes each stored listener from its register, so it needs the exact listener objects kept in
 * the final fields. Each listener receives this view model and an integer code, and the codes do
 * not follow register order.
 */
package unnamed;

public final class SettingsViewModel extends CoroutineReceiver {
    /**
     * Listener and setting fields come in numbered pairs: listenerN observes registerN, and
     * settingN starts from registerN's value. Keeping the listener instances as fields is what
     * lets unbindListeners remove them later.
     */
    public final RegisterObserver listener1;
    /**
     * Because the field is final, the same ObservableValue instance stays in it for the whole life
     * of the model.
     */
    public final ObservableValue setting1;
    public final RegisterObserver listener2;
    public final ObservableValue setting2;
    public final RegisterObserver listener3;
    public final ObservableValue setting3;
    public final RegisterObserver listener4;
    public final ObservableValue setting4;
    public final RegisterObserver listener5;
    public final ObservableValue setting5;
    public final RegisterObserver listener6;
    public final ObservableValue setting6;
    public final RegisterObserver listener7;
    public final ObservableValue setting7;
    public final RegisterObserver listener8;
    public final ObservableValue setting8;
    public final RegisterObserver listener9;
    public final ObservableValue setting9;
    public final RegisterObserver listener10;
    public final ObservableValue setting10;
    public final RegisterObserver listener11;
    public final ObservableValue setting11;
    public final RegisterObserver listener12;
    public final ObservableValue setting12;
    public final RegisterObserver listener13;
    public final ObservableValue setting13;
    public final RegisterObserver listener14;
    public final ObservableValue setting14;
    public final RegisterObserver listener15;
    public final ObservableValue setting15;
    public final RegisterObserver listener16;
    public final ObservableValue setting16;
    public final RegisterObserver listener17;
    public final ObservableValue setting17;
    public final RegisterObserver listener18;
    public final ObservableValue setting18;
    public final RegisterObserver listener19;
    public final ObservableValue setting19;
    public final RegisterObserver listener20;
    public final ObservableValue setting20;
    public final RegisterObserver listener21;
    public final ObservableValue setting21;
    public final RegisterObserver listener22;
    public final ObservableValue setting22;
    public final RegisterObserver listener23;
    public final ObservableValue setting23;
    public final RegisterObserver listener24;
    public final ObservableValue setting24;
    public final RegisterObserver listener25;
    public final ObservableValue setting25;
    public final RegisterObserver listener26;
    public final ObservableValue setting26;
    public final RegisterObserver listener27;
    public final ObservableValue setting27;
    public final RegisterObserver listener28;
    public final ObservableValue setting28;
    /**
     * Holds the fully qualified class name, which is resolved through the class literal so that it
     * always matches the declaring class.
     */
    public final String className = SettingsViewModel.class.getName();
    /**
     * A single static ObservableValue holding false, shared by every SettingsViewModel instance.
     */
    public static final ObservableValue falseValue = new ObservableValue(false);

    /**
     * Requires DeviceRepository.getInstance().data to be a Registers instance, or the cast throws
     * before any field is set. All 28 settings are assigned before the first observe call, so no
     * listener is registered while a setting field is still unset.
     */
    public SettingsViewModel() {
        Registers regs = (Registers) DeviceRepository.getInstance().data;
        // Each setting starts with the register's value as read at this moment; nothing in this
        // constructor reads the registers again.
        setting1 = new ObservableValue(regs.register1.value);
        setting2 = new ObservableValue(regs.register2.value);
        setting3 = new ObservableValue(regs.register3.value);
        setting4 = new ObservableValue(regs.register4.value);
        setting5 = new ObservableValue(regs.register5.value);
        setting6 = new ObservableValue(regs.register6.value);
        setting7 = new ObservableValue(regs.register7.value);
        setting8 = new ObservableValue(regs.register8.value);
        setting9 = new ObservableValue(regs.register9.value);
        setting10 = new ObservableValue(regs.register10.value);
        setting11 = new ObservableValue(regs.register11.value);
        setting12 = new ObservableValue(regs.register12.value);
        setting13 = new ObservableValue(regs.register13.value);
        setting14 = new ObservableValue(regs.register14.value);
        setting15 = new ObservableValue(regs.register15.value);
        setting16 = new ObservableValue(regs.register16.value);
        setting17 = new ObservableValue(regs.register17.value);
        setting18 = new ObservableValue(regs.register18.value);
        setting19 = new ObservableValue(regs.register19.value);
        setting20 = new ObservableValue(regs.register20.value);
        setting21 = new ObservableValue(regs.register21.value);
        setting22 = new ObservableValue(regs.register22.value);
        setting23 = new ObservableValue(regs.register23.value);
        setting24 = new ObservableValue(regs.register24.value);
        setting25 = new ObservableValue(regs.register25.value);
        setting26 = new ObservableValue(regs.register26.value);
        setting27 = new ObservableValue(regs.register27.value);
        setting28 = new ObservableValue(regs.register28.value);
        // The listener codes are 0 for register1 and 2 for register2, then 12 to 19 for register3
        // to register10 and 11 for register11. Register12 to register19 take 20 to 27, register20
        // takes 1, and register21 to register28 take 3 to 10. Together the codes cover 0 to 27
        // exactly once each.
        listener1 = new RegisterObserver(this, 0);
        BindingUtils.observe(regs.register1, listener1);
        listener2 = new RegisterObserver(this, 2);
        BindingUtils.observe(regs.register2, listener2);
        // Register3's code is 12, not 3, because code 3 belongs to register21; listener numbers
        // and codes must not be confused when adding a register.
        listener3 = new RegisterObserver(this, 12);
        BindingUtils.observe(regs.register3, listener3);
        listener4 = new RegisterObserver(this, 13);
        BindingUtils.observe(regs.register4, listener4);
        listener5 = new RegisterObserver(this, 14);
        BindingUtils.observe(regs.register5, listener5);
        listener6 = new RegisterObserver(this, 15);
        BindingUtils.observe(regs.register6, listener6);
        listener7 = new RegisterObserver(this, 16);
        BindingUtils.observe(regs.register7, listener7);
        listener8 = new RegisterObserver(this, 17);
        BindingUtils.observe(regs.register8, listener8);
        listener9 = new RegisterObserver(this, 18);
        BindingUtils.observe(regs.register9, listener9);
        listener10 = new RegisterObserver(this, 19);
        BindingUtils.observe(regs.register10, listener10);
        // Register2 and register11 are the only registers whose code equals their number.
        listener11 = new RegisterObserver(this, 11);
        BindingUtils.observe(regs.register11, listener11);
        // Register12 to register19 take codes 20 to 27 in order, continuing after register10's
        // code 19.
        listener12 = new RegisterObserver(this, 20);
        BindingUtils.observe(regs.register12, listener12);
        listener13 = new RegisterObserver(this, 21);
        BindingUtils.observe(regs.register13, listener13);
        listener14 = new RegisterObserver(this, 22);
        BindingUtils.observe(regs.register14, listener14);
        listener15 = new RegisterObserver(this, 23);
        BindingUtils.observe(regs.register15, listener15);
        listener16 = new RegisterObserver(this, 24);
        BindingUtils.observe(regs.register16, listener16);
        listener17 = new RegisterObserver(this, 25);
        BindingUtils.observe(regs.register17, listener17);
        listener18 = new RegisterObserver(this, 26);
        BindingUtils.observe(regs.register18, listener18);
        listener19 = new RegisterObserver(this, 27);
        BindingUtils.observe(regs.register19, listener19);
        // Register20 takes code 1, which fills the gap between register1's 0 and register2's 2.
        listener20 = new RegisterObserver(this, 1);
        BindingUtils.observe(regs.register20, listener20);
        listener21 = new RegisterObserver(this, 3);
        BindingUtils.observe(regs.register21, listener21);
        listener22 = new RegisterObserver(this, 4);
        BindingUtils.observe(regs.register22, listener22);
        listener23 = new RegisterObserver(this, 5);
        BindingUtils.observe(regs.register23, listener23);
        listener24 = new RegisterObserver(this, 6);
        BindingUtils.observe(regs.register24, listener24);
        listener25 = new RegisterObserver(this, 7);
        BindingUtils.observe(regs.register25, listener25);
        listener26 = new RegisterObserver(this, 8);
        BindingUtils.observe(regs.register26, listener26);
        listener27 = new RegisterObserver(this, 9);
        BindingUtils.observe(regs.register27, listener27);
        listener28 = new RegisterObserver(this, 10);
        BindingUtils.observe(regs.register28, listener28);
    }

    /**
     * Reads the Registers object again and removes each stored listener from the register with the
     * same number, mirroring the constructor's 28 observe calls. The settings are left holding
     * their last values.
     */
    @Override
    public final void unbindListeners() {
        // As in the constructor, the cast requires data to be a Registers instance.
        Registers regs = (Registers) DeviceRepository.getInstance().data;
        BindingUtils.removeObserver(regs.register1, listener1);
        BindingUtils.removeObserver(regs.register2, listener2);
        BindingUtils.removeObserver(regs.register3, listener3);
        BindingUtils.removeObserver(regs.register4, listener4);
        BindingUtils.removeObserver(regs.register5, listener5);
        BindingUtils.removeObserver(regs.register6, listener6);
        BindingUtils.removeObserver(regs.register7, listener7);
        BindingUtils.removeObserver(regs.register8, listener8);
        BindingUtils.removeObserver(regs.register9, listener9);
        BindingUtils.removeObserver(regs.register10, listener10);
        BindingUtils.removeObserver(regs.register11, listener11);
        BindingUtils.removeObserver(regs.register12, listener12);
        BindingUtils.removeObserver(regs.register13, listener13);
        BindingUtils.removeObserver(regs.register14, listener14);
        BindingUtils.removeObserver(regs.register15, listener15);
        BindingUtils.removeObserver(regs.register16, listener16);
        BindingUtils.removeObserver(regs.register17, listener17);
        BindingUtils.removeObserver(regs.register18, listener18);
        BindingUtils.removeObserver(regs.register19, listener19);
        BindingUtils.removeObserver(regs.register20, listener20);
        BindingUtils.removeObserver(regs.register21, listener21);
        BindingUtils.removeObserver(regs.register22, listener22);
        BindingUtils.removeObserver(regs.register23, listener23);
        BindingUtils.removeObserver(regs.register24, listener24);
        BindingUtils.removeObserver(regs.register25, listener25);
        BindingUtils.removeObserver(regs.register26, listener26);
        BindingUtils.removeObserver(regs.register27, listener27);
        BindingUtils.removeObserver(regs.register28, listener28);
    }
}
