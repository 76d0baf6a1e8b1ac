package com.lansadex.lib_base.utils

import com.lansadex.lib_base.recycler.SizeUnit
import com.lansadex.lib_base.recycler.sizeInUnit

object SizeFormatUtils {
    /**
     * In the largest unit the size reaches, e.g. 1536 gives "1.50 KB"; below 1 KB whole bytes.
     */
    fun formatByte(size: Long): String {
        // Last match wins, so SizeUnit entries must run from the smallest factor up; zero or
        // negative sizes stay in B, e.g. "0 B".
        val unit = SizeUnit.entries.last { it == SizeUnit.B || size >= it.factor }
        return if (unit == SizeUnit.B) "$size B" else size.sizeInUnit(2, unit, true)
    }
}
