/*
 * Keeps one shared InfoDialogExtender and gives it only to this package. Its getItems builds a new
 * list of menu entries on every call. Text entries open a text fragment with a title and a body,
 * passed as resource ids. The contact entry sends a mail intent through a chooser.
 */
package com.ixteza.app.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.ixteza.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out this flavor's entries of the info dialog.
 */
public final class InfoDialogExtenderProvider {
    private static final InfoDialogExtender EXTENDER = new InfoDialogExtender();

    private InfoDialogExtenderProvider() {
    }

    static InfoDialogExtender getExtender() {
        return EXTENDER;
    }

    static final class InfoDialogExtender {
        /**
         * Impressum and Datenschutzerklärung come first, while the flavor needs them; Kontakt is
         * always last.
         */
        List<AbstractMenuItem> getItems(final Resources resources) {
            List<AbstractMenuItem> items = new ArrayList<>();
            // A boolean resource decides whether the two text entries appear, so each flavor's
            // resources can turn them off. With false, the list holds the contact entry alone.
            if (resources.getBoolean(R.bool.need_first_two_buttons_of_navigation_dialog)) {
                items.add(makeTextItem(resources.getString(R.string.impressum), R.string.impressum_title,
                        R.string.impressum_text));
                items.add(makeTextItem(resources.getString(R.string.datenschutzerklarung),
                        R.string.datenschutzerklarung_title, R.string.datenschutzerklarung_text));
            }
            items.add(new AbstractMenuItem(resources.getString(R.string.kontakt)) {
                @Override
                void handleClick(NavigationFragment navigationFragment) {
                    // SENDTO with a mailto URI targets mail apps. The address, subject and body
                    // all come from string resources, which are read at click time.
                    Intent email = new Intent(Intent.ACTION_SENDTO,
                            Uri.fromParts("mailto", resources.getString(R.string.contact_to), null))
                            .putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.contact_subject))
                            .putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.contact_text));
                    // The entry's own title becomes the chooser's title.
                    navigationFragment.startActivity(Intent.createChooser(email, getName()));
                }
            });
            return items;
        }

        /**
         * Only the name is resolved here. Title and text stay resource ids until a click passes
         * them to showTextFragment.
         */
        private static AbstractMenuItem makeTextItem(String name, final int title, final int text) {
            return new AbstractMenuItem(name) {
                @Override
                void handleClick(NavigationFragment navigationFragment) {
                    navigationFragment.showTextFragment(title, text);
                }
            };
        }
    }
}
