package quanovex.biz.bullsandcows.settings.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import quanovex.biz.bullsandcows.AboutActivity;
import quanovex.biz.bullsandcows.GameActivity;
import quanovex.biz.bullsandcows.HelpActivity;
import quanovex.biz.bullsandcows.SecretNumberActivity;
import quanovex.biz.bullsandcows.SettingsActivity;
import quanovex.biz.bullsandcows.feedback.FeedbackActivity;

public final class ThemeManager {
   private static final Theme DEFAULT_THEME;

   public static final ThemeManager INSTANCE;

   static {
      ThemeManager manager = new ThemeManager();
      INSTANCE = manager;
      DEFAULT_THEME = Theme.DarkBlue;
   }

   private ThemeManager() {
   }

   public static final void applyTheme(Activity activity) {
      applyThemeResource(getSavedTheme(activity), activity);
   }

   private static final void applyThemeResource(Theme theme, Activity activity) {
      ScreenType screenType = resolveScreenType(activity);

      switch (theme) {
         case DarkOcean:
            if (screenType == ScreenType.SETTINGS) {
               activity.setTheme(2131886395);
            } else if (screenType == ScreenType.GAME) {
               activity.setTheme(2131886391);
            } else {
               activity.setTheme(2131886387);
            }
            break;
         case LightOcean:
            if (screenType == ScreenType.SETTINGS) {
               activity.setTheme(2131886404);
            } else if (screenType == ScreenType.GAME) {
               activity.setTheme(2131886403);
            } else {
               activity.setTheme(2131886401);
            }
            break;
         case DarkBlue:
            if (screenType == ScreenType.SETTINGS) {
               activity.setTheme(2131886103);
            } else if (screenType == ScreenType.GAME) {
               activity.setTheme(2131886102);
            } else {
               activity.setTheme(2131886100);
            }
            break;
         case Orange:
            if (screenType == ScreenType.SETTINGS) {
               activity.setTheme(2131886433);
            } else if (screenType == ScreenType.GAME) {
               activity.setTheme(2131886429);
            } else {
               activity.setTheme(2131886425);
            }
            break;
         case Pink:
            if (screenType == ScreenType.SETTINGS) {
               activity.setTheme(2131886443);
            } else if (screenType == ScreenType.GAME) {
               activity.setTheme(2131886439);
            } else {
               activity.setTheme(2131886435);
            }
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   private static final ThemeManager.ScreenType resolveScreenType(Activity activity) {
      ThemeManager.ScreenType screenType;
      if (!(activity instanceof SettingsActivity) && !(activity instanceof AboutActivity) && !(activity instanceof HelpActivity) && !(activity instanceof ThemeActivity) && !(activity instanceof FeedbackActivity)) {
         if (activity instanceof SecretNumberActivity || activity instanceof GameActivity) {
            screenType = ThemeManager.ScreenType.GAME;
            return screenType;
         }

         screenType = ThemeManager.ScreenType.DEFAULT;
      } else {
         screenType = ThemeManager.ScreenType.SETTINGS;
      }

      return screenType;
   }

   public static final ThemeManager.Theme getSavedTheme(Context context) {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
      int index = preferences.getInt("com.sylevel.bulls.cows.theme", DEFAULT_THEME.ordinal());
      return ThemeManager.Theme.getEntries().get(index);
   }

   public static final String getThemeName(Context context) {
      Resources resources = context.getResources();
      ThemeManager.Theme theme = getSavedTheme(context);
      String name = resources.getString(theme.getLabelRes());
      return name;
   }

   public static final void recreateActivity(Activity activity) {
      Intent intent = activity.getIntent();
      activity.overridePendingTransition(0, 0);
      intent.addFlags(65536);
      activity.finish();
      activity.overridePendingTransition(0, 0);
      activity.startActivity(intent);
   }

   public static final void saveTheme(Activity activity, ThemeManager.Theme theme) {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
      SharedPreferences.Editor editor = preferences.edit();
      editor.putInt("com.sylevel.bulls.cows.theme", theme.ordinal());
      editor.apply();
      applyThemeResource(theme, activity);
   }

   public enum Theme {
      DarkOcean(2131820906),
      LightOcean(2131820907),
      DarkBlue(2131820905),
      Orange(2131820908),
      Pink(2131820909);

      private static final EnumEntries<Theme> ENTRIES = EnumEntriesKt.enumEntries(values());

      private final int labelRes;

      private Theme(int labelRes) {
         this.labelRes = labelRes;
      }

      public static EnumEntries<Theme> getEntries() {
         return ENTRIES;
      }

      public final int getLabelRes() {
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
