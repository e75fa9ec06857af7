/*
 * Builds a WebView whose two-argument constructor passes its context through unwrapContext, which
 * returns that same context.
 */
package quanovex.biz.bullsandcows.ctrl;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(unwrapContext(context), attrs);
    }

    private static Context unwrapContext(Context context) {
        return context;
    }
}
