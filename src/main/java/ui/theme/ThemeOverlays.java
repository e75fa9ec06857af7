/*
 * Declares an empty abstract class with no members in its body.
 */
package ui.theme;

public abstract class ThemeOverlays {
}
