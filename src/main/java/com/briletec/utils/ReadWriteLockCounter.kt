package com.briletec.utils

/**
 * Starts at 1 because it is created by the first acquire for its key.
 */
internal data class ReadWriteLockCounter(val readWriteLock: ReadWriteLock = ReadWriteLockImpl(),

                                         /**
                                          * counter in @Volatile variable does not give any special advantages in thread safety,
                                          * except for the fact of always reading/writing the value from RAM,
                                          * so Volatile does not have any effect on counter synchronization;
                                          * we sync the counter via semaphores
                                          */
                                         @Volatile
                                         var counter: Int = 1)
