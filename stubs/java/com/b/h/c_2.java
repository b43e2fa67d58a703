// Stand-in for the obfuscated Twitter share SDK's access token; never issued here.
package com.b.h;

public class c_2 {
}
