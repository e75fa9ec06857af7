package quanovex.biz.vmsoftlib.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import resources.Ids;
import resources.Layouts;
import resources.Strings;

import util.DisplayUtils;

public class RatingActivity extends Activity implements View.OnClickListener {
   private String appName;
   private String appPackage;

   private void resetRatingCounter() {
      SharedPreferences.Editor editor = this.getSharedPreferences(this.appPackage, 0).edit();
      editor.putInt("rating_show_counter", 0);
      editor.apply();
   }

   private void sendFeedbackEmail() {
      String subject = String.format(this.getResources().getString(Strings.feedbackSubject), this.appName);
      DisplayUtils.sendEmail(this, new String[]{"support@developer.example"}, subject);
   }

   private void updateTitle() {
      String titleFormat = this.getResources().getString(Strings.ratingTitle);
      String name = this.appName;
      this.setTitle(String.format(titleFormat, name));
      ((TextView) this.findViewById(Ids.messageText)).setText(String.format(this.getResources().getString(Strings.ratingMessage), name));
   }

   @Override
   public void onClick(View view) {
      if (view.getId() == Ids.rateButton) {
         DisplayUtils.openStorePage(this, this.appPackage);
         SharedPreferences.Editor editor = this.getSharedPreferences(this.appPackage, 0).edit();
         editor.putBoolean("rating_is_rated", true);
         editor.apply();
      } else if (view.getId() == Ids.laterButton) {
         this.resetRatingCounter();
      } else if (view.getId() == Ids.feedbackButton) {
         this.sendFeedbackEmail();
      }

      this.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(Layouts.ratingActivity);
      Intent intent = this.getIntent();
      this.appName = intent.getStringExtra("quanovex.biz.vmsoftlib.AppName");
      this.appPackage = intent.getStringExtra("quanovex.biz.vmsoftlib.AppPackage");
      this.updateTitle();
      ((Button) this.findViewById(Ids.closeButton)).setOnClickListener(this);
      ((Button) this.findViewById(Ids.rateButton)).setOnClickListener(this);
      ((Button) this.findViewById(Ids.laterButton)).setOnClickListener(this);
      ((Button) this.findViewById(Ids.feedbackButton)).setOnClickListener(this);
   }
}
