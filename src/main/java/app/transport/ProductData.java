/*
 * Declares no members, so subclasses get only what Object provides.
 */
package app.transport;

public abstract class ProductData {
}
