/*
 * Each refresh is framed by showRefreshing first and hideRefreshing after.
 */
package com.briletec.mvp

/**
 * A screen with a pull-to-refresh indicator that a refresh shows.
 */
interface RefreshLayoutListener {
    fun showRefreshing()
    fun hideRefreshing()
}
