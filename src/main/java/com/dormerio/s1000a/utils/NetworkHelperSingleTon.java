/*
 * Enum holder whose single constant owns the one shared NetworkHelper.
 */
package com.dormerio.s1000a.utils;

enum NetworkHelperSingleTon {
    INSTANCE;
    NetworkHelper helper = new NetworkHelper();
}
