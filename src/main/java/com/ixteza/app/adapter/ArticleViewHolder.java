/*
 * Holder for an article row: title, abstract and source-name text views, plus the image inherited
 * from OnlyImageViewHolder.
 */
package com.ixteza.app.adapter;

import android.widget.TextView;

import butterknife.InjectView;

import com.ixteza.app.R;

class ArticleViewHolder extends OnlyImageViewHolder {

    @InjectView(R.id.item_title)
    TextView title;

    @InjectView(R.id.item_abstract)
    TextView articleAbstract;

    @InjectView(R.id.item_source_name)
    TextView sourceName;

}
