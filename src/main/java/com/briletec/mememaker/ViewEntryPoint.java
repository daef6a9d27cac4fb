/*
 * Empty marker interface with no methods to implement or call.
 */
package com.briletec.mememaker;

public interface ViewEntryPoint {
}
