/*
 * Holds camera codes, video settings and three integers for each of eight channels: O, C and a
 * center value.
 */
package com.garvarel.sj.bean

/**
 * A plain class, not a data class, so it has no generated equals or copy; only the twenty-four
 * channel values are mutable.
 */
class ControlBean(
    val frontCameraCode: String,
    val rearCameraCode: String,
    val videoDefinition: Int,
    val videoSelection: String,
    var chOneO: Int,
    var chOneC: Int,
    var chOneCenterVal: Int,
    var chTwoO: Int,
    var chTwoC: Int,
    var chTwoCenterVal: Int,
    var chThreeO: Int,
    var chThreeC: Int,
    var chThreeCenterVal: Int,
    var chFourO: Int,
    var chFourC: Int,
    var chFourCenterVal: Int,
    var chFiveO: Int,
    var chFiveC: Int,
    var chFiveCenterVal: Int,
    var chSixO: Int,
    var chSixC: Int,
    var chSixCenterVal: Int,
    var chSevenO: Int,
    var chSevenC: Int,
    var chSevenCenterVal: Int,
    var chEightO: Int,
    var chEightC: Int,
    var chEightCenterVal: Int
)
