// Stand-in for the obfuscated Twitter share SDK's web sign-in flow: starting it reports failure; no SDK here.
package b.a.a.a.c.a;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public class a_2 {
    private com.b.h.b.a_2 listener;

    public a_2(WebView webView, byte unused) {
    }

    public void a(String consumerKey) {
    }

    public void b(String consumerSecret) {
    }

    public void c(String url) {
    }

    public void a(com.b.h.b.a_2 listener) {
        this.listener = listener;
    }

    // Posted, since the caller sets up its Handler only after this returns.
    public void a() {
        com.b.h.b.a_2 l = listener;
        new Handler(Looper.getMainLooper()).post(l::b);
    }
}
