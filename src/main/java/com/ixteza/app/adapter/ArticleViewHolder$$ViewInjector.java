/*
 * Fills an ArticleViewHolder's view fields from a layout source. The inherited image is bound
 * first through the OnlyImageViewHolder injector, and then the title, abstract and source-name
 * text views are looked up by id. reset clears the base field first and then its own three.
 */
package com.ixteza.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixteza.app.R;

public class ArticleViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixteza.app.adapter.ArticleViewHolder target, Object source) {
    // Delegating first binds the image field declared on OnlyImageViewHolder, which
    // ItemType.ARTICLE also fills.
    com.ixteza.app.adapter.OnlyImageViewHolder$$ViewInjector.inject(finder, target, source);
    View view;
    // Each lookup is required, and the quoted field name labels the failure if the id is absent.
    view = finder.findRequiredView(source, R.id.item_title, "field 'title'");
    target.title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_abstract, "field 'articleAbstract'");
    target.articleAbstract = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_source_name, "field 'sourceName'");
    target.sourceName = (android.widget.TextView) view;
  }

  public static void reset(com.ixteza.app.adapter.ArticleViewHolder target) {
    com.ixteza.app.adapter.OnlyImageViewHolder$$ViewInjector.reset(target);
    target.title = null;
    target.articleAbstract = null;
    target.sourceName = null;
  }
}
