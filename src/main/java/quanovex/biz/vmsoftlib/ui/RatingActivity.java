/*
 * Shows a rate-this-app prompt whose title and message are formatted with an app name passed in
 * the launching intent. Every button closes the screen after its action: rate opens the store page
 * for the passed package and records a rated flag, later resets a display counter, feedback opens
 * an email, and close only finishes. Both stored values live in shared preferences named by the
 * package extra.
 */
package quanovex.biz.vmsoftlib.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import quanovex.biz.bullsandcows.R;

import util.DisplayUtils;

public class RatingActivity extends Activity implements View.OnClickListener {
   private String appName;
   private String appPackage;

   /**
    * Writes zero to the prompt counter in the same package-named preferences that onClick uses for
    * the rated flag.
    */
   private void resetRatingCounter() {
      SharedPreferences.Editor editor = this.getSharedPreferences(this.appPackage, MODE_PRIVATE).edit();
      editor.putInt("rating_show_counter", 0);
      editor.apply();
   }

   private void sendFeedbackEmail() {
      String subject = String.format(this.getResources().getString(R.string.feedback_email_subject), this.appName);
      DisplayUtils.sendEmail(this, new String[]{"support@developer.example"}, subject);
   }

   private void updateTitle() {
      String titleFormat = this.getResources().getString(R.string.rate_app_title);
      String name = this.appName;
      this.setTitle(String.format(titleFormat, name));
      ((TextView) this.findViewById(R.id.rate_app_message)).setText(String.format(this.getResources().getString(R.string.rate_app_message), name));
   }

   @Override
   public void onClick(View view) {
      // The close button has no branch here; it reaches finish below like the other buttons.
      if (view.getId() == R.id.rate_app_rate_button) {
         DisplayUtils.openStorePage(this, this.appPackage);
         SharedPreferences.Editor editor = this.getSharedPreferences(this.appPackage, MODE_PRIVATE).edit();
         editor.putBoolean("rating_is_rated", true);
         editor.apply();
      } else if (view.getId() == R.id.rate_app_later_button) {
         this.resetRatingCounter();
      } else if (view.getId() == R.id.rate_app_feedback_button) {
         this.sendFeedbackEmail();
      }

      // Runs for every click, so each button dismisses the prompt whether or not its action opened
      // another screen.
      this.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_rate_app);
      Intent intent = this.getIntent();
      this.appName = intent.getStringExtra("quanovex.biz.vmsoftlib.AppName");
      // Both extras are read before updateTitle runs, since it and the click handlers depend on
      // these fields.
      this.appPackage = intent.getStringExtra("quanovex.biz.vmsoftlib.AppPackage");
      this.updateTitle();
      ((Button) this.findViewById(R.id.rate_app_close_button)).setOnClickListener(this);
      ((Button) this.findViewById(R.id.rate_app_rate_button)).setOnClickListener(this);
      ((Button) this.findViewById(R.id.rate_app_later_button)).setOnClickListener(this);
      ((Button) this.findViewById(R.id.rate_app_feedback_button)).setOnClickListener(this);
   }
}
