/*
 * Wraps a single resource id so it has its own type.
 */
package com.dormerio.s1000a.model

class PngResource(val res:Int){}
