/*
 * Keeps process-wide static state: the device register set, the main activity that serves as the
 * Context for strings, string arrays and toasts, and a set of qv state holders created with false,
 * 0 or Constants.DEFAULT. The resource and toast helpers all go through getMainContext, so
 * mainActivity must be assigned before any of them is called.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Locale;

import ru.dorrotec.monitorvzljot2.main.MainActivity;

public abstract class AppGlobals {
    public static DevRegisters devRegs;
    public static MainActivity mainActivity;
    public static final qv connectedState = new qv(false);
    public static final qv busyState = new qv(false);
    public static final qv enabledState = new qv(false);
    public static final qv readyState = new qv(false);
    public static final qv errorState = new qv(false);
    public static final qv counterState = new qv(0);
    public static final qv indexState = new qv(0);
    public static final qv pendingState = new qv(false);
    public static final qv settingsState = new qv(Constants.DEFAULT);
    public static String macAddress = "00:00:00:00";

    /**
     * Returns devRegs only once it has been assigned. While the field is null the method never
     * returns a value, and throw null raises NullPointerException if pp.O comes back.
     */
    public static final DevRegisters getDevRegs() {
        DevRegisters devRegisters = devRegs;
        if (devRegisters != null) {
            return devRegisters;
        }
        pp.O("devRegs");
        throw null;
    }

    public static final Context getMainContext() {
        MainActivity mainActivity2 = mainActivity;
        if (mainActivity2 != null) {
            return mainActivity2;
        }
        pp.O("mainContext");
        throw null;
    }

    public static final String getString(int id) {
        String string = getMainContext().getString(id);
        // getClass on a null result throws NullPointerException, so a null string is never
        // returned.
        string.getClass();
        return string;
    }

    public static final String[] getStringArray(int id) {
        String[] stringArray = getMainContext().getResources().getStringArray(id);
        stringArray.getClass();
        return stringArray;
    }

    /**
     * Parses value as a double and formats it with the pattern format. Locale.ENGLISH keeps the
     * decimal separator a dot, so ("3.14159", "%.2f") gives "3.14". A non-numeric value throws
     * NumberFormatException.
     */
    public static final String formatValue(String value, String format) {
        value.getClass();
        format.getClass();
        return String.format(Locale.ENGLISH, format, Arrays.copyOf(new Object[]{Double.valueOf(Double.parseDouble(value))}, 1));
    }

    /**
     * Duration 0 is Toast.LENGTH_SHORT, and message is a string resource id.
     */
    public static final void showToast(int message) {
        Toast.makeText(getMainContext(), message, 0).show();
    }

    public static final void showToast(String message) {
        Toast.makeText(getMainContext(), message, 0).show();
    }
}
