// Stand-in for the Google, Facebook and Twitter sign-in SDKs: the service can't be reached, so every sign-in reports failure; no SDK here.
package lanbetra.brainwavestus.utils.login;

import android.content.Context;

public class SocialLoginStrategy implements LoginStrategy {
    @Override
    public void doLogin(Context context, LoginListener loginListener) {
        loginListener.onLoginFailure();
    }
}
