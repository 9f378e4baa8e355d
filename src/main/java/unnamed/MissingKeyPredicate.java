/*
 * Tests whether an EntryHolder's info.key is absent from the owner's keyMap and returns that
 * boolean boxed as an Object.
 */
package unnamed;

public final class MissingKeyPredicate implements Callback {
    public final int mode;
    public final ContentHolder owner;

    public MissingKeyPredicate(ContentHolder contentHolder, int mode) {
        this.mode = mode;
        this.owner = contentHolder;
    }

    @Override
    public final Object test(Object obj) {
        boolean containsKey;
        // Both branches run the same check, so the result does not depend on mode; an argument
        // that is not an EntryHolder fails the cast.
        switch (this.mode) {
            case 0: {
                EntryHolder entryHolder = (EntryHolder)obj;
                containsKey =
                        this.owner.keyMap.containsKey(entryHolder.info.key);
                return !containsKey;
            }
            default: {
                EntryHolder otherEntryHolder = (EntryHolder)obj;
                containsKey = this.owner.keyMap.containsKey(otherEntryHolder.info.key);
                return !containsKey;
            }
        }
    }
}
