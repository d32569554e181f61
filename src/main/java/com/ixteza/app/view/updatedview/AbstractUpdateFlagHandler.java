/*
 * Strategy that applies one flag style to an UpdateFlagView; its package-private constructor
 * limits subclasses to this package.
 */
package com.ixteza.app.view.updatedview;

public abstract class AbstractUpdateFlagHandler {

  AbstractUpdateFlagHandler() {}

  public abstract void setTo(UpdateFlagView ufView);

}
