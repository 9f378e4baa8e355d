package unnamed;

public abstract class Defaults {

    /**
     * Shared default, read from ValueProvider when Defaults loads.
     */
    public static final ValueProvider defaultValue = ValueProvider.defaultInstance;

    static {
        // Reading the field makes sure its class is initialized.
        int value = ConfigValues.initValue;
    }
}
