/*
 * Binds each theme to a row whose root view is a radio button labelled with the theme's string
 * resource. The checked row is decided on every bind by comparing against
 * ThemeManager.getSavedTheme, so check marks follow the stored preference rather than clicks
 * tracked here. A click on a row goes through onThemeClicked to the listener given to setListener;
 * the adapter itself changes no settings.
 */
package quanovex.biz.bullsandcows.settings.theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import quanovex.biz.bullsandcows.R;

public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
   private final Context context;
   private ThemeAdapter.OnThemeSelectedListener listener;
   private final LayoutInflater inflater;
   private final ThemeManager.Theme[] themes;

   public ThemeAdapter(Context context, ThemeManager.Theme[] items) {
      super();
      this.context = context;
      this.themes = items;
      this.inflater = LayoutInflater.from(context);
   }

   /**
    * The listener is read at click time, so one set after rows were bound still applies; with no
    * listener the click does nothing beyond the radio button checking itself.
    */
   private static final void onThemeClicked(ThemeAdapter adapter, ThemeManager.Theme theme, View view) {
      if (adapter.listener != null) {
         adapter.listener.onThemeSelected(theme);
      }

   }

   @Override
   public ThemeAdapter.ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = this.inflater.inflate(R.layout.item_theme, parent, false);
      return new ThemeAdapter.ThemeViewHolder(view);
   }

   public final void setListener(ThemeAdapter.OnThemeSelectedListener listener) {
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      return this.themes.length;
   }

   @Override
   public void onBindViewHolder(ThemeAdapter.ThemeViewHolder holder, int position) {
      ThemeManager.Theme theme = this.themes[position];
      RadioButton radioButton = holder.getRadioButton();
      radioButton.setText(this.context.getText(theme.getLabelRes()));
      // Reads shared preferences once for each row bound.
      holder.getRadioButton().setChecked(ThemeManager.getSavedTheme(this.context) == theme);
      holder.getRadioButton().setOnClickListener(view -> onThemeClicked(this, theme, view));
   }

   public interface OnThemeSelectedListener {
      void onThemeSelected(ThemeManager.Theme theme);
   }

   public final class ThemeViewHolder extends RecyclerView.ViewHolder {
      private final RadioButton radioButton;

      public ThemeViewHolder(View itemView) {
         super(itemView);
         // The item layout's root must be a RadioButton, otherwise this cast throws when a row is
         // created.
         this.radioButton = (RadioButton) itemView;
      }

      public final RadioButton getRadioButton() {
         return this.radioButton;
      }
   }
}
