/*
 * Two public static final arrays: the references are fixed, but their elements can still be
 * changed.
 */
package unnamed;

public abstract class StyleIds {

    public static final int[] primaryIds = {2130969278, 2130969734};

    public static final int[] secondaryIds = {16842931, 2130969294, 2130969295, 2130969296, 2130969345, 2130969355, 2130969356};

}
