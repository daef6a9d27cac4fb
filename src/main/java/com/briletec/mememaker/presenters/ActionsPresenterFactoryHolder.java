/*
 * Holds the one shared ActionsPresenter_Factory that ActionsPresenter_Factory.create() returns.
 */
package com.briletec.mememaker.presenters;

public abstract class ActionsPresenterFactoryHolder {
    public static final ActionsPresenter_Factory factory = new ActionsPresenter_Factory();
}
