/*
 * Holder for an image row: a title text view plus the inherited image.
 */
package com.ixteza.app.adapter;

import android.widget.TextView;

import butterknife.InjectView;

import com.ixteza.app.R;

class ImageViewHolder extends OnlyImageViewHolder {

    @InjectView(R.id.item_title)
    TextView title;

}
