/*
 * Click callback given the clicked item; being a fun interface, it accepts lambdas.
 */
package com.lansadex.lib_base.adapter.listener

fun interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}
