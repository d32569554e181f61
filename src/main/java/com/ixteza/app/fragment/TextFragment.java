/*
 * Shows a title and body text passed as string resource ids. makeInstance stores both ids in the
 * arguments, and onActivityCreated reads them back and sets them on the title and text views, so
 * the fragment has to be created through makeInstance to have its arguments.
 */
package com.ixteza.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.ixteza.app.R;
import com.ixteza.app.view.TextViewUtils;

public class TextFragment extends AbstractMZFragment {

    private static final String EXTRA_TITLE = "key_title";
    private static final String EXTRA_TEXT = "key_text";

    static Fragment makeInstance(int title, int text) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TITLE, title);
        args.putInt(EXTRA_TEXT, text);
        Fragment textFragment = new TextFragment();
        textFragment.setArguments(args);
        return textFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        TextViewUtils.setText(getView(), R.id.title, args.getInt(EXTRA_TITLE));
        TextViewUtils.setText(getView(), R.id.text, args.getInt(EXTRA_TEXT));
    }

    @Override
    int getLayoutResId() {
        return R.layout.fragment_text;
    }

}
