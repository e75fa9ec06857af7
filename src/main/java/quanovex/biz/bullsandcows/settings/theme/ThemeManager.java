/*
 * Stores the chosen theme in the default shared preferences and maps it to a concrete style
 * resource for each activity. A style is picked from two inputs: the saved Theme and a screen
 * group derived from the activity's class, giving a settings, game or default variant of each
 * theme. applyTheme reads the stored theme, while saveTheme writes a new one and applies it to the
 * given activity at once; recreateActivity then restarts that activity without animation so the
 * change is visible. The theme is stored as its enum ordinal, with DarkBlue used when nothing is
 * stored.
 */
package quanovex.biz.bullsandcows.settings.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import quanovex.biz.bullsandcows.AboutActivity;
import quanovex.biz.bullsandcows.GameActivity;
import quanovex.biz.bullsandcows.HelpActivity;
import quanovex.biz.bullsandcows.R;
import quanovex.biz.bullsandcows.SecretNumberActivity;
import quanovex.biz.bullsandcows.SettingsActivity;
import quanovex.biz.bullsandcows.feedback.FeedbackActivity;

public final class ThemeManager {
   /**
    * Fallback theme when nothing is stored; its ordinal is the default passed to getInt.
    */
   private static final Theme DEFAULT_THEME;

   public static final ThemeManager INSTANCE;

   static {
      INSTANCE = new ThemeManager();
      DEFAULT_THEME = Theme.DarkBlue;
   }

   private ThemeManager() {
   }

   public static void applyTheme(Activity activity) {
      applyThemeResource(getSavedTheme(activity), activity);
   }

   /**
    * Example: Orange on ThemeActivity resolves to the settings group and sets
    * Theme_Orange_Settings, while on GameActivity it sets Theme_Orange_Game. Android applies
    * setTheme only to views inflated afterwards, so this has to run before setContentView to
    * affect the layout.
    */
   private static void applyThemeResource(Theme theme, Activity activity) {
      ScreenType screenType = resolveScreenType(activity);

      switch (theme) {
         case DarkOcean:
            if (screenType == ScreenType.SETTINGS) {
               activity.setTheme(R.style.Theme_DarkOcean_Settings);
            } else if (screenType == ScreenType.GAME) {
               activity.setTheme(R.style.Theme_DarkOcean_Game);
            } else {
               activity.setTheme(R.style.Theme_DarkOcean);
            }
            break;
         case LightOcean:
            if (screenType == ScreenType.SETTINGS) {
               activity.setTheme(R.style.Theme_LightOcean_Settings);
            } else if (screenType == ScreenType.GAME) {
               activity.setTheme(R.style.Theme_LightOcean_Game);
            } else {
               activity.setTheme(R.style.Theme_LightOcean);
            }
            break;
         case DarkBlue:
            if (screenType == ScreenType.SETTINGS) {
               activity.setTheme(R.style.Theme_DarkBlue_Settings);
            } else if (screenType == ScreenType.GAME) {
               activity.setTheme(R.style.Theme_DarkBlue_Game);
            } else {
               activity.setTheme(R.style.Theme_DarkBlue);
            }
            break;
         case Orange:
            if (screenType == ScreenType.SETTINGS) {
               activity.setTheme(R.style.Theme_Orange_Settings);
            } else if (screenType == ScreenType.GAME) {
               activity.setTheme(R.style.Theme_Orange_Game);
            } else {
               activity.setTheme(R.style.Theme_Orange);
            }
            break;
         case Pink:
            if (screenType == ScreenType.SETTINGS) {
               activity.setTheme(R.style.Theme_Pink_Settings);
            } else if (screenType == ScreenType.GAME) {
               activity.setTheme(R.style.Theme_Pink_Game);
            } else {
               activity.setTheme(R.style.Theme_Pink);
            }
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   private static ScreenType resolveScreenType(Activity activity) {
      // The settings group is tested first; an activity in neither group gets the default variant.
      if (!(activity instanceof SettingsActivity) && !(activity instanceof AboutActivity) && !(activity instanceof HelpActivity) && !(activity instanceof ThemeActivity) && !(activity instanceof FeedbackActivity)) {
         if (activity instanceof SecretNumberActivity || activity instanceof GameActivity) {
            return ScreenType.GAME;
         }

         return ScreenType.DEFAULT;
      } else {
         return ScreenType.SETTINGS;
      }
   }

   public static Theme getSavedTheme(Context context) {
      // The stored int is an ordinal: in the current order DarkBlue is 2, so reordering or
      // inserting enum constants changes which theme an existing stored value selects.
      int index = PreferenceManager.getDefaultSharedPreferences(context).getInt("com.sylevel.bulls.cows.theme", DEFAULT_THEME.ordinal());
      return Theme.getEntries().get(index);
   }

   public static String getThemeName(Context context) {
      return context.getResources().getString(getSavedTheme(context).getLabelRes());
   }

   /**
    * Relaunches with the activity's own intent, so the extras it was started with carry over;
    * transitions are suppressed before and after finish and through the no-animation flag, so the
    * swap is not animated.
    */
   public static void recreateActivity(Activity activity) {
      Intent intent = activity.getIntent();
      activity.overridePendingTransition(0, 0);
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      activity.finish();
      activity.overridePendingTransition(0, 0);
      activity.startActivity(intent);
   }

   public static void saveTheme(Activity activity, Theme theme) {
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
      editor.putInt("com.sylevel.bulls.cows.theme", theme.ordinal());
      // apply writes to disk asynchronously but updates the in-memory preferences at once, so a
      // getSavedTheme call right after already sees the new ordinal.
      editor.apply();
      // Also sets the style on the current activity; views already inflated keep their old look
      // until the activity is recreated.
      applyThemeResource(theme, activity);
   }

   /**
    * Each constant carries the string resource used as its label in the theme list.
    */
   public enum Theme {
      DarkOcean(R.string.theme_dark_ocean),
      LightOcean(R.string.theme_light_ocean),
      DarkBlue(R.string.theme_dark_blue),
      Orange(R.string.theme_orange),
      Pink(R.string.theme_pink);

      private static final EnumEntries<Theme> ENTRIES = EnumEntriesKt.enumEntries(values());

      private final int labelRes;

      private Theme(int labelRes) {
         this.labelRes = labelRes;
      }

      public static EnumEntries<Theme> getEntries() {
         return ENTRIES;
      }

      public int getLabelRes() {
         return this.labelRes;
      }
   }

   private static enum ScreenType {
      DEFAULT,
      GAME,
      SETTINGS;

      private static final EnumEntries<ScreenType> ENTRIES = EnumEntriesKt.enumEntries(values());
   }
}
