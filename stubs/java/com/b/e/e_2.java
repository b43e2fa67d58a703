// Stand-in for the obfuscated Twitter share SDK's status-update client; no SDK here.
package com.b.e;

public class e_2 {
    public static e_2 a(a_2 credentials) {
        return new e_2();
    }

    public void a(String status) throws Exception {
        throw new Exception("no Twitter client here");
    }
}
