// Stand-in for the obfuscated Twitter share SDK's OAuth credentials; no SDK here.
package com.b.e;

import com.b.h.c_2;

public class a_2 {
    public a_2(String consumerKey, String consumerSecret, c_2 accessToken) {
    }
}
