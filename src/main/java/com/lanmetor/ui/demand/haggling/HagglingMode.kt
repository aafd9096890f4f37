/*
 * Declares three fixed modes: BARGAIN, EVAL and RENTING.
 */
package com.lanmetor.ui.demand.haggling

enum class HagglingMode {
    BARGAIN, EVAL, RENTING;
}
