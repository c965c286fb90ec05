/*
 * Holds paging counters, which default to no records and page 1.
 */
package com.garlavio.data

data class Page(
    val totalPage: Int? = 0,
    val pageSize: Int? = 0,
    val currentPage: Int? = 1,
    val totalRecord: Int? = 0,
)
