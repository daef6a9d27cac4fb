/*
 * Shorthands for launch. launchUI dispatches to Dispatchers.Main, and launchHere keeps the scope's
 * dispatcher. Both return the Job, so callers can cancel it.
 */
package com.briletec.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the action on the main thread.
 */
fun CoroutineScope.launchUI(action: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.Main, block = action)

/**
 * Without the JvmName, this function and the extension above would compile to the same JVM
 * signature.
 */
@JvmName("launchUIIn")
fun launchUI(scope: CoroutineScope, action: suspend CoroutineScope.() -> Unit): Job = scope.launchUI(action)

/**
 * Runs the action in the scope's own context, without switching threads.
 */
fun CoroutineScope.launchHere(action: suspend CoroutineScope.() -> Unit): Job = launch(block = action)
