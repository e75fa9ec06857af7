/*
 * Holds the activity, resolved title, icon and cancelable flag shared by the dialog builders,
 * whose show() methods read these package-private fields.
 */
package ui.dialog;

import android.app.Activity;

public abstract class DialogBuilder {
    Activity activity;
    String title;
    int icon;
    boolean cancelable = true;

    DialogBuilder(Activity activity, int titleResource) {
        this.activity = activity;
        this.title = activity.getString(titleResource);
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
