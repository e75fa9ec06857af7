/*
 * Keeps a time-of-day setting in a Calendar and shows it as the summary in the device's 12 or 24
 * hour format, choosing the starting value from the persisted long, then a parsed HH:mm default,
 * then the current time.
 */
package quanovex.biz.vmsoftlib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import quanovex.biz.bullsandcows.R;

public class TimePreference extends DialogPreference {
   private Calendar calendar;

   public TimePreference(Context context, AttributeSet attrs) {
      this(context, attrs, androidx.preference.R.attr.dialogPreferenceStyle);
   }

   public TimePreference(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.calendar = new GregorianCalendar();
      this.setPositiveButtonText(R.string.time_dialog_set);
      this.setNegativeButtonText(R.string.time_dialog_cancel);
   }

   @Override
   public CharSequence getSummary() {
      return DateFormat.getTimeFormat(this.getContext()).format(new Date(this.calendar.getTimeInMillis()));
   }

   @Override
   protected Object onGetDefaultValue(TypedArray array, int index) {
      return array.getString(index);
   }

   @Override
   protected void onSetInitialValue(Object value) {
      super.onSetInitialValue(value);
      if (value == null) {
         // With no default value, the current time stands in when nothing has been stored.
         this.calendar.setTimeInMillis(this.getPersistedLong(System.currentTimeMillis()));
      } else {
         try {
            // Example: a default of "07:30" parses to 07:30 on the epoch day in the default time
            // zone; that millisecond value is used only if nothing has been persisted, otherwise
            // the stored long wins.
            Date date = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse((String) value);
            this.calendar.setTimeInMillis(this.getPersistedLong(date.getTime()));
         } catch (ParseException e) {
            // A default not in HH:mm form falls back to the current time in the same way as a
            // missing one.
            this.calendar.setTimeInMillis(this.getPersistedLong(System.currentTimeMillis()));
         }

      }
   }
}
