// Stand-in for xUtils' HttpUtils under the obfuscated name the code also uses; HttpUtils does the work.
package com.lidroid.xutils;

public class c_2 extends HttpUtils {
}
