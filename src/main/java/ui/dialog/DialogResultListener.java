/*
 * Callback for confirm dialogs, with one method for each positive or negative press.
 */
package ui.dialog;

public interface DialogResultListener {

    void onPositiveClick();

    void onNegativeClick();

}
