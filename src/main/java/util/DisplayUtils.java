package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Screen, text and intent helpers shared by the screens and views.
 */
public abstract class DisplayUtils {

    public static void showMessage(Context context, String message, boolean longDuration) {
        Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Sets the paint's text size so that the text takes about half the cell's height. */
    public static void fitTextSize(RectF bounds, Paint paint, String text) {
        paint.setTextSize(bounds.height() * 0.5f);
        final float width = paint.measureText(text);
        if (width > bounds.width() * 0.8f) {
            paint.setTextSize(paint.getTextSize() * bounds.width() * 0.8f / width);
        }
    }

    public static int getDisplayDensity(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /** Reads the text as HTML, so resource strings can carry links and emphasis. */
    public static CharSequence formatText(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    public static void setText(TextView textView, CharSequence text) {
        textView.setText(text);
    }

    /** A secret is invalid when a digit repeats. */
    public static boolean isInvalidSecret(int[] digits) {
        for (int i = 0; i < digits.length; i++) {
            for (int j = i + 1; j < digits.length; j++) {
                if (digits[i] == digits[j]) return true;
            }
        }
        return false;
    }

    public static void sendEmail(Activity activity, String[] addresses, String subject) {
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(intent);
    }

    public static void openStorePage(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
