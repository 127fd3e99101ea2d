/*
 * Declares no members, so a type can implement it without adding any methods.
 */
package app.ui;

public interface Marker {
}
