/*
 * Passes an alert dialog's button presses to a DialogResultListener: a positive press calls
 * onPositiveClick, a negative press calls onNegativeClick, and any other button is ignored.
 */
package ui.dialog;

import android.content.DialogInterface;

public class ButtonClickListener implements DialogInterface.OnClickListener {

    private DialogResultListener callback;

    public ButtonClickListener(DialogResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                callback.onPositiveClick();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                callback.onNegativeClick();
                break;
            // Neutral and other button codes end here, so no callback is notified.
            default:
                break;
        }
    }
}
