/*
 * Carries the parent ViewGroup and cleaner into HolderBuilder.of's builder block.
 */
package com.briletec.databinding.adapterlayout

import android.view.ViewGroup
import com.briletec.databinding.observable.ObserversCleaner

class HolderInput(val parent: ViewGroup, val cleaner: ObserversCleaner)
