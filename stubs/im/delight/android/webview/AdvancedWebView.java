// Stand-in for Android-AdvancedWebView (com.github.delight-im, not served): the WebView subclass the app's layouts and ext functions use.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app calls only WebView's own members on it (settings, loadUrl with headers, history,
 * evaluateJavascript, the clients and JS interfaces), so it adds nothing to WebView.
 */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
