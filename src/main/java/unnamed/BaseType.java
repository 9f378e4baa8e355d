/*
 * Abstract type that adds nothing of its own to SupportBase.
 */
package unnamed;

public abstract class BaseType extends SupportBase {}
