/*
 * Declares a text-editing preference type usable from preference XML that adds no behaviour beyond
 * EditTextPreference.
 */
package quanovex.biz.vmsoftlib.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

public class EditIntegerPreference extends EditTextPreference {
   public EditIntegerPreference(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
