/* Replacement for the web page dialog (not served): a dialog that shows the page at the URL in a WebView. */
package com.prize;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

public class WebViewDialog extends Dialog {
	public WebViewDialog(Context ctx, String url) {
		super(ctx);
		WebView web = new WebView(ctx);
		web.loadUrl(url);
		setContentView(web);
	}
}
