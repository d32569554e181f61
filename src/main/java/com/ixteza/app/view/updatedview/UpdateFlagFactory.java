/*
 * Builds the two flag handlers: one marks a view as new, the other shows how long ago a given
 * story was updated.
 */
package com.ixteza.app.view.updatedview;

import com.ixteza.app.model.Story;

public final class UpdateFlagFactory {

  private UpdateFlagFactory() {}

  public static AbstractUpdateFlagHandler makeNewHandler() {
    return new AbstractUpdateFlagHandler() {
      @Override
      public void setTo(UpdateFlagView ufView) {
        ufView.setAsNew();
      }
    };
  }

  public static AbstractUpdateFlagHandler makeDefault(final Story story) {
    return new AbstractUpdateFlagHandler() {
      @Override
      public void setTo(UpdateFlagView ufView) {
        // Captures story, so its update timestamp is read when setTo runs, not when the handler is
        // made.
        ufView.setAsVor(story.getUpdated());
      }
    };
  }



}
