// Stand-in for the obfuscated Twitter share SDK's callback (token received / shared / failed), named as TwitterShareActivity calls it.
package com.b.h.b;

import com.b.h.c_2;

public interface a_2 {
    void a(c_2 accessToken);

    void a();

    void b();
}
