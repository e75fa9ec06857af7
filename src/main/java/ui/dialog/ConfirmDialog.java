/*
 * Builds and shows a confirmation alert whose positive, optional negative and optional neutral
 * buttons all report through one ButtonClickListener to the caller's DialogResultListener. The
 * title, icon and cancelable flag come from DialogBuilder, and the message and button labels are
 * read from string resources. Label setters must be called before show(). Each call to show()
 * fills in default labels and builds a new AlertDialog.
 */
package ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import quanovex.biz.bullsandcows.R;

public class ConfirmDialog extends DialogBuilder {

    private boolean showNeutralButton;
    private boolean showNegativeButton;
    DialogResultListener callback;
    private String positiveButtonText;
    private String negativeButtonText;
    private String message;
    /**
     * show() attaches each of these only when it is non-null.
     */
    private DialogInterface.OnKeyListener onKeyListener = null;
    private DialogInterface.OnCancelListener onCancelListener = null;

    public ConfirmDialog(
            Activity activity,
            int titleResource,
            int messageResource,
            boolean showNeutralButton,
            DialogResultListener callback,
            boolean showNegativeButton) {
        super(activity, titleResource);
        message = activity.getString(messageResource);
        this.showNeutralButton = showNeutralButton;
        this.showNegativeButton = showNegativeButton;
        this.callback = callback;
    }

    public void setNegativeButtonText(int negativeButtonText) {
        this.negativeButtonText = activity.getString(negativeButtonText);
    }

    public void setPositiveButtonText(int positiveButtonText) {
        this.positiveButtonText = activity.getString(positiveButtonText);
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        // An icon of 0 means unset, so only a positive resource id is applied.
        if (icon > 0) {
            builder.setIcon(icon);
        }
        builder.setCancelable(cancelable);
        if (message != null && !message.isEmpty()) {
            builder.setMessage(message);
        }
        // Unset or empty labels fall back to the OK and Cancel strings, and the fallback is stored
        // in the field, so later calls to show() reuse it.
        if (positiveButtonText == null || positiveButtonText.isEmpty()) {
            positiveButtonText = activity.getString(R.string.ok);
        }
        if (negativeButtonText == null || negativeButtonText.isEmpty()) {
            negativeButtonText = activity.getString(R.string.cancel);
        }
        // One listener serves every button and tells them apart by the button code passed to
        // onClick.
        ButtonClickListener listener = new ButtonClickListener(callback);
        builder.setPositiveButton(positiveButtonText, listener);
        if (showNegativeButton) {
            builder.setNegativeButton(negativeButtonText, listener);
        }
        if (showNeutralButton) {
            // A neutral press reaches the listener but triggers neither callback.
            builder.setNeutralButton(R.string.rate_app_later, listener);
        }
        if (onKeyListener != null) {
            builder.setOnKeyListener(onKeyListener);
        }

        if (onCancelListener != null) {
            builder.setOnCancelListener(onCancelListener);
        }
        builder.create().show();
    }
}
