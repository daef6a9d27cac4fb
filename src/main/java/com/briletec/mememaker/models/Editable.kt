/*
 * Exposes a single untyped payload through data, which implementers define.
 */
package com.briletec.mememaker.models

interface Editable {
    val data: Any
}
