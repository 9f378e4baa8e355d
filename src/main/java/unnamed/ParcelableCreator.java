/*
 * Acts as a Parcelable creator for one of eleven types, picked by a kind number fixed at
 * construction. Both createFromParcel overloads share the same kind-to-type mapping, and the
 * overload without a loader passes null where the other passes its loader. newArray mirrors the
 * mapping so arrays match the element type that kind produces.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {


    /**
     * 0 to 9 select a specific type; any other value, negative included, selects ItemDefault.
     */
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 0:
                EmptySavedState emptySignal = null;

                // Kind 0 reads one parcelable and accepts only null there: a non-null value is
                // logged and the method returns null instead of the shared EmptyState.INSTANCE.
                Parcelable parcelableSuperState = parcel.readParcelable(loader);

                if (parcelableSuperState != null) {
                    ErrorLog.log("superState must be null");
                } else {
                    emptySignal = EmptyState.INSTANCE;
                }
                return emptySignal;
            case 1:
                return new ItemOne(parcel, loader);

            case 2:
                return new ItemTwo(parcel, loader);

            case 3:
                return new ItemThree(parcel, loader);

            case 4:
                return new ItemFour(parcel, loader);

            case 5:
                return new ItemFive(parcel, loader);

            case 6:
                return new ItemSix(parcel, loader);

            case 7:
                return new ItemSeven(parcel, loader);

            case 8:
                return new ItemEight(parcel, loader);

            case 9:
                return new ItemNine(parcel, loader);

            // Any kind outside 0 to 9 lands here, so a mistyped kind silently builds an
            // ItemDefault rather than failing.
            default:
                return new ItemDefault(parcel, loader);

        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must stay in step with createFromParcel: kind 0 gives an EmptyState array, and every
        // other kind gives an array of the type that kind creates.
        switch (kind) {

            case 0:
                return new EmptyState[size];
            case 1:
                return new ItemOne[size];

            case 2:
                return new ItemTwo[size];

            case 3:
                return new ItemThree[size];

            case 4:
                return new ItemFour[size];

            case 5:
                return new ItemFive[size];

            case 6:
                return new ItemSix[size];

            case 7:
                return new ItemSeven[size];

            case 8:
                return new ItemEight[size];

            case 9:
                return new ItemNine[size];

            default:
                return new ItemDefault[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                EmptySavedState emptySignal = null;

                // With no loader given, readParcelable(null) falls back to the default class
                // loader.
                Parcelable parcelableSuperState = parcel.readParcelable(null);

                if (parcelableSuperState != null) {
                    ErrorLog.log("superState must be null");
                } else {
                    emptySignal = EmptyState.INSTANCE;
                }
                return emptySignal;
            case 1:
                return new ItemOne(parcel, null);

            case 2:
                return new ItemTwo(parcel, null);

            case 3:
                return new ItemThree(parcel, null);

            case 4:
                return new ItemFour(parcel, null);

            case 5:
                return new ItemFive(parcel, null);

            case 6:
                return new ItemSix(parcel, null);

            case 7:
                return new ItemSeven(parcel, null);

            case 8:
                return new ItemEight(parcel, null);

            case 9:
                return new ItemNine(parcel, null);

            default:
                return new ItemDefault(parcel, null);

        }
    }
}
