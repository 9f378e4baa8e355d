/*
 * Supplies three fixed input register cells through the ArchiveProvider getters, one each for the
 * hourly, daily and monthly archives. The constructor builds the cell list once. It stores a
 * ResultUnwrap.wrapList result of that list in both archives and defaults, and each getter returns
 * the field set at construction.
 */
package unnamed;

import java.util.List;

public final class ArchiveSettings implements ArchiveProvider {
    public final List archives;
    public final List defaults;

    public ArchiveSettings() {
        // Every cell uses the unsigned-int type, the default converter and the same trailing value
        // 2000; only the label and the address differ.
        List curValueReg = ListFactory.asList(new RegisterCell[]{
                new RegisterCell("Hourly archive", NdefKind.INPUT, DataType.UNSIGNED_INT, 316408,
                        null, Converters.defaultConverter, null, 2000),
                new RegisterCell("Dayly archive", NdefKind.INPUT, DataType.UNSIGNED_INT, 316409,
                        null, Converters.defaultConverter, null, 2000),
                new RegisterCell("Monthly archive", NdefKind.INPUT, DataType.UNSIGNED_INT, 316410,
                        null, Converters.defaultConverter, null, 2000),
        });
        ResultUnwrap.wrapList(curValueReg);
        this.archives = ResultUnwrap.wrapList(curValueReg);
        this.defaults = ResultUnwrap.wrapList(curValueReg);
    }

    @Override
    public final List getArchives() {
        return this.archives;
    }

    @Override
    public final List getDefaults() {
        return this.defaults;
    }
}
