/*
 * Four connection kinds as plain constants that carry no data or behaviour.
 */
package com.briletec.utils

enum class NetworkType {
    NONE,
    MOBILE,
    WIFI,
    ETHERNET
}
