package com.dormerio.s1000a.widget

/**
 * One filter band: gain, F value and Q, all held as whole numbers.
 */
data class LineBean2(var gain: Int,  // 增益
                     var fPoint: Int,// F值
                     var Q: Int)// q值
