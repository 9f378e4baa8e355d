/*
 * Holds nine slots that are filled in one of two ways. The no-argument constructor fills them with
 * register group objects and gathers seven of them into a list. The second constructor fills them
 * with the screen's ScrollView and TextViews. The slots are typed Object so that both forms fit,
 * which means every use must cast to whatever the chosen constructor stored.
 */
package unnamed;

import android.widget.ScrollView;
import android.widget.TextView;

public final class DevRegisters {
    public final Object scrollView;
    public final Object timeText;
    public final Object dateText;
    public final Object statusText;
    public final Object valueText;
    public final Object unitText;
    public final Object nameText;
    public final Object hintText;
    public final Object footerText;

    /**
     * Each of the seven groups put into footerText must implement ArchiveProvider, or the casts
     * below throw ClassCastException. statusText and valueText are both ChannelRegs and are told
     * apart only by the argument 0 or 1.
     */
    public DevRegisters() {
        this.scrollView = new Registers();
        this.timeText = new ReaderSettingsH();
        this.dateText = new ConfigRegs();
        this.statusText = new ChannelRegs(0);
        this.valueText = new ChannelRegs(1);
        this.unitText = new AlarmRegs();
        this.nameText = new ArchiveSettings();
        this.hintText = new ReaderSettingsG();

        // List of the register groups, nameText excluded
        this.footerText = ListFactory.listOf(new ArchiveProvider[]{
                (ArchiveProvider) this.scrollView,
                (ArchiveProvider) this.timeText,
                (ArchiveProvider) this.dateText,
                (ArchiveProvider) this.statusText,
                (ArchiveProvider) this.valueText,
                (ArchiveProvider) this.unitText,
                (ArchiveProvider) this.hintText
        });
    }

    /**
     * Sets the value of all twenty registers in the Registers group to 0 and their kind to
     * NdefKind.NDEF. It requires scrollView to hold a Registers, so it works only on an instance
     * built by the no-argument constructor. On an instance built from views, the cast throws
     * ClassCastException.
     */
    public void resetRegisters() {
        Registers regs = (Registers) this.scrollView;
        regs.register1.value = 0; regs.register1.kind = NdefKind.NDEF;
        regs.register2.value = 0; regs.register2.kind = NdefKind.NDEF;
        regs.register3.value = 0; regs.register3.kind = NdefKind.NDEF;
        regs.register4.value = 0; regs.register4.kind = NdefKind.NDEF;
        regs.register5.value = 0; regs.register5.kind = NdefKind.NDEF;
        regs.register6.value = 0; regs.register6.kind = NdefKind.NDEF;
        regs.register7.value = 0; regs.register7.kind = NdefKind.NDEF;
        regs.register8.value = 0; regs.register8.kind = NdefKind.NDEF;
        regs.register9.value = 0; regs.register9.kind = NdefKind.NDEF;
        regs.register10.value = 0; regs.register10.kind = NdefKind.NDEF;
        regs.register11.value = 0; regs.register11.kind = NdefKind.NDEF;
        regs.register12.value = 0; regs.register12.kind = NdefKind.NDEF;
        regs.register13.value = 0; regs.register13.kind = NdefKind.NDEF;
        regs.register14.value = 0; regs.register14.kind = NdefKind.NDEF;
        regs.register15.value = 0; regs.register15.kind = NdefKind.NDEF;
        regs.register16.value = 0; regs.register16.kind = NdefKind.NDEF;
        regs.register17.value = 0; regs.register17.kind = NdefKind.NDEF;
        regs.register18.value = 0; regs.register18.kind = NdefKind.NDEF;
        regs.register19.value = 0; regs.register19.kind = NdefKind.NDEF;
        regs.register20.value = 0; regs.register20.kind = NdefKind.NDEF;
    }

    /**
     * Stores the given views as they are, with footerText holding a single TextView rather than a
     * list.
     */
    public DevRegisters(ScrollView scrollView, TextView timeText, TextView dateText, TextView statusText,
            TextView valueText, TextView unitText, TextView nameText, TextView hintText, TextView footerText) {
        this.scrollView = scrollView;
        this.timeText = timeText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.nameText = nameText;
        this.hintText = hintText;
        this.footerText = footerText;
    }
}
