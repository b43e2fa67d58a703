/*
 * Constants for the click filter (marker, window in ms) and the slide-direction extra key.
 */
package com.lanbetra.baselibrary.constant

const val INVALID_POINTER = -1

const val MIN_CLICK_DELAY_TIME = 500

//--------------------------------- Activity Intent Constant ---------------------------------------
const val ACTIVITY_JUMP_FOR_RIGHT = "JUMP_FOR_RIGHT"
