/*
 * Static wrappers around the platform builders for custom-fallback Typefaces and font families,
 * plus two calls to CoordinatorLayout.saveAttributeDataForStyleable and two empty methods. Each
 * wrapper only forwards its arguments, so its behavior and API-level needs are those of the
 * platform call.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class FontAndLayoutHelper {

    public static void noOp() {
    }
    public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(final FontFamily family)
    {
        return new Typeface.CustomFallbackBuilder(family);
    }
    /**
     * Behaves the same as newFamilyBuilderFromFont: both return a new FontFamily.Builder seeded
     * with one font.
     */
    public static FontFamily.Builder createFamilyBuilder(final Font font)
    {
        return new FontFamily.Builder(font);
    }
    public static void addCustomFallback(final Typeface.CustomFallbackBuilder builder, final FontFamily family)
    {
        builder.addCustomFallback(family);
    }
    public static void setSystemFallback(final Typeface.CustomFallbackBuilder builder, final String familyName)
    {
        builder.setSystemFallback(familyName);
    }

    public static void emptyCall() {
    }
    /**
     * Passes 0 as defStyleAttr and a fixed style resource as defStyleRes, so the recorded
     * attribute data names that resource.
     */
    public static void saveStyleableAttributes(final CoordinatorLayout layout, final Context context, final int[] styleable, final AttributeSet attrs, final TypedArray values)
    {
        layout.saveAttributeDataForStyleable(context, styleable, attrs, values, 0, 2131952853);
    }
    /**
     * Passes the caller's defStyleAttr and 0 for defStyleRes, the reverse of
     * saveStyleableAttributes.
     */
    public static void saveStyleableAttributesIndexed(final CoordinatorLayout layout, final Context context, final int[] styleable, final AttributeSet attrs, final TypedArray values, final int defStyleAttr)
    {
        layout.saveAttributeDataForStyleable(context, styleable, attrs, values, defStyleAttr, 0);
    }

    public static FontFamily.Builder newFamilyBuilderFromFont(final Font font)
    {
        return new FontFamily.Builder(font);
    }
}
