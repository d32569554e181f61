/*
 * Builds the line under an item that shows a handle and its source, and offers hooks a flavor may
 * override: processArticleSource returns the name unchanged and useQuotes is on by default.
 * setupNicknameAndSource puts "@" before a non-empty handle and then adds the source label.
 * getSourceLabel maps the two known source keys to localized strings and shows any other key
 * unchanged.
 */
package com.ixteza.app.extension;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixteza.app.R;

/**
 * How the item rows show sources and quotes.
 */
public abstract class AbstractItemTypeExtender {
    private static final String TWITTER = "twitter";
    private static final String FACEBOOK = "facebook";

    /**
     * Shows "@handle" followed by the source's label; the view is hidden when both are empty.
     */
    public void setupNicknameAndSource(TextView textView, String source, String handle) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(handle)) {
            text.append('@').append(handle);
        }
        if (!TextUtils.isEmpty(source)) {
            // The space goes in only after a handle, so a source on its own has no leading blank.
            // For example, the handle "erika" with no source gives "@erika", and a source with no
            // handle gives the label alone.
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(getSourceLabel(textView.getResources(), source));
        }
        textView.setText(text);
        textView.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private static String getSourceLabel(Resources resources, String source) {
        // A null source would make this switch throw, but the caller reaches it only after
        // checking that the source is not empty.
        switch (source) {
            case TWITTER:
                return resources.getString(R.string.aus_twitter);
            case FACEBOOK:
                return resources.getString(R.string.aus_facebook);
            default:
                return source;
        }
    }

    public String processArticleSource(String name) {
        return name;
    }

    public boolean useQuotes() {
        return true;
    }
}
