/*
 * Holds the single DataServiceImpl_Factory that DataServiceImpl_Factory.create hands out.
 */
package com.briletec.mememaker.server;

public abstract class DataServiceFactoryHolder {
    public static final DataServiceImpl_Factory dataServiceFactory= new DataServiceImpl_Factory();
}
