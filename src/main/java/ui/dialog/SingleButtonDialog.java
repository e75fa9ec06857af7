/*
 * Shows an informational alert with a title, an optional icon, a message and one OK-style button
 * whose click does nothing beyond closing the dialog. Each call to show() builds a new
 * AlertDialog. The overload that takes flags and a mask also applies window flags before showing.
 */
package ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import quanovex.biz.bullsandcows.R;

public class SingleButtonDialog extends DialogBuilder {

    private String message;
    private String positiveButtonText;

    public SingleButtonDialog(Activity activity, int titleResource, String message) {
        super(activity, titleResource);
        this.message = message;
    }

    public void show() {
        show(0, 0);
    }

    public void show(int flags, int mask) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        if (icon > 0) {
            builder.setIcon(icon);
        }
        builder.setMessage(message);

        NoOpClickListener listener = new NoOpClickListener();
        if (positiveButtonText == null || positiveButtonText.isEmpty()) {
            positiveButtonText = activity.getString(R.string.ok);
        }
        builder.setPositiveButton(positiveButtonText, listener);
        Dialog dialog = builder.create();
        // Flags are applied only when both values are nonzero, so show() passing 0 and 0 leaves
        // the window untouched.
        if (flags != 0 && mask != 0) {
            dialog.getWindow().setFlags(flags, mask);
        }
        dialog.show();
    }
}
