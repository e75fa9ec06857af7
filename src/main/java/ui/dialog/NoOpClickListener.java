/*
 * Click listener that does nothing, for buttons that only close the dialog.
 */
package ui.dialog;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
