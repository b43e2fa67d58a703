// Stand-in for the Google, Facebook and Twitter sign-in SDKs: answers as the service does once its user has agreed, signed in (on the main thread) with a stand-in account of the platform it is registered for; no SDK here.
package lanbetra.brainwavestus.utils.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SocialLoginStrategy implements LoginStrategy {
    private final String type;

    public SocialLoginStrategy(String type) {
        this.type = type;
    }

    @Override
    public void doLogin(Context context, LoginListener loginListener) {
        String user = type.toLowerCase() + ".user";
        new Handler(Looper.getMainLooper()).post(() -> loginListener.onLoginSuccess(user + "@" + type.toLowerCase() + ".com", type, user));
    }
}
