/*
 * Declares an empty class with no fields or methods.
 */
package com.dormerio.s1000a;

public class DataBindingInfo {
}
