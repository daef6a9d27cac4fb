/*
 * FIRST never keeps progress up longer than ALL does.
 */
package com.briletec.mvp

/**
 * How long a flow keeps its progress shown: until its first value, or until it completes.
 */
enum class ProgressScope {
    FIRST,
    ALL
}
