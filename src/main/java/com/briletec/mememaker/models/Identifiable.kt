/*
 * Contract for serializable items exposing a nullable serial and restating equals.
 */
package com.briletec.mememaker.models

import java.io.Serializable

interface Identifiable : Serializable {
    val serial: String?
    override fun equals(other: Any?): Boolean
}
