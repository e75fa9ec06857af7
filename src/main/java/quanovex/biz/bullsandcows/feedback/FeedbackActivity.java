/*
 * Hosts a feedback form fragment under a toolbar and finishes the screen when the fragment reports
 * that feedback was closed or cancelled. On a first start it builds the fragment from resource
 * strings and dimensions and adds it under the tag "FeedbackFragment". After recreation it finds
 * the restored fragment by that tag instead. The same tag lets the submit menu item reach the
 * fragment and call submit. The activity registers itself as the fragment's listener on both
 * paths, and is started through the shared Launcher instance or start.
 */
package quanovex.biz.bullsandcows.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.attributes.BaseActivity;
import feedback.FeedbackFragment;

import com.sylevel.feedback.ui.feedback.data.FeedbackProperties;

import quanovex.biz.bullsandcows.R;

public final class FeedbackActivity extends BaseActivity implements FeedbackFragment.FeedbackFragmentListener {

   /**
    * Single shared launcher; the private Launcher constructor makes this the only instance.
    */
   public static final Launcher launcher = new Launcher();

   /**
    * Called by the fragment when it closes; ends the activity, the same as a cancel.
    */
   @Override
   public void onFeedbackClosed() {
      finish();
   }

   @NonNull
   @Override
   protected String screenName() {
      // Fixed name this screen reports through BaseActivity's screenName.
      return "FeedbackActivity";
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_feedback);

      // The layout's toolbar becomes the action bar, so the up arrow and the menu inflated in
      // onCreateOptionsMenu appear in it.
      Toolbar toolbar = findViewById(R.id.toolbar);
      setSupportActionBar(toolbar);

      ActionBar actionBar = getSupportActionBar();
      if(actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      // Feedback Fragment
      FeedbackFragment feedbackFragment = null;

      // A null state means a first start; on recreation the fragment manager restores the fragment
      // itself, so adding a new one here would put a second fragment in the container.
      if(savedInstanceState == null) {
         var iconName = getString(R.string.bulls_and_cows);
         var iconSize = getResources().getDimensionPixelSize(R.dimen.sw345_icon);
         var remainingIconSize = getResources().getDimensionPixelSize(R.dimen.icon_medium);

         feedbackFragment = FeedbackFragment.companion.newInstance(
            FeedbackProperties.CREATOR.createFromApplicationInfo(
               this,
               iconName,
               getApplicationInfo(),
               0f,
               getString(R.string.feedback_requires_network_connection),
               getString(R.string.feedback_request_no_network_connection),
               false,
               remainingIconSize, iconSize, remainingIconSize, iconSize
            ));

         FragmentManager fragmentManager = getSupportFragmentManager();
         FragmentTransaction transaction = fragmentManager.beginTransaction();

         // The tag must match the lookups in the else branch and in onOptionsItemSelected.
         transaction.replace(R.id.container, feedbackFragment, "FeedbackFragment");
         transaction.commit();
      }
      else {
         var fragment = getSupportFragmentManager().findFragmentByTag("FeedbackFragment");
         if(fragment instanceof FeedbackFragment) {
            feedbackFragment = (FeedbackFragment) fragment;
         }
      }

      // The listener is set on both the new and the restored fragment; it is skipped only if no
      // fragment with the tag is found.
      if(feedbackFragment != null) {
         feedbackFragment.setListener(this);
      }
   }

   @Override
   public float getSpacing() {
      // Uses the spacing from the listener interface's default implementation.
      return FeedbackFragment.FeedbackFragmentListener.DefaultImpls.getSpacing(this);
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      var inflater = getMenuInflater();
      inflater.inflate(R.menu.menu_feedback, menu);

      // Returns the superclass result after adding the items of menu_feedback.
      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public boolean onOptionsItemSelected(@NonNull MenuItem item) {
      // Submit and home count as handled; any other item goes to the superclass.
      boolean result = true;

      var itemID = item.getItemId();
      if(itemID == R.id.action_submit) {
         var fragment = getSupportFragmentManager().findFragmentByTag("FeedbackFragment");
         FeedbackFragment feedbackFragment = null;
         if(fragment instanceof FeedbackFragment) {
            feedbackFragment = (FeedbackFragment) fragment;
         }

         // If no fragment carries the tag, the tap does nothing but is still reported as handled.
         if(feedbackFragment != null) {
            feedbackFragment.submit();
         }
      }
      else {
         if(itemID == android.R.id.home) {
            // Up navigation just finishes this activity rather than opening a parent screen.
            finish();
         }
         else {
            result = super.onOptionsItemSelected(item);
         }
      }

      return result;
   }

   @Override
   public void onFeedbackCancelled() {
      finish();
   }

   public static final class Launcher {
      private Launcher() {
      }

      /**
       * Starts FeedbackActivity with an explicit intent from the given context.
       */
      public void launch(@NonNull Context context) {
         context.startActivity(new Intent(context, FeedbackActivity.class));
      }
   }

   public static void start(@NonNull Context context) {
      launcher.launch(context);
   }
}
