/*
 * Constants only, with no behaviour of their own.
 */
package com.briletec.ui.dialogs

/**
 * How an alert lists its items: plain rows that close it, one choice, or several checked ones.
 */
enum class AlertItemsType {
    SIMPLE,
    SINGLE_CHOICE,
    MULTI_CHOICE
}
