/*
 * Binary byte units; each factor is 1024 times the one before.
 */
package com.lansadex.lib_base.recycler

/**
 * factor: bytes per unit.
 */
enum class SizeUnit(val factor: Long) {
    B(1),
    KB(1024),
    MB(1024L * 1024),
    GB(1024L * 1024 * 1024),
    TB(1024L * 1024 * 1024 * 1024)
}
