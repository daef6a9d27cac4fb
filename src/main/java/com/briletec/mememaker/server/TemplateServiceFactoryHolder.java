/*
 * Holds the single TemplateServiceImpl_Factory that TemplateServiceImpl_Factory.create hands out.
 */
package com.briletec.mememaker.server;

public abstract class TemplateServiceFactoryHolder {
    public static final TemplateServiceImpl_Factory templateServiceFactory= new TemplateServiceImpl_Factory();
}
